/*
 * Runs the one-time load of the toolbar share button; it is skipped while shareButton is null, and
 * once loaded is set, later invokes do nothing. It prepares views and background and stretches the
 * button to its parent. It may reveal the button when the count setting is on, swaps in a
 * host-supplied repost icon, and clips it to the behavior's outline provider. Before changing them
 * it saves the old size, outline, clip and scale type. It then fades the button in over 200 ms and
 * starts a timer whose subscription is kept in loadDisposable and in the disposables set.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.android.livesdk.livesetting.other.LiveToolbarNoTitleShareCountEnable;
import com.bytedance.android.livesdk.livesetting.other.LiveToolbarUIConfigOpt;
import com.bytedance.android.livesdkapi.host.IHostShare;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToolbarShareLoadAction implements Function0 {
  public final ToolbarShareBehavior behavior;

  public ToolbarShareLoadAction(ToolbarShareBehavior behavior) {
    this.behavior = behavior;
  }

  @Override
  public final Object invoke() {
    ToolbarShareBehavior behavior = this.behavior;
    if (behavior.shareButton != null && !behavior.loaded) {
      behavior.prepareViews();
      behavior.prepareBackground();
      // loaded is set before the later steps run, so a second invoke returns at once even if one
      // of them throws.
      behavior.loaded = true;
      ViewGroup.LayoutParams layoutParams = behavior.shareButton.getLayoutParams();
      if (layoutParams != null) {
        // Remember the original size, then let the button fill its parent
        behavior.savedWidth = layoutParams.width;
        behavior.savedHeight = layoutParams.height;
        // -1 is MATCH_PARENT in ViewGroup.LayoutParams, so the button fills its parent in both
        // directions.
        layoutParams.width = -1;
        layoutParams.height = -1;
        ViewUtils.setLayoutParams(behavior.shareButton, layoutParams);
      }
      boolean countEnabled = LiveToolbarNoTitleShareCountEnable.INSTANCE.isEnable();
      // Visibility 8 is GONE and 0 is VISIBLE; the button is only revealed when the count setting
      // is on and it was gone, and in that case both extra icons are hidden as well.
      if (countEnabled && behavior.shareButton.getVisibility() == 8) {
        ViewUtils.setVisibility(behavior.shareButton, 0);

        if (behavior.isSplit()) {
          FrameLayout layout = behavior.backgroundLayout;
          if (layout != null && layout instanceof ShareBackgroundLayout) {
            ((ShareBackgroundLayout) layout).split();
          }
        }

        View firstIcon = behavior.firstIcon;
        if (firstIcon != null && firstIcon.getVisibility() == 0) {
          ViewUtils.setViewVisibility(behavior.firstIcon, 8);
        }

        View secondIcon = behavior.secondIcon;
        if (secondIcon != null && secondIcon.getVisibility() == 0) {
          ViewUtils.setViewVisibility(behavior.secondIcon, 8);
        }
      }

      if (LiveToolbarUIConfigOpt.INSTANCE.overlayTextOnTheShare()) {
        AnimatedTextView countText = behavior.countText;
        if (countText != null) {
          ViewUtils4.applyOverlay(countText);
        }
      }

      IHostShare shareService = ServiceLocator7.getService(IHostShare.class);
      if (shareService != null) {
        int iconRes = shareService.getRepostIconRes();
        // A resource id of 0 means the host supplied no icon, so the current icon is kept.
        if (iconRes != 0) {
          behavior.shareButton.setIcon(iconRes);
          behavior.shareButton.refresh();
        }
      }

      View background = behavior.backgroundLayout;
      if (background != null && background instanceof ShareBackgroundLayout) {
        // Records whether the background layout had a background before it is cleared; a
        // non-ShareBackgroundLayout counts as having none.
        behavior.hadBackground = background.getBackground() != null;
        behavior.backgroundLayout.setBackground(null);
      } else {
        behavior.hadBackground = false;
      }

      behavior.savedOutlineProvider = behavior.shareButton.getOutlineProvider();
      behavior.savedClipToOutline = behavior.shareButton.getClipToOutline();
      behavior.savedScaleType = behavior.shareButton.getScaleType();
      behavior.shareButton.setScaleType(ImageView.ScaleType.CENTER_CROP);
      behavior.shareButton.setOutlineProvider(behavior.outlineProvider);
      behavior.shareButton.setClipToOutline(true);
      behavior.shareButton.invalidateOutline();
      // Any running animation is cancelled before alpha is reset to 0, so an earlier fade cannot
      // overwrite the new one.
      behavior.shareButton.animate().cancel();
      ViewUtils.setAlpha(behavior.shareButton, 0.0F);
      behavior.shareButton.animate().alpha(1.0F).setDuration(200L).start();
      // The timer fires after 5200 ms, which is the 5000 ms delay plus the 200 ms fade. Its result
      // is delivered on the scheduler from IoScheduler.mainThread to SuccessConsumer3.
      Disposable disposable =
          Observable2.timer((5000L + (long) 200), TimeUnit.MILLISECONDS)
              .observeOn(IoScheduler.mainThread())
              .subscribe(new SuccessConsumer3(behavior), new ErrorConsumer2());
      behavior.loadDisposable = (Disposable3) disposable;
      behavior.disposables.add(disposable);
    }

    return Unit.INSTANCE;
  }
}
