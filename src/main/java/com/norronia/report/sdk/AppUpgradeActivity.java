/*
 * Shows an upgrade prompt filled from intent extras: version name, description and the path of an
 * APK. The upgrade button hands the APK to the system installer through a FileProvider URI and
 * sends an "xh_ubc" event. When extra_force is 1 the close button stays hidden and back is
 * ignored; otherwise either one dismisses the screen.
 */
package com.norronia.report.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.norronia.app.report.sdk.R;

import java.io.File;

public class AppUpgradeActivity extends Activity
{
    /**
     * 1 means a forced upgrade; set from extra_force in onCreate, default 0.
     */
    public int force = 0;

    public final void installApk(final String path, final View view) {
        final Intent intent = new Intent("android.intent.action.VIEW");
        intent.addFlags(268435456);
        // The authority is the package name plus that suffix and must match a FileProvider
        // declared by the app, or getUriForFile throws.
        final Uri uriFromFile = FileProvider.getUriForFile(this,
                this.getPackageName() + ".XuanhuFileProvider", new File(path));
        intent.addFlags(1);
        intent.setDataAndType(uriFromFile, "application/vnd.android.package-archive");
        this.startActivity(intent);
        // The event is sent once the installer screen is started, not when the install finishes.
        SdkCore.sendEvent("xh_ubc", null, false);
    }

    @Override
    public final void onBackPressed() {
        if (force != 1)
            super.onBackPressed();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.fun_report_app_upgrade_activity);
        // Any value other than 1, including a missing extra read as 0, keeps the screen
        // dismissible.
        this.force = this.getIntent().getIntExtra("extra_force", 0);
        final String stringExtra = this.getIntent().getStringExtra("extra_app_version_name");
        final String stringExtra2 = this.getIntent().getStringExtra("extra_app_content_description");
        final String stringExtra3 = this.getIntent().getStringExtra("extra_apk_file_path");
        final ImageView imageView = (ImageView)this.findViewById(R.id.app_icon);
        final TextView textView = (TextView)this.findViewById(R.id.app_version);
        ((TextView)this.findViewById(R.id.app_content)).setText((CharSequence)stringExtra2);
        this.findViewById(R.id.upgrade).setOnClickListener(v -> {
            this.installApk(stringExtra3, v);
        });
        // The close button is shown and wired only when the upgrade is not forced.
        if (this.force != 1) {
            this.findViewById(R.id.close).setVisibility(0);
            this.findViewById(R.id.close).setOnClickListener(v -> {
                this.finish();
            });
        }
        // The title becomes the app label plus " V" and the version, e.g. "Notes V2.3". If the
        // label resource or icon lookup fails, the error is printed and the title and icon stay
        // unset while buttons already work.
        try {
            final PackageManager packageManager = this.getPackageManager();
            final PackageInfo packageInfo = packageManager.getPackageInfo(this.getPackageName(), 0);
            final int labelRes = packageInfo.applicationInfo.labelRes;
            textView.setText(this.getResources().getString(labelRes) + " V" + stringExtra);
            imageView.setImageDrawable(packageManager.getApplicationIcon(this.getPackageName()));
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return;
        }
    }
}
