/*
 * Maps an order status response to a Boolean completion flag. Contract orders are checked by their
 * contract status, and other orders by their shop order status.
 */
package app.ui;

import com.ss.android.ugc.aweme.series.vip.model.SeriesSubscriptionModels$ContractOrderStatus;
import com.ss.android.ugc.aweme.series.vip.model.SeriesSubscriptionModels$OrderStatus;
import com.ss.android.ugc.aweme.series.vip.model.SeriesSubscriptionModels$OrderStatusResponse;
import com.ss.android.ugc.aweme.series.vip.model.SeriesSubscriptionModels$ShopOrderStatus;
import com.ss.android.ugc.aweme.series.vip.model.SeriesSubscriptionModels$TradeContractInfo;

public final class OrderCompletedChecker<T, R> implements Mapper {
   public final boolean isContract;

   public OrderCompletedChecker(boolean isContract) {
      this.isContract = isContract;
   }

   @Override
   public final Object apply(Object it) {
      SeriesSubscriptionModels$OrderStatusResponse resp = (SeriesSubscriptionModels$OrderStatusResponse)it;
      boolean completed;
      // A contract order is complete only when its contract status is ACTIVE; a missing contract
      // or missing status compares unequal and gives false.
      if (this.isContract) {
         SeriesSubscriptionModels$TradeContractInfo contract = resp.contract;
         SeriesSubscriptionModels$ContractOrderStatus contractStatus = contract != null ? contract.status : null;
         completed = contractStatus == SeriesSubscriptionModels$ContractOrderStatus.CONTRACT_ORDER_STATUS_ACTIVE;
      } else {
         // A plain order is complete only at SHOP_ORDER_STATUS_DONE; a null order or null status
         // gives false.
         SeriesSubscriptionModels$OrderStatus order = resp.order;
         SeriesSubscriptionModels$ShopOrderStatus orderStatus = order != null ? order.status : null;
         completed = orderStatus == SeriesSubscriptionModels$ShopOrderStatus.SHOP_ORDER_STATUS_DONE;
      }

      // Autoboxed to Boolean because the Mapper returns Object.
      return completed;
   }
}
