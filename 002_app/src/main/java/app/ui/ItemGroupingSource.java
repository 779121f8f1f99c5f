/*
 * Groups list items by the simple name of their runtime class, so GroupingCounter can count how
 * many items of each concrete type the wrapped iterable holds.
 */
package app.ui;

import java.util.Iterator;

public final class ItemGroupingSource implements GroupingSource {
   public final Iterable iterable;

   public ItemGroupingSource(Iterable iterable) {
      this.iterable = iterable;
   }

   @Override
   public final Object keyOf(Object item) {
      return item.getClass().getSimpleName();
   }

   @Override
   public final Iterator<ListItem2> iterator() {
      return this.iterable.iterator();
   }
}
