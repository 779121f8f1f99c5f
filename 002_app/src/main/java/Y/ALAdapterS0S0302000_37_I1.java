/*
 * An animator listener that runs one of three comment-panel behaviours, chosen by variant, with
 * its state passed through the generic fields. For variants 0 and 1, the end of the animation
 * finishes the activity behind an assem's context. It then posts a send event carrying the stored
 * intent, both numbers, the list, the source page and a session code. For variant 2, a cancel sets
 * the element flag on a shared _04r6. The end handler then skips its work when that flag is set;
 * otherwise it notifies an adapter range and runs an optional callback.
 */
package Y;

import app.ui.ContextUtils;
import X._04r6;
import app.ui.EventBus4;
import app.ui.CreateYourVersionSendEvent;
import app.ui.PhotoCommentSendEvent;
import app.ui.AdapterNotifier;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ss.android.ugc.aweme.comment.model.CommentCommonModel;
import com.ss.android.ugc.aweme.comment.model.CommentContextSource;
import com.ss.android.ugc.aweme.comment.model.CommentContextSourceKt;
import com.ss.android.ugc.aweme.comment.photocomment.CommentInnerAddPhotoAssem;
import com.ss.android.ugc.aweme.comment.photocomment.CommentInnerCreateYourVersionAseem;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public class ALAdapterS0S0302000_37_I1 extends AnimatorListenerAdapter {
  // Selects which of the listener behaviours below this instance runs.
  public final int variant;
  /**
   * Meaning depends on variant: the add-photo or create-version assem for variants 0 and 1, and
   * the _04r6 flag holder for variant 2.
   */
  public Object first;
  public Object second;
  public int firstNumber;
  public int secondNumber;
  public Object third;

  public ALAdapterS0S0302000_37_I1(Object first, Object second, int firstNumber, int secondNumber, Object third, int variant) {
    this.variant = variant;
    this.first = first;
    this.second = second;
    this.firstNumber = firstNumber;
    this.secondNumber = secondNumber;
    this.third = third;
  }

  @Override
  public final void onAnimationCancel(Animator animator) {
    // 2 - variant is zero only when variant is 2, so only variant 2 records a cancel and every
    // other variant uses the superclass no-op.
    if (2 - this.variant != 0) {
      super.onAnimationCancel(animator);
      return;
    }
    cancelClearFlag((ALAdapterS0S0302000_37_I1) this, animator);
  }

  @Override
  public final void onAnimationEnd(Animator animator) {
    // Android calls onAnimationEnd after onAnimationCancel as well, so for variant 2
    // endNotifyAndRun also runs after a cancel and depends on the flag set just before.
    switch (this.variant) {
      case 0:
        endSendPhoto((ALAdapterS0S0302000_37_I1) this, animator);
        return;
      case 1:
        endSendCreateVersion((ALAdapterS0S0302000_37_I1) this, animator);
        return;
      case 2:
        endNotifyAndRun((ALAdapterS0S0302000_37_I1) this, animator);
        return;
      default:
        super.onAnimationEnd(animator);
        return;
    }
  }

  /**
   * Writes to the _04r6 in first, so endNotifyAndRun (and any other holder of that same object)
   * sees that the animation was cancelled.
   */
  public static final void cancelClearFlag(ALAdapterS0S0302000_37_I1 self, Animator it) {
    ((_04r6) self.first).element = true;
  }

  public static final void endSendPhoto(ALAdapterS0S0302000_37_I1 self, Animator it) {
    Integer num;
    CommentCommonModel commonModel;
    // The activity is finished before the event is posted. If the context is null or gives no
    // activity, the event is still posted.
    Context context = ((CommentInnerAddPhotoAssem) self.first).getContext_2();
    if (context != null) {
      Activity activity = ContextUtils.getActivity(context);
      if (activity != null) {
        activity.finish();
      }
    }
    Intent intent = (Intent) self.second;
    int firstNumber = self.firstNumber;
    int secondNumber = self.secondNumber;
    ArrayList arrayList = (ArrayList) self.third;
    String fromPage = CommentContextSourceKt.fromPage(((CommentInnerAddPhotoAssem) self.first).getOutContextSource());
    // A null page becomes the empty string, so the event never carries null in that position.
    if (fromPage == null) {
      fromPage = "";
    }
    CommentContextSource contextSource = ((CommentInnerAddPhotoAssem) self.first).getOutContextSource();
    // Session code falls back to -1 when the context source, its common model or panelSessionCode
    // is null. For example, panelSessionCode 7 gives 7, and a null model gives -1.
    EventBus4.post(new PhotoCommentSendEvent(intent, firstNumber, secondNumber, arrayList, fromPage, (contextSource == null || (commonModel = contextSource.getCommonModel()) == null || (num = commonModel.panelSessionCode) == null) ? -1 : num.intValue()));
  }

  /**
   * Same steps as endSendPhoto, but it reads getOutContextSource2 of the create-your-version assem
   * and posts a CreateYourVersionSendEvent.
   */
  public static final void endSendCreateVersion(ALAdapterS0S0302000_37_I1 self, Animator it) {
    Integer num;
    CommentCommonModel commonModel;
    Context context = ((CommentInnerCreateYourVersionAseem) self.first).getContext_2();
    if (context != null) {
      Activity activity = ContextUtils.getActivity(context);
      if (activity != null) {
        activity.finish();
      }
    }
    Intent intent = (Intent) self.second;
    int firstNumber = self.firstNumber;
    int secondNumber = self.secondNumber;
    ArrayList arrayList = (ArrayList) self.third;
    String fromPage = CommentContextSourceKt.fromPage(((CommentInnerCreateYourVersionAseem) self.first).getOutContextSource2());
    if (fromPage == null) {
      fromPage = "";
    }
    CommentContextSource outContextSource2 = ((CommentInnerCreateYourVersionAseem) self.first).getOutContextSource2();
    EventBus4.post(new CreateYourVersionSendEvent(intent, firstNumber, secondNumber, arrayList, fromPage, (outContextSource2 == null || (commonModel = outContextSource2.getCommonModel()) == null || (num = commonModel.panelSessionCode) == null) ? -1 : num.intValue()));
  }

  public static final void endNotifyAndRun(ALAdapterS0S0302000_37_I1 self, Animator it) {
    // The flag is true after cancelClearFlag ran, so a cancelled animation skips both the range
    // notify and the callback.
    if (((_04r6) self.first).element) {
      return;
    }
    ((AdapterNotifier) self.second).notifyRange(self.firstNumber, self.secondNumber);
    Function0 function0 = (Function0) self.third;
    // The callback is optional; a null third field is simply skipped.
    if (function0 != null) {
      function0.invoke();
    }
  }
}
