/*
 * Click handler that opens the effect-hint picker dialog for an edit-hint panel fragment. It
 * passes the presenter's click check and a shared static lock, copies the hints the view model
 * currently holds, reads the selected hint, and shows the dialog with a handler bound to the same
 * fragment.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.edithint.TTEditHitPanelFragment;
import com.ss.android.ugc.aweme.effectcreator.models.EffectHint;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class EditHintClickListener implements View.OnClickListener {
   public final DraftPanelHost presenter;
   public final TTEditHitPanelFragment fragment;

   public EditHintClickListener(DraftPanelHost presenter, TTEditHitPanelFragment fragment) {
      this.presenter = presenter;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      // Both conditions must hold; a refused click or a set lock ends the handler silently, with
      // no log and no dialog.
      if (DraftPanelHost.isClickAllowed(this.presenter) && !DraftPanelHost.clickLocked) {
         Logger15.debug("TTPreviewDraftPanelFragment", "editEffectHint");
         TTEditHitPanelFragment panelFragment = this.fragment;
         Context context = panelFragment.getContext();
         if (context != null) {
            // A new list is filled element by element, so the dialog gets its own list; a null
            // LiveData value yields an empty list rather than a failure.
            List hints = new ArrayList();
            List currentHints = (List)((LiveData)panelFragment.getViewModel().diContainer.liveData).getValue();
            if (currentHints != null) {
               Iterator iterator = currentHints.iterator();

               while(iterator.hasNext()) {
                  hints.add(iterator.next());
               }
            }

            EffectHintDialog hintDialog = (EffectHintDialog)ServiceLocator35.get(EffectHintDialog.class);
            EffectHint selectedHint = (EffectHint)((LiveData)panelFragment.getViewModel().editPreviewApi).getValue();
            FragmentManager fragmentManager = panelFragment.getFragmentManager();
            // Without a fragment manager no dialog is shown, even though the dialog service was
            // already fetched above.
            if (fragmentManager != null) {
               int theme = ThemeResolver.resolveTheme(context);
               hintDialog.show(hints, selectedHint, fragmentManager, theme, new EffectHintHandler(panelFragment));
            }

         }
      }
   }
}
