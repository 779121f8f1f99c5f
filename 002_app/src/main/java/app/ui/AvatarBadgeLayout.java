/*
 * Hosts a single BadgeView centered in a 36dp square and keeps it in step with this layout. Attach
 * and detach callbacks are forwarded to the badge, and every setVisibility call is mirrored onto
 * it through ViewUtils.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import online.lihon.tiktok.R;

public class AvatarBadgeLayout extends FrameLayout {

    public BadgeView badge;

    public AvatarBadgeLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.badge = new BadgeView(context, null);
        badge.setId(R.id.gfj);
        int size = (int) ResourceUtils.dp2px(36.0F);
        addView(badge, new LayoutParams(size, size, Gravity.CENTER));
        // Both reads return the current visibility, so the old and new values passed on are equal.
        // The setVisibility call mainly pushes the current state to the badge.
        int visibility = getVisibility();
        int oldVisibility = getVisibility();
        setVisibility(visibility);
        VisibilityAnimator.onVisibilityChanged(oldVisibility, visibility, this);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (badge != null) {
            badge.onAttach();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (badge != null) {
            badge.onDetach();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // badge is a public, non-final field, so it is checked for null before use.
        if (badge == null) {
            return;
        }
        ViewUtils.setVisibility(badge, visibility);
    }
}
