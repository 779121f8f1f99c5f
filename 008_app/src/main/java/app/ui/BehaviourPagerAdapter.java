/*
 * Picks which bottom-drawer page fragment to build from the "page" string in a Bundle: the edit
 * fragment for "behaviour_edit", and the preview fragment for anything else.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.bytedance.effectcreatormobile.behaviour.view.eidt.BehaviourEditFragment;
import com.bytedance.effectcreatormobile.behaviour.view.preview.BehaviourPreviewFragment;
import com.bytedance.effectcreatormobile.infrastructure.ui.widgets.bottomdrawerviewpager.BottomDrawerFragment;

public final class BehaviourPagerAdapter extends PageFragmentAdapter<String> {
   public BehaviourPagerAdapter(FragmentManager fragmentManager) {
      super("", fragmentManager);
   }

   public final BottomDrawerFragment createFragment(Bundle bundle) {
      String page = bundle.getString("page");
      if (page != null) {
         // The hash match only narrows the case, and equals decides. A null or missing page, or
         // any other value such as "x", falls through to the preview fragment below.
         switch (page.hashCode()) {
            case -2061140916:
               if (page.equals("behaviour_edit")) {
                  return (BottomDrawerFragment)(new BehaviourEditFragment());
               }
         }
      }

      return (BottomDrawerFragment)(new BehaviourPreviewFragment());
   }
}
