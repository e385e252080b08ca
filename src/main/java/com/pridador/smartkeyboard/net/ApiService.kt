package com.pridador.smartkeyboard.net

import com.pridador.smartkeyboard.entity.AiBadCaseParams
import com.pridador.smartkeyboard.entity.ChatCompletionsParams
import com.pridador.smartkeyboard.entity.ChatResultBean
import com.pridador.smartkeyboard.entity.ConfigBean
import com.pridador.smartkeyboard.entity.FeedbackParams
import com.pridador.smartkeyboard.entity.KeyboardV3AnalysisGenerateData
import com.pridador.smartkeyboard.entity.KeyboardV3AnalysisUploadPresignData
import com.pridador.smartkeyboard.entity.KeyboardV3AnalysisUploadPresignParams
import com.pridador.smartkeyboard.entity.KeyboardV3AnalyzeParams
import com.pridador.smartkeyboard.entity.KeyboardV3CustomSceneAvatarListData
import com.pridador.smartkeyboard.entity.KeyboardV3CustomSceneCreateData
import com.pridador.smartkeyboard.entity.KeyboardV3CustomSceneCreateParams
import com.pridador.smartkeyboard.entity.KeyboardV3CustomSceneFlowData
import com.pridador.smartkeyboard.entity.KeyboardV3CustomSceneListData
import com.pridador.smartkeyboard.entity.KeyboardV3PolishRelationshipListData
import com.pridador.smartkeyboard.entity.KeyboardV3SayHiListData
import com.pridador.smartkeyboard.entity.KeyboardV3SceneListData
import com.pridador.smartkeyboard.entity.AskAIData
import com.pridador.smartkeyboard.entity.LoveFortuneData
import com.pridador.smartkeyboard.entity.MemeSearchResultBean
import com.pridador.smartkeyboard.entity.MemeUploadHistoryBean
import com.pridador.smartkeyboard.entity.MemeUploadParamsBean
import com.pridador.smartkeyboard.entity.MemeUploadResultBean
import com.pridador.smartkeyboard.entity.MiniPersonasParams
import com.pridador.smartkeyboard.entity.ModelsList
import com.pridador.smartkeyboard.entity.Persona
import com.pridador.smartkeyboard.entity.PickPolishParams
import com.pridador.smartkeyboard.entity.ProfileList
import com.pridador.smartkeyboard.entity.SceneEventParams
import com.pridador.smartkeyboard.entity.SuggestionBean
import com.pridador.smartkeyboard.entity.SuggestionListBean
import com.pridador.smartkeyboard.entity.XHContact
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The app's backend (JSON calls; the generation streams go through [KeyboardSseClient] and
 * [SseClient]). Paths are relative to [baseUrl].
 */
interface ApiService {
    /**
     * Every call is a suspend function. A non-2xx HTTP status throws HttpException instead of
     * returning an ApiResponse.
     */
    @GET("v1/config")
    suspend fun getConfig(): ApiResponse<ConfigBean>

    @GET("v1/config/force_login")
    suspend fun getForceLoginConfig(): ApiResponse<ConfigBean>

    @GET("v1/contact")
    suspend fun getXHContact(@Query("pkg") packageName: String): ApiResponse<XHContact>

    @GET("v1/models")
    suspend fun getModels(): ApiResponse<ModelsList>

    @GET("v1/bullets")
    suspend fun getBullets(): ApiResponse<SuggestionListBean>

    @GET("v1/profile")
    suspend fun getProfile(@Query("user_id") userId: String): ApiResponse<ProfileList>

    /**
     * Each map entry becomes one query parameter; Retrofit URL-encodes the values.
     */
    @GET("v1/suggestions")
    suspend fun getSuggestion(@QueryMap params: Map<String, String>): ApiResponse<SuggestionBean>

    @POST("v1/chat/completions")
    suspend fun chatCompletions(@Body params: ChatCompletionsParams): ApiResponse<ChatResultBean>

    /**
     * Calls typed ApiResponse<Any> leave data as whatever Gson builds, so only code and message
     * are typed.
     */
    @POST("v1/feedback")
    suspend fun feedback(@Body params: FeedbackParams): ApiResponse<Any>

    @POST("v1/chat/pick")
    suspend fun pickPolish(@Body params: PickPolishParams): ApiResponse<Any>

    @POST("v1/chat/reply/pick")
    suspend fun rPickPolish(@Body params: PickPolishParams): ApiResponse<Any>

    @POST("v1/personas/mini")
    suspend fun createMiniPersonas(@Body params: MiniPersonasParams): ApiResponse<Persona>

    @POST("v1/events/bad_case")
    suspend fun reportBadCase(@Body params: AiBadCaseParams): ApiResponse<Any>

    @POST("v1/events/scene")
    suspend fun postSceneEvent(@Body params: SceneEventParams): ApiResponse<Any>

    @GET("v1/meme/search")
    suspend fun searchMeme(
        @Query("emotion") emotion: String? = null,
        @Query("query") query: String? = null,
        @Query("pn") pn: Int,
        @Query("ps") ps: Int,
    ): ApiResponse<MemeSearchResultBean>

    @POST("v1/meme/upload")
    suspend fun uploadMeme(@Body params: MemeUploadParamsBean): ApiResponse<MemeUploadResultBean>

    /**
     * Each entry becomes a query parameter, with the number written as text.
     */
    @GET("v1/meme/history")
    suspend fun getMemeHistory(@QueryMap params: Map<String, Int>): ApiResponse<MemeUploadHistoryBean>

    /**
     * A null afterId leaves after_id out of the query.
     */
    @GET("v1/conversations/history")
    suspend fun getAskAIHistory(
        @Query("session_id") lastSessionId: String,
        @Query("after_id") afterId: String?,
    ): ApiResponse<List<AskAIData>>

    @GET("v3/keyboard/scenes")
    suspend fun getSceneList(): ApiResponse<KeyboardV3SceneListData>

    @GET("v3/keyboard/sayhi/corpus")
    suspend fun getSayHiList(): ApiResponse<KeyboardV3SayHiListData>

    @GET("v3/keyboard/polish/relationship")
    suspend fun getPolishRelationship(): ApiResponse<KeyboardV3PolishRelationshipListData>

    @GET("v3/keyboard/love_fortune")
    suspend fun getLoveFortune(
        @Query("sex") sex: String,
        @Query("birthday") birthday: String,
    ): ApiResponse<LoveFortuneData>

    @GET("v3/keyboard/custom_scene/flow")
    suspend fun getCustomSceneFlow(): ApiResponse<KeyboardV3CustomSceneFlowData>

    @GET("v3/keyboard/custom_scene/avatars")
    suspend fun getCustomSceneAvatars(@Query("gender") gender: String): ApiResponse<KeyboardV3CustomSceneAvatarListData>

    @GET("v3/keyboard/custom_scene/list")
    suspend fun getCustomSceneList(): ApiResponse<KeyboardV3CustomSceneListData>

    @POST("v3/keyboard/custom_scene/create")
    suspend fun createCustomPersona(@Body params: KeyboardV3CustomSceneCreateParams): ApiResponse<KeyboardV3CustomSceneCreateData>

    @POST("v3/keyboard/analysis/presign")
    suspend fun presignKeyboardV3AnalysisUpload(
        @Body params: KeyboardV3AnalysisUploadPresignParams,
    ): ApiResponse<KeyboardV3AnalysisUploadPresignData>

    @POST("v3/keyboard/analysis/generate")
    suspend fun generateKeyboardV3Analysis(@Body params: KeyboardV3AnalyzeParams): ApiResponse<KeyboardV3AnalysisGenerateData>
}

/** The one [ApiService] (see [createApiService]), under the names its callers use. */
val apiService: ApiService
    get() = createApiService()

/**
 * Both this function and the apiService property return the cached instance and check the base URL
 * again on each call.
 */
fun apiService(): ApiService = createApiService()
