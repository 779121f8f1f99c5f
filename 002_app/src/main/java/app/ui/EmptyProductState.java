/*
 * Stateless singleton ProductState; clearProductState places INSTANCE into copied page data.
 */
package app.ui;

public final class EmptyProductState implements ProductState {
    public static final EmptyProductState INSTANCE = new EmptyProductState();
}
