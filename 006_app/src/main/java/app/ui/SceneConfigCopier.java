/*
 * Copies the two flags of the scene's view model into the given FlagHolder9, leaving the holder's
 * other state untouched.
 */
package app.ui;

import com.ss.android.ugc.aweme.aiuikit.api.pages.base.AIGCBaseScene;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SceneConfigCopier extends Lambda implements Function1<FlagHolder9, Unit> {
   public final AIGCBaseScene $scene;

   public SceneConfigCopier(AIGCBaseScene scene) {
      super(1);
      this.$scene = scene;
   }

   @Override
   public final Unit invoke(FlagHolder9 holder) {
      // viewModel() is called separately for each flag, so both values come from whatever it
      // returns at that moment.
      holder.primaryFlag = this.$scene.viewModel().primaryFlag;
      holder.secondaryFlag = this.$scene.viewModel().secondaryFlag;
      return Unit.INSTANCE;
   }
}
