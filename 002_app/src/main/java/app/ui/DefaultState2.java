/*
 * Stateless subtype of BaseState, shared as one instance through INSTANCE.
 */
package app.ui;

public final class DefaultState2 extends BaseState {
    public static final DefaultState2 INSTANCE = new DefaultState2();
}
