/*
 * Holds one int field, subscribeInboxSwitchStatus, which defaults to zero.
 */
package alrelin.api.anchor;

import X._02u2;

public final class UpdateGlipSwitchRequest {

   @_02u2("subscribe_inbox_switch_status")
   public int subscribeInboxSwitchStatus;

}
