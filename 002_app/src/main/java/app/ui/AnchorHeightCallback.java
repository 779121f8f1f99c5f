/*
 * Reports the anchor container's current total height to a stored callback, but only when no
 * height animation is running. On each invoke it reads the assem's heightAnimator and forwards the
 * height only if that animator is absent or idle. The callback is the SearchAnchorLayoutUpdater
 * given to the constructor.
 */
package app.ui;

import android.animation.ValueAnimator;

import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.assem.SearchVideoBottomAnchorManagerAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AnchorHeightCallback extends LambdaBase implements Function0 {
    public final SearchVideoBottomAnchorManagerAssem assem;
    public final Function1<Integer, Unit> heightCallback;
    public final AnchorContainerView totalHeightProvider;

    @Override
    public final Object invoke() {
        ValueAnimator valueAnimator = this.assem.heightAnimator;
        // Skip while the height animation is running
        if (valueAnimator == null || !valueAnimator.isRunning()) {
            Function1<Integer, Unit> function1 = this.heightCallback;
            AnchorContainerView anchorContainerView = this.totalHeightProvider;
            // A null container reports 0 instead of skipping, so the layout updater still runs
            // with a zero height.
            function1.invoke(Integer.valueOf(anchorContainerView != null ? anchorContainerView.getCurrentTotalHeight() : 0));
        }
        return Unit.INSTANCE;
    }

    public AnchorHeightCallback(SearchVideoBottomAnchorManagerAssem searchVideoBottomAnchorManagerAssem, SearchAnchorLayoutUpdater searchAnchorLayoutUpdater, AnchorContainerView anchorContainerView) {
        // Arity 0 matches the no-argument invoke of Function0.
        super(0);
        this.assem = searchVideoBottomAnchorManagerAssem;
        this.heightCallback = searchAnchorLayoutUpdater;
        this.totalHeightProvider = anchorContainerView;
    }
}
