/*
 * Drives one photo-slideshow cell in the feed: it builds the photo view model and a per-instance
 * shared view model, publishes itself as three abilities in the photo-slide and video-cell scopes,
 * and forwards page selection, play, pause, release and recycle to every child assem that
 * implements AreaListener. Abilities bound by other components are kept by type in nine fields and
 * handed back by getAbility. onPageSelected resets a PhotoMonitorState and starts CPU sampling,
 * and reportPerformance later finishes that sample and posts memory, heap, GC and CPU figures as
 * JSON to the main looper's idle queue. onParentSet opens a timing section that onViewCreated
 * closes, and onBindStart and onBindEnd bracket another.
 */
package com.ss.android.ugc.aweme.ui.feed.photos.assem;

import app.ui.AbTestRecorder;
import app.ui.Ability2;
import app.ui.AbilityBinder;
import app.ui.AbilityHost;
import app.ui.AbilityHost2;
import app.ui.AbilityLazyFactory;
import app.ui.AbilityLoadListener;
import app.ui.AbilityLocator;
import app.ui.AbilityProvider;
import app.ui.AppContextHolder3;
import app.ui.AreaListener;
import app.ui.AssemArgsProvider;
import app.ui.AssemDispatcher;
import app.ui.AssemHost;
import app.ui.AssemInitConfig;
import app.ui.AssemVMFactory;
import app.ui.BatteryStatus;
import app.ui.BatteryStatusHelper;
import app.ui.CancelVideoMaskTask;
import app.ui.ClassRef;
import app.ui.DispatcherProvider;
import app.ui.EventSubscriber;
import app.ui.FeatureToggle11;
import app.ui.FeedItemAware;
import app.ui.FeedParams;
import app.ui.FragmentHolder;
import app.ui.FragmentUtils3;
import app.ui.FragmentUtils5;
import app.ui.GraphicDetailSetting;
import app.ui.HeapMonitor;
import app.ui.IdleHandlerWrapper;
import app.ui.IdleTaskScheduler;
import app.ui.ItemParamsHolder;
import app.ui.LazyFactory;
import app.ui.LazyRef;
import app.ui.LazyValue;
import app.ui.MemoryInfoUtils;
import app.ui.MessageQueueUtils;
import app.ui.MonitorReportTask;
import app.ui.PanelContext;
import app.ui.PhotoAbility;
import app.ui.PhotoAbilityProvider;
import app.ui.PhotoAnchorListener;
import app.ui.PhotoConfigProtocolFactory;
import app.ui.PhotoDetailEvent;
import app.ui.PhotoDetailHandler;
import app.ui.PhotoExitEvent;
import app.ui.PhotoExitHandler;
import app.ui.PhotoFragmentProvider;
import app.ui.PhotoLifecycleListener;
import app.ui.PhotoModeTimer;
import app.ui.PhotoMonitorState;
import app.ui.PhotoMonitorStateFactory;
import app.ui.PhotoPageCallback;
import app.ui.PhotoPageIndicator;
import app.ui.PhotoPageModel;
import app.ui.PhotoPageState;
import app.ui.PhotoPauseEvent;
import app.ui.PhotoPauseHandler;
import app.ui.PhotoPlayEvent;
import app.ui.PhotoPlayHandler;
import app.ui.PhotoScrollEvent;
import app.ui.PhotoScrollHandler;
import app.ui.PhotoSharedVmKeys;
import app.ui.PhotoSlideAbility;
import app.ui.PhotoSlideCallback;
import app.ui.PhotoSlideSettingUtils;
import app.ui.PhotoSlidesAbilityFactory;
import app.ui.PhotoViewModelFactory;
import app.ui.PlayerViewHolder;
import app.ui.PropertyRef;
import app.ui.PropertyRefImpl;
import app.ui.ReflectionUtils;
import app.ui.Result2;
import app.ui.ResultFailure;
import app.ui.ScopeChecker;
import app.ui.ScopeProvider;
import app.ui.SharedViewModelFactory;
import app.ui.SharedVmArgsFactory;
import app.ui.SharedVmKeyFactory;
import app.ui.StringBuilderUtils;
import app.ui.SubscribeHelper;
import app.ui.VideoCellAbilityFactory;
import app.ui.VideoMaskEvent;
import app.ui.ViewModelLazy2;
import app.ui.ViewModelLazyFactory;
import app.ui.ViewModelOwnerProvider;

import android.graphics.Bitmap;
import android.os.Debug;
import android.os.Looper;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.view.View;

import com.bytedance.assem.arch.core.AssemSupervisor;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.ss.android.ugc.aweme.ability.IPhotoModeAbility;
import com.ss.android.ugc.aweme.ability.IPhotoSlidesAbility;
import com.ss.android.ugc.aweme.feed.assem.ability.IVideoCellAbility;
import com.ss.android.ugc.aweme.feed.assem.ability.PauseTimeAbility;
import com.ss.android.ugc.aweme.feed.favorite.VideoFavoriteVM;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.scope.PhotoSlideScope;
import com.ss.android.ugc.aweme.ui.common.PhotoSharedViewModel;
import com.ss.android.ugc.aweme.ui.feed.config.FeedPhotoSlideConfig;
import com.ss.android.ugc.aweme.ui.feed.photos.PhotoViewModelV2;
import com.ss.android.ugc.aweme.ui.feed.protocol.FeedPhotoSlideConfigurationProtocol;
import com.ss.android.ugc.aweme.ui.feed.protocol.PhotoSlideConfigurationProtocol;
import com.ss.android.ugc.aweme.ui.feed.subphoto.holders.PhotosViewHolderV3;
import com.ss.android.ugc.feed.platform.container.scope.VideoCellScope;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;

import online.lihon.tiktok.R;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Acts both as an ability published to scopes (PhotoSlideAbility, IPhotoModeAbility,
 * PauseTimeAbility) and as an ability host (AbilityHost2) that child components bind into through
 * bindAbility.
 */
public class FeedPhotoSlideComponent extends BasePhotoSlidesAssem implements PhotoSlideAbility, IPhotoModeAbility, PauseTimeAbility, AbilityProvider, FeedItemAware, AbilityHost2, ScopeProvider {

    /**
     * One-element table of property references, filled once in the static block and shared by all
     * instances.
     */
    public static final PropertyRef<Object>[] photoSlideProperties;

    /**
     * Backing field for getConfigProtocol when lazyMode is zero or above; stays null until the
     * first call.
     */
    public FeedPhotoSlideConfig feedPhotoSlideConfig;

    public IVideoCellAbility videoCellAbility;

    /**
     * Backing field for getMonitorState when lazyMode is zero or above, created on first use and
     * kept for the life of the component.
     */
    public PhotoMonitorState photoMonitorState;

    /**
     * Cache filled only by getCurrentBitmap through scope lookup, independent of the
     * playerViewHolder field set by bindAbility; volatile so the unlocked first read in
     * getCurrentBitmap sees a value written under the lock.
     */
    public volatile PlayerViewHolder photoSlideAbility;

    /**
     * Set and cleared only by bindAbility and unbindAbility for type PhotoPageCallback, and read
     * back through getAbility.
     */
    public PhotoPageCallback pageCallback;

    public PhotoPageIndicator pageIndicator;

    public PhotoSlideCallback slideCallback;

    public PhotoAnchorListener anchorListener;

    public PhotoLifecycleListener lifecycleListener;

    /**
     * Holds whatever another component binds as PhotoSlideAbility into this host, which is
     * distinct from this component publishing itself as PhotoSlideAbility in bindScopeAbilities.
     */
    public PhotoSlideAbility boundPhotoSlideAbility;

    public PhotoAbility photoAbility;

    public PlayerViewHolder playerViewHolder;

    public PhotoAbilityProvider abilityProvider;

    /**
     * Cached result of ScopeChecker.getAbilityHost, looked up at most once unless the lookup
     * returns null.
     */
    public AbilityHost scopeHolder;

    /**
     * Caches the host found for PhotoSlideScope in getCurrentBitmap, despite the field name; stays
     * null and is retried on the next call if no such scope was found.
     */
    public AbilityHost2 videoCellScope;

    // Below zero, the config protocol and monitor state are created through lazy holders
    public final int lazyMode = AssemInitConfig.lazyMode;

    /**
     * Resolved on first getPhotoViewModel call; every play, pause, pause-time and page-state
     * access in this component goes through this one instance.
     */
    public final LazyRef photoViewModelLazy = ViewModelLazyFactory.create(this, ReflectionUtils.getClassRef(PhotoViewModelV2.class), PhotoViewModelFactory.INSTANCE);

    /**
     * Shared view model keyed by getPhotoSharedVMKey, so each component instance gets its own
     * PhotoSharedViewModel; reset on release, recycle and page unselect.
     */
    public final ViewModelLazy2 sharedViewModelDelegate;

    /**
     * These three fields all refer to this instance; bind and unbind use them so the same object
     * is registered and later removed under each ability type.
     */
    public final FeedPhotoSlideComponent photoSlideAbilityOwner;

    public final FeedPhotoSlideComponent photoModeAbilityOwner;

    public final FeedPhotoSlideComponent pauseTimeAbilityOwner;

    /**
     * Created only when lazyMode is negative, otherwise left null.
     */
    public final LazyRef videoCellAbilityLazy;

    /**
     * Supplies the slides ability used by getCurrentIndex and setCurrentIndex; its value may be
     * null, which both methods tolerate.
     */
    public final LazyValue photoSlidesAbility;

    /**
     * Non-null only when lazyMode is negative; getConfigProtocol reads it in exactly that case, so
     * the null branch is never dereferenced.
     */
    public final LazyRef configProtocolLazy;

    public final LazyRef monitorStateLazy;

    static {
        // Builds the reference for the property photoSlideInternalAbility together with its getter
        // descriptor; index zero is the only slot.
        PropertyRef[] properties = new PropertyRef[1];
        PropertyRefImpl internalAbilityProperty = new PropertyRefImpl(FeedPhotoSlideComponent.class, "photoSlideInternalAbility",
                "getPhotoSlideInternalAbility()Lcom/ss/android/ugc/aweme/ui/feed/ability/IPhotoSlideInternalAbility;",
                0);
        properties[0] = internalAbilityProperty;
        photoSlideProperties = properties;
    }

    /**
     * Wires the shared view model delegate from a key factory, argument factory and fragment
     * holders that all capture this instance, then picks lazy holders or null for the
     * mode-dependent members.
     */
    public FeedPhotoSlideComponent() {
        SharedVmKeyFactory keyFactory = new SharedVmKeyFactory(this);
        ClassRef viewModelClass = ReflectionUtils.getClassRef(PhotoSharedViewModel.class);
        SharedViewModelFactory viewModelFactory = new SharedViewModelFactory();
        SharedVmArgsFactory argsFactory = new SharedVmArgsFactory(this);
        FragmentHolder fragmentHolder = new FragmentHolder(this, true, true);
        PhotoFragmentProvider fragmentProvider = new PhotoFragmentProvider(this);
        sharedViewModelDelegate = new ViewModelLazy2<>(viewModelClass, keyFactory, new AssemVMFactory(), AssemArgsProvider.from(this), ViewModelOwnerProvider.of(this), viewModelFactory, argsFactory, fragmentHolder, fragmentProvider);
        photoSlideAbilityOwner = this;
        photoModeAbilityOwner = this;
        pauseTimeAbilityOwner = this;
        // The three mode-dependent holders follow the same rule: created for a negative lazyMode,
        // left null otherwise, and the matching getters branch on the same test.
        videoCellAbilityLazy = lazyMode < 0 ? LazyFactory.create(new VideoCellAbilityFactory(this)) : null;
        photoSlidesAbility = AbilityLazyFactory.create(new PhotoSlidesAbilityFactory(this));
        configProtocolLazy = lazyMode < 0 ? LazyFactory.create(new PhotoConfigProtocolFactory()) : null;
        monitorStateLazy = lazyMode < 0 ? LazyFactory.create(new PhotoMonitorStateFactory()) : null;
    }

    /**
     * Teardown sequence: clear the graphic-detail flag, reset shared view model state, tell child
     * listeners to release, then pause playback last so children see the release before the pause.
     */
    public void releasePhotoSlide() {
        resetGraphicDetail();
        ((PhotoSharedViewModel) ((LazyRef) sharedViewModelDelegate).getValue()).reset();
        AssemSupervisor assemSupervisor = FragmentUtils3.getSupervisor(this);
        if (assemSupervisor != null) {
            CopyOnWriteArrayList<AssemHost> copyOnWriteArrayList = assemSupervisor.childAssems;
            if (copyOnWriteArrayList != null) {
                // Child assems are first filtered into a separate list of AreaListener instances,
                // then notified; the same two-pass pattern is used by every forwarding method
                // below.
                ArrayList arrayList = new ArrayList<>();
                for (Object obj : copyOnWriteArrayList) {
                    if (obj instanceof AreaListener) {
                        arrayList.add(obj);
                    }
                }
                for (AreaListener listener : (ArrayList<AreaListener>) arrayList) {
                    AssemDispatcher.dispatchRelease(listener);
                }
            }
        }
        PhotoViewModelV2.pausePlay(getPhotoViewModel());
    }

    /**
     * Runs when the cell becomes active; it refreshes the favorite state of the current item
     * unless the setting skips it, then subscribes to EventBus.
     */
    @Override
    public final void onActive() {
        if (!PhotoSlideSettingUtils.skipFavoriteCheck()) {
            ItemParamsHolder holder = itemParamsHolder;
            // The aweme comes from the bound VideoItemParams; a null aweme skips the favorite
            // check.
            Aweme aweme = ((VideoItemParams) (holder != null ? holder.params : null)).getAweme();
            if (aweme != null) {
                String aid = aweme.getAid();
                ((VideoFavoriteVM) favoriteVmDelegate.getValue(this, BasePhotoSlidesAssem.delegatedProperties[0])).checkFavorite(aid, false, false);
            }
        }
        // Greenrobot EventBus throws if an already registered subscriber registers again, so the
        // check keeps repeated activation harmless; onInactive mirrors it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * The key embeds this object's hashCode after "PhotoSlide_", so two live components normally
     * get distinct shared view models, and the same component always gets the same key.
     */
    @Override
    public final String getPhotoSharedVMKey() {
        String key = PhotoSharedVmKeys.buildKey(null, StringBuilderUtils.release(StringBuilderUtils.obtain().append("PhotoSlide_").append(hashCode())), 1);
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("getPhotoSharedVMKey: ").append(key));
        return key;
    }

    @Override
    public final void onPhotoModeEnter() {
        FeatureToggle11.run();
    }

    /**
     * Three steps each read a fresh PhotoMonitorState: memory and heap figures when enableMemory
     * is set, the closing CPU sample when one was started in onPageSelected, then a JSON report
     * scheduled for main-thread idle time.
     */
    @Override
    public final void reportPerformance() {
        PhotoMonitorState monitorState = getMonitorState();
        if (monitorState.enableMemory) {
            try {
                long totalMemory = MemoryInfoUtils.getTotalMemory(AppContextHolder3.getContext());
                Long availableMemory = MemoryInfoUtils.getAvailableMemory(AppContextHolder3.getContext());
                monitorState.deviceAvailableMemorySize = availableMemory;
                if (availableMemory != null) {
                    // Fraction of device memory in use, computed in float; with 2 GB available out
                    // of 8 GB total the ratio is 1 - 2/8 = 0.75. A null available size leaves the
                    // ratio untouched.
                    monitorState.deviceMemoryRatio = 1 - availableMemory.longValue() * 1.0F / totalMemory;
                }
                Long heapSize = HeapMonitor.getUsedHeapSize();
                monitorState.jvmHeapSize = heapSize;
                if (heapSize != null) {
                    // Used heap over the runtime's maximum heap; 128 MB used of a 512 MB maximum
                    // gives 0.25.
                    monitorState.jvmHeapRatio = heapSize.longValue() * 1.0F / Runtime.getRuntime().maxMemory();
                }
                // Reads the ART runtime counter of blocking garbage collections as a string; a
                // missing value or one that fails to parse leaves the count null rather than
                // aborting the report.
                String runtimeStat = Debug.getRuntimeStat("art.gc.blocking-gc-count");
                Integer blockGcCount;
                if (runtimeStat != null) {
                    try {
                        blockGcCount = CastIntegerProtector.parseInt(runtimeStat);
                    } catch (Throwable e) {
                        blockGcCount = null;
                    }
                } else {
                    blockGcCount = null;
                }
                monitorState.jvmHeapBlockGcCount = blockGcCount;
            } catch (Exception e) {
                // monitoring is best effort
            }
        }
        PhotoMonitorState cpuState = getMonitorState();
        try {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // CPU usage is taken only when onPageSelected started the monitor; the flag is cleared
            // first so a second report without a new page selection skips sampling.
            if (cpuState.enableCpu && cpuState.cpuMonitorStarted) {
                cpuState.cpuMonitorStarted = false;
                cpuState.getCpuMonitor().sample();
                // Logs the measured rate and how long the closing sample took, measured from the
                // elapsedRealtime read above.
                IdleTaskScheduler.scheduleOnIdle(cpuState,
                        StringBuilderUtils.release(StringBuilderUtils.obtain().append("cpu rate ").append(cpuState.getCpuMonitor().cpuRate).append(", cost = ")
                        .append(SystemClock.elapsedRealtime() - elapsedRealtime).append(" ms")));
                // Stores the usage figure that the JSON report below picks up.
                cpuState.cpuUsage = cpuState.getCpuMonitor().cpuRate.usage;
            }
        } catch (Exception e) {
            // monitoring is best effort
        }
        PhotoMonitorState reportState = getMonitorState();
        // putOpt skips null values, so figures that were never collected, such as CPU usage while
        // charging, are left out of the JSON instead of written as null.
        JSONObject object = new JSONObject();
        try {
            object.putOpt("enter_from", reportState.enterFrom).putOpt("cpu_usage", reportState.cpuUsage)
                    .putOpt("device_memory_ratio", reportState.deviceMemoryRatio).putOpt("java_heap_ratio", reportState.jvmHeapRatio)
                    .putOpt("block_gc_count", reportState.jvmHeapBlockGcCount).putOpt("java_heap_size", reportState.jvmHeapSize)
                    .putOpt("device_available_memory_size", reportState.deviceAvailableMemorySize);
            // The report task is queued as a main-looper idle handler and so runs only when the
            // main thread has no pending messages.
            MonitorReportTask reportTask = new MonitorReportTask(reportState, object);
            MessageQueue queue = Looper.getMainLooper().getQueue();
            MessageQueueUtils.addIdleHandler(new IdleHandlerWrapper(reportTask), queue);
            IdleTaskScheduler.scheduleOnIdle(reportState, StringBuilderUtils.release(StringBuilderUtils.obtain().append(reportState.scene).append(" ---> ").append(object)));
            // Clearing happens after the JSON is built, so the queued object keeps the values;
            // deviceAvailableMemorySize is not among the cleared fields and keeps its last value
            // until the next memory sample.
            reportState.enterFrom = null;
            reportState.cpuUsage = null;
            reportState.deviceMemoryRatio = null;
            reportState.jvmHeapRatio = null;
            reportState.jvmHeapBlockGcCount = null;
            reportState.jvmHeapSize = null;
            // The result wrapper is built and discarded; a throwable from building or scheduling
            // the report is caught here and does not reach the caller.
            Result2.constructor_impl(Unit.INSTANCE);
            return;
        } catch (Throwable e) {
            Result2.constructor_impl(new ResultFailure(e));
            return;
        }
    }

    /**
     * Same reset steps as releasePhotoSlide, but children get onViewRecycled instead of a release
     * dispatch and playback is not paused here.
     */
    @Override
    public final void onViewRecycled() {
        resetGraphicDetail();
        ((PhotoSharedViewModel) ((LazyRef) sharedViewModelDelegate).getValue()).reset();
        AssemSupervisor assemSupervisor = FragmentUtils3.getSupervisor(this);
        if (assemSupervisor != null) {
            CopyOnWriteArrayList<AssemHost> copyOnWriteArrayList = assemSupervisor.childAssems;
            if (copyOnWriteArrayList != null) {
                ArrayList arrayList = new ArrayList<>();
                for (Object obj : copyOnWriteArrayList) {
                    if (obj instanceof AreaListener) {
                        arrayList.add(obj);
                    }
                }
                for (AreaListener listener : (ArrayList<AreaListener>) arrayList) {
                    listener.onViewRecycled();
                }
            }
        }
    }

    /**
     * Reads and writes of the pause time both go through the photo view model, so PauseTimeAbility
     * callers and the view model see one value.
     */
    @Override
    public final long getPauseTime() {
        return getPhotoViewModel().pauseTime;
    }

    /**
     * Opens the bind timing section and, once per process until PhotoModeTimer.reported is set,
     * records bind cost and context for the first photo-mode entry.
     */
    @Override
    public final void onBindStart() {
        AbTestRecorder.beginSection("ui_to_video_photomode_assem_bind", false);
        PanelContext panelContext = getFeedContext().getPanelContext();
        String enterFrom = panelContext != null ? FragmentUtils5.getEnterFrom(panelContext) : null;
        ItemParamsHolder holder = itemParamsHolder;
        // The position comes from the bound item params, so onBind data must already be attached
        // when this runs.
        int currentPosition = ((VideoItemParams) (holder != null ? holder.params : null)).currentPosition;
        if (!PhotoModeTimer.reported) {
            // Bind cost is recorded only once, while it is still zero, and only when a start time
            // exists; a start at 1000 ms and a bind at 1350 ms give 350 ms.
            if (PhotoModeTimer.startTime != 0L && PhotoModeTimer.bindCost == 0L) {
                PhotoModeTimer.bindCost = System.currentTimeMillis() - PhotoModeTimer.startTime;
            }
            // Entry source and position are overwritten on every bind until the timer is marked
            // reported.
            PhotoModeTimer.enterFrom = enterFrom;
            PhotoModeTimer.position = currentPosition;
        }
    }

    @Override
    public final void onBindEnd() {
        AbTestRecorder.endSection("ui_to_video_photomode_assem_bind", false);
    }

    /**
     * Resolves the PlayerViewHolder lazily with double-checked locking: an unlocked read of the
     * volatile field, then a locked re-read before the scope lookup.
     */
    @Override
    public final Bitmap getCurrentBitmap() {
        PlayerViewHolder holderAbility = photoSlideAbility;
        Bitmap bitmap = null;
        if (holderAbility == null) {
            synchronized (this) {
                holderAbility = photoSlideAbility;
                if (holderAbility == null) {
                    AbilityHost2 abilityHost2 = videoCellScope;
                    if (abilityHost2 == null) {
                        AbilityHost abilityHost = scopeHolder;
                        if (abilityHost == null) {
                            abilityHost = ScopeChecker.getAbilityHost(this);
                            scopeHolder = abilityHost;
                        }
                        // Searches from the ability host for the PhotoSlideScope host and caches
                        // it, so later calls skip the search.
                        abilityHost2 = ScopeChecker.findScope(abilityHost, new Class[]{PhotoSlideScope.class});
                        videoCellScope = abilityHost2;
                    }
                    if (abilityHost2 != null) {
                        holderAbility = (PlayerViewHolder) abilityHost2.getAbility(PlayerViewHolder.class);
                    } else {
                        holderAbility = null;
                    }
                    // A null result is stored as well, so the next call repeats the lookup rather
                    // than caching a failure.
                    photoSlideAbility = holderAbility;
                }
            }
        }
        // Returns null when no holder, no photos view holder or no bitmap is available.
        if (holderAbility != null) {
            PhotosViewHolderV3 viewHolder = holderAbility.getPhotosViewHolder();
            if (viewHolder != null) {
                bitmap = viewHolder.getCurrentBitmap();
            }
        }
        return bitmap;
    }

    /**
     * Returns -1 when the slides ability has no value, which callers can treat as no current
     * photo.
     */
    @Override
    public final int getCurrentIndex() {
        IPhotoSlidesAbility value = (IPhotoSlidesAbility) photoSlidesAbility.getValue();
        if (value != null) {
            return value.getCurrentIndex();
        }
        return -1;
    }

    public final PhotoViewModelV2 getPhotoViewModel() {
        return (PhotoViewModelV2) photoViewModelLazy.getValue();
    }

    /**
     * Clears the graphic-detail entered flag on the bound item params, but only while the
     * graphic-detail setting is enabled; with no bound params it does nothing.
     */
    public final void resetGraphicDetail() {
        if (!GraphicDetailSetting.INSTANCE.isEnabled()) {
            return;
        }
        ItemParamsHolder holder = itemParamsHolder;
        VideoItemParams videoItemParams = (VideoItemParams) (holder != null ? holder.params : null);
        if (videoItemParams != null) {
            videoItemParams.setIsEnterGraphicDetail(0);
        }
    }

    /**
     * Registers this component with AbilityLocator after the parent is set, then ends the init
     * timing section and begins the view-created one that onViewCreated ends.
     */
    @Override
    public void onParentSet() {
        super.onParentSet();
        AbilityLocator.register(this);
        AbTestRecorder.endSection("ui_to_video_photomode_assem_init", false);
        AbTestRecorder.beginSection("ui_to_video_photomode_assem_view_created", false);
    }

    /**
     * Read straight from the shared view model, so it reflects that model's state until the next
     * reset.
     */
    @Override
    public final boolean isEditExitApi() {
        return ((PhotoSharedViewModel) ((LazyRef) sharedViewModelDelegate).getValue()).editExitApi;
    }

    /**
     * Undoes the EventBus registration from onActive, guarded so a second inactive call does not
     * unregister twice.
     */
    @Override
    public final void onInactive() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Silently ignored when the slides ability has no value.
     */
    @Override
    public final void setCurrentIndex(int i) {
        IPhotoSlidesAbility value = (IPhotoSlidesAbility) photoSlidesAbility.getValue();
        if (value != null) {
            value.setCurrentIndex(i);
        }
    }

    /**
     * Resumes playback in the view model first, then forwards the position to every child
     * AreaListener.
     */
    @Override
    public final void onResumePlay(int position) {
        getPhotoViewModel().resumePlay();
        AssemSupervisor assemSupervisor = FragmentUtils3.getSupervisor(this);
        if (assemSupervisor != null) {
            CopyOnWriteArrayList<AssemHost> copyOnWriteArrayList = assemSupervisor.childAssems;
            if (copyOnWriteArrayList != null) {
                ArrayList arrayList = new ArrayList<>();
                for (Object obj : copyOnWriteArrayList) {
                    if (obj instanceof AreaListener) {
                        arrayList.add(obj);
                    }
                }
                for (AreaListener listener : (ArrayList<AreaListener>) arrayList) {
                    listener.onResumePlay(position);
                }
            }
        }
    }

    /**
     * Pauses through the view model first, then forwards the position to every child AreaListener,
     * the reverse of the release path where children go first.
     */
    @Override
    public final void onPausePlay(int position) {
        PhotoViewModelV2.pausePlay(getPhotoViewModel());
        AssemSupervisor assemSupervisor = FragmentUtils3.getSupervisor(this);
        if (assemSupervisor != null) {
            CopyOnWriteArrayList<AssemHost> copyOnWriteArrayList = assemSupervisor.childAssems;
            if (copyOnWriteArrayList != null) {
                ArrayList arrayList = new ArrayList<>();
                for (Object obj : copyOnWriteArrayList) {
                    if (obj instanceof AreaListener) {
                        arrayList.add(obj);
                    }
                }
                for (AreaListener listener : (ArrayList<AreaListener>) arrayList) {
                    listener.onPausePlay(position);
                }
            }
        }
    }

    /**
     * EventBus handler that delays cancelling the video mask by 200 ms, posted on the content view
     * so it runs on that view's UI thread.
     */
    @EventSubscriber
    public final void cancelVideoMaskEvent(VideoMaskEvent videoMaskEvent) {
        HandlerHook.viewPostDelay(getContentView(), new CancelVideoMaskTask(this), 200L);
    }

    @Override
    public final void setPauseTime(long j) {
        getPhotoViewModel().pauseTime = j;
    }

    /**
     * Removes the three scope abilities added by bindScopeAbilities; requireScope is used for both
     * scopes, so both must be reachable from the given host.
     */
    @Override
    public final void unbindScopeAbilities(AbilityHost manager) {
        ScopeChecker.requireScope(manager, new Class[]{PhotoSlideScope.class}).unbindAbility(photoSlideAbilityOwner, PhotoSlideAbility.class);
        AbilityHost2 videoCellHost = ScopeChecker.requireScope(manager, new Class[]{VideoCellScope.class});
        videoCellHost.unbindAbility(photoModeAbilityOwner, IPhotoModeAbility.class);
        videoCellHost.unbindAbility(pauseTimeAbilityOwner, PauseTimeAbility.class);
    }

    @Override
    public final void onBind(Object obj) {
        VideoItemParams videoItemParams = (VideoItemParams) obj;
        if (GraphicDetailSetting.INSTANCE.isEnabled()) {
            videoItemParams.setIsEnterGraphicDetail(0);
        }
    }

    /**
     * View-created cost is taken before the superclass call, so it measures from the photo-mode
     * start time up to the beginning of view setup, and only until the timer is reported.
     */
    @Override
    public void onViewCreated(View contentView) {
        if (!PhotoModeTimer.reported && PhotoModeTimer.startTime != 0L) {
            PhotoModeTimer.viewCreatedCost = System.currentTimeMillis() - PhotoModeTimer.startTime;
        }
        super.onViewCreated(contentView);
        // The config protocol binds the assem, the component and the slide overlay to the new
        // content view before any view model subscription is made.
        PhotoSlideConfigurationProtocol configProtocol = getConfigProtocol();
        FeedPhotoSlideComponent owner = photoSlideAbilityOwner;
        configProtocol.bindAssem(contentView, this);
        configProtocol.bindComponent(contentView, owner, this);
        configProtocol.bindSlideOverlay(owner, this);
        // Play and pause handlers pass no dispatcher, while scroll, detail and exit handlers pass
        // the main dispatcher.
        SubscribeHelper.subscribe(this, getPhotoViewModel(), PhotoPlayEvent.INSTANCE, null, new PhotoPlayHandler(), 6);
        SubscribeHelper.subscribe(this, getPhotoViewModel(), PhotoScrollEvent.INSTANCE, DispatcherProvider.main(), new PhotoScrollHandler(), 4);
        SubscribeHelper.subscribe(this, getPhotoViewModel(), PhotoPauseEvent.INSTANCE, null, new PhotoPauseHandler(), 6);
        SubscribeHelper.subscribe(this, getPhotoViewModel(), PhotoDetailEvent.INSTANCE, DispatcherProvider.main(), new PhotoDetailHandler(), 4);
        SubscribeHelper.subscribe(this, getPhotoViewModel(), PhotoExitEvent.INSTANCE, DispatcherProvider.main(), new PhotoExitHandler(), 4);
        AbTestRecorder.endSection("ui_to_video_photomode_assem_view_created", false);
    }

    /**
     * Publishes this instance as PhotoSlideAbility in the photo-slide scope and as
     * IPhotoModeAbility and PauseTimeAbility in the video-cell scope; unbindScopeAbilities mirrors
     * it.
     */
    @Override
    public final void bindScopeAbilities(AbilityHost manager) {
        ScopeChecker.requireScope(manager, new Class[]{PhotoSlideScope.class}).bindAbility(photoSlideAbilityOwner, PhotoSlideAbility.class);
        AbilityHost2 videoCellHost = ScopeChecker.requireScope(manager, new Class[]{VideoCellScope.class});
        videoCellHost.bindAbility(photoModeAbilityOwner, IPhotoModeAbility.class);
        videoCellHost.bindAbility(pauseTimeAbilityOwner, PauseTimeAbility.class);
    }

    /**
     * Starts a fresh monitoring window for the newly selected page, then forwards the selection to
     * every child AreaListener.
     */
    @Override
    public final void onPageSelected(int position, Aweme aweme) {
        // The six report fields are cleared before new values are gathered, so leftovers from the
        // previous page cannot reach the next report.
        PhotoMonitorState m = getMonitorState();
        m.enterFrom = null;
        m.cpuUsage = null;
        m.deviceMemoryRatio = null;
        m.jvmHeapRatio = null;
        m.jvmHeapBlockGcCount = null;
        m.jvmHeapSize = null;
        PhotoMonitorState m2 = getMonitorState();
        FeedParams feedParams = getFeedContext().feedParams;
        // Entry source comes from the feed params, or stays null when there are none, in which
        // case putOpt leaves it out of the report.
        m2.enterFrom = feedParams != null ? feedParams.enterFrom : null;
        PhotoMonitorState m3 = getMonitorState();
        // CPU monitoring starts only when enabled and not already running; a second selection
        // before reportPerformance keeps the first starting sample.
        if (m3.enableCpu && !m3.cpuMonitorStarted) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            try {
                BatteryStatus batteryStatus = BatteryStatusHelper.query(AppContextHolder3.getContext());
                // While the device is charging the CPU sample is skipped and the started flag
                // stays false, so reportPerformance will not sample CPU for this page.
                if (batteryStatus != null && batteryStatus.info.charging) {
                    IdleTaskScheduler.scheduleOnIdle(m3, "device is charging, skip cpu monitor");
                    batteryStatus.end();
                } else {
                    // Takes the starting sample and marks the monitor started; reportPerformance
                    // takes the closing sample and computes the rate between the two.
                    m3.getCpuMonitor().sample();
                    m3.cpuMonitorStarted = true;
                    IdleTaskScheduler.scheduleOnIdle(m3,
                            StringBuilderUtils.release(StringBuilderUtils.obtain().append("start monitor cpu, cost = ")
                            .append(SystemClock.elapsedRealtime() - elapsedRealtime).append(" ms")));
                }
            } catch (Exception e) {
                // monitoring is best effort
            }
        }
        AssemSupervisor assemSupervisor = FragmentUtils3.getSupervisor(this);
        if (assemSupervisor != null) {
            CopyOnWriteArrayList<AssemHost> copyOnWriteArrayList = assemSupervisor.childAssems;
            if (copyOnWriteArrayList != null) {
                ArrayList arrayList = new ArrayList<>();
                for (Object obj : copyOnWriteArrayList) {
                    if (obj instanceof AreaListener) {
                        arrayList.add(obj);
                    }
                }
                for (AreaListener listener : (ArrayList<AreaListener>) arrayList) {
                    AssemDispatcher.dispatchPageSelected(listener, position, aweme);
                }
            }
        }
    }

    /**
     * Resets this page's state so a later selection starts clean: graphic-detail flag, shared view
     * model, then all per-image tracking in the photo page state.
     */
    @Override
    public final void onPageUnselected(int position, Aweme aweme) {
        resetGraphicDetail();
        ((PhotoSharedViewModel) ((LazyRef) sharedViewModelDelegate).getValue()).reset();
        PhotoPageState photoPageState = getPhotoViewModel().pageState;
        // Index goes back to the first image, and every per-image map is cleared.
        photoPageState.currentIndex = 0;
        ((LinkedHashMap) photoPageState.imageLoadResults).clear();
        ((LinkedHashMap) photoPageState.imageShowTimes).clear();
        ((LinkedHashMap) photoPageState.imageLoadStartTimes).clear();
        ((LinkedHashMap) photoPageState.imageLoadEndTimes).clear();
        ((LinkedHashMap) photoPageState.imageSizes).clear();
        ((LinkedHashMap) photoPageState.imageUrls).clear();
        ((LinkedHashMap) photoPageState.imageErrors).clear();
        ((LinkedHashMap) photoPageState.imageDurations).clear();
        // Reset so the next page view can report again, with a fresh page model, an empty request
        // id and no aweme.
        photoPageState.reported = false;
        photoPageState.pageModel = new PhotoPageModel();
        photoPageState.requestId = "";
        photoPageState.aweme = null;
        AssemSupervisor assemSupervisor = FragmentUtils3.getSupervisor(this);
        if (assemSupervisor != null) {
            CopyOnWriteArrayList<AssemHost> copyOnWriteArrayList = assemSupervisor.childAssems;
            if (copyOnWriteArrayList != null) {
                ArrayList arrayList = new ArrayList<>();
                for (Object obj : copyOnWriteArrayList) {
                    if (obj instanceof AreaListener) {
                        arrayList.add(obj);
                    }
                }
                for (AreaListener listener : (ArrayList<AreaListener>) arrayList) {
                    listener.onPageUnselected(position, aweme);
                }
            }
        }
    }

    /**
     * For a negative lazyMode the lazy holder is used; otherwise the state is created on first
     * call without locking and reused afterwards.
     */
    public final PhotoMonitorState getMonitorState() {
        if (lazyMode < 0) {
            return (PhotoMonitorState) monitorStateLazy.getValue();
        }
        PhotoMonitorState monitorState = photoMonitorState;
        if (monitorState == null) {
            monitorState = new PhotoMonitorState();
            photoMonitorState = monitorState;
        }
        return monitorState;
    }

    /**
     * Stores the ability in the field for its type, among nine known types; for any type the call
     * then continues into AbilityBinder.bind, including types with no field here.
     */
    @Override
    public final void bindAbility(Object ability, Class type) {
        if (type == PhotoPageCallback.class) {
            pageCallback = (PhotoPageCallback) ability;
        } else if (type == PhotoPageIndicator.class) {
            pageIndicator = (PhotoPageIndicator) ability;
        } else if (type == PhotoSlideCallback.class) {
            slideCallback = (PhotoSlideCallback) ability;
        } else if (type == PhotoAnchorListener.class) {
            anchorListener = (PhotoAnchorListener) ability;
        } else if (type == PhotoLifecycleListener.class) {
            lifecycleListener = (PhotoLifecycleListener) ability;
        } else if (type == PhotoSlideAbility.class) {
            boundPhotoSlideAbility = (PhotoSlideAbility) ability;
        } else if (type == PhotoAbility.class) {
            photoAbility = (PhotoAbility) ability;
        } else if (type == PlayerViewHolder.class) {
            playerViewHolder = (PlayerViewHolder) ability;
        } else if (type == PhotoAbilityProvider.class) {
            abilityProvider = (PhotoAbilityProvider) ability;
        }
        AbilityBinder.bind(this, ability, type);
    }

    /**
     * Returns the lazily held protocol for a negative lazyMode; otherwise a FeedPhotoSlideConfig
     * created on first call serves as the protocol.
     */
    public FeedPhotoSlideConfigurationProtocol getConfigProtocol() {
        if (lazyMode < 0) {
            return (FeedPhotoSlideConfigurationProtocol) configProtocolLazy.getValue();
        }
        FeedPhotoSlideConfig config = feedPhotoSlideConfig;
        if (config == null) {
            config = new FeedPhotoSlideConfig();
            feedPhotoSlideConfig = config;
        }
        return config;
    }

    /**
     * Requires both the video-cell and photo-slide scopes among the parents, matching the list
     * from getParentScopes.
     */
    @Override
    public final void checkParentScope() {
        ScopeChecker.checkParentScope(this, new Class[]{VideoCellScope.class, PhotoSlideScope.class});
    }

    @Override
    public int getLayout() {
        return R.layout.egw;
    }

    public void initExtraViews() {}

    /**
     * Returns the field matching the type, which is null until bindAbility stored a value or after
     * unbindAbility cleared it; unknown types give null.
     */
    @Override
    public final Object getAbility(Class type) {
        if (type == PhotoPageCallback.class) {
            return pageCallback;
        }
        if (type == PhotoPageIndicator.class) {
            return pageIndicator;
        }
        if (type == PhotoSlideCallback.class) {
            return slideCallback;
        }
        if (type == PhotoAnchorListener.class) {
            return anchorListener;
        }
        if (type == PhotoLifecycleListener.class) {
            return lifecycleListener;
        }
        if (type == PhotoSlideAbility.class) {
            return boundPhotoSlideAbility;
        }
        if (type == PhotoAbility.class) {
            return photoAbility;
        }
        if (type == PlayerViewHolder.class) {
            return playerViewHolder;
        }
        if (type == PhotoAbilityProvider.class) {
            return abilityProvider;
        }
        return null;
    }

    /**
     * A new list on each call, holding the two required parent scopes in a fixed order.
     */
    @Override
    public final List getParentScopes() {
        ArrayList list = new ArrayList<>();
        list.add(VideoCellScope.class);
        list.add(PhotoSlideScope.class);
        return list;
    }

    /**
     * This component provides only the photo-slide scope to its children.
     */
    @Override
    public final List getScopes() {
        ArrayList list = new ArrayList<>();
        list.add(PhotoSlideScope.class);
        return list;
    }

    @Override
    public boolean get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem() {
        return false;
    }

    @Override
    public boolean skipOnCreateVisibilityLint() {
        return false;
    }

    /**
     * Matches the requested name by its hash against two fixed values and returns this component
     * for either; any other name yields null.
     */
    @Override
    public Ability2 provideAbility(String str) {
        int hashCode = str.hashCode();
        if (hashCode != 1493204508 && hashCode != 1649553494) {
            return null;
        }
        return this;
    }

    @Override
    public boolean skipOnParentSetMainThreadLint() {
        return false;
    }

    /**
     * Load listeners are not kept; register and unregister both do nothing.
     */
    @Override
    public final void registerAbilityLoadListener(AbilityLoadListener abilityLoadListener) {}

    /**
     * Clears the field for the type whatever instance is passed, then continues into
     * AbilityBinder.unbind, so unbinding an object other than the one bound still empties the
     * slot.
     */
    @Override
    public final void unbindAbility(Object ability, Class type) {
        if (type == PhotoPageCallback.class) {
            pageCallback = null;
        } else if (type == PhotoPageIndicator.class) {
            pageIndicator = null;
        } else if (type == PhotoSlideCallback.class) {
            slideCallback = null;
        } else if (type == PhotoAnchorListener.class) {
            anchorListener = null;
        } else if (type == PhotoLifecycleListener.class) {
            lifecycleListener = null;
        } else if (type == PhotoSlideAbility.class) {
            boundPhotoSlideAbility = null;
        } else if (type == PhotoAbility.class) {
            photoAbility = null;
        } else if (type == PlayerViewHolder.class) {
            playerViewHolder = null;
        } else if (type == PhotoAbilityProvider.class) {
            abilityProvider = null;
        }
        AbilityBinder.unbind(this, ability, type);
    }

    @Override
    public final void unregisterAbilityLoadListener(AbilityLoadListener abilityLoadListener) {}

    @Override
    public boolean skipViewModelScopeLint() {
        return false;
    }
}
