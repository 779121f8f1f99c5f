/*
 * Builds a new Photo2StickerCallbacks on each invoke from seven delegates over the same bottom-bar
 * component.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class Photo2StickerActionsFactory extends Lambda implements Function0<Photo2StickerCallbacks> {
	public final Photo2StickerBottomBarComponent editor;

	public Photo2StickerActionsFactory(Photo2StickerBottomBarComponent editor) {
		super(0);
		this.editor = editor;
	}

	@Override
	public final Photo2StickerCallbacks invoke() {
		// Six delegates wrap the component itself, but StickerDataSource2 wraps the object that
		// getDataSource() returns at the time of this call.
		return new Photo2StickerCallbacks(
				new StickerSaveDelegate(this.editor),
				new StickerCancelDelegate(this.editor),
				new StickerRetryDelegate(this.editor),
				new StickerShowDelegate(this.editor),
				new StickerPickDelegate(this.editor),
				new StickerDataSource2(this.editor.getDataSource()),
				new StickerCloseDelegate(this.editor));
	}
}
