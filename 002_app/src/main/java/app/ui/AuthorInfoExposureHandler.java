/*
 * Two-argument callback: given the relation assem and an int value, it builds feed event
 * parameters for the author and reports them, with that value, against the assem's title view
 * through EventReporter.
 */
package app.ui;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.feed.assem.videoauthorinfo.VideoAuthorInfoRelationAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AuthorInfoExposureHandler extends LambdaBase implements Function2 {
   @Override
   public final Object invoke(Object assem, Object maxAlpha) {
      VideoAuthorInfoRelationAssem assem2 = (VideoAuthorInfoRelationAssem) assem;
      int value = ((Number) maxAlpha).intValue();
      TuxTextView v = assem2.titleView;
      if (v == null) v = (TuxTextView)assem2.titleView;
      // authorEnabled is set on the built params before the report, so the reported event carries
      // it.
      EventParams params = EventParamFactory.create(3, "Feed", (String)null, "author");
      params.authorEnabled = true;
      EventReporter.report(v, value, params);
      return Unit.INSTANCE;
   }

   public AuthorInfoExposureHandler() {
      super(2);
   }
}
