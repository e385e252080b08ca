// Stand-in for Huawei HMS Core Account Kit: the sign-in service of one activity; it can't sign in here.
package com.huawei.hms.support.account.service

import android.content.Intent
import com.huawei.hmf.tasks.Task
import com.huawei.hmf.tasks.hmsNotAvailable
import com.huawei.hms.support.account.result.AuthAccount

class AccountAuthService internal constructor() {

    fun silentSignIn(): Task<AuthAccount> = hmsNotAvailable("Account")

    /** HMS's sign-in page; nothing on this machine answers it. */
    val signInIntent: Intent get() = Intent("com.huawei.hms.account.signIn")
}
