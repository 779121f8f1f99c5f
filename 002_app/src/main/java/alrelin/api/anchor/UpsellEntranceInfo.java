/*
 * Holds a boolean creator flag and an int upsell status code.
 */
package alrelin.api.anchor;

import X._02u2;

public final class UpsellEntranceInfo {

   @_02u2("potential_upsell_creator")
   public boolean potentialUpsellCreator;

   @_02u2("upsell_status")
   public int upsellStatus;

}
