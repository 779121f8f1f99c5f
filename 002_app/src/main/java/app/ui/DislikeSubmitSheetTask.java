/*
 * Submits a dislike choice. It logs the item's aid and request id with the selected hashtags and
 * reason ids, then logs the selected hashtag names on their own. Last, it dismisses the sheet and
 * runs the optional callback. The returned Unit satisfies Function0.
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

public final class DislikeSubmitSheetTask extends LambdaBase implements Function0 {
   public final DislikeReasonPanel2 context;
   public final TuxSheet sheet;
   public final Function0<Unit> onSubmitted;

   public DislikeSubmitSheetTask(DislikeReasonPanel2 context, TuxSheet sheet, ActionCallback11 onSubmitted) {
      super(0);
      this.context = context;
      this.sheet = sheet;
      this.onSubmitted = onSubmitted;
   }

   @Override
   public final Object invoke() {
      Map<String, String> params = DislikeReportLogger.params;
      // The selected hashtags are read again on the next line, so both logs see the selection as
      // it stands at submit time.
      DislikeReportLogger.logSubmit(this.context.aweme.getAid(), this.context.aweme.getRequestId(), this.context.hashTagSource.getSelectedHashTags(), this.context.reasonSource.getSelectedReasonIds());
      List<DislikeHashTag> hashTags = this.context.hashTagSource.getSelectedHashTags();
      ArrayList names = new ArrayList(CollectionUtils.capacityOf(hashTags, 10));
      Iterator<DislikeHashTag> iterator = hashTags.iterator();

      while(iterator.hasNext()) {
         DislikeHashTag hashTag = iterator.next();
         names.add(hashTag.name);
      }

      DislikeReportLogger.logHashTags(names);
      // The sheet is dismissed only after both log calls, and the callback runs after that.
      this.sheet.dismiss();
      Function0<Unit> callback = this.onSubmitted;
      if (callback != null) {
         callback.invoke();
      }

      return Unit.INSTANCE;
   }
}
