/*
 * Groups four sub-objects, BasicData, MultiGuestData, GrowthCenter and Education, each null until
 * assigned.
 */
package alrelin.api.anchor;

import X._02u2;

public final class WeeklyData {

   @_02u2("basic_data")
   public BasicData basicData;

   @_02u2("multi_guest_data")
   public MultiGuestData multiGuestData;

   @_02u2("growth_center")
   public GrowthCenter growthCenter;

   @_02u2("education")
   public Education education;

}
