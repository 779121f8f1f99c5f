/*
 * Resolves a View from the edit root scene: each invoke treats the scene as a Scene and calls
 * requireViewById with one fixed id, keeping nothing between calls.
 */
package app.ui;

import android.view.View;

import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.im.sticker.ugc.photo2sticker.Photo2StickerEditRootScene;

import kotlin.jvm.functions.Function0;

public final class Photo2StickerEditViewLookup extends Lambda implements Function0<View> {
	public final Photo2StickerEditRootScene scene;

	public Photo2StickerEditViewLookup(Photo2StickerEditRootScene scene) {
		super(0);
		this.scene = scene;
	}

	@Override
	public final View invoke() {
		return ((Scene) this.scene).requireViewById(2131387546);
	}
}
