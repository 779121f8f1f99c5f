/*
 * A rounded card view that inflates its own layout and exposes a cover image, a new-post tag and a
 * repost icon, each looked up by id on first use and cached in a field. Its background is a
 * drawable built from a border flag and per-corner radius flags. The constructor draws it without
 * a border, and a completed cover load in CoverImageLoadListener later redraws it with a 1 dp
 * border through buildCardBackground, using the stored corner flags.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.tag.TuxTag;

import online.lihon.tiktok.R;

public final class RecUserVideoCardView extends ConstraintLayout {
    /**
     * Both radius flags are fixed at construction and reused by CoverImageLoadListener to rebuild
     * the background with the same corners.
     */
    public final boolean hasBottomRadius;
    public final boolean hasTopRadius;
    public SmartImageView videoCardCover;
    public TuxTag videoCardNewPostIcon;
    public TuxIconView videoCardRepostIcon;

    /**
     * Looks the view up once with findViewById and caches it; a null result is not cached, so the
     * lookup repeats on the next call.
     */
    public final SmartImageView getVideoCardCoverFromXml() {
        View v;
        if ((v = videoCardCover) == null) {
            videoCardCover = (SmartImageView) findViewById(R.id.video_card_cover);
            v = videoCardCover;
        }
        return (SmartImageView) v;
    }

    public final TuxTag getVideoCardNewPostIconFromXml() {
        View v;
        if ((v = videoCardNewPostIcon) == null) {
            videoCardNewPostIcon = (TuxTag) findViewById(R.id.video_card_new_post_icon);
            v = videoCardNewPostIcon;
        }
        return (TuxTag) v;
    }

    public final TuxIconView getVideoCardRepostIconFromXml() {
        View v;
        if ((v = videoCardRepostIcon) == null) {
            videoCardRepostIcon = (TuxIconView) findViewById(R.id.video_card_repost_icon);
            v = videoCardRepostIcon;
        }
        return (TuxIconView) v;
    }

    /**
     * Replaces the cached view, so later getter calls return this one instead of searching the
     * layout.
     */
    public final void setVideoCardCoverFromXml(SmartImageView smartImageView) {
        videoCardCover = smartImageView;
    }

    public final void setVideoCardNewPostIconFromXml(TuxTag tuxTag) {
        videoCardNewPostIcon = tuxTag;
    }

    public final void setVideoCardRepostIconFromXml(TuxIconView tuxIconView) {
        videoCardRepostIcon = tuxIconView;
    }

    /**
     * Border width is 1 dp rounded to whole pixels, or 0. Top-left and top-right corners follow
     * hasTopRadius, and bottom-left and bottom-right follow hasBottomRadius, each 10 dp or 0. For
     * example hasTopRadius true with hasBottomRadius false rounds only the top two corners.
     */
    public final Drawable buildCardBackground(boolean hasBorder, boolean hasTopRadius, boolean hasBottomRadius) {
        BackgroundBuilder builder = new BackgroundBuilder();
        builder.borderWidth = DensityUtils.round(hasBorder
                ? DimensionUtils.dpToPx(1)
                : DimensionUtils.dpToPx(Integer.valueOf(0)));
        builder.borderColorAttr = R.attr.a0p;
        builder.topLeftRadius = hasTopRadius
                ? DimensionUtils.dpToPx(10)
                : DimensionUtils.dpToPx(Integer.valueOf(0));
        builder.bottomRightRadius = hasBottomRadius
                ? DimensionUtils.dpToPx(10)
                : DimensionUtils.dpToPx(Integer.valueOf(0));
        builder.topRightRadius = hasTopRadius
                ? DimensionUtils.dpToPx(10)
                : DimensionUtils.dpToPx(Integer.valueOf(0));
        builder.bottomLeftRadius = hasBottomRadius
                ? DimensionUtils.dpToPx(10)
                : DimensionUtils.dpToPx(Integer.valueOf(0));

        return builder.build(this.getContext());
    }

    /**
     * Bit 8 of number forces hasTopRadius to false and bit 16 forces hasBottomRadius to false; for
     * example 24 clears both, while 0 keeps the values passed in.
     */
    public RecUserVideoCardView(Context ctx, boolean hasTopRadius, boolean hasBottomRadius, int number) {
        super(ctx, null, 0);
        // Bits of the mask select the default values
        if ((number & 8) != 0) {
            hasTopRadius = false;
        }
        if ((number & 16) != 0) {
            hasBottomRadius = false;
        }

        int logFlag = LogConfig.level;
        // Inflates the layout with this view as parent, which is the tree the lazy getters search
        // with findViewById.
        ViewUtils.inflateInto(R.layout.er2, ViewUtils.inflaterOf(ctx), this);
        setBackground(this.buildCardBackground(false, hasTopRadius, hasBottomRadius));
        // The fields are assigned only after the background is drawn, so the line above has to use
        // the local values, which already have the mask applied.
        this.hasTopRadius = hasTopRadius;
        this.hasBottomRadius = hasBottomRadius;
    }
}
