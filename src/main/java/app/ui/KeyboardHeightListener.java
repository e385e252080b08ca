/*
 * Receives the new keyboard height each time it changes.
 */
package app.ui;

/**
 * 监听键盘高度变化的回调接口，视图层可通过实现该接口实时获取键盘高度。
 */
public interface KeyboardHeightListener {
    void onHeightChanged(int height);
}
