/*
 * Carries a card id, an item key and an event id; the strings start empty and eventId starts at
 * zero.
 */
package alrelin.api.anchor;

import X._02u2;

public final class UpdateActionCardStatusRequest {

   @_02u2("card_id")
   public String cardId = "";

   @_02u2("item_key")
   public String itemKey = "";

   @_02u2("event_id")
   public long eventId;

}
