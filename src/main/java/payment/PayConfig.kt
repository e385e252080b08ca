package payment

/**
 * The app's settings for the pay SDK: debug log, a replacement for the SDK's loading dialog, push,
 * the SDK pages' look and links, and a call when init is done.
 */
class PayConfig(
    val isDebug: Boolean,
    private val loadingHooks: LoadingHooks?,
    val isPushEnabled: Boolean,
    val uiConfig: PayUiConfig,
    private val onInit: (() -> Unit)? = null,
) {
    fun uiHooks(): LoadingHooks? = loadingHooks

    fun onInitialized() {
        onInit?.invoke()
    }
}
