package com.tools.pay

import app.model.Sku
import app.model.User
import com.tools.pay.net.Request
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow

/** The pay SDK's user as the pay server knows it, and the plans it sells. */
object PayOrderService {
    /** null until the pay server has answered */
    val userInfo = MutableStateFlow<User?>(null)

    /**
     * SupervisorJob lets one failed child fail alone without cancelling the others. Children run
     * on the main thread.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** This device's token with the pay server: the server keeps one user for it. */
    val token: String get() = PayCache.token

    /**
     * A failed call returns null and leaves userInfo, userId and isLoggedIn as they were.
     */
    suspend fun fetchUserInfo(): User? {
        val user = Request.fetchUser() ?: return null
        userInfo.value = user
        PayCache.userId = user.id
        // Logged in means a non-blank thirdToken. A null or blank token stores false.
        PayCache.isLoggedIn = !user.thirdToken.isNullOrBlank()
        return user
    }

    /** Whether the user has logged in through a channel, as the pay server now says. */
    suspend fun checkLoginState(): Boolean = fetchUserInfo()?.thirdToken.isNullOrBlank().not()

    /** The plans of a page (null: the default page), each completed by the platforms that sell them. */
    suspend fun querySkuList(page: String?, autoQueryThirdSku: Boolean): List<Sku>? {
        // On failure the platforms are not asked and null is returned.
        val skus = Request.querySkuList(page) ?: return null
        // Every registered platform gets the same list in turn. With none registered, the server's
        // list comes back as it is.
        for (platform in PlatformRegistry.platforms.values) {
            platform.syncSkus(autoQueryThirdSku, skus)
        }
        return skus
    }

    /**
     * False while userInfo is still null, that is, before the first answer.
     */
    fun isVip(): Boolean = userInfo.value?.isVip == true
}
