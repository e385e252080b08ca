package com.callaren.phonelogin.data

import app.common.BaseResult

/** The login server's answer: message.code 200 is success. */
class OneKeyLoginResultBean : BaseResult()
