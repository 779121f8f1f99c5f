/*
 * Writes each Float frame of the animator to the holder's rank view alpha. The animator must come
 * from ValueAnimator.ofFloat for the cast to succeed.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class ItemAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final CardAnimHolder presenter;

    public ItemAlphaUpdateListener(CardAnimHolder presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ViewUtils.setAlphaValue(this.presenter.rankView, ((Float) animation.getAnimatedValue()).floatValue());
    }
}
