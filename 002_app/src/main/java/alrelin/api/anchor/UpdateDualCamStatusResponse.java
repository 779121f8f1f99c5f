/*
 * Wraps one UpdateDualCamStatusExtra in extra, which starts null.
 */
package alrelin.api.anchor;

import X._02u2;

public final class UpdateDualCamStatusResponse {

   @_02u2("extra")
   public UpdateDualCamStatusExtra extra;

}
