/*
 * Callback that ignores its argument and binds the captured MainPageFragment to the shared
 * RecommendController, creating one when none exists.
 */
package app.ui;

import com.ss.android.ugc.aweme.main.MainPageFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MainPageRecommendAction extends LambdaBase implements Function1<Object, Unit> {
    public final MainPageFragment fragment;

    public MainPageRecommendAction(MainPageFragment mainPageFragment) {
        super(1);
        this.fragment = mainPageFragment;
    }

    @Override
    public final Unit invoke(Object value) {
        RecommendController recommendController = RecommendController.instance;
        if (recommendController == null) {
            recommendController = new RecommendController();
        }
        // The instance is written back on every call, so later calls reuse the same controller.
        RecommendController.instance = recommendController;
        recommendController.bindFragment(fragment);
        return Unit.INSTANCE;
    }
}
