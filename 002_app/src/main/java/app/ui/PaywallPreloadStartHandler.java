/*
 * A shared stateless consumer that ignores the emitted value and only records trace enter and exit
 * markers around nothing.
 */
package app.ui;

public final class PaywallPreloadStartHandler<T>
  implements Consumer2
{
  public static final PaywallPreloadStartHandler INSTANCE = new PaywallPreloadStartHandler();

  @Override
  public final void accept(Object pair)
  {
    TraceLogger.enter("PgcPaymentServiceImpl@624d.preLoadPaywallComponent$disposable$1");
    TraceLogger.exit("PgcPaymentServiceImpl@624d.preLoadPaywallComponent$disposable$1");
  }
}
