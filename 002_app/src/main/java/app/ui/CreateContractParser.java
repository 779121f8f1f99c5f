/*
 * Parses a Gson JSON tree into a CreateContractResponse and guarantees a non-null result. Any
 * exception, or a null result from fromJson, yields a blank response with zero and null fields
 * instead.
 */
package app.ui;

import com.google.gson.k;
import com.ss.android.ugc.aweme.series.vip.model.SeriesSubscriptionModels$CreateContractResponse;

public final class CreateContractParser<T, R> implements Mapper {
   public static final CreateContractParser INSTANCE = new CreateContractParser<>();

   @Override
   public final Object apply(Object o) {
      k json = (k)o;
      GsonHolder12.INSTANCE.getClass();
      Object parsed;
      try {
         parsed = (SeriesSubscriptionModels$CreateContractResponse)GsonHolder12.getGson().fromJson(json, SeriesSubscriptionModels$CreateContractResponse.class);
         Result2.constructor_impl(parsed);
      } catch (Throwable e) {
         parsed = new ResultFailure(e);
         Result2.constructor_impl(parsed);
      }

      return Result2.isFailure_impl(parsed) || parsed == null
            ? new SeriesSubscriptionModels$CreateContractResponse(0, null, null, null, null) : parsed;
   }
}
