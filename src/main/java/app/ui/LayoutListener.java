/*
 * Global-layout listener that hands each layout pass to KeyboardHeightHelper.adjustForKeyboard for
 * its owner and activity. It keeps both references for as long as it stays registered.
 */
package app.ui;

import android.app.Activity;
import android.view.ViewTreeObserver;

/**
 * {@link ViewTreeObserver.OnGlobalLayoutListener} 监听键盘高度变化的实现。
 */
public final class LayoutListener implements android.view.ViewTreeObserver.OnGlobalLayoutListener {
    public final Activity activity;
    public final KeyboardHeightHelper owner;

    public LayoutListener(KeyboardHeightHelper host, Activity activity) {
        this.owner = host;
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        KeyboardHeightHelper.adjustForKeyboard(owner, activity);
    }
}
