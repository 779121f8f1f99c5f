/*
 * Immutable visibility flag paired with the room info it applies to.
 */
package app.ui;

public final class VisibilityState4 {
	public final boolean visible;
	public final RoomInfo3 roomInfo;

	public VisibilityState4(boolean visible, RoomInfo3 roomInfo) {
		this.visible = visible;
		this.roomInfo = roomInfo;
	}
}
