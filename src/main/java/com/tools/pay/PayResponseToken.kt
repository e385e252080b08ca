/*
 * Gson TypeToken for ApiResponse2<PkgConfig?>, used by PayResponseCallback to parse package
 * config.
 */
package com.tools.pay

import app.model.PkgConfig
import app.response.ApiResponse2
import com.google.gson.reflect.TypeToken

internal class PayResponseToken : TypeToken<ApiResponse2<PkgConfig?>>()
