/*
 * Pairs a root and a cell SelectableView2; getRoot hands back the root as a View, while cell is
 * read through its public field.
 */
package app.ui;

import android.view.View;

public final class RootViewPair implements RootViewBinding {
   public final SelectableView2 cell;
   public final SelectableView2 root;

   public RootViewPair(SelectableView2 root, SelectableView2 cell) {
      this.root = root;
      this.cell = cell;
   }

   @Override
   public View getRoot() {
      return this.root;
   }

}
