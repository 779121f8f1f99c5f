/*
 * Resume point for TTPromotionViewModel's response check. It stores the incoming value in
 * tempValue, marks label, and calls handleResponse again with itself as the continuation.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.promotion.TTPromotionViewModel;

@ContinuationMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.promotion.TTPromotionViewModel", f = "TTPromotionViewModel.kt", l = {124, 126, 129, 130}, m = "checkRespAndUpdateUi")
public final class PromotionRespContinuation extends ContinuationBase {
  public Object result;

  // response and tempValue give the state machine extra slots that survive between its suspension
  // points.
  public Object response;

  public Object tempValue;

  public int label;

  public final TTPromotionViewModel model;

  public PromotionRespContinuation(TTPromotionViewModel model, SuspendContinuation<? super PromotionRespContinuation> completion) {
    super(completion);
    this.model = model;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    TraceLogger.beginSection("TTPromotionViewModel@b3db.checkRespAndUpdateUi$1");

    this.tempValue = object;
    // Sign bit tells the suspend function it is being resumed.
    this.label |= Integer.MIN_VALUE;

    TTPromotionViewModel promotionViewModel = model;
    SuspendContinuation continuation = this;
    // Both leading arguments are always null. The result is returned without boxing, so a
    // suspended marker propagates directly.
    Object object2 = promotionViewModel.handleResponse(null, null, continuation);
    TraceLogger.endSection("TTPromotionViewModel@b3db.checkRespAndUpdateUi$1");
    return object2;
  }
}
