/*
 * Stateless MessageEvent3, used through its single shared INSTANCE.
 */
package app.ui;

public final class FansClubEventMessage extends MessageEvent3 {
    public static final FansClubEventMessage INSTANCE = new FansClubEventMessage();
}
