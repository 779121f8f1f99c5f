/*
 * Shows a non-interactive card with the current user's circular avatar, a title and a subtitle,
 * and plays a one-time reveal. The container fades in, then after a pause the title fades out
 * while the spacer fades in. startAnimation owns the running AnimatorSet and its
 * ApplyViewAnimatorListener. That listener sets expanded once the sequence finishes without being
 * canceled, so later calls jump straight to the final state. onSizeChanged rescales the avatar,
 * spacer, margin and text sizes whenever the width changes, and uses a compact layout below 85dp.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdk.userservice.UserService;

import online.lihon.tiktok.R;

/**
 * Apply guest card view with avatar and title/subtitle text morph animation.
 */
public final class ApplyCardView extends FrameLayout {
    public final AnimatedImageView avatarView;
    /**
     * Set only by ApplyViewAnimatorListener when a reveal ends without a cancel; while true,
     * startAnimation skips animating.
     */
    public boolean expanded;
    public AnimatorSet animatorSet;
    public final LinearLayout container;
    public final TextView titleText;
    public final View spacer;
    public final TextView subtitleText;
    public ApplyViewAnimatorListener animatorListener;
    /**
     * Last width handled by onSizeChanged; it starts at -1 so the first positive width always
     * triggers the resize work.
     */
    public int lastWidth;

    public ApplyCardView(Context context) {
        super(context, null);
        this.lastWidth = -1;
        ViewUtils.inflate(ViewUtils.getLayoutInflater(context), R.layout.hac, this, true);
        this.container = (LinearLayout) findViewById(R.id.bgl);
        this.avatarView = (AnimatedImageView) findViewById(R.id.bgk);
        this.titleText = (TextView) findViewById(R.id.bgo);
        this.spacer = (View) findViewById(R.id.bgm);
        this.subtitleText = (TextView) findViewById(R.id.bgn);
        setClickable(false);
        setFocusable(false);
        // The avatar request is made only when a current user with an avatar thumbnail exists;
        // otherwise no image is loaded here.
        CurrentUser user = UserService.getInstance().user().getCurrentUser();
        if (user != null) {
            ImageModel avatar = user.getAvatarThumb();
            if (avatar != null) {
                ImageRequestBuilder4 builder = ImageLoader3.create().setUrls(avatar.getUrls());
                builder.circleCrop = Boolean.TRUE;
                // The border is 0.5dp in pixels, e.g. 1.5 px at density 3, drawn in white with
                // alpha 0x30.
                float borderPx = getResources().getDisplayMetrics().density * 0.5f;
                builder.borderColor = 0x30FFFFFF;
                builder.borderWidth = borderPx;
                builder.placeholderRes = R.drawable.eqb;
                builder.into(this.avatarView);
            }
        }
    }

    /**
     * Removes the listener before cancel so the canceled set cannot call back into this view, then
     * drops both references; with nothing running it only nulls the fields.
     */
    public final void cancelAnimation() {
        AnimatorSet animatorSet = this.animatorSet;
        ApplyViewAnimatorListener listener = this.animatorListener;
        if (animatorSet != null) {
            if (listener != null) {
                animatorSet.removeListener(listener);
            }
            animatorSet.cancel();
        }
        this.animatorSet = null;
        this.animatorListener = null;
    }

    public final void startAnimation() {
        // Any run in progress is stopped first so two sets never drive the same views.
        cancelAnimation();
        // Already revealed: apply the values the animation ends on (container 1, title 0, spacer
        // 1) without animating.
        if (this.expanded) {
            ViewUtils.setViewAlpha(this.container, 1.0f);
            ViewUtils.setTextAlpha(0.0f, this.titleText);
            ViewUtils.setSpacerAlpha(this.spacer, 1.0f);
            return;
        }
        // Reset to the start values so the fade-in begins from an invisible container even if an
        // earlier run was cut off midway.
        ViewUtils.setViewAlpha(this.container, 0.0f);
        ViewUtils.setTextAlpha(1.0f, this.titleText);
        ViewUtils.setSpacerAlpha(this.spacer, 0.0f);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(this.container, View.ALPHA,
                new float[]{0.0f, 1.0f});
        fadeIn.setDuration(400L);

        AnimatorSet morphSet = new AnimatorSet();
        Animator titleFade = ObjectAnimator.ofFloat(this.titleText, View.ALPHA,
                new float[]{1.0f, 0.0f}).setDuration(400L);
        Animator spacerFade = ObjectAnimator.ofFloat(this.spacer, View.ALPHA,
                new float[]{0.0f, 1.0f}).setDuration(400L);
        morphSet.playTogether(titleFade, spacerFade);
        // Timeline: fadeIn runs 0–400 ms, morphSet then waits 1000 ms, and title and spacer fade
        // together until about 1800 ms.
        morphSet.setStartDelay(1000L);

        AnimatorSet combined = new AnimatorSet();
        combined.playSequentially(fadeIn, morphSet);
        // The listener holds combined and this view so it can unhook itself and flag expanded; it
        // is stored before start so cancelAnimation can remove it.
        ApplyViewAnimatorListener listener = new ApplyViewAnimatorListener(combined, this);
        this.animatorListener = listener;
        combined.addListener(listener);
        this.animatorSet = combined;
        combined.start();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the set when the view leaves the window so the animators do not keep running
        // against a detached view.
        cancelAnimation();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Always returns false, so this view never consumes a touch; together with
        // setClickable(false), events pass on to the parent.
        return false;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Runs only for a positive width that differs from the last one handled, so height-only
        // changes and zero-width passes are ignored.
        if (w > 0 && w != this.lastWidth) {
            this.lastWidth = w;
            int minWidth = (int) ResourceUtils.dpToPx(85f);
            // Example: a card 80dp wide is narrow and gets a 28dp avatar, a 16dp spacer, a 6dp top
            // margin and maximum text sizes of 11/11 sp; a 100dp card gets 40, 20, 10 and 12/13.
            boolean narrow = w < minWidth;
            int avatarSize = (int) ResourceUtils.dpToPx(narrow ? 28f : 40f);
            ViewGroup.LayoutParams avatarLp = this.avatarView.getLayoutParams();
            avatarLp.width = avatarSize;
            avatarLp.height = avatarSize;
            ViewUtils.setLayoutParamsSafe(this.avatarView, avatarLp);
            int spacerHeight = (int) ResourceUtils.dpToPx(narrow ? 16f : 20f);
            ViewGroup.LayoutParams spacerLp = this.spacer.getLayoutParams();
            // The height is applied only when the spacer's params support margins.
            if (spacerLp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) spacerLp;
                mlp.height = spacerHeight;
                ViewUtils.updateLayoutParams(this.spacer, mlp);
            }
            // The top margin goes on the spacer's parent, not on the spacer itself, and is skipped
            // unless that parent is a View with margin params.
            ViewParent spacerParent = this.spacer.getParent();
            if (spacerParent instanceof View) {
                View parentView = (View) spacerParent;
                ViewGroup.LayoutParams parentLp = parentView.getLayoutParams();
                if (parentLp instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) parentLp;
                    mlp.topMargin = (int) ResourceUtils.dpToPx(narrow ? 6f : 10f);
                    ViewUtils.updateLayoutParams(parentView, mlp);
                }
            }
            // The title width is the card width minus the container's start and end padding,
            // clamped at 0; e.g. 300 px minus 16+16 gives 268.
            int paddingH = this.container.getPaddingStart() + this.container.getPaddingEnd();
            int titleWidth = Math.max(w - paddingH, 0);
            float titleMaxSize = narrow ? 11f : 12f;
            fitTextToWidth(this.titleText, titleWidth, titleMaxSize);
            // The subtitle width also subtracts the spacer's horizontal padding and is set as
            // maxWidth before fitting, so the subtitle cannot grow past it.
            int subtitleWidth = Math.max(titleWidth - (this.spacer.getPaddingStart() + this.spacer.getPaddingEnd()), 0);
            this.subtitleText.setMaxWidth(subtitleWidth);
            float subtitleMaxSize = narrow ? 11f : 13f;
            fitTextToWidth(this.subtitleText, subtitleWidth, subtitleMaxSize);
        }
    }

    /**
     * Shrinks the text in 0.5sp steps from maxTextSp until its measured width fits maxWidth,
     * stopping at 7sp; leaves the view untouched when maxWidth is not positive or the text is
     * empty.
     */
    public final void fitTextToWidth(TextView textView, int maxWidth, float maxTextSp) {
        if (maxWidth <= 0) {
            return;
        }
        CharSequence text = textView.getText();
        String textStr = text != null ? text.toString() : "";
        if (textStr == null || textStr.length() == 0) {
            return;
        }
        TextViewUtils.setAutoSize(0, textView);
        float currentSp = maxTextSp;
        float minSp = 7.0f;
        // Measures with a copy of the view's paint so the trial sizes never touch the TextView
        // before the final setTextSize.
        Paint paint = new Paint(textView.getPaint());
        // Example: with maxTextSp 12 and text that first fits at 10.5sp, the loop tries 12, 11.5,
        // 11 and 10.5, then stops; text that never fits ends at exactly 7 without being measured.
        while (currentSp > minSp) {
            paint.setTextSize(TypedValue.applyDimension(2, currentSp,
                    getResources().getDisplayMetrics()));
            if (paint.measureText(textStr) <= maxWidth) {
                break;
            }
            currentSp -= 0.5f;
        }
        // Covers a maxTextSp below 7, where the loop never runs; e.g. 6 becomes 7.
        if (currentSp < minSp) {
            currentSp = minSp;
        }
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, the same unit used for measuring above.
        textView.setTextSize(2, currentSp);
    }
}
