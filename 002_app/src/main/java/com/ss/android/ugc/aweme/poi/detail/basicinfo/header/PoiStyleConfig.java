/*
 * A serializable settings object holding three nullable integers, one each for the hotel, travel
 * and food headers. SerializedName maps each field to a snake_case key. The no-argument
 * constructor leaves all three fields null.
 */
package com.ss.android.ugc.aweme.poi.detail.basicinfo.header;

import app.ui.StringBuilderUtils;
import app.ui.SerializedName;

import java.io.Serializable;

public final class PoiStyleConfig implements Serializable {
   @SerializedName("hotel_header_refactor_type")
   public final Integer hotelHeaderRefactorType;
   @SerializedName("travel_header_refactor_type")
   public final Integer travelHeaderRefactorType;
   @SerializedName("food_header_refactor_type")
   public final Integer foodHeaderRefactorType;

   public PoiStyleConfig() {
      this(null, null, null);
   }

   public PoiStyleConfig(Integer hotelHeaderRefactorType, Integer travelHeaderRefactorType, Integer foodHeaderRefactorType) {
      this.hotelHeaderRefactorType = hotelHeaderRefactorType;
      this.travelHeaderRefactorType = travelHeaderRefactorType;
      this.foodHeaderRefactorType = foodHeaderRefactorType;
   }

   @Override
   public int hashCode() {
      Integer hotelHeaderRefactorType = this.hotelHeaderRefactorType;
      // Each null field counts as 0, and the fields combine as ((hotel*31)+travel)*31+food; for
      // example, values (1, null, 2) give (31+0)*31+2 = 963.
      int result = (hotelHeaderRefactorType == null ? 0 : hotelHeaderRefactorType.hashCode()) * 31;
      Integer travelHeaderRefactorType = this.travelHeaderRefactorType;
      int resultInternal = (result + (travelHeaderRefactorType == null ? 0 : travelHeaderRefactorType.hashCode())) * 31;
      Integer foodHeaderRefactorType = this.foodHeaderRefactorType;
      return resultInternal + (foodHeaderRefactorType != null ? foodHeaderRefactorType.hashCode() : 0);
   }

   @Override
   public String toString() {
      // Prints every field, null included, inside a PoiStyleConfig(...) wrapper.
      return StringBuilderUtils.finish(
         StringBuilderUtils.newBuilder()
            .append("PoiStyleConfig(hotelHeaderRefactorType=").append(this.hotelHeaderRefactorType)
            .append(", travelHeaderRefactorType=").append(this.travelHeaderRefactorType)
            .append(", foodHeaderRefactorType=").append(this.foodHeaderRefactorType)
            .append(')')
      );
   }
}
