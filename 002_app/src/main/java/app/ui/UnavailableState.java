/*
 * Fieldless BaseState2 subtype alongside AvailableState, used through its shared INSTANCE
 * singleton.
 */
package app.ui;

public final class UnavailableState extends BaseState2 {
    public static final UnavailableState INSTANCE = new UnavailableState();
}
