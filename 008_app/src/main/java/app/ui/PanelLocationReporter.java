/*
 * Measures where the panel layout and the fragment's view pager sit on screen and logs both
 * rectangles. It then launches a coroutine in the fragment's lifecycle scope that receives the two
 * rectangles in a map.
 */
package app.ui;

import android.graphics.Rect;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.TTCreatorStickerFragment;
import com.ss.android.ies.ugc.cam.creator.panel.sticker.CreatorStickerFragment;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PanelLocationReporter extends LambdaBase implements Function0<Unit> {
	public final RelativeLayout layout;

	public final TTCreatorStickerFragment fragment;

	public PanelLocationReporter(RelativeLayout panelLayout, TTCreatorStickerFragment stickerFragment) {
		super(0);
		this.layout = panelLayout;
		this.fragment = stickerFragment;
	}

	@Override
	public final Object invoke() {
		Rect panelLocation = ViewAnimUtils.locationOf(layout);
		ViewPager2 viewPager2 = ((CreatorStickerFragment) fragment).viewPager;
		Rect pagerLocation;
		// If the pager does not exist yet, its entry is an empty all-zero Rect, so the map still
		// gets both keys.
		if (viewPager2 != null) {
			pagerLocation = ViewAnimUtils.locationOf(viewPager2);
		} else {
			pagerLocation = new Rect();
		}
		// The log line puts both rectangles in one message, which makes them easy to compare when
		// sizes go wrong.
		Logger15.info("TTCreatorStickerFragment", StringBuilderUtils.build(StringBuilderUtils.create().append("calculateAndSendLocation panelLocation:").append(panelLocation).append(" \n pagerLocation:").append(pagerLocation)));
		// key 1 holds the panel location, key 0 the pager location
		Pair[] pairArr = new Pair[2];
		pairArr[0] = new Pair(1, panelLocation);
		pairArr[1] = new Pair(0, pagerLocation);
		Map mapOf = MapUtils.mapOf(pairArr);
		// Because the work runs in the fragment's lifecycle scope, it is cancelled if that
		// lifecycle is destroyed before the work finishes.
		CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, null, new CalculateLocationContinuation(mapOf, null), 3);
		return Unit.INSTANCE;
	}
}
