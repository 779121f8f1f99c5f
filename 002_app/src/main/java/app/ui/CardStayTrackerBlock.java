/*
 * Wires a BottomSheetHelper, passed to invoke, so that it times how long a card view stays shown
 * and reports that time. A LongRef shared by two callbacks starts at -1. TimestampSetter writes
 * the show time into it, and StayDurationReporter reads it on hide to log a duration. The helper's
 * key comes from the supplied key provider, with the view's hash code used when that provider
 * returns null.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.viewmodel.SearchRefreshPredictMobCanShowVM;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CardStayTrackerBlock extends Lambda implements Function1 {
    public final Function0<String> $keyProvider;
    public final View $view;
    public final ObjectRef<SearchRefreshPredictMobCanShowVM> $viewModelHolder;
    public final Function0<Map<String, String>> $paramsProvider;
    public final Function0<Map<String, String>> $extraParamsProvider;

    public CardStayTrackerBlock(Function0<String> function0, View view, ObjectRef<SearchRefreshPredictMobCanShowVM> objectRef,
            Function0<? extends Map<String, String>> function02, Function0<? extends Map<String, String>> function03) {
        this.$keyProvider = function0;
        this.$view = view;
        this.$viewModelHolder = objectRef;
        this.$paramsProvider = (Function0<Map<String, String>>) (Function0) function02;
        this.$extraParamsProvider = (Function0<Map<String, String>>) (Function0) function03;
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        BottomSheetHelper bottomSheetHelper = (BottomSheetHelper) obj;
        final LongRef longRef = new LongRef();
        // -1 means "not shown yet". The reporter logs only when the stored time is positive, so a
        // hide that comes before any show reports nothing.
        longRef.element = -1L;
        bottomSheetHelper.keyProvider = new ViewKeyProvider(this.$view, this.$keyProvider);
        bottomSheetHelper.onShow(new TimestampSetter(longRef));
        bottomSheetHelper.onHide(new StayDurationReporter(longRef, this.$viewModelHolder, this.$paramsProvider, this.$extraParamsProvider));
        // A ViewVisibleChecker is passed only when the visibility-check config value is true;
        // otherwise null goes in that slot.
        BottomSheetHelper.bind(bottomSheetHelper, true, true, 0.0f, 0, null, (((Boolean) VisibilityCheckConfig.enabled.getValue()).booleanValue() ? new ViewVisibleChecker(this.$view, this.$viewModelHolder) : null), null, 84);
        return Unit.INSTANCE;
    }
}
