/*
 * Holds a single long field, now, which defaults to zero.
 */
package alrelin.api.anchor;

import X._02u2;

public final class UpdateDualCamStatusExtra {

   @_02u2("now")
   public long now;

}
