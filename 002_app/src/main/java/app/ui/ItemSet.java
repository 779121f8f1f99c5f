/*
 * Wraps a set of chat list set items, storing the given set reference directly.
 */
package app.ui;

import java.util.Set;

@ObsoleteMarker
public final class ItemSet {
   public final Set<ChatListSetItem> items;

   public ItemSet(Set<? extends ChatListSetItem> items) {
      this.items = (Set<ChatListSetItem>) items;
   }
}
