/*
 * Suspend lambda that replaces the slide-guide view model's curTopTabs with the tags of a captured
 * tab list. When run, it takes the result of ListUtils2.copyOf on the list, maps each TabItem2 to
 * its tag in order, and then clears curTopTabs and adds all the tags. The model ends up holding
 * exactly the new tags. invoke creates a fresh instance per run carrying the same list and model.
 */
package app.ui;

import com.ss.android.ugc.aweme.homepage.ui.slide.SlideGuideViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Mirrors current top-tab identifiers (tags) into the slide-guide view model.
@DebugMetadata(f = "SlideGuideViewModel.kt", l = {}, m = "invokeSuspend", c = "com.ss.android.ugc.aweme.homepage.ui.slide.SlideGuideViewModel$setCurTopTabList$1")
public final class SlideGuideTabListUpdate extends SuspendLambda implements Function2 {
    // Tab list captured at creation and read only when the lambda runs.
    public final List<TabItem2> tabs;
    public final SlideGuideViewModel model;

    public SlideGuideTabListUpdate(List<? extends TabItem2> list, SlideGuideViewModel slideGuideViewModel, Continuation<? super SlideGuideTabListUpdate> continuation) {
        super(2, (Continuation) continuation);
        this.tabs = (List<TabItem2>) list;
        this.model = slideGuideViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SlideGuideTabListUpdate(tabs, model, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SlideGuideTabListUpdate) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SlideGuideViewModel@6464.setCurTopTabList$1");
        CoroutineIntrinsics.coroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        List<TabItem2> copyOf = ListUtils2.copyOf(this.tabs);
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(copyOf, 10));
        for (TabItem2 tabItem2 : copyOf) {
            // Tags keep the tab order; for example, tabs [A, B] give [A.tag(), B.tag()], and an
            // empty list leaves curTopTabs empty.
            arrayList.add(tabItem2.tag());
        }
        // Clear followed by addAll replaces the contents instead of appending. Between the two
        // calls the list is briefly empty.
        this.model.curTopTabs.clear();
        this.model.curTopTabs.addAll(arrayList);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SlideGuideViewModel@6464.setCurTopTabList$1");
        return unit;
    }
}
