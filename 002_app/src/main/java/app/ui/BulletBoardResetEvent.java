/*
 * Data-channel key for a BulletBoardEvent; ClearBroadcastAction puts null under it.
 */
package app.ui;

public final class BulletBoardResetEvent extends LongDataKey<BulletBoardEvent> {
}
