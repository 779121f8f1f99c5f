/*
 * Animator listener for a public screen widget's mention reminder. Each animation start sends one
 * sampled "livesdk_mention_remind_show" event through the widget's data channel before the base
 * handler runs. Each animation end re-enables the widget's mention view.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.bytedance.android.live.publicscreen.impl.widget.PublicScreenWidget;
import com.bytedance.android.livesdk.livesetting.LiveLogSampleConfigSetting;
import com.bytedance.ies.sdk.widgets.LiveWidget;

public final class MentionRemindListener extends AnimatorListenerAdapter {
  public final PublicScreenWidget widget;

  public MentionRemindListener(PublicScreenWidget widget) {
    this.widget = widget;
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    super.onAnimationEnd(animation);
    // Runs after the base handler on every end, including the end of a cancelled animation.
    widget.mentionView.setEnabled(true);
  }

  @Override
  public final void onAnimationStart(Animator animation) {
    LiveWidget liveWidget = widget;
    EventBuilder builder = EventFactory.createSampled("livesdk_mention_remind_show", LiveLogSampleConfigSetting.getSAMPLE_0());
    builder.bindChannel(liveWidget.dataChannel);
    builder.send();
    super.onAnimationStart(animation);
  }
}
