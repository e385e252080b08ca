package com.pridador.smartkeyboard.entity

/** The data of the customer-service contact reply: `result.contact`. */
data class XHContact(val result: Result) {
    data class Result(val contact: String)
}
