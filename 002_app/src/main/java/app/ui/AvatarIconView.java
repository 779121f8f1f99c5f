/*
 * Frame layout that combines a circular avatar with a small icon and an optional icon background,
 * all found by id in a layout inflated in the constructor. The child views are looked up lazily
 * and cached, so the setters only work after inflation. Icon size and background size together set
 * the radius of the cutout that the avatar view leaves for the icon. The static bindAvatar hands
 * an image model to the inner avatar.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.base.ImageUrlModel;

import online.lihon.tiktok.R;

public final class AvatarIconView extends FrameLayout {

    public CircleAvatarView avatarView;

    public TuxIconView iconView;

    public BackgroundBuilder iconBackground;

    public View iconBackgroundView;

    /**
     * Default 18 dp converted to pixels; the larger of this and iconBackgroundSize, halved, is the
     * avatar's cutout radius.
     */
    public int iconSize = DensityUtils.toPx(DimensionUtils.dpToPx((Integer) 18));

    public int iconBackgroundSize = DensityUtils.toPx(DimensionUtils.dpToPx((Integer) 18));

    public int iconRes;
    public boolean hollow;
    public IconDrawableBuilder tuxIcon;

    /**
     * Finds the child on first use and caches it; a setter may replace the cached view.
     */
    public final CircleAvatarView getAvatarFromXml() {
        CircleAvatarView circleAvatarView = this.avatarView;
        if (circleAvatarView == null) {
            circleAvatarView = (CircleAvatarView) findViewById(R.id.blf);
            this.avatarView = circleAvatarView;
        }
        return circleAvatarView;
    }

    public final BackgroundBuilder getIconBackground() {
        return this.iconBackground;
    }

    public final View getIconBackgroundFromXml() {
        View view = this.iconBackgroundView;
        if (view == null) {
            view = findViewById(R.id.kh8);
            this.iconBackgroundView = view;
        }
        return view;
    }

    public final int getIconBackgroundSize() {
        return this.iconBackgroundSize;
    }

    public final TuxIconView getIconFromXml() {
        TuxIconView tuxIconView = this.iconView;
        if (tuxIconView == null) {
            tuxIconView = (TuxIconView) findViewById(R.id.kfs);
            this.iconView = tuxIconView;
        }
        return tuxIconView;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final int getIconSize() {
        return this.iconSize;
    }

    public final IconDrawableBuilder getTuxIcon() {
        return this.tuxIcon;
    }

    public final void setAvatarFromXml(CircleAvatarView circleAvatarView) {
        this.avatarView = circleAvatarView;
    }

    /**
     * Forwards the flag so the avatar adds or drops the cutout around the icon.
     */
    public final void setHollow(boolean z) {
        this.hollow = z;
        getAvatarFromXml().setHollow(this.hollow);
        invalidate();
    }

    public final void setIconBackground(BackgroundBuilder backgroundBuilder) {
        this.iconBackground = backgroundBuilder;
        // A null builder hides the background view (8, GONE) and also clears its drawable below; a
        // non-null one shows it (0, VISIBLE) and builds a drawable with this view's context.
        if (backgroundBuilder != null) {
            ViewUtils.setVisibility(0, getIconBackgroundFromXml());
        } else {
            ViewUtils.setVisibility(8, getIconBackgroundFromXml());
        }
        View iconBackgroundFromXml = getIconBackgroundFromXml();
        BackgroundBuilder backgroundBuilder2 = this.iconBackground;
        iconBackgroundFromXml.setBackground(backgroundBuilder2 != null ? backgroundBuilder2.build(getContext()) : null);
    }

    public final void setIconBackgroundFromXml(View view) {
        this.iconBackgroundView = view;
    }

    /**
     * Example: background 24 px and icon 18 px give a cutout radius of 12.0f, so the cutout covers
     * the bigger of the two.
     */
    public final void setIconBackgroundSize(int i) {
        this.iconBackgroundSize = i;
        getAvatarFromXml().setIconRadius(Math.max(this.iconBackgroundSize, this.iconSize) / 2.0f);
        View iconBackgroundFromXml = getIconBackgroundFromXml();
        // The background view's existing layout params are changed to an i by i square and applied
        // again.
        ViewGroup.LayoutParams layoutParams = getIconBackgroundFromXml().getLayoutParams();
        layoutParams.height = i;
        layoutParams.width = i;
        ViewUtils.applyLayoutParams(iconBackgroundFromXml, layoutParams);
    }

    public final void setIconFromXml(TuxIconView tuxIconView) {
        this.iconView = tuxIconView;
    }

    public final void setIconRes(int i) {
        this.iconRes = i;
        getIconFromXml().setIconRes(this.iconRes);
    }

    public final void setIconSize(int i) {
        this.iconSize = i;
        // Same radius rule as setIconBackgroundSize, so the call order of the two setters does not
        // change the result.
        getAvatarFromXml().setIconRadius(Math.max(this.iconSize, this.iconBackgroundSize) / 2.0f);
        getIconFromXml().setIconWidth(this.iconSize);
        getIconFromXml().setIconHeight(this.iconSize);
    }

    public final void setTuxIcon(IconDrawableBuilder iconDrawableBuilder) {
        this.tuxIcon = iconDrawableBuilder;
        getIconFromXml().setTuxIcon(this.tuxIcon);
    }

    // Bit 8 of flags drops the extra value, bit 16 switches the avatar flag on.
    public static void bindAvatar(AvatarIconView avatarIconView, ImageUrlModel imageUrlModel, String extra, int flags) {
        // Example: flags 60 (0x3C) has bit 8 set, so extra becomes null, and bit 16 set, so the
        // flag is true.
        String effectiveExtra = (flags & 8) != 0 ? null : extra;
        boolean flag = (flags & 0x10) != 0;
        AvatarView2.setAvatar(avatarIconView.getAvatarFromXml(), imageUrlModel, true, null, effectiveExtra, flag, false, null, null, false, null, 832);
    }

    // Bit 2 of flags drops the attribute set.
    public AvatarIconView(Context context, AttributeSet attributeSet, int flags) {
        // With bit 2 set the view is built as if from code, without XML attributes.
        super(context, (flags & 2) != 0 ? null : attributeSet, 0);
        this.hollow = true;
        // The inflated layout is attached to this view, which the lazy getters rely on.
        ViewUtils.inflate(R.layout.d6p, ViewUtils.layoutInflater(context), this);
    }

    public AvatarIconView(Context context, AttributeSet attributeSet) {
        // Flags 4 leave bit 2 clear, so the attribute set is kept.
        this(context, attributeSet, 4);
    }
}
