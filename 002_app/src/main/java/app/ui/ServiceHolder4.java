/*
 * Holds a shared instance of itself and one static ServiceDelegate.
 */
package app.ui;

public final class ServiceHolder4 {

  public static final ServiceHolder4 INSTANCE = new ServiceHolder4();

  public static final ServiceDelegate delegate = new ServiceDelegate();
}
