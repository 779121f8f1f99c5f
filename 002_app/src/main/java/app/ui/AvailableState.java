/*
 * Fieldless BaseState2 subtype, used through its shared INSTANCE singleton.
 */
package app.ui;

public final class AvailableState extends BaseState2 {
    public static final AvailableState INSTANCE = new AvailableState();
}
