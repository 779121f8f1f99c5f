/*
 * Holds a title and a subtitle string for one week tab.
 */
package alrelin.api.anchor;

import X._02u2;

public final class WeekTab {

   @_02u2("title")
   public String title = "";

   @_02u2("sub_title")
   public String subTitle = "";

}
