/*
 * Empty marker interface that HandlerRegistrar implements alongside its handler registration
 * methods.
 */
package app.ui;

public interface ApiService {
}
