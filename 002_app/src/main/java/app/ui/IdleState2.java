/*
 * Stateless idle karaoke event, used through its single INSTANCE.
 */
package app.ui;

public final class IdleState2 extends KaraokeEvent {
    public static final IdleState2 INSTANCE = new IdleState2();
}
