// Stand-in for Huawei HMS Core Account Kit: a signed-in account; none is ever made here.
package com.huawei.hms.support.account.result

class AuthAccount internal constructor(val authorizationCode: String)
