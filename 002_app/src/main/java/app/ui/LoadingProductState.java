/*
 * Stateless singleton ProductState that withProductState can place into page data.
 */
package app.ui;

public final class LoadingProductState implements ProductState {
    public static final LoadingProductState INSTANCE = new LoadingProductState();
}
