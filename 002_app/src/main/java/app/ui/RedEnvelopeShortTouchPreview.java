/*
 * Short-touch preview item for red envelopes that shows a fixed AnimatedImageView and builds a
 * RedEnvelopePreviewHolder around an exit animator from the short-touch service. When the service
 * returns an animator, a RedEnvelopeAnimatorListener carrying the envelope list, tag and widget is
 * attached so the animation's start and end are logged. Enablement follows the big-card
 * treasure-box setting, priority is always 0, and attach and detach do nothing.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.live.shorttouch.service.IShortTouchService;
import com.bytedance.android.livesdk.envelope.model.RedEnvelopeMessage4FE;
import com.bytedance.android.livesdk.envelope.widget.RedEnvelopeWidget;
import com.bytedance.android.livesdk.livesetting.shorttouch.LiveShortTouchBigCardTreasureBoxSetting;

import java.util.List;

public final class RedEnvelopeShortTouchPreview implements ShortTouchPreviewItem {
   public final List<RedEnvelopeMessage4FE> envelopes;
   public final String tag;
   public final AnimatedImageView view;
   public final RedEnvelopeWidget widget;

   public RedEnvelopeShortTouchPreview(AnimatedImageView view, List<RedEnvelopeMessage4FE> envelopes, String tag, RedEnvelopeWidget widget) {
      this.view = view;
      this.envelopes = envelopes;
      this.tag = tag;
      this.widget = widget;
   }

   @Override
   public final String getKey() {
      return ShortTouchPreviewKeys.buildKey(this);
   }

   @Override
   public final ShortTouchView createHolder(ViewGroup group, boolean expand) {
      // If the service returns null, no listener is added and the holder receives a null animator.
      Animator animator = ServiceLocator7.getService(IShortTouchService.class).createExitAnimator(group, expand);
      if (animator != null) {
         List<RedEnvelopeMessage4FE> messages = this.envelopes;
         String envelopeTag = this.tag;
         RedEnvelopeWidget envelopeWidget = this.widget;
         animator.addListener(new RedEnvelopeAnimatorListener(group, messages, envelopeTag, envelopeWidget));
      } else {
         animator = null;
      }

      return new RedEnvelopePreviewHolder(this, animator, this.widget, this.view);
   }

   @Override
   public final int getPriority() {
      return 0;
   }

   @Override
   public final View getView() {
      AnimatedImageView imageView = this.view;
      // Each call replaces the view's layout params with 70 by 70 dp, truncated to whole pixels,
      // and returns the same instance.
      ViewUtils.setLayoutParams(imageView, new ViewGroup.LayoutParams((int) ResourceUtils.dp(70.0F), (int) ResourceUtils.dp(70.0F)));
      return imageView;
   }

   @Override
   public final boolean isEnabled() {
      return LiveShortTouchBigCardTreasureBoxSetting.INSTANCE.enable();
   }

   @Override
   public final void onAttach() {
   }

   @Override
   public final void onDetach() {
   }
}
