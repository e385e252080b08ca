/*
 * Shows a draggable 48 dp launcher icon in an overlay window while the service runs, and opens the
 * keyboard picker when it is tapped. onCreate adds the view and onDestroy removes it. The listener
 * built in makeDragTouchListener moves the window by editing the same LayoutParams object. When
 * the finger lifts, the listener either reports a click and launches the picker, or calls
 * snapToEdge, which animates the icon to the nearer side and saves its position for the next
 * addFloatingView. A main-thread Handler dims the icon 3 s after the last touch, and each new
 * press cancels the pending dim and restores full opacity.
 */
package com.pridador.smartkeyboard.service

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.graphics.Point
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.manager.ReportManager
import com.pridador.smartkeyboard.ui.activity.setting.KeyboardPickerActivity
import com.tools.base.ext.dpToPx
import kotlin.math.abs
import kotlin.math.max

class KeyBoardFloatingService : Service() {
  
      private var windowManager: WindowManager? = null
      private var floatingView: View? = null
      private var layoutParams: WindowManager.LayoutParams? = null
  
      /**
       * Preferences file for the last snapped position; keyX and keyY are read in addFloatingView
       * and written only by snapToEdge.
       */
      private val prefsName = "pridador_input_change_floating_ball_prefs"
      private val keyX = "x"
      private val keyY = "y"
  
     private val handler = Handler(Looper.getMainLooper())
     /**
      * Kept as one instance so that removeCallbacks in cancelFadeOut can find and drop the pending
      * dim.
      */
     private val fadeRunnable = Runnable { fadeOutView() }
  
      companion object {
          /**
           * Each call reaches onStartCommand, but onCreate, and with it the overlay, runs only
           * when the service is not already alive.
           */
          fun start(context: Context) {
              val intent = Intent(context, KeyBoardFloatingService::class.java)
              context.startService(intent)
          }
      }
  
      override fun onBind(intent: Intent?): IBinder? = null
  
      @SuppressLint("ClickableViewAccessibility")
      override fun onCreate() {
          super.onCreate()
          addFloatingView()
      }
  
      override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
          return super.onStartCommand(intent, flags, startId)
      }
  
      override fun onDestroy() {
          super.onDestroy()
          removeFloatingView()
      }
  
      /**
       * Returns full window bounds in pixels on API 30 and above, and the older display size below
       * it; callers use it as the range for clamping x and y.
       */
      private fun getScreenSize(context: Context): Pair<Int, Int> {
          val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
          return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
              val metrics = wm.currentWindowMetrics
              val bounds = metrics.bounds
              Pair(bounds.width(), bounds.height())
          } else {
              val display = wm.defaultDisplay
              val size = Point()
              display.getSize(size)
              Pair(size.x, size.y)
          }
      }
  
      @SuppressLint("ClickableViewAccessibility")
      private fun addFloatingView() {
          windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
  
          // For example, 48 dp is 144 px at density 3.
          val sizePx = dpToPx(48)
  
          floatingView = ImageView(this).apply {
              scaleType = ImageView.ScaleType.CENTER_INSIDE
              setImageResource(R.mipmap.img_floating_app_log)
              alpha = 1.0f
          }
  
          val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
              WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
          } else {
              @Suppress("DEPRECATION")
              WindowManager.LayoutParams.TYPE_PHONE
          }
  
          // Not focusable, so the app below keeps input focus; not touch-modal, so touches outside
          // the icon's square pass through to windows behind it.
          val flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                  WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                  WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
  
          val params = WindowManager.LayoutParams(
              sizePx,
              sizePx,
              type,
              flags,
              PixelFormat.TRANSLUCENT
          ).apply {
              // With TOP|START gravity, x and y are offsets of the icon's top-left corner from the
              // screen's top-left corner.
              gravity = Gravity.TOP or Gravity.START
              val (screenWidth, screenHeight) = getScreenSize(this@KeyBoardFloatingService)
  
              val sp = getSharedPreferences(prefsName, Context.MODE_PRIVATE)
              // The default is the right edge, a third of the way down: on a 1080×2400 screen with
              // a 144 px icon that is x=936, y=800. Saved values are clamped to 0..936 and
              // 0..2256, so a position stored on another screen size stays fully visible, and
              // max(0, …) keeps the range valid if the screen is smaller than the icon.
              val defaultX = screenWidth - sizePx
              val defaultY = screenHeight / 3
              x = sp.getInt(keyX, defaultX).coerceIn(0, max(0, screenWidth - sizePx))
              y = sp.getInt(keyY, defaultY).coerceIn(0, max(0, screenHeight - sizePx))
          }
  
          floatingView?.setOnTouchListener(makeDragTouchListener(this, params, sizePx))
  
          // layoutParams is stored and the dim scheduled only after addView returns; if addView
          // throws, the icon is never shown.
          try {
              windowManager?.addView(floatingView, params)
              layoutParams = params
               scheduleFadeOut()
          } catch (e: Exception) {
              e.printStackTrace()
          }
      }

       @SuppressLint("ClickableViewAccessibility")
   private fun makeDragTouchListener(
       context: Context,
       layoutParams: WindowManager.LayoutParams,
       sizePx: Int
   ): View.OnTouchListener {
       return object : View.OnTouchListener {
           /**
            * Per-gesture state, reset on every ACTION_DOWN.
            */
           private var downRawX = 0f
           private var downRawY = 0f
           private var startX = 0
           private var startY = 0
           private var moved = false
           private var downTime = 0L
           /**
            * Movement below this system slop distance counts as finger jitter, not a drag.
            */
           private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
 
           override fun onTouch(v: View?, event: MotionEvent?): Boolean {
               if (event == null) return false
               when (event.actionMasked) {
                   MotionEvent.ACTION_DOWN -> {
                       downRawX = event.rawX
                       downRawY = event.rawY
                       startX = layoutParams.x
                       startY = layoutParams.y
                       moved = false
                       downTime = SystemClock.uptimeMillis()
 
                       // Keeps the icon fully opaque for the whole gesture; the dim is scheduled
                       // again on up or cancel.
                       cancelFadeOut()
                       floatingView?.alpha = 1.0f
                   }
                    MotionEvent.ACTION_MOVE -> {
                       // Offsets are measured from the down point and added to the start position
                       // rather than summed per event, so rounding never accumulates.
                       val dx = (event.rawX - downRawX).toInt()
                       val dy = (event.rawY - downRawY).toInt()
 
                       // Once the slop is exceeded, the gesture stays a drag even if the finger
                       // returns to the start, which also rules out a click.
                       if (!moved && (abs(dx) > touchSlop || abs(dy) > touchSlop)) {
                           moved = true
                       }
 
                       if (moved) {
                           // Screen size is read on each move, so clamping follows a rotation that
                           // happens mid-drag.
                           val (screenWidth, screenHeight) = getScreenSize(context)
                           layoutParams.x = (startX + dx).coerceIn(0, max(0, screenWidth - sizePx))
                           layoutParams.y = (startY + dy).coerceIn(0, max(0, screenHeight - sizePx))
                           windowManager?.updateViewLayout(v, layoutParams)
                       }
                   }
                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL -> {
                       scheduleFadeOut()
 
                       // A short touch without movement counts as a click
                       val isClick = !moved && (SystemClock.uptimeMillis() - downTime) < 200L
                       // A still press held for 200 ms or longer is not a click and takes the snap
                       // path instead.
                       if (isClick) {
                           ReportManager.reportEvent("floating_click")
                           KeyboardPickerActivity.launch(context)
                       } else {
                           v?.let { snapToEdge(context, it, layoutParams, sizePx) }
                       }
                   }
               }
               return false
           }
       }
   }
 
       // Slides the view to the nearer horizontal edge and stores the final position
       private fun snapToEdge(
           context: Context,
           view: View,
           layoutParams: WindowManager.LayoutParams,
           sizePx: Int
       ) {
           val (screenWidth, screenHeight) = getScreenSize(context)
           val startX = layoutParams.x
           // Compares the icon's centre with the screen's centre. On a 1080 px screen with a 144
           // px icon, startX=300 has its centre at 372, which is below 540, so it goes to 0.
           // startX=500 has its centre at 572, so it goes to 936.
           val endX = if (startX + sizePx / 2 < screenWidth / 2) 0 else max(0, screenWidth - sizePx)
 
           // Each frame writes x into the same LayoutParams that the touch listener uses and
           // applies it to the window.
           ValueAnimator.ofInt(startX, endX).apply {
               duration = 220
               interpolator = DecelerateInterpolator()
               addUpdateListener {
                   layoutParams.x = it.animatedValue as Int
                   windowManager?.updateViewLayout(view, layoutParams)
               }
               start()
           }
 
           // y is clamped and applied at once rather than animated.
           layoutParams.y = layoutParams.y.coerceIn(0, max(0, screenHeight - sizePx))
           windowManager?.updateViewLayout(view, layoutParams)
 
           // Saves the target endX, not the animated x, so the next addFloatingView restores the
           // snapped edge position.
           context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit()
               .putInt(keyX, endX)
               .putInt(keyY, layoutParams.y)
               .apply()
       }

        /**
         * Dims the icon to 40% opacity; the next ACTION_DOWN brings it back to 1.0.
         */
        private fun fadeOutView() {
            floatingView?.alpha = 0.4f
        }

       /**
        * Cancelling first leaves at most one pending dim, so the 3 s always counts from the latest
        * lift or from the view being added.
        */
       private fun scheduleFadeOut() {
           cancelFadeOut()
           handler.postDelayed(fadeRunnable, 3_000L)
       }

       private fun cancelFadeOut() {
           handler.removeCallbacks(fadeRunnable)
       }
  
      /**
       * The finally block clears all three references even if removeView throws, so the later
       * ?.-guarded calls, including a pending dim, do nothing.
       */
      private fun removeFloatingView() {
          try {
              floatingView?.let {
                  windowManager?.removeView(it)
              }
          } catch (e: Exception) {
              e.printStackTrace()
          } finally {
              floatingView = null
              layoutParams = null
              windowManager = null
          }
      }
  }
