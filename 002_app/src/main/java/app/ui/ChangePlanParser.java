/*
 * Maps a Gson JSON tree to a ChangePlanResponse and never returns null. Parse errors and null
 * parse results both become an empty response with zero and null fields.
 */
package app.ui;

import com.google.gson.k;
import com.ss.android.ugc.aweme.series.vip.model.SeriesSubscriptionModels$ChangePlanResponse;

public final class ChangePlanParser<T, R> implements Mapper {
   public static final ChangePlanParser INSTANCE = new ChangePlanParser<>();

   @Override
   public final Object apply(Object o) {
      k json = (k)o;
      GsonHolder12.INSTANCE.getClass();
      Object parsed;
      try {
         parsed = (SeriesSubscriptionModels$ChangePlanResponse)GsonHolder12.getGson().fromJson(json, SeriesSubscriptionModels$ChangePlanResponse.class);
         Result2.constructor_impl(parsed);
      } catch (Throwable e) {
         parsed = new ResultFailure(e);
         Result2.constructor_impl(parsed);
      }

      return Result2.isFailure_impl(parsed) || parsed == null
            ? new SeriesSubscriptionModels$ChangePlanResponse(0, null, null, null, null) : parsed;
   }
}
