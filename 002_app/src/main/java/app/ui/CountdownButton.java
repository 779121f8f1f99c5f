/*
 * Button that, once started, fills its background from left to right over a set number of seconds
 * while a coroutine counts the time. startCountdown stores the seconds, starts a linear
 * ValueAnimator whose updates go to a MergedUpdateListener bound to this button, and launches
 * CountdownTickCoroutine in a new main-dispatcher scope. onDraw paints a rounded rectangle that is
 * progress times the view width wide, under the normal button drawing. The view's real click slot
 * holds a MergedClickListener, and detaching from the window cancels both the animator and the
 * scope.
 */
package app.ui;

import app.listeners.MergedClickListener;
import app.listeners.MergedUpdateListener;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import online.lihon.tiktok.R;

public final class CountdownButton extends ActionButton2 {
    /**
     * Set once a countdown starts. It blocks restarts, enables the fill in onDraw and stops
     * setColors from resetting the variant.
     */
    public boolean countdownStarted;
    public ValueAnimator animator;
    public int countdownSeconds;
    public CountdownListener2 countdownListener;
    public View.OnClickListener clickListener;
    /**
     * Fraction of the width that onDraw fills. At 0 or below, nothing is painted.
     */
    public float progress;
    public int color;
    public final Paint paint;
    public final RectF rect;
    public float cornerRadiusX;
    public float cornerRadiusY;
    public int remainingSeconds;

    public CoroutineScope2 countdownJob;

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // The caller's listener is only stored, so the MergedClickListener installed in the
        // constructor stays the view's click handler.
        this.clickListener = listener;
    }

    public CountdownButton(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.y0);
        // Default length of 10 seconds, used until a valid setCountdownSeconds or startCountdown
        // call replaces it.
        this.countdownSeconds = 10;
        this.paint = new Paint(1);
        this.rect = new RectF();
        setAllCaps(false);
        setButtonSize(2);
        setButtonVariant(0);
        // Here paint receives the field's default of 0, and it is set again once the theme
        // attribute has been resolved.
        paint.setColor(this.color);
        paint.setStyle(Paint.Style.FILL);
        Integer resolvedColor = AttrResolver.resolveColor(R.attr.a0p, getContext());
        // An unresolved theme attribute leaves the color at 0, which is fully transparent in ARGB.
        this.color = resolvedColor != null ? resolvedColor.intValue() : 0;
        paint.setColor(this.color);
        super.setOnClickListener(new MergedClickListener(this, 152));
    }

    public final void setOnCountdownListener(CountdownListener2 listener) {
        countdownListener = listener;
    }

    public final void setCountdownSeconds(int seconds) {
        // Zero or negative values are ignored and the previous length is kept.
        if (seconds <= 0) return;
        countdownSeconds = seconds;
    }

    public final void setColors(int color) {
        this.color = color;
        paint.setColor(color);
        // The button variant is reset only while no countdown is running.
        if (!countdownStarted) {
            setButtonVariant(0);
        }
        invalidate();
    }

    public final void startCountdown(int durationSeconds) {
        // A second start while running is ignored, and so is a duration that is not positive.
        if (countdownStarted) return;
        if (durationSeconds <= 0) return;

        countdownSeconds = durationSeconds;
        remainingSeconds = durationSeconds;
        countdownStarted = true;

        // Any previous animator is cancelled before it is replaced, so two animations never update
        // the same button.
        ValueAnimator old = animator;
        if (old != null) {
            old.cancel();
        }

        // Casting to long before multiplying avoids int overflow. For example, 10 seconds gives
        // 10000 ms.
        long durationMs = (long) countdownSeconds * 1000L;
        // Linear from 0.1 to 1.0 over the whole duration, so for 10 seconds the animated value
        // rises by 0.09 each second.
        ValueAnimator animator = ValueAnimator.ofFloat(0.1f, 1.0f);
        animator.setDuration(durationMs);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new MergedUpdateListener(this, 48));
        animator.start();
        this.animator = animator;

        // An earlier scope is cancelled first so its coroutine cannot keep running next to the new
        // one.
        CoroutineScope2 cur = countdownJob;
        if (cur != null) {
            CoroutineScopeFactory.cancel(cur, null);
        }

        CoroutineDispatcher io = IoDispatcher.instance;
        CoroutineScope2 scope = CoroutineScopeFactory.createScope(MainDispatcherHolder.dispatcher);
        countdownJob = scope;

        CountdownTickCoroutine coroutine = new CountdownTickCoroutine(this, null);
        CoroutineLauncher.launch(scope, null, null, coroutine, 3);
    }

    public final int getRemainingSeconds() {
        return remainingSeconds;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Example: with progress 0.5 on a 200 px wide button, the filled rectangle is 100 px wide
        // and drawn before the label.
        if (countdownStarted && progress > 0f) {
            float width = progress * (float) getWidth();
            rect.set(0f, 0f, width, getHeight());
            canvas.drawRoundRect(rect, cornerRadiusX, cornerRadiusY, paint);
        }
        super.onDraw(canvas);
    }

    @Override
    public void onDetachedFromWindow() {
        // Cancelling both on detach stops animation updates and coroutine work for a view that is
        // no longer shown.
        super.onDetachedFromWindow();
        ValueAnimator animator = this.animator;
        if (animator != null) animator.cancel();
        CoroutineScope2 job = countdownJob;
        if (job != null) CoroutineScopeFactory.cancel(job, null);
    }
}
