/*
 * Holds an int type code and a congratulations text string.
 */
package alrelin.api.anchor;

import X._02u2;

public final class WinnerPopupInfo {

   @_02u2("type")
   public int type;

   @_02u2("congratulations_text")
   public String congratulationsText = "";

}
