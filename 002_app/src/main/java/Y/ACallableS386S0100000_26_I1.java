/*
 * Bundles four small background tasks into one Callable: the integer $t chosen at construction
 * picks which static body call() runs, and l0 holds the one object that body needs, cast to a
 * different type per task. Each body wraps its work in matching TraceLogger enter and exit labels.
 * Two tasks share the static PlayCountHolder.count: one may increment it while playback runs, the
 * other sets it to -1. The other two fetch a batch detail list from three string arguments and
 * show a toast.
 */
package Y;

import androidx.fragment.app.FragmentManager;

import X.ActivityHolder;
import X.ActivityTracker;
import X.PlayCountHolder;
import X.QuestionStickerController;
import X.ToastBuilder;
import X.TraceLogger;

import com.ss.android.ugc.aweme.detail.api.DetailApi;
import com.ss.android.ugc.aweme.detail.model.BatchDetailList;
import com.ss.android.ugc.aweme.detail.panel.DetailFragmentPanel;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class ACallableS386S0100000_26_I1 implements Callable {
   /**
    * Task selector fixed at construction; values outside 0 to 3 make call() return null without
    * running anything.
    */
   public final int $t;
   /**
    * Captured input whose runtime type must match the task picked by $t, otherwise the cast in
    * that body throws ClassCastException.
    */
   public Object l0;

   public /* synthetic */ ACallableS386S0100000_26_I1(Object obj, int i) {
      this.$t = i;
      this.l0 = obj;
   }

   // Runs the lambda body selected by $t.
   @Override
   public final Object call() {
      switch(this.$t) {
         case 0:
            return call$0(this);
         case 1:
            return call$1(this);
         case 2:
            return call$2(this);
         case 3:
            return call$3(this);
         default:
            return null;
      }
   }

   public static final Object call$2(ACallableS386S0100000_26_I1 $this) {
      TraceLogger.enter("BatchDetailModel@4c33.sendRequest$1");
      // l0 must be an Object[] with at least one element, and element 0 is passed as a String.
      // Missing or null entries at index 1 and 2 become "", so {"42"} sends "42", "", "".
      Object[] args = (Object[]) $this.l0;
      String thirdArg = "";
      Object value;
      String secondArg;
      if (args.length > 1 && (value = args[1]) != null) {
         secondArg = (String) value;
      } else {
         secondArg = "";
      }

      if (args.length > 2) {
         Object third = args[2];
         if (third != null) {
            thirdArg = (String) third;
         }
      }

      BatchDetailList result = DetailApi.fetchBatchDetail(0, (String) args[0], 0, secondArg, thirdArg, 0, null);
      TraceLogger.exit("BatchDetailModel@4c33.sendRequest$1");
      return result;
   }

   public static final Object call$3(ACallableS386S0100000_26_I1 $this) {
      TraceLogger.enter("FeedQaStickerView@94fb.onClickAnswerWithVideo$1");
      ToastBuilder builder = new ToastBuilder(((QuestionStickerController) $this.l0).context);
      builder.setTextRes(2131847067);
      builder.show();
      Unit unit = Unit.INSTANCE;
      TraceLogger.exit("FeedQaStickerView@94fb.onClickAnswerWithVideo$1");
      return unit;
   }

   public static final Object call$1(ACallableS386S0100000_26_I1 $this) {
      DetailFragmentPanel panel = (DetailFragmentPanel) $this.l0;
      TraceLogger.enter("DetailFragmentPanel@5b0b.onPlaying$1L");
      // Counts a play only for the panel at position 0, opened from a post list, with follow
      // status 1 or 2, while PlayCountHolder.enabled is set; any other case leaves the count
      // unchanged.
      if (panel.position == 0 && panel.aweme.isFromPostList() && (panel.aweme.getFollowStatus().intValue() == 1 || panel.aweme.getFollowStatus().intValue() == 2) && PlayCountHolder.enabled) {
         PlayCountHolder.count++;
      }

      TraceLogger.exit("DetailFragmentPanel@5b0b.onPlaying$1L");
      return null;
   }

   public static final Object call$0(ACallableS386S0100000_26_I1 $this) {
      TraceLogger.enter("DetailFragmentPanel@5b0b.resetPlayedVideoCountIfNeeded$1L");
      ActivityHolder holder = ActivityTracker.currentActivity();
      // With no current activity or no fragment manager, the count is left as it is.
      if (holder != null) {
         FragmentManager manager = holder.getFragmentManager();
         if (manager != null && !DetailFragmentPanel.isManagerValid(manager)) {
            // The count drops to -1 only when a fragment manager exists and fails
            // DetailFragmentPanel.isManagerValid.
            PlayCountHolder.count = -1;
         }
      }

      TraceLogger.exit("DetailFragmentPanel@5b0b.resetPlayedVideoCountIfNeeded$1L");
      return null;
   }
}
