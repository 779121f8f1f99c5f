/*
 * Each invoke casts the host fragment to Scene and fetches the ComposeView stored under one fixed
 * view id through requireViewById.
 */
package app.ui;

import androidx.compose.ui.platform.ComposeView;

import com.bytedance.scene.Scene;

import kotlin.jvm.functions.Function0;

public final class ComposeViewLookup extends Lambda implements Function0<ComposeView> {
	public final ComposeStickerFragment host;

	public ComposeViewLookup(ComposeStickerFragment host) {
		super(0);
		this.host = host;
	}

	@Override
	public final ComposeView invoke() {
		// The lookup runs again on every call; this class keeps no result.
		return ((Scene) this.host).requireViewById(2080636967);
	}
}
