/*
 * Wraps a nested Data type that has no fields; data starts null.
 */
package alrelin.api.anchor;

import X._02u2;

public final class UpdateGlipSwitchResponse {

   @_02u2("data")
   public Data data;

   public static final class Data {}

}
