/*
 * Factory that creates a fresh StickerEditSession on every invoke; no instance is shared between
 * calls.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultInstanceFactory2 extends Lambda implements Function0<StickerEditSession> {
	public DefaultInstanceFactory2() {
		super(0);
	}

	@Override
	public final StickerEditSession invoke() {
		return new StickerEditSession();
	}
}
