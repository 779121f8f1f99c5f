/*
 * Exposes a shared context of type T; InterceptorChain implements it for its interceptors.
 */
package app.ui;

public interface ContextProvider<T> {
    T context();
}
