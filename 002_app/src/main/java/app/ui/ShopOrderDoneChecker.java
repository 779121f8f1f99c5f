/*
 * Maps an order status response to true only when its shop order status is DONE; a null order or a
 * null status gives false.
 */
package app.ui;

import com.ss.android.ugc.aweme.series.vip.model.SeriesSubscriptionModels$OrderStatus;
import com.ss.android.ugc.aweme.series.vip.model.SeriesSubscriptionModels$OrderStatusResponse;
import com.ss.android.ugc.aweme.series.vip.model.SeriesSubscriptionModels$ShopOrderStatus;

public final class ShopOrderDoneChecker<T, R> implements Mapper {
   public static final ShopOrderDoneChecker INSTANCE = new ShopOrderDoneChecker<>();

   @Override
   public final Object apply(Object it) {
      SeriesSubscriptionModels$OrderStatus order = ((SeriesSubscriptionModels$OrderStatusResponse)it).order;
      boolean done;
      if (order != null) {
         SeriesSubscriptionModels$ShopOrderStatus status = order.status;
         if (status != null) {
            done = true;
            // DONE keeps true and every other status falls to false, so a newly added status
            // counts as not done unless it gets its own case.
            switch(status) {
            case SHOP_ORDER_STATUS_DONE:
               break;
            default:
               done = false;
               break;
            }
         } else {
            done = false;
         }
      } else {
         done = false;
      }

      return done;
   }
}
