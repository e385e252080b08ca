package api

import com.callaren.phonelogin.data.OneKeyLoginRequestBean
import com.callaren.phonelogin.data.OneKeyLoginResultBean
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The phone-login server. type 7 is one-key login (body.accessToken), 8 is SMS login
 * (body.phoneNumber, encrypted, and body.verifyCode).
 */
interface LoginApi {
    /**
     * Retrofit builds each URL from the base URL, this path and these query names; all of them
     * must match what the server expects.
     */
    @POST("phone/login")
    suspend fun login(
        @Query("appId") appId: String,
        @Query("appKey") appKey: String,
        @Query("os") os: String,
        @Query("type") type: Int,
        @Body body: OneKeyLoginRequestBean,
    ): OneKeyLoginResultBean?

    /** Sends an SMS code to body.phoneNumber. */
    @POST("phone/verify")
    suspend fun requestVerify(
        @Query("appKey") appKey: String,
        @Query("appSecret") appSecret: String,
        @Query("os") os: String,
        @Query("type") type: Int,
        @Body body: OneKeyLoginRequestBean,
    ): OneKeyLoginResultBean?
}
