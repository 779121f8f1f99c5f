/*
 * Coroutine exception handler whose reaction is fixed by the integer given at construction.
 * handleException switches on that value and passes the context and throwable to one static
 * variant. Variants 3, 7 and 11 log the throwable under fixed tags. The other variants, and any
 * value outside 0 to 12, drop it. Every variant receives the handler and the context, but none of
 * them reads either.
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

// CoroutineExceptionHandler whose handling is picked by $t; most variants ignore the error.
public class CoroutineErrorHandler extends CoroutineContextHolder implements CoroutineExceptionHandler {
  /**
   * Selector read on each handleException call; it is final, so a handler keeps one reaction for
   * its whole life.
   */
  public final int $t;

  /**
   * The key goes to the superclass as this context element's key; type picks the variant, e.g. 3
   * selects logging under GiftPanelLeafV2.coroutine.
   */
  public CoroutineErrorHandler(CoroutineContextKey key, int type) {
    super(key);
    $t = type;
  }

  public static final void handleException$11(CoroutineErrorHandler handler, CoroutineContext context, Throwable throwable) {
    LogHelper.error("AiChatTrace", "aigcTrace failed", throwable);
  }

  /**
   * Reports the one throwable twice, to AppLogger and to ErrorLogger, both under the same tag.
   */
  public static final void handleException$3(CoroutineErrorHandler handler, CoroutineContext context, Throwable throwable) {
    AppLogger.error("GiftPanelLeafV2.coroutine", throwable);
    ErrorLogger.log(throwable, "GiftPanelLeafV2.coroutine");
  }

  public static final void handleException$7(CoroutineErrorHandler handler, CoroutineContext context, Throwable throwable) {
    LogHelper.error("CreationChatLandingMsg", "failed", throwable);
  }

  /**
   * Variants 0 to 2, 4 to 6, 8 to 10 and 12 have empty bodies, so an error routed to them is
   * dropped here.
   */
  public static final void handleException$8(CoroutineErrorHandler handler, CoroutineContext context, Throwable throwable) {}

  public static final void handleException$0(CoroutineErrorHandler handler, CoroutineContext context, Throwable throwable) {}

  public static final void handleException$1(CoroutineErrorHandler handler, CoroutineContext context, Throwable throwable) {}

  public static final void handleException$10(CoroutineErrorHandler handler, CoroutineContext context, Throwable throwable) {}

  public static final void handleException$12(CoroutineErrorHandler handler, CoroutineContext context, Throwable throwable) {}

  public static final void handleException$2(CoroutineErrorHandler handler, CoroutineContext context, Throwable throwable) {}

  public static final void handleException$4(CoroutineErrorHandler handler, CoroutineContext context, Throwable throwable) {}

  public static final void handleException$5(CoroutineErrorHandler handler, CoroutineContext context, Throwable throwable) {}

  public static final void handleException$6(CoroutineErrorHandler handler, CoroutineContext context, Throwable throwable) {}

  public static final void handleException$9(CoroutineErrorHandler handler, CoroutineContext context, Throwable throwable) {}

  @Override
  public final void handleException(CoroutineContext context, Throwable throwable) {
    switch ($t) {
      case 0:
        handleException$0(this, context, throwable);
        return;
      case 1:
        handleException$1(this, context, throwable);
        return;
      case 2:
        handleException$2(this, context, throwable);
        return;
      case 3:
        handleException$3(this, context, throwable);
        return;
      case 4:
        handleException$4(this, context, throwable);
        return;
      case 5:
        handleException$5(this, context, throwable);
        return;
      case 6:
        handleException$6(this, context, throwable);
        return;
      case 7:
        handleException$7(this, context, throwable);
        return;
      case 8:
        handleException$8(this, context, throwable);
        return;
      case 9:
        handleException$9(this, context, throwable);
        return;
      case 10:
        handleException$10(this, context, throwable);
        return;
      case 11:
        handleException$11(this, context, throwable);
        return;
      case 12:
        handleException$12(this, context, throwable);
        return;
      // A type outside 0 to 12 lands here, and the throwable is dropped as in the empty variants.
      default:
        return;
    }
  }
}
