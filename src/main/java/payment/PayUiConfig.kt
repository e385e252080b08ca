package payment

import android.app.Activity
import android.widget.ImageView
import model.PayRecord

/**
 * What the pay SDK's pages take from the app: the icon they show, the opening of the user
 * agreement or privacy policy ("user_agreement", "privacy"), and what a tap on a pay record does.
 */
class PayUiConfig(
    val iconLoader: (ImageView) -> Unit,
    val onAgreementClick: (String) -> Unit,
    val openPayRecord: (Activity, PayRecord) -> Unit,
)
