/*
 * Suspend lambda that replaces the XTabScrollProfileVM's curTopTabs with the tags of a captured
 * tab list. When run, it takes the result of ListUtils2.copyOf on the list, maps each TabItem2 to
 * its tag in order, and then clears curTopTabs and adds all the tags. The view model ends up
 * holding exactly the new tags. invoke creates a fresh instance per run carrying the same list and
 * view model.
 */
package app.ui;

import com.ss.android.ugc.aweme.homepage.ui.slide.XTabScrollProfileVM;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Mirrors current top-tab identifiers (tags) when a new tab list is published.
@DebugMetadata(f = "XTabScrollProfileVM.kt", l = {}, m = "invokeSuspend", c = "com.ss.android.ugc.aweme.homepage.ui.slide.XTabScrollProfileVM$setCurTopTabList$1")
public final class TopTabListUpdate extends SuspendLambda implements Function2 {
    // Tab list captured at creation and read only when the lambda runs.
    public final List<TabItem2> tabs;
    public final XTabScrollProfileVM vm;

    public TopTabListUpdate(List<? extends TabItem2> list, XTabScrollProfileVM xTabScrollProfileVM, Continuation<? super TopTabListUpdate> continuation) {
        super(2, (Continuation) continuation);
        this.tabs = (List<TabItem2>) list;
        this.vm = xTabScrollProfileVM;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new TopTabListUpdate(tabs, vm, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TopTabListUpdate) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("XTabScrollProfileVM@2827.setCurTopTabList$1");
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
        this.vm.curTopTabs.clear();
        this.vm.curTopTabs.addAll(arrayList);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("XTabScrollProfileVM@2827.setCurTopTabList$1");
        return unit;
    }
}
