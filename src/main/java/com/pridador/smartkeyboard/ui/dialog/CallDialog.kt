/*
 * Shows a contact dialog, three quarters of the screen wide, with two entries: one opens the phone
 * dialer and the other opens a customer-service chat through the WeChat open SDK. Each tap first
 * dismisses the dialog, then reports an event and acts. The chat URL is built from the shared
 * Data.currentPage, which is filled from a string resource when it is empty, followed by the
 * Base64 token from buildEncodedToken.
 */
package com.pridador.smartkeyboard.ui.dialog

import token.TokenUtils
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.EncodeUtils
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.application.ImeApplication
import com.pridador.smartkeyboard.databinding.DialogCallBinding
import com.pridador.smartkeyboard.manager.ReportManager
import com.pridador.smartkeyboard.utils.Data
import com.pridador.smartkeyboard.utils.getLocalizedString
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tools.base.BaseDialog
import org.json.JSONObject

/**
 *  邮箱、微信
 */
class CallDialog(context: Context) : BaseDialog(context) {
    init {

        val binding: DialogCallBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_call,
            null,
            false
        )
        setContentView(binding.root)
        window?.apply {
            // The width is 75% of the screen width in pixels, so 1080 px gives 810 px, and the
            // height wraps the content.
            val width = (context.resources.displayMetrics.widthPixels * 0.75).toInt()
            setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            // A ColorDrawable with no colour is transparent, so only the layout's own background
            // shows.
            setBackgroundDrawable(ColorDrawable())
        }
        // Both views share one listener, which tells them apart by comparing the clicked view with
        // the binding's views.
        val clickListener = View.OnClickListener {
            dismiss()
            when (it) {
                binding.phoneView -> {
                    ReportManager.report("setting_contact_call")
                    val intent =
                        Intent(Intent.ACTION_DIAL, Uri.parse("tel:${getLocalizedString(R.string.call_email)}"))
                    context.startActivity(intent)
                }

                binding.wxView -> {
                    ReportManager.report("setting_contact_qw")
                    val api = WXAPIFactory.createWXAPI(context, getLocalizedString(R.string.wx_id))
                    // 客服会话需要的最低微信版本
                    if (api.wxAppSupportAPI >= 671090490) {
                        val req = WXOpenCustomerServiceChat.Req()
                        req.corpId = getLocalizedString(R.string.wx_enterprise_id)

                        // Data.currentPage is shared state, so it is seeded only once and later
                        // opens reuse whatever base is already set. The token is appended with no
                        // separator, so the base must end where the token belongs.
                        if (Data.currentPage.isEmpty()) {
                            Data.currentPage = getLocalizedString(R.string.wx_url)
                        }
                        req.url = Data.currentPage + buildEncodedToken()
                        api.sendReq(req)
                    } else {
                        Toast.makeText(context, getLocalizedString(R.string.call_fail_tips), Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
        }
        binding.phoneView.setOnClickListener(clickListener)
        binding.wxView.setOnClickListener(clickListener)
    }


    /**
     * Serialises {"token": <value from TokenUtils.getTK>, "dev": "aos"}, using the application
     * context rather than the dialog's. The JSON is turned into UTF-8 bytes and Base64-encoded for
     * use as the chat URL suffix.
     */
    fun buildEncodedToken(): String {
        val jsonObject = JSONObject()
        val token = TokenUtils.getTK(ImeApplication.context)
        jsonObject.put("token", token)
        jsonObject.put("dev", "aos")
        return EncodeUtils.base64Encode2String(jsonObject.toString().toByteArray())
    }


}
