/*
 * Base for reusable card slots that show a visual-search AI card and follow the load state of a
 * shared VisualSearchAiCardRequestVM. The constructor wires a view-model delegate for that request
 * view model, the AiCardRequestStatusGetter reducer, a lazily provided AiCardSupervisor and, in
 * negative scope mode, lazy scope initializers. Once the view exists, onViewCreated subscribes to
 * the view model through the reducer and a BindCallback. Items arrive through bindWithItems, which
 * forwards them to onBind, and onBind keeps the latest card. Subclasses declare the load states
 * they support, and the show and hide helpers toggle the content view.
 */
package com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.aicard.assem;

import common.AbilityHost;
import common.AbilityLazyInitializer;
import common.AbilityLocator;
import common.AbilityProvider;
import app.ui.AiCardRequestStatusGetter;
import app.ui.AiCardStatusHolder;
import common.AiCardSupervisor;
import common.AssemBindable;
import common.AssemComponent;
import common.AssemConfig;
import common.AssemEventBinder;
import common.AssemLazyBuilder;
import common.AssemLazyConfig;
import common.AssemLazyValue;
import common.AssemViewModelFactory;
import common.BindCallback;
import common.BoardParamKey;
import app.ui.CardData3;
import common.ChatContentType;
import common.FeatureFlags9;
import common.FlowScope;
import common.ItemLazyInitializer;
import common.KClass;
import common.KProperty;
import common.LazyFactory;
import common.LazyValue;
import app.ui.LoadState44;
import common.PowerItemHolder;
import common.PropertyReference;
import common.Reflection;
import common.StateMapper;
import common.ViewUtils;

import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.aicard.loadmore.VisualSearchAiCardRequestVM;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function0;

public abstract class VisualSearchBaseAICardAssem<RECEIVER extends ChatContentType> extends ReusedUISlotAssem<RECEIVER> implements AssemBindable<CardData3> {
    /**
     * Property table with one entry, naming the onlineRequestVM property served by
     * onlineRequestVMDelegate.
     */
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{new PropertyReference(VisualSearchBaseAICardAssem.class, "onlineRequestVM", "getOnlineRequestVM()Lcom/ss/android/ugc/aweme/search/pages/visualsearch/landingpage/tabs/aicard/loadmore/VisualSearchAiCardRequestVM;", 0)};
    /**
     * Holds the card from the most recent onBind call and stays null until the first bind.
     */
    public CardData3 boundData;
    public final AssemVMLazy onlineRequestVMDelegate;
    public final FlowScope<AiCardStatusHolder, LoadState44> stateReducer;
    public final AssemLazyValue supervisorLazy;
    public AbilityHost abilityScope;
    /**
     * Read from FeatureFlags9 once per instance at construction, and its sign alone decides which
     * scope path is used for the object's lifetime.
     */
    public final int scopeMode = FeatureFlags9.abilityScopeMode;
    /**
     * Non-null only when scopeMode is negative, and getAssemScope reads it only in that case, so
     * the null branch is never dereferenced.
     */
    public final LazyValue abilityScopeLazy;
    public final LazyValue itemScopeLazy;

    public void hideContentView() {
        // 8 is View.GONE, so the content view also stops taking layout space.
        ViewUtils.setVisibility(8, getContentView());
    }

    /**
     * Subclasses return the set of LoadState44 values they render.
     */
    public abstract Set<LoadState44> getSupportedStates();

    public VisualSearchBaseAICardAssem() {
        AssemConfig config = AssemConfig.INSTANCE;
        KClass vmClass = Reflection.getOrCreateKotlinClass(VisualSearchAiCardRequestVM.class);
        AssemLazyBuilder factory = AssemLazyConfig.defaultBuilder;
        BoardParamKey paramKey = new BoardParamKey(vmClass);
        StateMapper mapper = StateMapper.INSTANCE;
        // The view model is keyed by its class through BoardParamKey, and its owner is resolved
        // from this assem, so assems under the same owner get the same view-model instance.
        this.onlineRequestVMDelegate = AssemViewModelFactory.createAssemViewModel(this, AssemViewModelFactory.getOwnerOf(this, (AssemComponent) vmClass), config, factory, paramKey, mapper, null, true);
        this.stateReducer = AiCardRequestStatusGetter.INSTANCE;
        // The supervisor is not resolved here; AbilityProvider looks up AiCardSupervisor on this
        // assem only when the value is first needed.
        this.supervisorLazy = new AssemLazyValue(checkSupervisorPrepared(), (Function0) new AbilityProvider(this, AiCardSupervisor.class, null));
        // Built only in negative scope mode, mirroring the branch in getAssemScope.
        this.abilityScopeLazy = scopeMode < 0 ? LazyFactory.create(new AbilityLazyInitializer(this)) : null;
        this.itemScopeLazy = scopeMode < 0 ? LazyFactory.create(new ItemLazyInitializer(this)) : null;
    }

    // A negative mode resolves the scope lazily; otherwise it is looked up once and cached.
    public final AbilityHost getAssemScope() {
        if (scopeMode < 0) {
            return (AbilityHost) abilityScopeLazy.getValue();
        }
        AbilityHost host = abilityScope;
        if (host == null) {
            host = AbilityLocator.locate(this);
            abilityScope = host;
        }
        return host;
    }

    public final void onAttachHook() {
    }

    public final void onDataChanged(Object item) {
    }

    public void onViewCreated(View view) {
        // Subscribing here rather than in the constructor makes callbacks arrive only after the
        // view exists; BindCallback receives the mapped states.
        AssemEventBinder.bind(this, this.onlineRequestVMDelegate.LIZ(), this.stateReducer, null, new BindCallback(this), 6);
    }

    public final void bindWithItems(PowerItemHolder itemHolder, List list) {
        // canHandle accepts every item, so this cast is the only type check, and a holder that is
        // not a CardData3 throws ClassCastException.
        onBind((CardData3) itemHolder);
    }

    public final boolean canHandle(Object item) {
        return true;
    }

    public final void unBind() {
    }

    public void showContentView() {
        // 0 is View.VISIBLE, the counterpart of hideContentView.
        ViewUtils.setVisibility(0, getContentView());
    }

    @Override
    public void onBind(CardData3 cardData) {
        this.boundData = cardData;
    }
}
