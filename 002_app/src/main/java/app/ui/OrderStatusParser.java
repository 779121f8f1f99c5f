/*
 * Deserialises a Gson JSON tree into an OrderStatusResponse and never hands back null. When
 * parsing throws or yields null, a default response with zero and null fields is returned instead.
 */
package app.ui;

import com.google.gson.k;
import com.ss.android.ugc.aweme.series.vip.model.SeriesSubscriptionModels$OrderStatusResponse;

public final class OrderStatusParser<T, R> implements Mapper {
   public static final OrderStatusParser INSTANCE = new OrderStatusParser<>();

   @Override
   public final Object apply(Object o) {
      k json = (k)o;
      GsonHolder12.INSTANCE.getClass();
      Object parsed;
      try {
         parsed = (SeriesSubscriptionModels$OrderStatusResponse)GsonHolder12.getGson().fromJson(json, SeriesSubscriptionModels$OrderStatusResponse.class);
         Result2.constructor_impl(parsed);
      } catch (Throwable e) {
         parsed = new ResultFailure(e);
         Result2.constructor_impl(parsed);
      }

      return Result2.isFailure_impl(parsed) || parsed == null
            ? new SeriesSubscriptionModels$OrderStatusResponse(0, null, null, null) : parsed;
   }
}
