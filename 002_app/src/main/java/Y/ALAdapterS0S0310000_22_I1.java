/*
 * An animator listener for short-touch preview widgets, with two behaviours chosen by variant.
 * Variant 0 follows an expand animation. On start it applies the stored preview state if flag is
 * set. On end it stamps the session end time, ends the expand, and then applies the state or
 * resets the tracker. On cancel it reports the session with -1 duration and close type before
 * ending the expand. Variant 1 sets visibility value 0 on the view in first at start. At end it
 * sets value 4 on the view in second unless flag is set, then passes null to an optional location
 * consumer.
 */
package Y;

import app.ui.ViewUtils;
import app.ui.LocationConsumer;
import app.ui.ViewUtils4;
import app.ui.ShortTouchTracker;
import app.ui.ShortTouchUtils;
import app.ui.PreviewSession2;
import app.ui.ExpandOwner;
import app.ui.PreviewState5;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.bytedance.android.livesdk.shorttouch.ui.PortraitShortTouchPreviewWidget;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.widgets.LiveWidget;

public class ALAdapterS0S0310000_22_I1 extends AnimatorListenerAdapter {
  // Selects which of the listener behaviours below this instance runs.
  public final int variant;
  public Object first;
  /**
   * For variant 0, true means the state is applied at start rather than at end. For variant 1,
   * true leaves the second view's visibility untouched at end.
   */
  public boolean flag;
  public Object second;
  public Object third;

  public ALAdapterS0S0310000_22_I1(Object first, boolean flag, Object second, Object third, int variant) {
    this.variant = variant;
    this.first = first;
    this.flag = flag;
    this.second = second;
    this.third = third;
  }

  @Override
  public final void onAnimationCancel(Animator animator) {
    if (this.variant != 0) {
      super.onAnimationCancel(animator);
      return;
    }
    // onAnimationEnd follows a cancel, so endRestore also runs after this handler for variant 0.
    cancelRestore((ALAdapterS0S0310000_22_I1) this, animator);
  }

  @Override
  public final void onAnimationEnd(Animator animator) {
    switch (this.variant) {
      case 0:
        endRestore((ALAdapterS0S0310000_22_I1) this, animator);
        return;
      case 1:
        endCallback((ALAdapterS0S0310000_22_I1) this, animator);
        return;
      default:
        super.onAnimationEnd(animator);
        return;
    }
  }

  @Override
  public final void onAnimationStart(Animator animator) {
    switch (this.variant) {
      case 0:
        startPreview((ALAdapterS0S0310000_22_I1) this, animator);
        return;
      case 1:
        startShowView((ALAdapterS0S0310000_22_I1) this, animator);
        return;
      default:
        super.onAnimationStart(animator);
        return;
    }
  }

  public static final void cancelRestore(ALAdapterS0S0310000_22_I1 self, Animator it) {
    // The session is looked up by the preview's key. When none is found, only the expand end and
    // the tracker reset run.
    PreviewSession2 session = ShortTouchUtils.findSession(((ExpandOwner) self.first).preview.getSessionKey());
    if (session != null) {
      LiveWidget widget = (PortraitShortTouchPreviewWidget) self.second;
      ExpandOwner owner = (ExpandOwner) self.first;
      session.endTime = System.currentTimeMillis();
      // Duration and close type are set to -1 before reporting; the normal end path only sets
      // endTime.
      session.duration = -1L;
      session.closeType = -1;
      DataChannel dataChannel = widget.dataChannel;
      // The third argument is derived from the data channel only when it is non-null; otherwise
      // null is passed.
      ShortTouchUtils.reportSession(session, dataChannel, dataChannel != null ? ViewUtils4.fromDataChannel(dataChannel) : null, null);
      // The owner is cleared only after the session has been reported.
      ShortTouchUtils.clearOwner(owner);
    }
    ((ExpandOwner) self.first).expandController.onExpandEnd();
    ShortTouchTracker.INSTANCE.reset();
  }

  public static final void endRestore(ALAdapterS0S0310000_22_I1 self, Animator it) {
    PreviewSession2 session = ShortTouchUtils.findSession(((ExpandOwner) self.first).preview.getSessionKey());
    if (session != null) {
      session.endTime = System.currentTimeMillis();
    }
    ((ExpandOwner) self.first).expandController.onExpandEnd();
    // With flag true the state was already applied in startPreview, so the end resets the tracker
    // instead. With flag false the state is applied now.
    if (!self.flag) {
      ((PortraitShortTouchPreviewWidget) self.second).applyState((PreviewState5) self.third);
    } else {
      ShortTouchTracker.INSTANCE.reset();
    }
  }

  public static final void endCallback(ALAdapterS0S0310000_22_I1 self, Animator it) {
    if (!self.flag) {
      ViewUtils.setVisibility(4, (View) self.second);
    }
    LocationConsumer locationConsumer = (LocationConsumer) self.third;
    // The consumer is optional and, when present, always receives null.
    if (locationConsumer != null) {
      locationConsumer.accept(null);
    }
  }

  public static final void startShowView(ALAdapterS0S0310000_22_I1 self, Animator it) {
    ViewUtils.setVisibility(0, (View) self.first);
  }

  public static final void startPreview(ALAdapterS0S0310000_22_I1 self, Animator it) {
    if (self.flag) {
      PreviewState5 previewState5 = (PreviewState5) self.third;
      // Sets animated on the shared state object in place before applying it. On this flag-true
      // path, endRestore does not apply it again.
      previewState5.animated = true;
      ((PortraitShortTouchPreviewWidget) self.second).applyState(previewState5);
    }
  }
}
