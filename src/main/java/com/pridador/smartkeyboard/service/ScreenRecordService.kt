/*
 * Takes a single screenshot through MediaProjection as a foreground service. onStartCommand reads
 * the consent result from its extras, goes foreground, gets a projection and mirrors the screen
 * into an ImageReader through a virtual display. The first frame to arrive is copied into a
 * bitmap, cropped to the screen size, saved to the cache, and its path is sent as a local
 * broadcast. The service then stops the projection. The projection callback then releases the
 * virtual display and clears the capturing flag, so a later start command can capture again.
 */
package com.pridador.smartkeyboard.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PixelFormat
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.ImageReader
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Binder
import android.os.Build
import android.os.IBinder

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.ui.utils.FileUtils
import com.pridador.smartkeyboard.utils.DevicesUtils

class ScreenRecordService : Service() {

    private var mediaProjection: MediaProjection? = null

    private var virtualDisplay: VirtualDisplay? = null

    private var imageReader: ImageReader? = null

    /**
     * Makes sure only the first frame of a projection is saved; releaseResources resets it.
     */
    private var capturing = false

    /**
     * Runs whenever the projection stops, whether the image listener or the system stopped it, and
     * tears the capture state down.
     */
    private val mediaProjectionCallback: MediaProjection.Callback =
        object : MediaProjection.Callback() {
            override fun onStop() {
                super.onStop()
                releaseResources()
            }
        }

    /**
     * The binder has no methods, so binding gives clients no way to control the capture.
     */
    override fun onBind(intent: Intent?): IBinder {
        return ScreenRecordBinder()
    }

    inner class ScreenRecordBinder : Binder()

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        /**
         * -1 stands in when the intent or the code extra is missing.
         */
        val resultCode = intent?.getIntExtra("code", -1) ?: -1
        var data: Intent? = null
        /**
         * From API 33 the typed getParcelableExtra overload is used; older versions use the
         * untyped one.
         */
        if (Build.VERSION.SDK_INT >= 33) {
            data = intent?.getParcelableExtra("data", Intent::class.java)
        } else {
            data = intent?.getParcelableExtra<Intent>("data")
        }
        /**
         * Without the consent intent no projection is created and nothing is captured.
         */
        if (data != null) {
            // The service goes foreground before getMediaProjection, because recent platform
            // versions require a running foreground service for a projection.
            showForegroundNotification()
            val mediaProjectionManager: MediaProjectionManager =
                getSystemService(MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
            mediaProjection = mediaProjectionManager.getMediaProjection(resultCode, data)
            mediaProjection?.registerCallback(mediaProjectionCallback, null)
            setUpVirtualDisplay()
        }
        return super.onStartCommand(intent, flags, startId)
    }

    private fun showForegroundNotification() {
        val builder = Notification.Builder(this.applicationContext)
        builder.setLargeIcon(BitmapFactory.decodeResource(this.resources, R.mipmap.ic_launcher))
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentText("is running......")
            .setWhen(System.currentTimeMillis());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id set here matches the channel created below, which must exist before
            // startForeground posts the notification.
            builder.setChannelId("notification_id")
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager;
            val channelId = "notification_id";
            val channelName = "notification_name";
            val importance = NotificationManager.IMPORTANCE_LOW;
            val notificationChannel = NotificationChannel(channelId, channelName, importance);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        val notification = builder.build()
        startForeground(110, notification)
    }

    private fun setUpVirtualDisplay() {
        val displayWidth = DevicesUtils.getScreenWidth(applicationContext)
        val displayHeight = DevicesUtils.getScreenHeight(applicationContext)
        val displayDensity = DevicesUtils.getScreenDensity(applicationContext)
        // The reader holds at most one image, which is enough because only the first frame is
        // used.
        imageReader = ImageReader.newInstance(
            displayWidth,
            displayHeight,
            PixelFormat.RGBA_8888,
            1
        )
        // The virtual display matches the real screen's size and density and mirrors it into the
        // reader's surface.
        virtualDisplay = mediaProjection?.createVirtualDisplay(
            "ScreenCapture",
            displayWidth,
            displayHeight,
            displayDensity,
            DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
            imageReader?.surface, null, null
        )
        // Saves only the first frame, then stops the projection
        imageReader?.setOnImageAvailableListener({ reader ->
            if (!capturing) {
                capturing = true
                val image = reader?.acquireLatestImage()
                if (image != null) {
                    val width = image.width
                    val height = image.height
                    val planes = image.planes
                    val buffer = planes[0].buffer
                    val pixelStride = planes[0].pixelStride
                    val rowStride = planes[0].rowStride
                    // Rows can be wider than the image: for width 1080, pixelStride 4 and
                    // rowStride 4352, the padding is 32 bytes, so the bitmap is 1088 pixels wide
                    // before cropping.
                    val rowPadding = rowStride - pixelStride * width
                    val bitmap = Bitmap.createBitmap(
                        width + rowPadding / pixelStride,
                        height, Bitmap.Config.ARGB_8888
                    )
                    bitmap.copyPixelsFromBuffer(buffer)
                    // Cropping removes the padding columns; createBitmap can return the source
                    // itself, hence the identity check before recycling.
                    val cropped = Bitmap.createBitmap(bitmap, 0, 0, width, height)
                    val path = FileUtils.saveBitmapToCache(applicationContext, cropped);
                    if (cropped !== bitmap) cropped.recycle()
                    bitmap.recycle()
                    // ScreenCaptureActivity listens for this action and relays the path.
                    val intent = Intent("com.broadcast.screenshot")
                    intent.putExtra("data", path)
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
                    image.close()
                }
            }
            // Runs on every image callback, so even frames after the first end the projection and
            // trigger releaseResources through the callback.
            val projection = mediaProjection
            projection?.stop()
        }, null)
    }

    private fun releaseResources() {
        virtualDisplay?.release()
        virtualDisplay = null
        // The callback is unregistered before the projection reference is dropped, so no further
        // onStop reaches this service.
        mediaProjection?.unregisterCallback(mediaProjectionCallback)
        mediaProjection = null
        capturing = false
    }
}
