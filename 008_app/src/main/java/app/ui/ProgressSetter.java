/*
 * Writes the captured progress value onto a PhotoAssistantContext, clamped to 0..100. For example,
 * 130 is stored as 100 and -5 as 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.edit.photoassistant.PhotoAssistantContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProgressSetter extends Lambda implements Function1<PhotoAssistantContext, Unit> {
   public final ProgressInfo progressInfo;

   public ProgressSetter(ProgressInfo progressInfo) {
      super(1);
      this.progressInfo = progressInfo;
   }

   @Override
   public final Unit invoke(PhotoAssistantContext it) {
      it.setProgress(RangesKt.coerceIn(this.progressInfo.value, 0, 100));
      return Unit.INSTANCE;
   }
}
