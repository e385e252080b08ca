/*
 * Soft-keyboard helpers that all work from the window's decor view and its visible display frame.
 * getInvisibleHeight measures how much of the decor view is hidden and subtracts a baseline. The
 * baseline is recorded the last time only system bars were hidden. addKeyboardListener polls that
 * value on every global layout of the content frame and reports changes. removeKeyboardListener
 * finds the registered listener again through a view tag.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * 键盘工具类，提供获取键盘高度能力与管理键盘高度监听。
 */
public abstract class KeyboardUtils {
    /**
     * Baseline hidden height recorded when no keyboard was detected. It is shared by all windows.
     */
    public static int lastKeyboardHeight;

    /**
     * 获取键盘高度，实时键盘不可见时刻高度为 0
     * 单次调用会 Log console height
     *
     * @return 键盘高度
     */
    public static int getInvisibleHeight(Window window) {
        if (window == null) {
            return 0;
        }
        View decorView = window.getDecorView();
        Rect r = new Rect();
        decorView.getWindowVisibleDisplayFrame(r);

        // The decor view's bottom is its full height on screen. The visible frame's bottom stops
        // above the keyboard.
        int decorViewHeight = decorView.getBottom();
        Log.d("ZooKeyboardUtils", "getDecorViewInvisibleHeight: " + (decorViewHeight - r.bottom));
        // The signed difference is logged above, before abs turns it into a positive height.
        int invisibleHeight = Math.abs(decorViewHeight - r.bottom);

        int navBarHeight = 0;
        WindowInsetsCompat windowInsets = ViewCompat.getRootWindowInsets(decorView);
        if (windowInsets != null) {
            @SuppressLint("WrongConstant")
            Insets insets = windowInsets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars());
            // The navigation bar height is taken from insets even while the bar is hidden.
            navBarHeight = Math.abs(insets.bottom - insets.top);
        }

        Context context = decorView.getContext();
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;

        // A hidden area no larger than the system bars counts as no keyboard. For example, with a
        // 120 px nav bar and an 80 px status bar, a 150 px hidden height is stored as the baseline
        // and 0 is returned.
        if (invisibleHeight <= navBarHeight + statusBarHeight) {
            lastKeyboardHeight = invisibleHeight;
            return 0;
        }
        // Keyboard height is the hidden area minus the baseline. With a 150 px baseline, 950 px
        // hidden gives 800.
        return invisibleHeight - lastKeyboardHeight;
    }

    /**
     * 隐藏键盘
     *
     * @param activity 隐藏键盘的 activity
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null || inputMethodManager == null) {
            return;
        }
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 注册监听键盘高度
     *
     * @param window   Window 对象
     * @param listener 监听器
     */
    public static void addKeyboardListener(Window window, KeyboardHeightListener listener) {
        if (window == null) {
            return;
        }

        WindowManager.LayoutParams attributes = window.getAttributes();
        // The no-limits layout flag is cleared before measuring, and removeKeyboardListener clears
        // it the same way.
        if ((attributes.flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        FrameLayout contentContainer = window.findViewById(android.R.id.content);
        // The starting height is taken now, so the listener only reports later changes.
        int lastHeight = getInvisibleHeight(window);

        // A one-element array lets the lambda update the last value, because locals captured by a
        // lambda must be effectively final.
        final int[] lastHeightArr = {lastHeight};
        // 全局变化监听
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = () -> {
            int currHeight = getInvisibleHeight(window);
            if (lastHeightArr[0] != currHeight) {
                listener.onHeightChanged(currHeight);
                lastHeightArr[0] = currHeight;
            }
        };
        ViewTreeObserver contentObserver = contentContainer.getViewTreeObserver();
        contentObserver.addOnGlobalLayoutListener(layoutListener);
        // The listener is stored under tag key -8 so removeKeyboardListener can find it. A second
        // add overwrites this tag.
        contentContainer.setTag(-8, layoutListener);
    }

    /**
     * 注销监听键盘高度
     *
     * @param window Window 对象
     */
    public static void removeKeyboardListener(Window window) {
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        if ((attributes.flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        FrameLayout contentContainer = window.findViewById(android.R.id.content);

        // If nothing is stored under the tag, no listener is removed.
        Object tag = contentContainer.getTag(-8);
        if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
            ViewTreeObserver contentObserver = contentContainer.getViewTreeObserver();
            contentObserver.removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
        }

    }
}
