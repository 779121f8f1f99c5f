/*
 * Listener for a short-touch exit animator: on start it sets the container's pivot and logs the
 * start, and on end it logs the end. Both log calls pass whether the widget's user is the anchor,
 * the tag and the message list, and both are skipped when the list is null.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

import com.bytedance.android.livesdk.envelope.model.RedEnvelopeMessage4FE;
import com.bytedance.android.livesdk.envelope.widget.RedEnvelopeWidget;

import java.util.List;

public final class RedEnvelopeAnimatorListener extends AnimatorListenerAdapter {
   public final ViewGroup container;
   public final List<RedEnvelopeMessage4FE> messages;
   public final String tag;
   public final RedEnvelopeWidget widget;

   public RedEnvelopeAnimatorListener(ViewGroup container, List<RedEnvelopeMessage4FE> messages, String tag, RedEnvelopeWidget widget) {
      this.container = container;
      this.messages = messages;
      this.tag = tag;
      this.widget = widget;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      if (this.messages != null) {
         RedEnvelopeLogger.logAnimationEnd(this.widget.getUserInfo().isAnchor(), this.tag, this.messages);
      }

   }

   @Override
   public final void onAnimationStart(Animator animator) {
      // 35 dp is the centre of a 70 dp square; the dp value is truncated to whole pixels before
      // being set as the pivot on both axes.
      this.container.setPivotX((int) ResourceUtils.dp(35.0F));
      this.container.setPivotY((int) ResourceUtils.dp(35.0F));
      if (this.messages != null) {
         RedEnvelopeLogger.logAnimationStart(this.widget.getUserInfo().isAnchor(), this.tag, this.messages);
      }

   }
}
