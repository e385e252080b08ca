/*
 * Keeps the phone input's clear icon and login button in step with the typed text. Blank text
 * hides the icon and disables login. Any other text shows the icon and enables login only when
 * PhoneNumberValidator accepts it.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import com.callaren.phonelogin.R
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import app.login.PhoneInputBinding

class PhoneInputWatcher(
    private val binding: PhoneInputBinding,
    private val fragment: PlPhoneInputFrag
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    /**
     * Runs after every edit, and a null Editable is handled like blank input.
     */
    override fun afterTextChanged(s: Editable?) {
        val phone = s?.toString()
        if (phone.isNullOrBlank()) {
            // 无输入时隐藏清空按钮，禁用登录按钮
            binding.ivClearInput.visibility = View.GONE
            binding.loginButton.isEnabled = false
        } else {
            // 有输入时显示清空按钮，根据格式验证登录按钮
            binding.ivClearInput.visibility = View.VISIBLE
            binding.loginButton.isEnabled = PhoneNumberValidator.isValid(phone)
            // 长度为 11 却格式错误时提示用户
            if (phone.length == 11 && !PhoneNumberValidator.isValid(phone)) {
                Toast.makeText(fragment.requireContext(), R.string.str_pl_phone_err, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
