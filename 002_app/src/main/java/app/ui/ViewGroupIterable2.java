/*
 * Exposes a ViewGroup's children as an Iterable.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

public final class ViewGroupIterable2 implements Iterable<View>, ChildrenSource {
   public final ViewGroup group;

   public ViewGroupIterable2(ViewGroup group) {
      this.group = group;
   }

   @Override
   public final Iterator iterator() {
      // Each call returns a new ViewGroupAltIterator, so several loops over the group can run
      // independently.
      return new ViewGroupAltIterator(this.group, 28);
   }
}
