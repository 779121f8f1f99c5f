/*
 * Submits a dislike choice. It logs the aid, the request id, the selected hashtags and the reason
 * ids, then logs just the hashtag names. Last, it dismisses the sheet and runs the optional
 * callback. This is the same sequence as DislikeSubmitSheetTask.
 */
package app.ui;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.share.dislike.DislikeHashTag;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DislikeSubmitTask extends LambdaBase implements Function0 {
   public final DislikeReasonPanel2 context;
   public final Function0<Unit> onSubmitted;
   public final TuxSheet sheet;

   public DislikeSubmitTask(DislikeReasonPanel2 context, TuxSheet sheet, ActionCallback11 onSubmitted) {
      super(0);
      this.context = context;
      this.sheet = sheet;
      this.onSubmitted = onSubmitted;
   }

   @Override
   public final Object invoke() {
      Map<String, String> params = DislikeReportLogger.params;
      // The selection is read here and again below, so both logs reflect it at the time of submit.
      DislikeReportLogger.logSubmit(this.context.aweme.getAid(), this.context.aweme.getRequestId(), this.context.hashTagSource.getSelectedHashTags(), this.context.reasonSource.getSelectedReasonIds());
      List<DislikeHashTag> hashTags = this.context.hashTagSource.getSelectedHashTags();
      ArrayList names = new ArrayList(CollectionUtils.capacityOf(hashTags, 10));
      Iterator<DislikeHashTag> iterator = hashTags.iterator();

      while(iterator.hasNext()) {
         DislikeHashTag hashTag = iterator.next();
         names.add(hashTag.name);
      }

      DislikeReportLogger.logHashTags(names);
      // Dismissal comes after logging, and the optional callback runs last.
      this.sheet.dismiss();
      Function0<Unit> callback = this.onSubmitted;
      if (callback != null) {
         callback.invoke();
      }

      return Unit.INSTANCE;
   }
}
