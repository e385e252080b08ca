/*
 * Builds the custom view for the auth SDK's login page. When the view is created, it attaches
 * click handlers to the close button and to each alternative login option. The Honor, Huawei,
 * Alipay and WeChat entries are shown or removed according to the host page's matching flag. SMS
 * login and close are always left visible.
 */
package app.ui;

import android.view.View;

import com.callaren.phonelogin.R;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

public final class LoginViewDelegate extends AbstractPnsViewDelegate {
    public final AuthState page;

    public LoginViewDelegate(AuthState host) {
        this.page = host;
    }

    @Override
    public final void onViewCreated(View view) {
        findViewById(R.id.ivPlClose).setOnClickListener(new CloseClickListener(this));

        View honorLoginView = findViewById(R.id.llPlHonorLogin);
        // GONE removes the entry from the layout, so the entries that remain move up to close the
        // gap.
        honorLoginView.setVisibility(page.honorVisible ? View.VISIBLE : View.GONE);
        honorLoginView.setOnClickListener(new HonorClickListener());

        View huaweiLoginView = findViewById(R.id.llPlHuaWeiLogin);
        huaweiLoginView.setVisibility(page.huaweiVisible ? View.VISIBLE : View.GONE);
        huaweiLoginView.setOnClickListener(new HuaweiClickListener());

        findViewById(R.id.llPlSmsLogin).setOnClickListener(new SmsClickListener(this));

        View aliPayLoginView = findViewById(R.id.llPLAliPayLogin);
        aliPayLoginView.setVisibility(page.aliPayVisible ? View.VISIBLE : View.GONE);
        aliPayLoginView.setOnClickListener(new AliPayClickListener());

        View wxView = findViewById(R.id.llPlWX);
        wxView.setVisibility(page.wxVisible ? View.VISIBLE : View.GONE);
        wxView.setOnClickListener(new WeChatClickListener());
    }
}
