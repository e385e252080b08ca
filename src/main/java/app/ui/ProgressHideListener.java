/*
 * Runs when the progress controller's fade animation ends and resets the bar for its next use.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.ProgressBar;

public final class ProgressHideListener extends AnimatorListenerAdapter {
    public final ProgressController owner;

    public ProgressHideListener(ProgressController host) {
        this.owner = host;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        ProgressBar progressBar = this.owner.progressBar;
        progressBar.clearAnimation();
        // The progress is reset to 0 and the bar is set GONE. Clearing finished lets the next
        // value of 100 or more start another fade.
        progressBar.setProgress(0);
        progressBar.setVisibility(8);
        this.owner.finished = false;
    }
}
