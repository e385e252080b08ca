/*
 * Asks the user for screen capture consent and hands the grant to ScreenRecordService. It waits
 * for the saved path on "com.broadcast.screenshot" and relays it as "com.input.view.screenshot"
 * before finishing. A denied request or any other result relays an empty path at once. onDestroy
 * unregisters the receiver and stops the service.
 */
package com.pridador.smartkeyboard.ui.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.pridador.smartkeyboard.databinding.ActivityScreenBinding
import com.pridador.smartkeyboard.service.ScreenRecordService

import java.util.Date

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ScreenCaptureActivity : AppCompatActivity() {
    private val screenCaptureRequestCode = 1001
    private lateinit var mediaProjectionManager: MediaProjectionManager

    private lateinit var mReceiver: BroadcastReceiver

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code or a cancelled consent falls to the else branch, which reports
        // failure.
        if (requestCode == screenCaptureRequestCode && resultCode == RESULT_OK) {
            if (data != null) {
                // Below Android O no service is started, so no path is ever relayed from this
                // branch.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    GlobalScope.launch(Dispatchers.Main) {
                        delay(1000)
                        val intent = Intent(this@ScreenCaptureActivity, ScreenRecordService::class.java)
                        intent.putExtra("code", resultCode)
                        intent.putExtra("data", data)
                        startForegroundService(intent)
                    }
                }
            }
        } else {
            // An empty path tells the listener that no screenshot was taken.
            val intent = Intent("com.input.view.screenshot");
            intent.putExtra("data", ""); // 返回路径
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val openTime = intent.getLongExtra("openTime", 0);
        // With the default openTime of 0 the difference is negative, so the request goes ahead;
        // only a time more than 3000 ms in the future skips it.
        if (openTime - Date().time <= 3000) {
            mReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    // A missing path is relayed as an empty string, the same signal the failure
                    // branch sends.
                    val path = intent?.getStringExtra("data") ?: "";
                    val resultIntent = Intent("com.input.view.screenshot");
                    resultIntent.putExtra("data", path);
                    LocalBroadcastManager.getInstance(this@ScreenCaptureActivity).sendBroadcast(resultIntent);
                    finish()
                }
            };
            val manager = LocalBroadcastManager.getInstance(this);
            manager.registerReceiver(mReceiver, IntentFilter("com.broadcast.screenshot"));

            mediaProjectionManager = getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
            val captureIntent = mediaProjectionManager.createScreenCaptureIntent()
            startActivityForResult(captureIntent, screenCaptureRequestCode)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val manager = LocalBroadcastManager.getInstance(this);
        // The receiver exists only when onCreate passed the time check, so unregistering is
        // guarded.
        if (::mReceiver.isInitialized) {
            manager.unregisterReceiver(mReceiver);
        }
        // Stopping the service here also ends any capture still in progress when the activity goes
        // away.
        stopService(Intent(this, ScreenRecordService::class.java))
    }
}
