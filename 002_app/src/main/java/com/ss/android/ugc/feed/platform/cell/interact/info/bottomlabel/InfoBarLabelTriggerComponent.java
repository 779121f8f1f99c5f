package com.ss.android.ugc.feed.platform.cell.interact.info.bottomlabel;

import app.ui.AbilityLocator;
import app.ui.ActualReceiver;
import app.ui.ChangeListener;
import app.ui.ComponentLazyInitializer;
import app.ui.FeatureFlags;
import app.ui.ItemConsumer;
import app.ui.LabelState;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.ParamsHolder;
import app.ui.PerfConfigHolder;
import app.ui.StateAwareComponent;
import app.ui.StateStore;
import app.ui.StateStoreHandlers;
import app.ui.StoreActionHandler;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.feed.platform.ab.AnnotationContainerPerfConfig;
import com.ss.android.ugc.feed.platform.cell.interact.info.annotation.api.ComponentElementChangeAbility;
import com.ss.android.ugc.feed.platform.componentmanager.protocol.ComponentPriorityProtocol;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Drives a bottom label in one of two modes fixed at construction. In normal mode it defers to the
 * parent class: onBind calls bindParams and onViewCreated passes through. In standalone mode it
 * feeds VideoItemParams into a StateStore of LabelState instead. When the parent is set, the store
 * gets a ChangeListener and the ComponentElementChangeAbility. Items reach the store either
 * straight from onBind or, when the perf config is on, only through bindPriority. Callers observe
 * the state by key through subscribe, and unBind clears the store through its handlers.
 */
public abstract class InfoBarLabelTriggerComponent<RECEIVER extends ActualReceiver> extends BottomLabelTriggerComponent<RECEIVER> implements StateAwareComponent {
    public ComponentElementChangeAbility elementChangeAbility;
    /**
     * Fixed at construction; it switches onParentSet, onBind, onViewCreated and bindPriority
     * between the StateStore path and the parent-class path.
     */
    public final boolean isStandalone;
    /**
     * True only when the annotation perf config exists and its enable flag is set; a null config
     * counts as disabled.
     */
    public final boolean isPerfEnabled;
    /**
     * Set only when abilityLookupMode is negative and null otherwise; onParentSet reads it only on
     * the negative branch.
     */
    public final LazyValue lazyElementChangeAbility;
    public final StateStore<VideoItemParams, LabelState> stateStore = new StateStore<>();
    /**
     * Field initializers run before the constructor body, so this value is already set when the
     * constructor tests it.
     */
    public final int abilityLookupMode = FeatureFlags.LOOKUPMODE;

    /**
     * The no-argument form selects normal mode.
     */
    public InfoBarLabelTriggerComponent() {
        this(false);
    }

    @Override
    public final boolean isStandaloneMode() {
        return this.isStandalone;
    }

    @Override
    public final ItemConsumer getItemConsumer() {
        return this.stateStore.getItemConsumer();
    }

    @Override
    public final void onParentSet() {
        super.onParentSet();
        if (this.isStandalone) {
            getContext();
            ChangeListener changeListener = new ChangeListener(this);
            StateStore<VideoItemParams, LabelState> stateStore = this.stateStore;
            ComponentElementChangeAbility componentElementChangeAbility;
            // A negative lookup mode resolves the ability through the lazy holder, otherwise it is looked up once and cached
            if (this.abilityLookupMode < 0) {
                componentElementChangeAbility = (ComponentElementChangeAbility) this.lazyElementChangeAbility.getValue();
            } else {
                componentElementChangeAbility = this.elementChangeAbility;
                // While the cached field is null, each call repeats the AbilityLocator lookup;
                // once it is set, the stored value is reused.
                if (componentElementChangeAbility == null) {
                    componentElementChangeAbility = AbilityLocator.find(AbilityLocator.scopeOf(this), ComponentElementChangeAbility.class, null);
                    this.elementChangeAbility = componentElementChangeAbility;
                }
            }
            // Normal mode skips this whole block, so attach is called only for standalone
            // instances.
            stateStore.attach(changeListener, componentElementChangeAbility);
        }
    }

    @Override
    public void unBind() {
        // Each handler is optional and checked for null. The order is the unbind callback, then
        // the reset callback, then a "clear_store_action" dispatch with a null first argument.
        StateStoreHandlers<VideoItemParams, LabelState> handlers = this.stateStore.handlers;
        Function0<Unit> unbindCallback = handlers.unbindCallback;
        if (unbindCallback != null) {
            unbindCallback.invoke();
        }
        Function0<Unit> resetCallback = handlers.resetCallback;
        if (resetCallback != null) {
            resetCallback.invoke();
        }
        StoreActionHandler actionHandler = handlers.actionHandler;
        if (actionHandler != null) {
            actionHandler.dispatch(null, "clear_store_action");
        }
    }

    public InfoBarLabelTriggerComponent(boolean standalone) {
        this.isStandalone = standalone;
        // For a negative lookup mode, the lazy holder defers the ability lookup until onParentSet
        // first reads its value.
        this.lazyElementChangeAbility = this.abilityLookupMode < 0 ? LazyFactory.create(new ComponentLazyInitializer(this)) : null;
        AnnotationContainerPerfConfig perfConfig = (AnnotationContainerPerfConfig) PerfConfigHolder.annotationPerfConfig.getValue();
        this.isPerfEnabled = perfConfig != null && perfConfig.enable;
    }

    @Override
    public void onBind(VideoItemParams videoItemParams) {
        // Worked cases: standalone false calls bindParams; standalone true with perf on returns at
        // once and leaves feeding to bindPriority; standalone true with perf off updates the store
        // directly.
        if (!this.isStandalone) {
            bindParams(videoItemParams);
        } else if (this.isPerfEnabled) {
            return;
        } else {
            this.stateStore.update(videoItemParams);
        }
    }

    @Override
    public final void onViewCreated(View view) {
        // In standalone mode the parent's view setup is skipped completely.
        if (!this.isStandalone) {
            super.onViewCreated(view);
        }
    }

    @Override
    public final void bindPriority(ComponentPriorityProtocol protocol, Function0<Unit> firstAction, Function0<Unit> secondAction) {
        // The store is updated here only in standalone mode, only when matchesPriority accepts the
        // held params and only with perf on. The parent's bindPriority runs afterwards in every
        // case.
        if (this.isStandalone) {
            ParamsHolder paramsHolder = this.itemParamsHolder;
            // A missing itemParamsHolder passes null to matchesPriority, and matchesPriority is
            // evaluated before the perf flag is checked.
            if (matchesPriority((VideoItemParams) (paramsHolder != null ? paramsHolder.params : null)) && this.isPerfEnabled) {
                ParamsHolder currentHolder = this.itemParamsHolder;
                this.stateStore.update((VideoItemParams) (currentHolder != null ? currentHolder.params : null));
            }
        }
        super.bindPriority(protocol, firstAction, secondAction);
    }

    /**
     * Registers the callback under key with the StateStore, which receives LabelState through the
     * listener attached in onParentSet.
     */
    public final void subscribe(String key, Function1<? super LabelState, Unit> subscriber) {
        this.stateStore.addSubscriber(key, subscriber);
    }

    /**
     * Returns false because onParentSet here is not empty.
     */
    @Override
    public final boolean get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem() {
        return false;
    }
}
