/*
 * For each incoming item, makes one status poll for a fixed contract id. It bumps the attempt
 * counter, fetches the order status on the scheduler from SchedulerProvider, and maps the response
 * with the given status predicate through PurchaseResultMapper. On error it substitutes
 * NoticeboardSkipMapper's value instead of failing.
 */
package app.ui;

import Y.PurchaseResultMapper;

import com.ss.android.ugc.aweme.series.vip.api.SeriesSubscriptionAPI;
import com.ss.android.ugc.aweme.series.vip.model.SeriesSubscriptionModels$ContractOrderStatus;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;

public final class ContractStatusPoller<T, R> implements Mapper {
   public final AtomicInteger attemptCount;
   public final String contractId;
   public final Function1<SeriesSubscriptionModels$ContractOrderStatus, Boolean> statusPredicate;

   public ContractStatusPoller(AtomicInteger attemptCount, String contractId, Function1<? super SeriesSubscriptionModels$ContractOrderStatus, Boolean> statusPredicate) {
      this.attemptCount = attemptCount;
      this.contractId = contractId;
      this.statusPredicate = (Function1<SeriesSubscriptionModels$ContractOrderStatus, Boolean>)statusPredicate;
   }

   @Override
   public final Object apply(Object it) {
      // The counter comes from the caller and is incremented before the request is made, so failed
      // fetches still count as attempts.
      this.attemptCount.incrementAndGet();
      return SeriesApiClient.fetchOrderStatus(SeriesSubscriptionAPI.CLIENT, null, this.contractId, 1).subscribeOn(SchedulerProvider.get())
            .map(new PurchaseResultMapper(this.statusPredicate, 7)).onErrorReturn(NoticeboardSkipMapper.INSTANCE);
   }
}
