/*
 * Holds two string-keyed maps, one of Boolean flags and one of Long totals, plus a list of
 * ImageModel icons.
 */
package alrelin.api.anchor;

import X._02u2;

import com.bytedance.android.live.base.model.ImageModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class UserQualification {

   /**
    * LinkedHashMap keeps keys in insertion order, so iterating either map follows the order
    * entries were added.
    */
   @_02u2("user_qualification_map")
   public Map<String, Boolean> userQualificationMap = new LinkedHashMap();

   @_02u2("user_total_tiles")
   public Map<String, Long> userTotalTiles = new LinkedHashMap();

   @_02u2("entrance_icons")
   public List<ImageModel> entranceIcons = new ArrayList<>();

}
