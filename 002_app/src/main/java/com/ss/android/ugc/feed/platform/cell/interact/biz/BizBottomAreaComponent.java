/*
 * Stands in for the bottom interaction area, registered under the area and container name
 * "left_container_v2". It exposes its content view as the area view, reports that view's window
 * position and size, and forwards layout-listener registration to it. refreshArea passes the
 * refresh on to each child host of its supervisor that implements AreaListener. onBeforeAttach
 * starts a perf session kept in traceSession and onAfterAttach finishes it, so the two must run in
 * that order. The bind, select, unbind and similar callbacks only time themselves and report an
 * event when FeatureSwitch3 is enabled.
 */
package com.ss.android.ugc.feed.platform.cell.interact.biz;

import app.ui.ActiveAware;
import app.ui.AnchorEventReporter;
import app.ui.AreaIds;
import app.ui.AreaListener;
import app.ui.AreaView;
import app.ui.AssemHost;
import app.ui.AssemUtils;
import app.ui.AssemVMFactory;
import app.ui.ComponentEvent2;
import app.ui.ComponentInitializer;
import app.ui.DefaultArgsProvider;
import app.ui.EventDispatcher5;
import app.ui.FeatureFlags52;
import app.ui.FeatureSwitch3;
import app.ui.FragmentUtils3;
import app.ui.KClassRef;
import app.ui.KProperty;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.ParamsHolder;
import app.ui.PerfSession;
import app.ui.PropertyReference;
import app.ui.Reflection;
import app.ui.RegionEmitLambda;
import app.ui.TraceSession3;
import app.ui.TraceUtils;
import app.ui.ViewCreatedBinder;
import app.ui.ViewCreatedEndTrace;
import app.ui.ViewCreatedTrace;
import app.ui.ViewModelClassKey;
import app.ui.ViewModelDefaults;
import app.ui.ViewModelLazyFactory;
import app.ui.ViewModelOwners;
import app.ui.ViewModelScope;
import app.ui.ViewRect;

import android.view.View;

import com.bytedance.assem.arch.core.AssemSupervisor;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent;
import com.ss.android.ugc.feed.platform.componentmanager.protocol.AreaContainerProtocol;
import com.ss.android.ugc.feed.platform.container.info.ConstraintSizeVM;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * @description: 用于占位底部交互区域LeftContainer2
 */
public final class BizBottomAreaComponent extends BaseCellContentComponent implements AreaContainerProtocol, AreaView, ActiveAware {
    /**
     * Holds one property reference, for constraintSizeVM, filled in by the static block below.
     */
    public static final KProperty<Object>[] delegatedProperties;
    /**
     * Set by onBeforeAttach and read by onAfterAttach; it stays null until the first attach.
     */
    public TraceSession3 traceSession;
    public final EventDispatcher5 stateHolder;
    /**
     * Non-null only when FeatureFlags52.initMode was negative at construction; it wraps a
     * ComponentInitializer for this instance.
     */
    public final LazyValue lazyDelegate;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference reference = new PropertyReference(BizBottomAreaComponent.class, "constraintSizeVM",
                "getConstraintSizeVM()Lcom/ss/android/ugc/feed/platform/container/info/ConstraintSizeVM;", 0);
        Reflection.FACTORY.getClass();
        properties[0] = reference;
        delegatedProperties = properties;
    }

    @Override
    public final boolean isZoomable() {
        return false;
    }

    @Override
    public final String getAreaName() {
        // Same literal as getContainerName, so the area and container are identified by one name.
        return "left_container_v2";
    }

    @Override
    public final void onAreaReset() {
    }

    @Override
    public final View getAreaView() {
        return getContentView();
    }

    @Override
    public final String getUniqueKey() {
        ParamsHolder holder = this.paramsHolder;
        // Uses paramsHolder's key, or null when paramsHolder is unset, together with the hierarchy
        // data.
        return AnchorEventReporter.buildKey(holder != null ? holder.key : null, getHierarchyData());
    }

    @Override
    public final void onBeforeAttach() {
        LazyValue sessions = PerfSession.lazyInstance;
        // The session key is the decimal hash code of the hierarchy data, and onAfterAttach
        // rebuilds it the same way. The keys match only if that hash is unchanged between the two
        // calls.
        this.traceSession = PerfSession.start(String.valueOf(getHierarchyData().hashCode()), "BizBottomAreaComponent", "iterateBind");
    }

    @Override
    public final void onAfterAttach() {
        LazyValue sessions = PerfSession.lazyInstance;
        // Finishes the session started in onBeforeAttach; without that earlier call traceSession
        // is null or left over from a previous attach.
        PerfSession.finish(this.traceSession, String.valueOf(getHierarchyData().hashCode()), null, null);
    }

    public BizBottomAreaComponent() {
        // Read once here: a negative value selects lazy initialisation below, and zero or above
        // leaves lazyDelegate null.
        int initMode = FeatureFlags52.initMode;
        this.stateHolder = new EventDispatcher5();
        ViewModelScope viewModelScope = ViewModelScope.DEFAULT;
        KClassRef vmClass = Reflection.classOf(ConstraintSizeVM.class);
        AssemVMFactory vmFactory = ViewModelDefaults.STORE_FACTORY;
        ViewModelClassKey classKey = new ViewModelClassKey(vmClass);
        DefaultArgsProvider argsProvider = DefaultArgsProvider.INSTANCE;
        // Creates the constraintSizeVM view model delegate; the returned delegate is not kept
        ViewModelLazyFactory.create(this, ViewModelOwners.ownerOf(this, vmClass), viewModelScope, vmFactory, classKey, null, argsProvider);
        // For example, initMode -1 creates the lazy initializer, while initMode 0 stores null.
        this.lazyDelegate = initMode < 0 ? LazyFactory.create(new ComponentInitializer(this)) : null;
    }

    @Override
    public final void setZoomEmitter(RegionEmitLambda regionEmitLambda) {
    }

    @Override
    public final int[] getAreaIds() {
        return AreaIds.DEFAULT;
    }

    @Override
    public final void onUnselected() {
        // The start time is always taken, but the event is reported only when the switch is on;
        // this callback has no other effect.
        long startTime = AnchorEventReporter.now();
        if (FeatureSwitch3.isEnabled()) {
            AnchorEventReporter.report(this, ComponentEvent2.M_ONUNSELECTED, startTime);
        }
    }

    @Override
    public final void refreshArea() {
        // With no supervisor or no child list, nothing is refreshed.
        AssemSupervisor supervisor = FragmentUtils3.getSupervisor(this);
        if (supervisor != null) {
            CopyOnWriteArrayList<AssemHost> children = supervisor.children;
            if (children != null) {
                // Filtering first and calling afterwards means listeners run only after every
                // AreaListener child has been collected. The copy-on-write child list is iterated
                // as a snapshot.
                ArrayList listeners = new ArrayList<>();
                for (Object child : children) {
                    if (child instanceof AreaListener) {
                        listeners.add(child);
                    }
                }
                for (AreaListener areaListener : (ArrayList<AreaListener>) listeners) {
                    areaListener.refreshArea();
                }
            }
        }
    }

    @Override
    public final ViewRect getViewRect() {
        int[] location = new int[2];
        // Fills the array with the view's top-left x and y in window coordinates. For example, a
        // 1080x300 view at (0, 1500) yields ViewRect(1080, 300, [0, 1500]); note that width and
        // height come before location.
        getContentView().getLocationInWindow(location);
        int width = getContentView().getWidth();
        int height = getContentView().getHeight();
        return new ViewRect(width, height, location);
    }

    @Override
    public final void removeLayoutChangeListener(View.OnLayoutChangeListener onLayoutChangeListener) {
        getContentView().removeOnLayoutChangeListener(onLayoutChangeListener);
    }

    @Override
    public final boolean isActive(Object obj) {
        // Casts to VideoItemParams, so any other argument type throws ClassCastException.
        return isActive((VideoItemParams) obj);
    }

    @Override
    public final void unBind() {
        long startTime = AnchorEventReporter.now();
        if (FeatureSwitch3.isEnabled()) {
            AnchorEventReporter.report(this, ComponentEvent2.M_UNBIND, startTime);
        }
    }

    @Override
    public final void addLayoutChangeListener(View.OnLayoutChangeListener onLayoutChangeListener) {
        getContentView().addOnLayoutChangeListener(onLayoutChangeListener);
    }

    @Override
    public final void onBind(Object obj) {
        long startTime = AnchorEventReporter.now();
        if (FeatureSwitch3.isEnabled()) {
            AnchorEventReporter.report(this, ComponentEvent2.M_ONBIND, startTime);
        }
    }

    @Override
    public final void onViewCreated(View view) {
        long startTime = AnchorEventReporter.now();
        // The trace brackets both the local perf session and the setup call; this session is
        // separate from traceSession.
        TraceUtils.begin("BizBottomAreaComponent.onViewCreated", new ViewCreatedTrace(this));
        LazyValue sessions = PerfSession.lazyInstance;
        TraceSession3 session = PerfSession.start(String.valueOf(getHierarchyData().hashCode()), "BizBottomAreaComponent", "onViewCreated");
        // Runs the view-created binding through ViewCreatedBinder with a null second argument.
        AssemUtils.setup(this, null, new ViewCreatedBinder(this));
        PerfSession.finish(session, String.valueOf(getHierarchyData().hashCode()), null, null);
        TraceUtils.end("BizBottomAreaComponent.onViewCreated", new ViewCreatedEndTrace(this));
        if (FeatureSwitch3.isEnabled()) {
            AnchorEventReporter.report(this, ComponentEvent2.M_VIEWCREATED, startTime);
        }
    }

    @Override
    public final void onParentSet() {
        long startTime = AnchorEventReporter.now();
        // The timestamp is taken before the superclass call, so the reported time includes the
        // parent-set work in super.
        super.onParentSet();
        if (FeatureSwitch3.isEnabled()) {
            AnchorEventReporter.report(this, ComponentEvent2.M_ONPARENTSET, startTime);
        }
    }

    @Override
    public final void onAreaShow() {
    }

    @Override
    public final void onAreaHide() {
    }

    @Override
    public final boolean isActive(VideoItemParams videoItemParams) {
        long startTime = AnchorEventReporter.now();
        // The result is fixed at TRUE, so the check below always passes and the method always
        // returns true.
        Boolean result = Boolean.TRUE;
        if (FeatureSwitch3.isEnabled()) {
            AnchorEventReporter.report(this, ComponentEvent2.M_ISACTIVE, startTime);
        }
        if (result instanceof Boolean && result != null) {
            return result;
        }
        return true;
    }

    @Override
    public final void onSelected(int i, Aweme aweme) {
        long startTime = AnchorEventReporter.now();
        if (FeatureSwitch3.isEnabled()) {
            AnchorEventReporter.report(this, ComponentEvent2.M_ONSELECTED, startTime);
        }
    }

    @Override
    public final String getContainerName() {
        return "left_container_v2";
    }

    @Override
    public final void onReusedBind(int i, Aweme aweme) {
        // Like onSelected, this only reports timing when the switch is enabled.
        long startTime = AnchorEventReporter.now();
        if (FeatureSwitch3.isEnabled()) {
            AnchorEventReporter.report(this, ComponentEvent2.M_ONREUSEDBIND, startTime);
        }
    }
}
