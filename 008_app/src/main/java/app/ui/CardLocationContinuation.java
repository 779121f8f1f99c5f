/*
 * Resume state for the fragment's suspending card-location update. On each resume it stores the
 * incoming result, sets the sign bit of the label word, and re-enters the fragment method with
 * itself as the continuation. Begin and end trace markers wrap the re-entry.
 */
package app.ui;

import com.ss.android.ugc.aweme.OnBoardingV2Fragment;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.OnBoardingV2Fragment", f = "OnBoardingV2Fragment.kt", l = 128, m = "updateCardViewLocWithAnimIfIndex0")
public final class CardLocationContinuation extends ContinuationBase {
  public Object data;
  public Object result;
  public int labelBits;
  public final OnBoardingV2Fragment fragment;

  public CardLocationContinuation(OnBoardingV2Fragment onBoardingV2Fragment, SuspendCallback<? super CardLocationContinuation> continuation) {
    super((SuspendCallback) continuation);
    this.fragment = onBoardingV2Fragment;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    TraceLogger.begin("OnBoardingV2Fragment@d2c5.updateCardViewLocWithAnimIfIndex0$1");
    // Stored on this object before re-entry so that the fragment method can read the resumed value
    // from it.
    result = obj;
    int i = labelBits;
    // Sign bit marks the call as a resumption.
    labelBits = i | Integer.MIN_VALUE;
    Object i2 = fragment.updateCardViewLocWithAnimIfIndex0(null, this);
    TraceLogger.end("OnBoardingV2Fragment@d2c5.updateCardViewLocWithAnimIfIndex0$1");
    return i2;
  }
}
