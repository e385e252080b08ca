/*
 * Drives a progress bar. show makes it opaque and visible. animateTo eases it to a new value over
 * 300 ms. The first value of 100 or more sets the finished flag and starts a 1.5 s fade. During
 * that fade, updateProgress moves the bar from its start value to 100. ProgressHideListener then
 * hides and resets the bar and clears finished.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

import java.util.ArrayList;

public final class ProgressController {
    public final ProgressBar progressBar;
    /**
     * Set while the completion fade runs, so it only starts once. ProgressHideListener clears it
     * when the fade ends.
     */
    public boolean finished;
    public ArrayList listeners;
    public ArrayList animations;

    public ProgressController(ProgressBar bar) {
        super();
        this.progressBar = bar;
        this.finished = false;
        this.listeners = new ArrayList();
        this.animations = new ArrayList();
    }

    public final void show() {
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setAlpha((float) 1.0);
    }

    public final void animateTo(int newProgress) {
        int oldProgress = progressBar.getProgress();

        // 如果是进入100%
        if (newProgress >= 100 && !finished) {
            finished = true;
            progressBar.setProgress(newProgress);
            this.fadeOut(progressBar.getProgress());
            return;
        } else {
            ObjectAnimator animator = ObjectAnimator.ofInt(progressBar, "progress", oldProgress, newProgress);
            animator.setDuration(300L);
            animator.setInterpolator(new android.view.animation.DecelerateInterpolator());
            animator.addListener(new ProgressAnimatorListener(this));
            animator.start();
        }
    }

    public final void updateProgress(int old, ValueAnimator valueAnimator) {
        float fraction = valueAnimator.getAnimatedFraction();
        // Interpolates linearly from old to 100. For example, old 60 at fraction 0.5 gives 80.
        progressBar.setProgress((int) ((100 - old) * fraction + old));
    }

    public final void fadeOut(int startProgress) {
        ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(progressBar, "alpha", 1f, 0f);
        fadeAnimator.setDuration(1500L);
        fadeAnimator.setInterpolator(new android.view.animation.DecelerateInterpolator());
        ProgressController self = this;
        // Progress follows the fade's fraction, so the bar reaches 100 just as it becomes fully
        // transparent.
        fadeAnimator.addUpdateListener(animation -> self.updateProgress(startProgress, animation));
        fadeAnimator.addListener(new ProgressHideListener(this));
        fadeAnimator.start();
    }
}
