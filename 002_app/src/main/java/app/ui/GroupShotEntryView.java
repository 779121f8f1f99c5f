/*
 * Frame view holding a badge and a container with two overlapping icon images, built hidden in the
 * constructor (GONE, with everything at zero alpha). ShowEntryAction, HideEntryAction,
 * MoveIconAction and SetIconClickAction work on its public fields and share isShown, imagesLoaded
 * and currentAnimator. Detaching from the window cancels whichever animator they last stored.
 */
package app.ui;

import app.callbacks.IconClickListener;

import android.animation.Animator;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.lighten.loader.SmartImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GroupShotEntryView extends FrameLayout {
    public final BadgeView3 badgeView;
    public final SmartImageView bottomImage;
    /**
     * Holds the animator last started by a show or hide. Each of those cancels it before replacing
     * it, so only one runs at a time.
     */
    public Animator currentAnimator;
    public final FrameLayout iconContainer;
    public boolean imagesLoaded;
    public boolean isShown;
    public final SmartImageView topImage;

    public GroupShotEntryView(Context context) {
        super(context, null, 0);
        BadgeView3 badgeView = new BadgeView3(context);
        this.badgeView = badgeView;
        FrameLayout frameLayout = new FrameLayout(context);
        this.iconContainer = frameLayout;
        this.topImage = new SmartImageView(context);
        this.bottomImage = new SmartImageView(context);
        // Layout direction 0 is left-to-right. Clipping is turned off here and on the container so
        // images that are scaled past 1, tilted, or placed at negative margins can draw outside
        // their parents.
        setLayoutDirection(0);
        setClipChildren(false);
        setClipToPadding(false);
        int visibility = getVisibility();
        // The view starts GONE (8), and the old and new visibility are passed to
        // VisibilityAnimator.onVisibilityChanged.
        setVisibility(8);
        VisibilityAnimator.onVisibilityChanged(visibility, 8, this);
        // -2 is WRAP_CONTENT and gravity 51 is TOP|LEFT, the placement used for every child here.
        FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(-2, -2);
        badgeParams.gravity = 51;
        addView(badgeView, badgeParams);
        topImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        bottomImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        frameLayout.setLayoutDirection(0);
        frameLayout.setClipChildren(false);
        frameLayout.setClipToPadding(false);
        FrameLayout.LayoutParams topImageParams = new FrameLayout.LayoutParams(DimenUtils.roundToInt(DpConverter.dpToPx(Float.valueOf(43.8f))), DimenUtils.roundToInt(DpConverter.dpToPx(Float.valueOf(43.8f))));
        topImageParams.gravity = 51;
        // The negative margins push the 43.8 dp top image 1.3 dp left of and 2.2 dp above the
        // container's corner.
        topImageParams.leftMargin = DimenUtils.roundToInt(DpConverter.dpToPx(-1.3f));
        topImageParams.topMargin = DimenUtils.roundToInt(DpConverter.dpToPx(-2.2f));
        frameLayout.addView(topImage, topImageParams);
        FrameLayout.LayoutParams bottomImageParams = new FrameLayout.LayoutParams(DimenUtils.roundToInt(DpConverter.dpToPx(Float.valueOf(30.85f))), DimenUtils.roundToInt(DpConverter.dpToPx(Float.valueOf(30.85f))));
        bottomImageParams.gravity = 51;
        // The 30.85 dp bottom image sits at (15, 11.1) dp, so its far edges reach 45.85 by 41.95
        // dp, just inside the 46 by 42.4 dp container.
        bottomImageParams.leftMargin = DimenUtils.roundToInt(DpConverter.dpToPx(15.0f));
        bottomImageParams.topMargin = DimenUtils.roundToInt(DpConverter.dpToPx(11.1f));
        frameLayout.addView(bottomImage, bottomImageParams);
        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(DimenUtils.roundToInt(DpConverter.dpToPx(Float.valueOf(46.0f))), DimenUtils.roundToInt(DpConverter.dpToPx(Float.valueOf(42.4f))));
        containerParams.gravity = 51;
        addView(frameLayout, containerParams);
        // Puts all four views into the hidden start state that the first entry animation expects.
        EntryAnimations.resetEntryViews(badgeView, frameLayout, topImage, bottomImage);
    }

    public final void setOnIconClickListener(Function0<Unit> onClick) {
        iconContainer.setClickable(true);
        ViewUtils.setOnClickListener(iconContainer, new IconClickListener(onClick, 194));
    }

    /**
     * Does nothing for a null or empty path, or for a file that does not exist, leaving that image
     * unloaded.
     */
    public static void loadImage(SmartImageView imageView, String path) {
        if ((path != null && path.length() != 0) && new LocalFile(path).exists()) {
            ImageRequest2 request = ImageLoader.load(new LocalFile(path));
            request.into(imageView);
            ViewUtils.display(request);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // Cancels and drops the stored animator so nothing keeps animating a detached view; the
        // next show starts a fresh one.
        super.onDetachedFromWindow();
        Animator animator = this.currentAnimator;
        if (animator != null) {
            animator.cancel();
        }
        this.currentAnimator = null;
    }
}
