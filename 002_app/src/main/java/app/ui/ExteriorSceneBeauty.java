/*
 * Beauty option keyed exterior_scene whose flag lives only in this instance. setDisabledFlag
 * stores it and isBeautyEnabled returns it, starting as false. Node application does nothing and
 * values pass through.
 */
package app.ui;

import com.ss.android.ugc.aweme.beauty.ComposerBeauty;

public final class ExteriorSceneBeauty extends BeautyOptionBase {
	public boolean exteriorSceneEnabled;

	public ExteriorSceneBeauty() {
		super("exterior_scene");
	}

	@Override
	public final boolean isBeautyEnabled() {
		return exteriorSceneEnabled;
	}

	@Override
	public final void applyNode(ComposerBeauty b, BeautyCallback controller, String newNode, float newState) {
	}

	@Override
	public final float adjustValue(ComposerBeauty b, BeautyCallback controller, String newNode, float newState) {
		return newState;
	}

	@Override
	public final void setDisabledFlag(boolean disabled) {
		exteriorSceneEnabled = disabled;
	}
}
