package app.ui;

import kotlin.text.StringsKt;

import alrelin.linkmic.common.LayoutData;
import alrelin.linkmic.common.LayoutState;

/** Parses the raw [data] into a [LayoutContext2].
 *
 * @return the parsed [LayoutContext2] on success, or *null* for any of:
 *  - [data] is *null* (pure no-op)
 *  - [roomId] <= 0
 *  - [data.layout] is *null*
 *  - all of [layoutKey] / [layoutId] / [uiPos] are effectively empty (nothing to apply)
 */
public final class LayoutContextFactory {

	public static final int DEFAULT_VALUE = 0;

	/**
	 * The scene comes from cohostLayoutExtra and falls back to 0 when the layout or its extra is
	 * missing.
	 */
	public static LayoutContext2 create(LayoutSource source, long roomId, LayoutData data) {
		if (data == null) {
			return null;
		}
		long groupChannelId = data.groupChannelId;
		int scene;
		LayoutState layout = data.layout;
		if (layout != null && layout.cohostLayoutExtra != null) {
			scene = layout.cohostLayoutExtra.scene;
		} else {
			scene = 0;
		}
		// The context is built before the roomId and layout checks and is thrown away if they
		// fail.
		LayoutContext2 result = new LayoutContext2(source, roomId, groupChannelId, data, scene);

		if (roomId <= 0 || layout == null) {
			return null;
		}
		String layoutKey = result.getLayoutKey();
		String layoutId = data.layout.layoutId;
		// Null or whitespace-only counts as empty. The data is dropped only if key, id and uiPos
		// are all empty.
		if ((layoutKey == null || StringsKt.isBlank(layoutKey)) && (layoutId == null || StringsKt.isBlank(layoutId)) && data.uiPos.isEmpty()) {
			return null;
		}
		return result;
	}
}
