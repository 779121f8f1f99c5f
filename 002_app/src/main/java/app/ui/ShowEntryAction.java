/*
 * Function0 that shows the entry view and starts its entry animation. The first show loads both
 * icon images from paths that IDMGeckoCommonChannelManager gives for the current dark-mode
 * setting. Each show makes the view VISIBLE; once the view has been laid out with a width, it
 * cancels the running animator, resets the views and stores the new entry animator in
 * currentAnimator.
 */
package app.ui;

import app.callbacks.ViewPostRunnable;

import android.animation.Animator;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.service.service.IDMGeckoCommonChannelManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowEntryAction extends LambdaBase implements Function0 {
    public final GroupShotEntryView view;

    public ShowEntryAction(GroupShotEntryView groupShotEntryView) {
        super(0);
        this.view = groupShotEntryView;
    }

    @Override
    public final Object invoke() {
        if (!this.view.isShown) {
            this.view.isShown = true;
            // Nothing here clears imagesLoaded once it is set, so the icons keep the theme they
            // were first loaded with.
            if (!this.view.imagesLoaded) {
                this.view.imagesLoaded = true;
                // uiMode & 48 isolates the night-mode bits, and 32 means night mode is on.
                boolean isDarkMode = (this.view.getResources().getConfiguration().uiMode & 48) == 32;
                SmartImageView topImage = this.view.topImage;
                IDMGeckoCommonChannelManager topManager = PluggableExtentionKt.pluggableSpiForReal(IDMGeckoCommonChannelManager.class);
                // If no manager is available the path is null, and loadImage leaves the image
                // unloaded.
                GroupShotEntryView.loadImage(topImage, topManager != null ? topManager.getTopIconPath(isDarkMode) : null);
                SmartImageView bottomImage = this.view.bottomImage;
                IDMGeckoCommonChannelManager bottomManager = PluggableExtentionKt.pluggableSpiForReal(IDMGeckoCommonChannelManager.class);
                GroupShotEntryView.loadImage(bottomImage, bottomManager != null ? bottomManager.getBottomIconPath(isDarkMode) : null);
            }
            int visibility = this.view.getVisibility();
            this.view.setVisibility(0);
            VisibilityAnimator.onVisibilityChanged(visibility, 0, this.view);
            // Pivots and centering need a real size, so before layout a ViewPostRunnable is posted
            // and nothing animates yet, while isShown stays true.
            if (!this.view.isLaidOut() || this.view.getWidth() <= 0) {
                HandlerHook.viewPost(this.view, new ViewPostRunnable(this.view, 122));
                return Unit.INSTANCE;
            }
            Animator animator = this.view.currentAnimator;
            if (animator != null) {
                animator.cancel();
            }
            // Resetting first lets the new animation start from the hidden state even when the
            // cancelled one left views half-faded.
            EntryAnimations.resetEntryViews(this.view.badgeView, this.view.iconContainer, this.view.topImage, this.view.bottomImage);
            this.view.currentAnimator = EntryAnimations.createEntryAnimator(this.view.badgeView, this.view.iconContainer, this.view.topImage, this.view.bottomImage);
        }
        return Unit.INSTANCE;
    }
}
