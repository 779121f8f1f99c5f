/*
 * LongDataKey subtype typed to RoomPlayExecutorManager values, with no members of its own.
 */
package app.ui;

public final class RoomPlayExecutorManagerHolder extends LongDataKey<RoomPlayExecutorManager> {
}
