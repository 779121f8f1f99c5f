/*
 * A shared stateless consumer that ignores the emitted value and only records trace enter and exit
 * markers around nothing.
 */
package app.ui;

public final class PaywallPreloadEndHandler<T>
  implements Consumer2
{
  public static final PaywallPreloadEndHandler INSTANCE = new PaywallPreloadEndHandler();

  @Override
  public final void accept(Object pair)
  {
    TraceLogger.enter("PgcPaymentServiceImpl@624d.preLoadPaywallComponent$disposable$2");
    TraceLogger.exit("PgcPaymentServiceImpl@624d.preLoadPaywallComponent$disposable$2");
  }
}
