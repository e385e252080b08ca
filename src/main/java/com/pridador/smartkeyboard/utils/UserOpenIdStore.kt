/*
 * Keeps one user identifier in MMKV: a stored non-blank value is returned first; otherwise the
 * openId is taken, falling back to userId, and any non-blank result is stored.
 */
package com.pridador.smartkeyboard.utils

import pay.PayResult

object UserOpenIdStore {
    private const val KEY_USER_OPENID = "user_openid"

    fun getOpenId(user: PayResult?): String {
        val storedOpenId = MMKvUtils.getString(KEY_USER_OPENID)
        // A stored value wins even if user carries another id; call clearOpenId to replace it.
        if (storedOpenId.isNotBlank()) return storedOpenId
        return resolveOpenId(user)
    }

    fun resolveOpenId(user: PayResult?): String {
        var openid = user?.openId.orEmpty()
        if (openid.isBlank()) {
            openid = user?.userId.orEmpty()
        }
        if (openid.isNotBlank()) {
            MMKvUtils.putString(KEY_USER_OPENID, openid)
        }
        return openid
    }

    fun clearOpenId() {
        MMKvUtils.remove(KEY_USER_OPENID)
    }
}
