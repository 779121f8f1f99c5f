/*
 * Wraps a nested ResponseData holding a card id and an item key; the outer data field starts null.
 */
package alrelin.api.anchor;

import X._02u2;

public final class UpdateActionCardStatusResponse {

   @_02u2("data")
   public ResponseData data;

    public static final class ResponseData {

      @_02u2("card_id")
      public String cardId = "";

      @_02u2("item_key")
      public String itemKey = "";

   }

}
