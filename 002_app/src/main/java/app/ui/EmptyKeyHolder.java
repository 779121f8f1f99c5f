/*
 * A ViewState with no fields, shared through its single INSTANCE.
 */
package app.ui;

public final class EmptyKeyHolder implements ViewState {
    public static final EmptyKeyHolder INSTANCE = new EmptyKeyHolder();
}
