/*
 * One-argument action that passes an index and the captured topic feed fragment to
 * BundleUtils.applyIndex and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.topicfeed.ui.fragment.BaseTopicFeedFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TopicFeedIndexAction extends LambdaBase implements Function1 {
   public final BaseTopicFeedFragment fragment;

   public TopicFeedIndexAction(BaseTopicFeedFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      // The argument must be a Number. intValue truncates fractional or wide values, so 3.7
      // becomes 3; a non-Number throws ClassCastException.
      BundleUtils.applyIndex(((Number)value).intValue(), this.fragment);
      return Unit.INSTANCE;
   }
}
