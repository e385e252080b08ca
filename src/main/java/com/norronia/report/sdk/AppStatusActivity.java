/*
 * Shows a status screen whose text comes from the "content" intent extra, with back disabled and
 * only an OK button. ActivityState.inForeground is true from creation until onDestroy.
 */
package com.norronia.report.sdk;

import core.ActivityState;
import core.OkClickListener;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.norronia.app.report.sdk.R;

public class AppStatusActivity extends Activity
{
    @Override
    public final void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);

        setContentView(R.layout.fun_report_app_status_activity);

        TextView tv = (TextView) findViewById(R.id.content);
        String text = getIntent().getStringExtra("content");
        // A missing or empty extra leaves the layout's own text.
        if (!TextUtils.isEmpty(text)) {
            tv.setText(text);
        }
        findViewById(R.id.ok).setOnClickListener(new OkClickListener());
        ActivityState.inForeground = true;
    }

    @Override
    public final void onDestroy() {
        // Cleared before the superclass teardown, pairing with the set in onCreate.
        ActivityState.inForeground = false;
        super.onDestroy();
    }

    /**
     * The empty body swallows back presses, so the screen is left through the OK button's
     * listener.
     */
    @Override
    public final void onBackPressed() {
        // Do not allow to back
    }
}
