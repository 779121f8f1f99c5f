/*
 * Shows a guide popup in the host activity, anchored to the given view. It attaches a
 * GuideDismissListener that holds the guide fragment, and each call shows the popup again.
 */
package app.ui;

import android.view.View;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.TTStickerGuideFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StickerGuideShower extends LambdaBase implements Function0<Unit> {
	public final HostActivity activity;
	public final View anchorView;
	public final TTStickerGuideFragment fragment;

	public StickerGuideShower(HostActivity activity, View anchorView, TTStickerGuideFragment fragment) {
		super(0);
		this.activity = activity;
		this.anchorView = anchorView;
		this.fragment = fragment;
	}

	@Override
	public final Object invoke() {
		PopupShowHelper.show(activity, 0, anchorView, new GuideDismissListener(fragment), null, false, 48);
		return Unit.INSTANCE;
	}
}
