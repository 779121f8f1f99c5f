/*
 * Callback for a purchase-record query that restores one order by upload token. It holds the
 * provider, the order, the request, the upload token, an order list and the target purchase token.
 * On an error it restores without a purchase record. On success it restores once for each record
 * whose token matches. In both cases it then reports the outcome.
 */
package app.ui;

import com.bytedance.globalpayment.iap.service.provider.IapServiceProvider;

import java.util.ArrayList;
import java.util.List;

public final class RestoreOrderCallback implements ResultCallback<PurchaseRecord> {
   public final IapServiceProvider provider;
   public final BillingConfig order;
   public final OrderRequest request;
   public final String uploadToken;
   public final List orderList;
   public final String targetToken;

   public RestoreOrderCallback(IapServiceProvider provider, BillingConfig order, OrderRequest request, String uploadToken, List orderList, String targetToken) {
      this.provider = provider;
      this.order = order;
      this.request = request;
      this.uploadToken = uploadToken;
      this.orderList = orderList;
      this.targetToken = targetToken;
   }

   @Override
   public final void onResult(ErrorInfo4 error, List productList) {
      // Any non-zero response code counts as failure: the order is still restored, with a null
      // record, and the result is reported as unsuccessful.
      if (error.responseCode != 0) {
         this.provider.restoreOrderByUploadToken(this.order, this.request, null, this.request.orderId, this.uploadToken);
         IapHelper.reportRestoreResult(false, this.orderList, this.order, error, productList);
      } else {
         ArrayList products = (ArrayList) productList;
         for (PurchaseRecord record : (ArrayList<PurchaseRecord>) products) {
            // Each record whose token equals targetToken triggers a restore, so duplicate matches
            // restore more than once and no match restores nothing.
            if (record.token.equals(this.targetToken)) {
               this.provider.restoreOrderByUploadToken(this.order, this.request, record, this.request.orderId, this.uploadToken);
            }
         }

         // Success is reported whether or not any record matched the target token.
         IapHelper.reportRestoreResult(true, this.orderList, this.order, error, products);
      }

   }
}
