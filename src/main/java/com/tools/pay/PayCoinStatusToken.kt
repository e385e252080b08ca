/*
 * Gson TypeToken giving the generic ApiResponse2<Any?> type for parsing.
 */
package com.tools.pay

import app.response.ApiResponse2
import com.google.gson.reflect.TypeToken

internal class PayCoinStatusToken : TypeToken<ApiResponse2<Any?>>()
