/*
 * Handles a click on a history item by index: records the click, applies the item, then opens the
 * preview version.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClickPreviewTracker extends LambdaBase implements Function1<Integer, Unit> {
    public final AigeHistoryPresenter presenter;
    public final ComposeNavigator navigator;

    public ClickPreviewTracker(AigeHistoryPresenter presenter, ComposeNavigator navigator) {
        super(1);
        this.presenter = presenter;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object idx) {
        // The boxed argument must be a Number; its int value is the index used for both tracking
        // and applying.
        int index = ((Number) idx).intValue();
        AigeHistoryPresenter p = presenter;
        p.trackClick(index, "click_effect_preview");
        p.applyItem(index);
        ComposeNavigator nav = navigator;
        // getClass throws NullPointerException when navigator is null, so navigation fails fast
        // after tracking and applying have already run.
        nav.getClass();
        nav.openVersion(VersionTarget.VERSION_PREVIEW);
        return Unit.INSTANCE;
    }
}
