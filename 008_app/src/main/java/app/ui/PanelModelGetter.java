/*
 * Reads the fragment's panelModel field on every call instead of caching it, so callers always get
 * its current value, even when that value is null.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.TTPanelHomeFragment;

import kotlin.jvm.functions.Function0;

public final class PanelModelGetter extends LambdaBase implements Function0<PanelModel> {
	public final TTPanelHomeFragment fragment;

	public PanelModelGetter(TTPanelHomeFragment fragment) {
		super(0);
		this.fragment = fragment;
	}

	@Override
	public final Object invoke() {
		return fragment.panelModel;
	}
}
