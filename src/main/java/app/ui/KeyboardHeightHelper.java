/*
 * Resizes an activity's root content view when the soft keyboard opens or closes. The constructor
 * takes the first child of the content frame and registers a LayoutListener on it. On each global
 * layout, that listener calls adjustForKeyboard. adjustForKeyboard compares the visible window
 * height with the value from the last pass. It then sets the view's layout height to either the
 * space above the keyboard or the full screen plus status bar.
 */
package app.ui;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 用于管理键盘高度变化的辅助类。
 */
public final class KeyboardHeightHelper {
    public final View contentView;
    public final FrameLayout.LayoutParams layoutParams;
    /**
     * Visible frame height from the previous adjustment. It starts at 0, so the first layout pass
     * always adjusts.
     */
    public int lastHeight;

    public KeyboardHeightHelper(Activity activity) {
        FrameLayout contentLayout = activity.findViewById(android.R.id.content);
        View view = contentLayout.getChildAt(0);
        this.contentView = view;

        ViewTreeObserver observer = view.getViewTreeObserver();
        LayoutListener listener = new LayoutListener(this, activity);
        observer.addOnGlobalLayoutListener(listener);

        // The cast throws if the child's layout params are not FrameLayout.LayoutParams.
        this.layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
    }

    /**
     * 该方法会在布局变化后被「触发」，按键盘高度调整内容高度。
     *
     * @param activity 用于判断显示区域的 {@link Activity} 实例
     */
    public static void adjustForKeyboard(KeyboardHeightHelper host, Activity activity) {
        Rect rect = new Rect();
        host.contentView.getWindowVisibleDisplayFrame(rect);
        // Despite its name, this holds the visible frame height, which is bottom minus top.
        int visibleTop = rect.bottom - rect.top;

        // Resizing only on a change avoids requestLayout loops, since each requestLayout triggers
        // another global layout.
        if (visibleTop != host.lastHeight) {
            int screenHeight = ScreenUtils.getScreenHeight(activity);

            Resources res = activity.getResources();
            int resId = res.getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
            int originScreen = screenHeight + statusBarHeight;

            int statusBarHeight2 = 0;
            int resId2 = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resId2 > 0) {
                statusBarHeight2 = activity.getResources().getDimensionPixelSize(resId2);
            }
            // Example: a 2000 px screen with a 100 px status bar gives originScreen 2100. A
            // visible height of 1200 then gives 2100 - 1200 - 100 = 800. That exceeds 2100 / 4 =
            // 525, so the height becomes 1300.
            int keyboardHeight = originScreen - visibleTop - statusBarHeight2;

            // 认为键盘弹出的阈值（超过四分之一屏）
            KeyboardHeightHelper self = host;
            int threshold = originScreen / 4;
            if (keyboardHeight > threshold) {
                // 键盘高度超过阈值，调整布局
                self.layoutParams.height = originScreen - keyboardHeight;
            } else {
                self.layoutParams.height = originScreen;
            }
            // The new height only applies after a relayout. lastHeight is recorded afterwards, so
            // equal heights on later passes are skipped.
            host.contentView.requestLayout();
            host.lastHeight = visibleTop;
        }
    }
}
