/*
 * Stateless ContextProvider6 implementation whose callers share one eagerly created instance.
 */
package app.ui;

public final class DefaultContextProvider implements ContextProvider6 {
  public static final DefaultContextProvider instance = new DefaultContextProvider();
}
