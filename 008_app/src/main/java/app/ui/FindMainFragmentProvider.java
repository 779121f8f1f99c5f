/*
 * Looks up the fragment tagged ame_main_fragment_tag in the host activity's fragment manager and
 * wraps it in a DraftSaveController. It returns null when the manager has no such fragment.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class FindMainFragmentProvider extends BaseLambda implements Function0<DraftSaveController> {
   public final AIEffectDraftComponent component;

   public FindMainFragmentProvider(AIEffectDraftComponent component) {
      super(0);
      this.component = component;
   }

   @Override
   public final DraftSaveController invoke() {
      // The component's activity must be a HostActivity, or this cast throws ClassCastException.
      Fragment fragment = ((HostActivity) this.component.getActivity()).getSupportFragmentManager().findFragmentByTag("ame_main_fragment_tag");
      if (fragment != null) {
         return new DraftSaveController(fragment);
      }

      return null;
   }
}
