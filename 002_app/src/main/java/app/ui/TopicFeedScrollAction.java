/*
 * One-argument action that passes a scroll value and the captured topic feed fragment to
 * BundleUtils.applyScroll and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.topicfeed.ui.fragment.BaseTopicFeedFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TopicFeedScrollAction extends LambdaBase implements Function1 {
   public final BaseTopicFeedFragment fragment;

   public TopicFeedScrollAction(BaseTopicFeedFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      // Any Number is accepted and narrowed by intValue, so 2.9 is applied as 2; any other type
      // throws ClassCastException.
      BundleUtils.applyScroll(((Number)value).intValue(), this.fragment);
      return Unit.INSTANCE;
   }
}
