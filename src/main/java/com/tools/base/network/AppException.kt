package com.tools.base.network

/**
 * The error that a request ends with: the server's error code and message, or one of
 * ExceptionHandle's codes for a failure on this side, with the throwable that caused it.
 */
class AppException(val errCode: Int, val errorMsg: String?, cause: Throwable? = null) :
    Exception(errorMsg, cause)
