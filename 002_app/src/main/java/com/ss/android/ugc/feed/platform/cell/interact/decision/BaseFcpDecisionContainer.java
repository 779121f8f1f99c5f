/*
 * Abstract base for cell content components that take part in a component-priority decision.
 * Nearly every protocol method forwards to one FeedSession, which owns the nodes, listeners,
 * middlewares, feed data and cell meta. The constructor builds providers bound to this container
 * and passes them through initDecision into that session. onViewCreated then applies middlewares,
 * registers this container and an observer adapter as node listeners, and runs the policy binder's
 * bind action when the policy ability offers one. unBind detaches and then releases nodes, and
 * onRelease removes this container as a listener. A flag read at construction decides whether
 * abilities come from lazy holders or from cached locator lookups.
 */
package com.ss.android.ugc.feed.platform.cell.interact.decision;

import app.ui.AbilityConfig;
import app.ui.AbilityHolder2;
import app.ui.AbilityHolder3;
import helpers.AbilityLocator;
import app.ui.ActualReceiver;
import app.ui.AdapterSpec;
import helpers.AssemHost;
import app.ui.AssemKeyResolver;
import helpers.AsyncMiddlewareStore;
import helpers.AsyncStoreAction;
import app.ui.CellMeta;
import app.ui.DataSource2;
import helpers.DecisionContainerBinding;
import helpers.DecisionState;
import helpers.DecisionStateLookup;
import app.ui.EmptyPolicy;
import app.ui.ExecutorHolder2;
import helpers.FcpContentProvider;
import app.ui.FcpListener;
import helpers.FcpNodeListenerAdapter;
import helpers.FcpNodeObserver;
import helpers.FcpPools;
import app.ui.FcpSource;
import helpers.FcpStateHolder;
import helpers.FcpStateSource;
import app.ui.FeatureFlags52;
import app.ui.FeedData;
import helpers.FeedDataHandler;
import app.ui.FeedSession;
import helpers.FunnelAbilityLookup;
import helpers.LazyFactory;
import helpers.LazyFcpSource;
import helpers.LazyValue;
import helpers.MiddlewareStore;
import app.ui.NodeDelegate;
import app.ui.NodeListener;
import helpers.PolicyAbilityLookup;
import helpers.PolicyBinder;
import app.ui.PolicyEvent;
import app.ui.PolicyState;
import app.ui.PolicyStatus;
import helpers.PrimaryStateProvider;
import helpers.PriorityDataProvider;
import helpers.SecondaryStateProvider;
import helpers.SlotProvider;
import helpers.StoreAction;
import helpers.TagsProvider;

import android.view.View;

import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent;
import com.ss.android.ugc.feed.platform.cell.interact.FcpProtocolAbility;
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaFunnelAbility;
import com.ss.android.ugc.feed.platform.componentmanager.FcpNodeProtocol;
import com.ss.android.ugc.feed.platform.componentmanager.IFcpPolicyAbility;
import com.ss.android.ugc.feed.platform.componentmanager.data.FeedComponentPriorityData;
import com.ss.android.ugc.feed.platform.componentmanager.protocol.ComponentPriorityProtocol;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ForkJoinPool;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class BaseFcpDecisionContainer<RECEIVER extends ActualReceiver> extends BaseCellContentComponent<RECEIVER> implements ComponentPriorityProtocol , NodeListener , NodeDelegate {
    public FcpProtocolAbility protocolAbility;
    /**
     * Cache used by getPolicyAbility in the non-lazy mode.
     */
    public IFcpPolicyAbility policyAbility;
    public InteractAreaFunnelAbility funnelAbility;
    public DataSource2 primaryState;
    public DataSource2 secondaryState;
    // A negative flag resolves abilities through lazy holders instead of cached lookups.
    public final int lazyFlag;
    /**
     * The single delegate for node, listener and middleware state. It is created before
     * initDecision, which writes into it.
     */
    public final FeedSession session;
    /**
     * This and the other LazyValue fields are non-null only when lazyFlag is negative.
     */
    public final LazyValue policyAbilityLazy;
    public final LazyValue funnelAbilityLazy;
    public final LazyValue stateLazy;

    public BaseFcpDecisionContainer() {
        int lazyFlag = FeatureFlags52.LAZY_MODE;
        this.lazyFlag = lazyFlag;
        // The session must exist before the initDecision call below, because initDecision forwards
        // straight to it.
        this.session = new FeedSession();
        this.policyAbilityLazy = lazyFlag < 0 ? LazyFactory.create(new PolicyAbilityLookup(this)) : null;
        this.funnelAbilityLazy = lazyFlag < 0 ? LazyFactory.create(new FunnelAbilityLookup(this)) : null;
        // The slot provider receives this container twice and null as its third argument.
        SlotProvider slotProvider = new SlotProvider(this, this, null);
        // The same key getComponentKey returns, passed here as the cellType argument.
        String componentKey = AssemKeyResolver.resolve(this);
        // The session's decisions are dispatched on the shared default fork-join pool.
        ForkJoinPool pool = FcpPools.defaultPool();
        PriorityDataProvider priorityProvider = new PriorityDataProvider(this);
        FcpContentProvider contentProvider = new FcpContentProvider(this);
        // The content provider is wrapped in a LazyFcpSource rather than passed directly.
        LazyFcpSource content = new LazyFcpSource(contentProvider, null);
        TagsProvider tagsProvider = new TagsProvider(this);
        // A subclass that implements ExecutorHolder2 supplies itself; otherwise null goes in.
        ExecutorHolder2 executorHolder = this instanceof ExecutorHolder2 ? (ExecutorHolder2) this : null;
        PrimaryStateProvider primaryStateProvider = new PrimaryStateProvider(this);
        SecondaryStateProvider secondaryStateProvider = new SecondaryStateProvider(this);
        // In order: null for shouldConsume, EmptyPolicy.INSTANCE in the deliver executor slot,
        // null for isActiveProvider, and null for policyState, policyStatus, host, fcpNode and
        // listenerFactory.
        this.initDecision(slotProvider, componentKey, pool, priorityProvider, content, tagsProvider, null, EmptyPolicy.INSTANCE,
                executorHolder, null, primaryStateProvider, secondaryStateProvider, null, null, null, null, null);
        // Built after initDecision, so it is created only once the session has been set up.
        this.stateLazy = lazyFlag < 0 ? LazyFactory.create(new DecisionStateLookup(this)) : null;
    }

    @Override
    public void onRelease() {
        // This undoes the addNodeListener(this) made in onViewCreated. Subclasses that override
        // onRelease need to keep this call.
        this.removeNodeListener(this);
    }

    @Override
    public final String getComponentKey() {
        return AssemKeyResolver.resolve(this);
    }

    @Override
    public final FeedData getFeedData() {
        return this.session.feedData;
    }

    @Override
    public final View getComponentView() {
        return this.getHostView();
    }

    @Override
    public void unBind() {
        // Nodes are detached before they are released; the session receives the calls in that
        // order.
        this.detachNodes();
        this.releaseNodes();
    }

    @Override
    public final String getNodeKey() {
        return this.session.nodeKey;
    }

    @Override
    public void onViewCreated(View view) {
        // Passes a null filter array and, through the varargs, an empty contents array.
        this.applyMiddlewares(null);
        this.addNodeListener(this);
        FcpNodeObserver observer = new FcpNodeObserver(this);
        // The observer is wrapped in an adapter so it can be registered through the same
        // NodeListener path as this container.
        this.addNodeListener(new FcpNodeListenerAdapter(observer));
        IFcpPolicyAbility ability = this.getPolicyAbility();
        // With no policy ability or no binder, the binding step is skipped and view creation still
        // completes.
        if (ability != null) {
            PolicyBinder binder = ability.getPolicyBinder();
            if (binder != null) {
                // The cast through the raw type fits this container to the binding's
                // BaseFcpDecisionContainer<ActualReceiver> parameter.
                binder.getBindAction().invoke(new DecisionContainerBinding((BaseFcpDecisionContainer<ActualReceiver>) (BaseFcpDecisionContainer) this));
            }
        }
    }

    @Override
    public final Map<String, FcpNodeProtocol> getNodes() {
        return this.session.getNodes();
    }

    @Override
    public final String getNodeName() {
        return this.session.getNodeName();
    }

    @Override
    public final void initDecision(Function1<? super FeedData, ? extends FeedDataHandler> slotProvider, String cellType,
            ForkJoinPool dispatcher, Function0<FeedComponentPriorityData> priorityProvider, FcpSource<?> content,
            Function0<? extends List<String>> tagsProvider, Function1<? super FcpNodeProtocol, Boolean> shouldConsume,
            Executor deliver, ExecutorHolder2 executorHolder, Function0<Boolean> isActiveProvider,
            Function0<? extends FcpStateHolder> primaryStateProvider,
            Function0<? extends FcpStateSource<?>> secondaryStateProvider, PolicyState policyState,
            PolicyStatus policyStatus, AssemHost host, FcpNodeProtocol fcpNode,
            Function0<? extends FcpListener> listenerFactory) {
        // Every argument is forwarded unchanged; the session decides how each provider is used.
        this.session.initDecision(slotProvider, cellType, dispatcher, priorityProvider, content, tagsProvider, shouldConsume, deliver, executorHolder, isActiveProvider, primaryStateProvider, secondaryStateProvider, policyState, policyStatus, host, fcpNode, listenerFactory);
    }

    @Override
    public final FcpListener getPrimaryListener() {
        return this.session.getPrimaryListener();
    }

    @Override
    public final void dispatchPolicyEvent(PolicyEvent event) {
        this.session.dispatchPolicyEvent(event);
    }

    /**
     * These protocol answers are fixed and final: no ability holder, not frozen, not deferred, no
     * adapter spec or default config, and no override.
     */
    @Override
    public final AbilityHolder2 getAbilityHolder() {
        return null;
    }

    @Override
    public final boolean isFrozen() {
        return false;
    }

    /**
     * Not final and empty, so subclasses may override it to react to visibility.
     */
    @Override
    public void onVisibilityChanged(boolean visible) {
    }

    @Override
    public final FcpListener getSecondaryListener() {
        return this.session.getSecondaryListener();
    }

    @Override
    public final void detachNodes() {
        this.session.detachNodes();
    }

    @Override
    public final void applyMiddlewares(
            Function1<? super MiddlewareStore<DecisionState>, ? extends Function1<? super Function1<? super StoreAction, ? extends StoreAction>, ? extends Function1<? super StoreAction, ? extends StoreAction>>>[] filters,
            Function1<? super AsyncMiddlewareStore<DecisionState>, ? extends Function1<? super Function1<? super AsyncStoreAction, ? extends AsyncStoreAction>, ? extends Function1<? super AsyncStoreAction, ? extends AsyncStoreAction>>>... contents) {
        this.session.applyMiddlewares(filters, contents);
    }

    @Override
    public final AdapterSpec getAdapterSpec() {
        return null;
    }

    /**
     * Final and empty, so subclasses cannot hook the end of a decision here.
     */
    @Override
    public final void onDecisionFinished() {
    }

    @Override
    public final void releaseNodes() {
        this.session.releaseNodes();
    }

    @Override
    public final AbilityConfig getDefaultAbilityConfig() {
        return null;
    }

    @Override
    public final AbilityHolder3 getSecondaryAbilityHolder() {
        return null;
    }

    @Override
    public final Map<String, FcpNodeProtocol> getChildNodes() {
        return this.session.getChildNodes();
    }

    @Override
    public final boolean isDeferred() {
        return false;
    }

    @Override
    public final void refreshNodes() {
        this.session.refreshNodes();
    }

    /**
     * Listener registration goes to the session, so it can be added or removed only through the
     * session.
     */
    @Override
    public final void removeNodeListener(NodeListener listener) {
        this.session.removeNodeListener(listener);
    }

    @Override
    public final boolean shouldOverride() {
        return false;
    }

    @Override
    public final CellMeta getCellMeta() {
        return this.session.getCellMeta();
    }

    @Override
    public final void addNodeListener(NodeListener listener) {
        this.session.addNodeListener(listener);
    }

    @Override
    public final Map<String, FcpNodeProtocol> getDependentNodes() {
        return this.session.getDependentNodes();
    }

    /**
     * Resolves in the same way as the bottom-bar components: a lazy holder when lazyFlag is
     * negative, otherwise the cached field. A null lookup is stored as null and repeated on the
     * next call, and callers must handle a null result as onViewCreated does.
     */
    public final IFcpPolicyAbility getPolicyAbility() {
        if (this.lazyFlag < 0) {
            return (IFcpPolicyAbility)(this.policyAbilityLazy.getValue());
        } else {
            IFcpPolicyAbility toolbar = this.policyAbility;
            if (toolbar == null) {
                toolbar = AbilityLocator.find(AbilityLocator.ownerOf(this), IFcpPolicyAbility.class, null);
                this.policyAbility = toolbar;
            }

            return toolbar;
        }
    }
}
