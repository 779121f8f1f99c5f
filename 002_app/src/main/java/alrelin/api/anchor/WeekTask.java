/*
 * Pairs a task title with long currentProgress and target values and a CTAButton that starts null.
 */
package alrelin.api.anchor;

import X._02u2;

public final class WeekTask {

   @_02u2("title")
   public String title = "";

   @_02u2("current_progress")
   public long currentProgress;

   @_02u2("target")
   public long target;

   @_02u2("cta")
   public CTAButton cta;

}
