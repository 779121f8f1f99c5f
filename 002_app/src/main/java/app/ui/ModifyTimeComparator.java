package app.ui;

import java.util.Comparator;

/** Orders items by modify time, newest first. */
public final class ModifyTimeComparator implements Comparator {
   @Override
   public final int compare(Object o1, Object o2) {
      Modifiable first = (Modifiable) o1;
      // Second minus first puts larger modify times earlier in the order.
      return (int)(((Modifiable)o2).getModifyTime() - first.getModifyTime());
   }
}
