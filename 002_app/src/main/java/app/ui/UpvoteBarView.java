/*
 * Custom bar view that inflates its layout in the constructor and styles its upvote label and
 * touch area in applyStyle. Three background drawables are built by factory callbacks through lazy
 * delegates and read through private getters. applyStyle picks the capsule or the default grey
 * background depending on RepostSwitch. The label text depends on the measured width, and padding
 * can be overridden by the avatar tag dimensions. The initialized flag makes any later applyStyle
 * call return at once.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.bytedance.tux.drawable.TuxIconDrawable;

import online.lihon.tiktok.R;

public final class UpvoteBarView extends BarView {
    /**
     * Backs getGreyBarCapsuleBG and is filled by WhiteCapsuleBgFactory, whose color depends on the
     * theme.
     */
    public final LazyValue greyBarCapsuleBG$delegate;
    /**
     * Backs getGreyBarDefaultBG and is filled by BarDefaultBgFactory, which falls back to a 4 dp
     * radius.
     */
    public final LazyValue greyBarDefaultBG$delegate;
    /**
     * Set to 1 in the constructor and changed only through setWhiteBarStyle.
     */
    public int whiteBarStyle;
    /**
     * Filled by CapsuleBgFactory, whose color attribute is the same in every theme.
     */
    public final LazyValue whiteBarCapsuleBG$delegate;
    /**
     * Becomes true only at the end of applyStyle, so a call that throws midway lets a later call
     * start over.
     */
    public boolean initialized;

    private final Drawable getGreyBarCapsuleBG() {
        return (Drawable) this.greyBarCapsuleBG$delegate.getValue();
    }

    private final Drawable getGreyBarDefaultBG() {
        return (Drawable) this.greyBarDefaultBG$delegate.getValue();
    }

    private final Drawable getWhiteBarCapsuleBG() {
        return (Drawable) this.whiteBarCapsuleBG$delegate.getValue();
    }

    public final void applyStyle() {
        if (this.initialized) {
            return;
        }
        boolean isEnabled = RepostSwitch.isEnabled();

        // 4 dp gap between the repost icon and the label text.
        int drawablePadding = DensityUtils.dpToPx(DimensionUtils.toDp(4));

        IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
        iconDrawableBuilder.iconRes = R.raw.icon_repost_fill;
        iconDrawableBuilder.color = R.attr.er;
        iconDrawableBuilder.width = DensityUtils.dpToPx(DimensionUtils.toDp(16));
        iconDrawableBuilder.height = DensityUtils.dpToPx(DimensionUtils.toDp(16));
        TuxIconDrawable iconDrawable = iconDrawableBuilder.build(getContext());
        // setCompoundDrawables draws each drawable at the bounds it already has, so the bounds are
        // set before the icon is attached.
        iconDrawable.setBounds(0, 0, iconDrawable.LIZJ(), iconDrawable.LIZIZ());
        Context context2 = getContext();
        // The icon goes on the trailing side for right-to-left layouts.
        if (context2 != null && DrawableUtils.isRtl(context2)) {
            getUpvoteTV().setCompoundDrawables((Drawable) null, (Drawable) null, iconDrawable, (Drawable) null);
        } else {
            getUpvoteTV().setCompoundDrawables(iconDrawable, (Drawable) null, (Drawable) null, (Drawable) null);
        }
        getUpvoteTV().setCompoundDrawablePadding(drawablePadding);
        // getTouchArea can return null, and both touch-area steps are then skipped.
        View touchArea = getTouchArea();
        if (touchArea != null) {
            // With RepostSwitch on, the capsule background is used; with it off, the default one.
            touchArea.setBackground(isEnabled ? getGreyBarCapsuleBG() : getGreyBarDefaultBG());
        }

        getUpvoteTV().setTextColorRes(R.attr.er);

        String testStr = getContext().getString(2131847860);
        // Width in pixels of the primary label, compared below with the bar's maximum width.
        float measureWidth = measureTextWidth(testStr);
        float mMaxWidth = getMaxWidth();

        // Uses the alternative label when the text is wider than the bar allows.
        String str = measureWidth > mMaxWidth ? getContext().getString(2131847899) : testStr;

        getUpvoteTV().setText(str);

        // Padding defaults are 6/7 dp with RepostSwitch off and 8/10 dp with it on, and any tag
        // value other than -1 overrides its side; e.g. switch on, paddingStart 12 and paddingEnd
        // -1 give 12 dp and 10 dp.
        TagDimens tagDimens = TagDimensProvider.getDimens(TagLocation.AVATAR);
        int paddingStartDp = 6;
        int paddingEndDp = 7;
        if (isEnabled) {
            paddingStartDp = 8;
            paddingEndDp = 10;
        }
        if (tagDimens.paddingStart != -1) {
            paddingStartDp = tagDimens.paddingStart;
        }
        if (tagDimens.paddingEnd != -1) {
            paddingEndDp = tagDimens.paddingEnd;
        }
        View paddedTouchArea = getTouchArea();
        if (paddedTouchArea != null) {
            // Only start and end values are supplied, while the top and bottom slots are passed as
            // null.
            DrawableUtils.setPadding$default(paddedTouchArea, DensityUtils.dpToPx(DimensionUtils.toDp(paddingStartDp)), null, DensityUtils.dpToPx(DimensionUtils.toDp(paddingEndDp)), null, 26);
        }
        // The same 6 dp value goes into two margin slots of the label; the null slots are left
        // unset here.
        int marginPx = DensityUtils.dpToPx(DimensionUtils.toDp(6));
        DrawableUtils.setMargins$default(getUpvoteTV(), null, marginPx, null, marginPx, false, 21);
        // A zero radius with a transparent color removes any text shadow the label had.
        getUpvoteTV().setShadowLayer(0.0f, 0.0f, 0.0f, 0);
        this.initialized = true;
    }

    @Override
    public int getWhiteBarStyle() {
        return this.whiteBarStyle;
    }

    @Override
    public void setWhiteBarStyle(int value) {
        this.whiteBarStyle = value;
    }

    public UpvoteBarView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // The layout is inflated before the lazy delegates are created; no background is built
        // until its getter is first called.
        PreloadSettings.inflate(R.layout.igq, ActivityResolver.resolve(context), this, true);
        this.whiteBarCapsuleBG$delegate = LazyFactory.lazy(LazyMode.NONE, new CapsuleBgFactory(context, this));
        this.greyBarDefaultBG$delegate = LazyFactory.lazy(LazyMode.NONE, new BarDefaultBgFactory(context, this));
        this.greyBarCapsuleBG$delegate = LazyFactory.lazy(LazyMode.NONE, new WhiteCapsuleBgFactory(context, this));
        this.whiteBarStyle = 1;
    }

    public UpvoteBarView(Context context, AttributeSet attributeSet, int mask, int marker) {
        // Bit value 2 in mask drops the attribute set, and defStyleAttr is always 0; e.g. mask 6
        // from the one-argument constructor gives null attrs, while mask 4 keeps them.
        this(context, (mask & 2) != 0 ? null : attributeSet, 0);
    }

    public UpvoteBarView(Context context) {
        this(context, null, 6, 0);
    }

    public UpvoteBarView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4, 0);
    }
}
