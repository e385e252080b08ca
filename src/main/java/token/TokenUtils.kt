package token

import android.content.Context
import com.tools.pay.PaySdk

/** This device's token: the one the pay SDK keeps with the server, which knows the user by it. */
object TokenUtils {
    fun getTK(context: Context): String = PaySdk.getToken()
}
