package app.model

import com.google.gson.annotations.SerializedName

/** The pay server's settings for this app package: which pay channels it sells through. */
class PkgConfig(
    @SerializedName("payChannels")
    val payChannels: List<Int>? = null,
) {
    /**
     * False for a missing or empty list, so a config without channels counts as not ready.
     */
    fun ready(): Boolean = !payChannels.isNullOrEmpty()
}
