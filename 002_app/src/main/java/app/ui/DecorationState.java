/*
 * Immutable pairing of a room decoration with a flag saying whether it is enabled.
 */
package app.ui;

import com.bytedance.android.livesdk.model.RoomDecoration;

public final class DecorationState {
	public final RoomDecoration decoration;
	public final boolean enabled;

	public DecorationState(RoomDecoration decoration, boolean enabled) {
		this.decoration = decoration;
		this.enabled = enabled;
	}
}
