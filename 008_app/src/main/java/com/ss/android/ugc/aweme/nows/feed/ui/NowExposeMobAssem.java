/*
 * Reports exposure for a feed cell by connecting view-model events to mob handlers once the cell's
 * view exists. The constructor reads a feature flag once and sets up lazy lookups for the cell,
 * area-monitor and video view models, plus the shared hierarchy data. onViewCreated subscribes to
 * area exposure events, and for cells whose item reports exposure as enabled it also subscribes to
 * video play and stop events. isFeedMobEnabled uses the same flag to choose between a cached
 * visibility check and a lazy provider, so the constructor's choice of which lazies to build must
 * stay in step with it.
 */
package com.ss.android.ugc.aweme.nows.feed.ui;

import common.AssemBindable;
import common.AssemComponent;
import common.AssemEventBinder;
import common.AssemEventConfig;
import app.ui.AssemHolder2;
import common.AssemHost;
import common.AssemItemHolder;
import common.AssemLazyConfig;
import common.AssemLazyValue;
import common.AssemScopes;
import common.AssemViewModelFactory;
import app.ui.AssemblyNameSupplier4;
import app.ui.AssemblyNameSupplier5;
import common.ClassRef;
import common.ExposeAreaKey;
import app.ui.ExposeMobCountHandler;
import app.ui.ExposeMobEnabledProvider;
import common.ExposeMobLazyInit;
import app.ui.ExposeMobObserver;
import common.ExposeMobStateHandler;
import common.ExposeVideoPlayKey;
import common.ExposeVideoStopKey;
import common.FeatureFlags9;
import common.HierarchyData;
import app.ui.IdentityMapper62;
import app.ui.IdentityMapper72;
import app.ui.IdentityMapper82;
import common.LazyDelegate;
import common.LazyFactory;
import common.LazyValue;
import app.ui.NowCellItem;
import common.PowerItemHolder;
import common.PropertyRef;
import common.PropertyRefImpl;
import common.ReflectionBridge;
import common.StateProviderFactory;
import app.ui.ViewModelLazyFactory;
import common.VisibilityUtil;

import android.view.View;

import com.bytedance.assem.arch.reused.ReusedAssem;
import com.bytedance.assem.arch.reused.ReusedUIContentAssem;
import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel;
import com.ss.android.ugc.aweme.nows.feed.viewmodel.NowAreaMonitorViewModel;
import com.ss.android.ugc.aweme.nows.feed.viewmodel.NowPostCellViewModel;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class NowExposeMobAssem extends ReusedUIContentAssem<NowExposeMobAssem> implements AssemBindable<NowCellItem> {
    /**
     * Property descriptors handed to the view-model delegates, in the order built in the static
     * block: index 0 is the cell view model and index 1 is the area monitor.
     */
    public static final PropertyRef<Object>[] delegatedProperties;
    /**
     * Holds FeatureFlags9.value as read at construction. A negative value selects the
     * lazy-provider paths, and zero or above selects the cached visibility check.
     */
    public final int featureFlag;
    public final LazyDelegate nowCellVMDelegate;
    public final LazyDelegate areaMonitorVMDelegate;
    public final LazyValue videoLazy;
    public final LazyValue mobLazy;
    public boolean attached;
    public long startTime;
    public final AssemLazyValue hierarchyData;
    public final LazyValue enabledLazy;
    /**
     * Stores the result of isFeedMobEnabled when featureFlag is zero or above. Null means the
     * check has not run yet.
     */
    public Boolean cachedEnabled;

    public final void onViewRecycled() {
    }

    public final void onItemUpdated(Object data) {
    }

    public final boolean shouldBind(Object data) {
        return true;
    }

    public final void onBindWithPayloads(PowerItemHolder data, List payloads) {
    }

    public final void onViewCreated(View view) {
        // Area exposure events are delivered on the main scope to ExposeMobObserver. The area
        // monitor delegate is read with descriptor index 1.
        AssemEventBinder.subscribe(this, (AssemViewModel) this.areaMonitorVMDelegate.getValue(this, delegatedProperties[1]), ExposeAreaKey.INSTANCE, AssemScopes.mainScope(), new ExposeMobObserver(), 4);
        AssemHolder2 holder = ((ReusedAssem) this).contentHolder;
        // Video play/stop events are only observed for cells that report exposure
        if (((NowCellItem) (holder != null ? ((AssemItemHolder) (Object) holder).item : null)).isExposeEnabled()) {
            AssemEventBinder.subscribe(this, (AssemViewModel) this.videoLazy.getValue(), ExposeVideoPlayKey.INSTANCE, null, new ExposeMobCountHandler(), 6);
            AssemEventBinder.subscribe(this, (AssemViewModel) this.videoLazy.getValue(), ExposeVideoStopKey.INSTANCE, null, new ExposeMobStateHandler(), 6);
        }
    }

    @Override
    public final void onBind(Object data) {
    }

    public final void unBind() {
    }

    public final HierarchyData getHierarchyData() {
        return (HierarchyData) this.hierarchyData.getValue();
    }

    public final boolean isFeedMobEnabled() {
        // With featureFlag 0, the first call runs VisibilityUtil.isEnabled and stores the result,
        // and later calls return that stored value without checking again. With featureFlag -1,
        // the answer comes from enabledLazy, which the constructor builds only in that case.
        if (this.featureFlag >= 0) {
            Boolean cached = this.cachedEnabled;
            if (cached != null) {
                return cached;
            }
            Boolean result = VisibilityUtil.isEnabled(this);
            this.cachedEnabled = result;
            return result;
        }
        return (Boolean) this.enabledLazy.getValue();
    }

    static {
        PropertyRef[] properties = new PropertyRef[]{
                new PropertyRefImpl(NowExposeMobAssem.class, "nowCellVM", "getNowCellVM()Lcom/ss/android/ugc/aweme/nows/feed/viewmodel/NowPostCellViewModel;", 0),
                new PropertyRefImpl(NowExposeMobAssem.class, "areaMonitorVM", "getAreaMonitorVM()Lcom/ss/android/ugc/aweme/nows/feed/viewmodel/NowAreaMonitorViewModel;", 0)};
        delegatedProperties = properties;
    }

    public NowExposeMobAssem() {
        super();
        this.featureFlag = FeatureFlags9.value;
        ClassRef modelClass = ReflectionBridge.getClassRef(NowPostCellViewModel.class);
        AssemEventConfig config = AssemLazyConfig.DEFAULT;
        LazyDelegate delegate = ViewModelLazyFactory.viewModel(this, AssemViewModelFactory.viewModelKey(this, (AssemComponent) modelClass), null, config, new AssemblyNameSupplier4(modelClass), null, IdentityMapper62.INSTANCE);
        this.nowCellVMDelegate = delegate;
        modelClass = ReflectionBridge.getClassRef(NowAreaMonitorViewModel.class);
        delegate = ViewModelLazyFactory.viewModel(this, AssemViewModelFactory.viewModelKey(this, (AssemComponent) modelClass), null, config, new AssemblyNameSupplier5(modelClass), null, IdentityMapper72.INSTANCE);
        this.areaMonitorVMDelegate = delegate;
        this.videoLazy = ViewModelLazyFactory.lazyViewModel(this, ReflectionBridge.getClassRef(VideoViewModel.class), IdentityMapper82.INSTANCE);
        LazyValue lazy;
        // mobLazy and enabledLazy are created only when featureFlag is negative and stay null
        // otherwise. Any code that reads them must test the flag the same way isFeedMobEnabled
        // does.
        if (this.featureFlag < 0) {
            lazy = LazyFactory.create(new ExposeMobLazyInit(this));
        } else {
            lazy = null;
        }

        this.mobLazy = lazy;
        // Hierarchy data is fetched lazily from state stored under now_feed_hierarchy_data_key.
        // The gesture assembly uses the same key, so both read one shared record.
        this.hierarchyData = new AssemLazyValue(((AssemHost) this).checkSupervisorPrepared(), (Function0) (new StateProviderFactory(this, HierarchyData.class, "now_feed_hierarchy_data_key")));
        if (this.featureFlag < 0) {
            lazy = LazyFactory.create(new ExposeMobEnabledProvider(this));
        } else {
            lazy = null;
        }

        this.enabledLazy = lazy;
    }
}
