/*
 * View holder wrapping a blank, transparent view whose height is given in dp.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

public final class SpacerViewHolder2<T> extends EffectViewHolder<T> {

   private static View createSpacerView(int heightDp, ViewGroup parent) {
      View view = new View(parent.getContext());
      // Width -1 fills the parent; the height is heightDp converted to pixels for the parent's
      // context.
      ViewUtils.setLayoutParams(view, new ViewGroup.LayoutParams(-1, (int)DensityUtils3.dpToPxSize(heightDp, parent.getContext())));
      view.setBackgroundColor(0);
      return view;
   }

   public SpacerViewHolder2(int heightDp, ViewGroup parent) {
      super(createSpacerView(heightDp, parent));
   }
}
