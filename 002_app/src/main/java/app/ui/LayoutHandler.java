/*
 * Adapts a photo slide host interface to an image publish preview scene. Calls the scene can act
 * on are routed to its caption container, info holder, page counter and pager, and each is logged
 * through the preview logger first. Background updates change the caption container's drawable and
 * padding. Margin callbacks move the info block and the page counter, and the pager is handed back
 * as the layout container. The handler keeps no state of its own and reads the scene fields on
 * every call, so the info holder and page counter must exist before those callbacks arrive.
 */
package app.ui;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import com.ss.android.ugc.aweme.shortvideo.ui.ImagePublishPreviewScene;

import kotlin.Pair;

public final class LayoutHandler implements PhotoSlideViewHost {
    public final ImagePublishPreviewScene scene;

    public LayoutHandler(ImagePublishPreviewScene scene) {
        this.scene = scene;
    }

    /**
     * The call is always logged, but the caption container changes only when animate is true. Each
     * step is skipped while the container is null.
     */
    @Override
    public final void setBackground(String awemeId, boolean animate, Drawable drawable, Rect rect) {
        PreviewLogger.log("LayoutHandler", StringBuilderUtils.toText(
                StringBuilderUtils.newBuilder().append("setBg awemeId=").append(awemeId).append(" margin=").append(rect)));
        if (animate) {
            if (scene.captionContainer != null) {
                scene.captionContainer.setBackground(drawable);
            }
            if (scene.captionContainer != null) {
                ActivityAttachedChecker.check(scene.captionContainer);
            }
            if (rect != null && scene.captionContainer != null) {
                // The rect becomes the padding, with the scene's edge margin added to the bottom
                // only; for example, rect (0,0,0,40) with an edge margin of 24 gives bottom
                // padding 64.
                DrawableUtils.setPadding(scene.captionContainer, rect.left, rect.top, rect.right,
                        rect.bottom + ImagePublishPreviewScene.edgeMargin, false);
            }
        }
    }

    @Override
    public final void setPhotoOutline(int index, ViewOutlineProvider outline) {}

    @Override
    public final ImageView getCellImageView() { return null; }

    @Override
    public final View getPhotoView(int index) { return null; }

    @Override
    public final void setPhotoScaleType(int index, int height, ImageView.ScaleType scaleType) {
        PreviewLogger.log("LayoutHandler", StringBuilderUtils.toText(
                StringBuilderUtils.newBuilder().append("updateImageLayout pos=").append(index).append(" height=").append(height)));
    }

    @Override
    public final void updateAuthorInfo(Pair<Integer, Integer> avatarSize, Pair<Integer, ? extends Drawable> avatarDrawable, boolean visible) {}

    @Override
    public final void setPhotoHighlight(int index, boolean highlight, boolean animate) {}

    /**
     * Hands the host the scene's view pager as its layout container. It is the only getter here
     * that returns a scene view.
     */
    @Override
    public final ContainerLayout getLayoutConfig() {
        PreviewLogger.log("LayoutHandler", "getPager");
        return scene.viewPager;
    }

    /**
     * Only the bottom margin is given a value: the requested margin plus an extra offset derived
     * from 5 dp. The other three sides are passed as null.
     */
    @Override
    public final void setInfoBottomMargin(int bottomMargin) {
        PreviewLogger.log("LayoutHandler", StringBuilderUtils.toText(
                StringBuilderUtils.newBuilder().append("updateInfoBottomMargin bottom=").append(bottomMargin)));
        DrawableUtils.setMargins(
                scene.infoHolder.layout, null, null, null,
                bottomMargin + DensityUtils.dpToPx(DimensionUtils.dpToPx(5)), false, 23);
    }

    @Override
    public final View getInfoAreaView() { return null; }
    @Override
    public final View getCoverView() { return null; }
    @Override
    public final void setPhotoIndex(int index) {}

    @Override
    public final void onInfoDrawn() {

    }

    /**
     * Whatever the parameter names, the two values are applied as the page counter's top and right
     * margins, with left and bottom passed as null.
     */
    @Override
    public final void onPhotoScrolled(int top, int right) {
        PreviewLogger.log("LayoutHandler", StringBuilderUtils.toText(
                StringBuilderUtils.newBuilder().append("setNumMargin top=").append(top).append(" right=").append(right)));
        DrawableUtils.setMargins(scene.pageCounter, null, top, right, null, false, 25);
    }

    @Override
    public final void hideSlideIndicator() {}

    @Override
    public final View getAnchorView() {
        return null;
    }
}
