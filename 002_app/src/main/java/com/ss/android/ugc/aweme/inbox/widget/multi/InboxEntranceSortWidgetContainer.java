/*
 * Inbox sort container that orders the entrance widgets and accepts only InboxFragmentScope as its
 * parent. The constructor sets up a lazy InboxBannerViewModel, and builds a lazy map delegate only
 * when FeatureFlags52.value is negative. It also opens a Keva repository whose name is a fixed
 * prefix followed by the current ChatSessionType. getSortedWidgets reads the widgets registered
 * for this container from WidgetRegistry and returns the enabled ones in a fixed order.
 */
package com.ss.android.ugc.aweme.inbox.widget.multi;

import X._02qL;
import X._02qU;
import X._02qW;

import app.ui.ArchiveEntranceIdentity;
import app.ui.AssemNameSupplier10;
import app.ui.AssemViewModelFactory;
import app.ui.ChatSessionType;
import app.ui.DslBuilderHolder;
import app.ui.FeatureFlags52;
import app.ui.IdentityFunction82;
import app.ui.KClassRef;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.LinkedHashMapFactory3;
import app.ui.NoopComponentMarker;
import app.ui.ScopeChecker;
import app.ui.ScopeProvider;
import app.ui.SortWidgetItem;
import app.ui.SortWidgetKeyFirst;
import app.ui.SortWidgetKeyThird;
import app.ui.SortWidgetState;
import app.ui.StringBuilderUtils;
import app.ui.WidgetIdentity;
import app.ui.WidgetRegistry;

import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.inbox.widget.v2.InboxFragmentScope;
import com.ss.android.ugc.aweme.inbox.widget.v2.InboxSortWidgetContainer;
import com.ss.android.ugc.aweme.notification.banner.InboxBannerViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InboxEntranceSortWidgetContainer extends InboxSortWidgetContainer implements ScopeProvider {
    public static final _02qL<Object>[] PROPERTIES = new _02qL[]{new _02qU(InboxEntranceSortWidgetContainer.class, "inboxBannerViewModel", "getInboxBannerViewModel()Lcom/ss/android/ugc/aweme/notification/banner/InboxBannerViewModel;", 0)};
    public Map widgetMap;
    public final AssemVMLazy inboxBannerViewModelLazy;
    public final Keva kevaRepo;
    public final LazyValue lazyDelegate;
    /**
     * Field initializers run before the constructor body, so this value is already set when the
     * constructor tests it for lazyDelegate.
     */
    public final int featureFlag = FeatureFlags52.value;

    public InboxEntranceSortWidgetContainer() {
        NoopComponentMarker noopComponentMarker = NoopComponentMarker.INSTANCE;
        KClassRef orCreateKotlinClass = _02qW.LIZ(InboxBannerViewModel.class);
        IdentityFunction82 identityFunction82 = IdentityFunction82.INSTANCE;
        this.inboxBannerViewModelLazy = AssemViewModelFactory.createLazy(this, AssemViewModelFactory.ownerProvider(this, orCreateKotlinClass), noopComponentMarker, DslBuilderHolder.defaultBuilder, new AssemNameSupplier10(orCreateKotlinClass), identityFunction82, null, true);
        // When the flag is zero or more, lazyDelegate stays null and no map factory is created.
        this.lazyDelegate = featureFlag < 0 ? LazyFactory.lazy(new LinkedHashMapFactory3()) : null;
        StringBuilder sb = StringBuilderUtils.newBuilder().append("InboxEntranceWidgetContainer:");
        sb.append(ChatSessionType.current());
        // Because the repo name ends with the current session type, each type reads and writes its
        // own Keva repository.
        this.kevaRepo = Keva.getRepo(StringBuilderUtils.build(sb));
    }

    // Orders the enabled entrance widgets: first entry, archive entrance, then the third entry
    @Override
    public final List<SortWidgetItem> getSortedWidgets() {
        ArrayList<SortWidgetItem> arrayList = new ArrayList<>();
        Map<WidgetIdentity, SortWidgetItem> widgetsFor = WidgetRegistry.INSTANCE.widgetsFor(this);
        SortWidgetItem firstItem = widgetsFor.get(SortWidgetKeyFirst.INSTANCE);
        // Missing or disabled items are skipped, and only the first item has its state set, to
        // SortWidgetState.INSTANCE.
        if (firstItem != null && firstItem.enable) {
            arrayList.add(firstItem);
            firstItem.state = SortWidgetState.INSTANCE;
        }
        SortWidgetItem archiveItem = widgetsFor.get(ArchiveEntranceIdentity.INSTANCE);
        if (archiveItem != null && archiveItem.enable) {
            arrayList.add(archiveItem);
        }
        // Widgets registered under any other identity are left out, so the result holds at most
        // three items.
        SortWidgetItem thirdItem = widgetsFor.get(SortWidgetKeyThird.INSTANCE);
        if (thirdItem != null && thirdItem.enable) {
            arrayList.add(thirdItem);
        }
        return arrayList;
    }

    @Override
    public final void checkParentScope() {
        // InboxFragmentScope is the only allowed parent, the same single class that
        // getParentScopes returns.
        ScopeChecker.check(this, new Class[]{InboxFragmentScope.class});
    }

    @Override
    public final List getParentScopes() {
        // A new list is built on each call.
        ArrayList arrayList = new ArrayList();
        arrayList.add(InboxFragmentScope.class);
        return arrayList;
    }
}
