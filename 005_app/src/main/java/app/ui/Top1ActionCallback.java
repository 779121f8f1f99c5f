/*
 * Serves as a four-argument action callback that ignores its arguments. It re-renders the landing
 * fragment from the view model's current state.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.aigc.landingpage.ui.Top1AIGCLandingPageFragment;

import java.util.Map;

import kotlin.Unit;

public final class Top1ActionCallback extends LambdaBase implements Combiner3<ChatContentType, AnswerPayload, String, Map<String, ? extends String>, Unit> {
   public final Top1AIGCLandingPageFragment fragment;

   public Top1ActionCallback(Top1AIGCLandingPageFragment fragment) {
      super(4);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object contentType, Object payload, Object text, Object params) {
      // Passing a new Top1StateHandler through withState reruns the full state handling against
      // whatever state is current at call time.
      AssemEventBinder.withState(this.fragment.getViewModel(), new Top1StateHandler(this.fragment));
      return Unit.INSTANCE;
   }
}
