/*
 * Maps a link task result to a reason string, depending on whether a positive first-frame time was
 * recorded.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class FirstFrameReasonFunc extends LambdaBase implements Function1 {

  @Override
  public final Object invoke(Object it) {
    // A time of zero or less counts as no frame: 0 gives leave_before_frame, while 1200 gives
    // success_first_frame.
    if (((LinkTaskResult) it).firstFrameTime <= 0) {
      return "leave_before_frame";
    }
    return "success_first_frame";
  }

  public FirstFrameReasonFunc() {
    super(1);
  }
}
