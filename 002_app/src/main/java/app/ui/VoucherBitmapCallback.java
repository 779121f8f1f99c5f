/*
 * Bitmap load callback for a voucher claim view model. On a non-null bitmap it builds a chain from
 * that bitmap and ties its disposal to the clearing of the view model. Failure, cancel and
 * progress do nothing.
 */
package app.ui;

import app.lambda.BitmapCallable13;
import Y.ActionConsumer5;

import android.graphics.Bitmap;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.series.voucher.viewmodel.SeriesVoucherClaimViewModel;

import X._02um;
import X._04Fx;

public final class VoucherBitmapCallback implements BitmapLoadCallback {
   public final SeriesVoucherClaimViewModel model;

   public VoucherBitmapCallback(SeriesVoucherClaimViewModel model) {
      this.model = model;
   }

   @Override
   public final void onSuccess(Bitmap result) {
      // A null bitmap is ignored, so no chain is built.
      if (result != null) {
         AssemViewModel viewModel = this.model;
         // The chain is given SchedulerProvider.BACKGROUND and ends with a consumer bound to the
         // view model and ErrorConsumer.INSTANCE; disposeOnClear ties the chain's lifetime to the
         // view model.
         viewModel.disposeOnClear(_02um.LJJJJIZL(new BitmapCallable13(result, 14)).LJLI(SchedulerProvider.BACKGROUND).LJJJZ(_04Fx.LIZIZ()).LJJZ(new ActionConsumer5(viewModel, 190), ErrorConsumer.INSTANCE));
      }

   }

   @Override
   public final void onFailed(Throwable exception) {
   }

   @Override
   public final void onCanceled() {
   }

   @Override
   public final void onProgress(float progress) {
   }
}
