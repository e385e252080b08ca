package app.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so an answer without a valid key parses as false.
 */
class StopTimeInfo(
    @SerializedName("valid")
    val valid: Boolean = false,
)
