/*
 * Builds a view model lazily for a component owner, or reacts to the buttons of an AI chat privacy
 * guide, depending on which constructor and variant created the instance. The five untyped fields
 * hold whatever the chosen constructor passed, and the variant bodies cast them back, so variants
 * 0 and 1 need the first constructor and variants 2 and 3 the second. The view-model variants find
 * the fragment behind the owner's context and pick a scope marker from whether it is ready. They
 * then optionally wrap the owner, assemble an AssemVMLazy from producers suited to that scope, and
 * return its value. The privacy variants dismiss the guide, run a callback and send a tracking
 * event.
 */
package kotlin.jvm.internal;

import app.ui.ActivityScopeStore;
import app.ui.AiChatPrivacyGuide;
import app.ui.AiChatRoomTracker;
import app.ui.AssemClass;
import app.ui.CommentUtils;
import app.ui.ComponentFactory;
import app.ui.ComponentOwner;
import app.ui.ComponentScopeHolder;
import app.ui.DefaultScopeHolder;
import app.ui.DefaultVMScope;
import app.ui.EmptyFactory;
import app.ui.FeatureGate14;
import app.ui.LambdaBase;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.NoopComponentMarker;
import app.ui.NoopComponentMarkerB;
import app.ui.NoopScopeHolder;
import app.ui.PrivacyPrefsHolder;
import app.ui.SafFragment;
import app.ui.SceneHost;
import app.ui.ScopeReady;
import app.ui.StringBuilderUtils;
import app.ui.WrappedScopeHost;
import app.ui.WrappedScopeHost2;

import lambda.FactoryLambda;
import lambda.ScopeLambda;

import android.content.Context;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.SAFExtensionKt;
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenModel;
import com.ss.android.ugc.tools.data.AIChatTrackingConfig;

import contextutil.ContextResolver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/* Function0 whose body is picked by variant. */
public class AwS71S0500000_37_I1 extends LambdaBase implements Function0 {
    /**
     * Selects which body invoke runs; it is set once in the constructor and never changes.
     */
    public final int variant;
    /**
     * Holds the component owner for variants 0 and 1 and the privacy guide for variants 2 and 3;
     * the four fields below are split between the two constructors in the same way.
     */
    public Object host;
    public Object owner;
    public Object initializer;
    public Object callback;
    public Object provider;

    /**
     * Used by variants 0 and 1; the last Function0 is an optional factory producer, and passing
     * null lets the resolver pick a default factory for the chosen scope.
     */
    public AwS71S0500000_37_I1(ComponentOwner componentOwner, AssemClass assemClass, Function0 function0, Function1 function1, Function0 function02, int i) {
        this.variant = i;
        this.host = componentOwner;
        this.owner = assemClass;
        this.initializer = function0;
        this.callback = function1;
        this.provider = function02;
        super(0);
    }

    /**
     * Used by variants 2 and 3; the model and tracking config are only passed through to the
     * tracking call.
     */
    public AwS71S0500000_37_I1(AiChatPrivacyGuide aiChatPrivacyGuide, SceneHost sceneHost, Function0 function0, AIChatGenModel aIChatGenModel, AIChatTrackingConfig aIChatTrackingConfig, int i) {
        this.variant = i;
        this.host = aiChatPrivacyGuide;
        this.owner = sceneHost;
        this.initializer = function0;
        this.callback = aIChatGenModel;
        this.provider = aIChatTrackingConfig;
        super(0);
    }

    /**
     * Resolves the view model for the owner held in host, using the scope that the readiness of
     * its fragment implies, and returns the value read from a freshly built AssemVMLazy.
     */
    public static Object resolveViewModel(AwS71S0500000_37_I1 lambda) {
        Context context = ((ComponentOwner) lambda.host).getContext();
        Context insideActivity = CommentUtils.getActivityContext(context);
        SafFragment safFragment = SAFExtensionKt.findSafFragment(context);
        Object scope;
        // When no fragment is found directly from the context, the fragment of the resolved
        // activity context is checked instead; a ready fragment selects ScopeReady, and anything
        // else selects NoopComponentMarkerB.
        if (CommentUtils.isFragmentReady(safFragment == null ? SAFExtensionKt.toSafFragment(ContextResolver.resolve(insideActivity)) : safFragment, false, true)) {
            scope = ScopeReady.INSTANCE;
        } else {
            scope = NoopComponentMarkerB.INSTANCE;
        }
        ComponentOwner storeOwner;
        // When the gate is on, the owner is wrapped together with the activity context and the
        // original context, so every producer built below receives the wrapper instead of the raw
        // owner.
        if (FeatureGate14.isEnabled()) {
            ComponentOwner host = (ComponentOwner) lambda.host;
            storeOwner = new WrappedScopeHost(host, insideActivity, context);
        } else {
            storeOwner = (ComponentOwner) lambda.host;
        }
        AssemClass assemClass = (AssemClass) lambda.owner;
        Function0 vmClass = (Function0) lambda.initializer;
        Function1 property = (Function1) lambda.callback;
        Function0 factoryProducer = (Function0) lambda.provider;
        AssemVMLazy lazy;
        // Only the two markers chosen above can reach this chain. NoopComponentMarkerB always
        // takes this first branch, while ScopeReady.INSTANCE goes to whichever later test its type
        // or identity passes, or else to the exception.
        if (Intrinsics.areEqual(scope, NoopComponentMarkerB.INSTANCE)) {
            AwS540S0100000_37_I1 classProducer = new AwS540S0100000_37_I1(assemClass, 393);
            ActivityScopeStore scopeHolder = new ActivityScopeStore();
            AwS540S0100000_37_I1 ownerProducer = new AwS540S0100000_37_I1(storeOwner, 394);
            AwS540S0100000_37_I1 stateFactory = new AwS540S0100000_37_I1(storeOwner, 395);
            // Without a caller-supplied factory, the owner's default view-model factory is used
            // when the owner offers one, and EmptyFactory otherwise; the next branch repeats this
            // rule with a different tag.
            if (factoryProducer == null) {
                factoryProducer = storeOwner instanceof HasDefaultViewModelProviderFactory
                        ? new FactoryLambda((HasDefaultViewModelProviderFactory) storeOwner, 109)
                        : EmptyFactory.INSTANCE;
            }
            AwS540S0100000_37_I1 assemViewModelProducer = new AwS540S0100000_37_I1(storeOwner, 396);
            AwS540S0100000_37_I1 viewModelProducer = new AwS540S0100000_37_I1(storeOwner, 397);
            lazy = new AssemVMLazy<>(classProducer, vmClass, scopeHolder, ownerProducer, stateFactory, factoryProducer, property, assemViewModelProducer, null, viewModelProducer);
        } else if (scope instanceof ComponentFactory) {
            AwS540S0100000_37_I1 scopeOwnerProducer = new AwS540S0100000_37_I1(storeOwner, 398);
            if (factoryProducer == null) {
                factoryProducer = storeOwner instanceof HasDefaultViewModelProviderFactory
                        ? new FactoryLambda((HasDefaultViewModelProviderFactory) storeOwner, 102)
                        : EmptyFactory.INSTANCE;
            }
            ComponentFactory componentFactory = (ComponentFactory) scope;
            AwS540S0100000_37_I1 classProducer = new AwS540S0100000_37_I1(assemClass, 382);
            // A single lazy value is built from the component factory and the owner producer and
            // shared by the five producers below, so they all read the same scope object instead
            // of each building its own.
            LazyValue viewModel = LazyFactory.createLazy(new ScopeLambda(componentFactory, scopeOwnerProducer, 12));
            FactoryLambda ownerProducer = new FactoryLambda(viewModel, 103);
            FactoryLambda stateFactory = new FactoryLambda(viewModel, 104);
            FactoryLambda assemViewModelProducer = new FactoryLambda(viewModel, 105);
            FactoryLambda onStateAccessValueHolder = new FactoryLambda(viewModel, 106);
            FactoryLambda viewModelProducer = new FactoryLambda(viewModel, 107);
            ComponentScopeHolder scopeHolder = new ComponentScopeHolder();
            lazy = new AssemVMLazy<>(classProducer, vmClass, scopeHolder, ownerProducer, stateFactory, factoryProducer, property, assemViewModelProducer, onStateAccessValueHolder, viewModelProducer);
        } else if (Intrinsics.areEqual(scope, NoopComponentMarker.INSTANCE)) {
            AwS540S0100000_37_I1 classProducer = new AwS540S0100000_37_I1(assemClass, 383);
            NoopScopeHolder scopeHolder = new NoopScopeHolder();
            AwS540S0100000_37_I1 ownerProducer = new AwS540S0100000_37_I1(storeOwner, 384);
            AwS540S0100000_37_I1 stateFactory = new AwS540S0100000_37_I1(storeOwner, 385);
            // Same fallback rule as in the first two branches: the owner's default factory if it
            // has one, otherwise EmptyFactory.
            if (factoryProducer == null) {
                factoryProducer = storeOwner instanceof HasDefaultViewModelProviderFactory
                        ? new FactoryLambda((HasDefaultViewModelProviderFactory) storeOwner, 108)
                        : EmptyFactory.INSTANCE;
            }
            AwS540S0100000_37_I1 assemViewModelProducer = new AwS540S0100000_37_I1(storeOwner, 386);
            AwS540S0100000_37_I1 viewModelProducer = new AwS540S0100000_37_I1(storeOwner, 387);
            lazy = new AssemVMLazy<>(classProducer, vmClass, scopeHolder, ownerProducer, stateFactory, factoryProducer, property, assemViewModelProducer, null, viewModelProducer);
        } else {
            // Any scope other than the default marker is rejected with an IllegalArgumentException
            // that names it.
            if (!Intrinsics.areEqual(scope, DefaultVMScope.INSTANCE)) {
                String message = StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("Don't support this VMScope: ").append(scope).append(" there"));
                throw new IllegalArgumentException(message);
            }
            AwS540S0100000_37_I1 classProducer = new AwS540S0100000_37_I1(assemClass, 388);
            DefaultScopeHolder scopeHolder = new DefaultScopeHolder();
            AwS540S0100000_37_I1 ownerProducer = new AwS540S0100000_37_I1(storeOwner, 389);
            AwS540S0100000_37_I1 stateFactory = new AwS540S0100000_37_I1(storeOwner, 390);
            // Unlike the other branches, the default scope falls back to a producer tied to the
            // owner rather than to EmptyFactory, and passes null for both optional producers.
            Function0 factory = factoryProducer == null ? new AwS540S0100000_37_I1(storeOwner, 391) : factoryProducer;
            AwS540S0100000_37_I1 viewModelProducer = new AwS540S0100000_37_I1(storeOwner, 392);
            lazy = new AssemVMLazy<>(classProducer, vmClass, scopeHolder, ownerProducer, stateFactory, factory, property, null, null, viewModelProducer);
        }
        // The lazy is a local that is read at once, so each call to invoke builds a new
        // AssemVMLazy and resolves it; nothing is cached on this instance.
        return lazy.getValue();
    }

    /**
     * Follows the same steps as resolveViewModel and differs only in the wrapper type used when
     * the gate is on and in the tags given to the producers, so any change to the scope rules must
     * be made in both methods.
     */
    public static Object resolveSecondViewModel(AwS71S0500000_37_I1 lambda) {
        Context context = ((ComponentOwner) lambda.host).getContext();
        Context insideActivity = CommentUtils.getActivityContext(context);
        SafFragment safFragment = SAFExtensionKt.findSafFragment(context);
        Object scope;
        if (CommentUtils.isFragmentReady(safFragment == null ? SAFExtensionKt.toSafFragment(ContextResolver.resolve(insideActivity)) : safFragment, false, true)) {
            scope = ScopeReady.INSTANCE;
        } else {
            scope = NoopComponentMarkerB.INSTANCE;
        }
        ComponentOwner storeOwner;
        // Here the owner is wrapped in WrappedScopeHost2 rather than WrappedScopeHost.
        if (FeatureGate14.isEnabled()) {
            ComponentOwner host = (ComponentOwner) lambda.host;
            storeOwner = new WrappedScopeHost2(host, insideActivity, context);
        } else {
            storeOwner = (ComponentOwner) lambda.host;
        }
        AssemClass assemClass = (AssemClass) lambda.owner;
        Function0 vmClass = (Function0) lambda.initializer;
        Function1 property = (Function1) lambda.callback;
        Function0 factoryProducer = (Function0) lambda.provider;
        AssemVMLazy lazy;
        if (Intrinsics.areEqual(scope, NoopComponentMarkerB.INSTANCE)) {
            AwS540S0100000_37_I1 classProducer = new AwS540S0100000_37_I1(assemClass, 1065);
            ActivityScopeStore scopeHolder = new ActivityScopeStore();
            AwS540S0100000_37_I1 ownerProducer = new AwS540S0100000_37_I1(storeOwner, 1066);
            AwS540S0100000_37_I1 stateFactory = new AwS540S0100000_37_I1(storeOwner, 1067);
            if (factoryProducer == null) {
                factoryProducer = storeOwner instanceof HasDefaultViewModelProviderFactory
                        ? new FactoryLambda((HasDefaultViewModelProviderFactory) storeOwner, 267)
                        : EmptyFactory.INSTANCE;
            }
            AwS540S0100000_37_I1 assemViewModelProducer = new AwS540S0100000_37_I1(storeOwner, 1068);
            AwS540S0100000_37_I1 viewModelProducer = new AwS540S0100000_37_I1(storeOwner, 1069);
            lazy = new AssemVMLazy<>(classProducer, vmClass, scopeHolder, ownerProducer, stateFactory, factoryProducer, property, assemViewModelProducer, null, viewModelProducer);
        } else if (scope instanceof ComponentFactory) {
            AwS540S0100000_37_I1 scopeOwnerProducer = new AwS540S0100000_37_I1(storeOwner, 1070);
            if (factoryProducer == null) {
                factoryProducer = storeOwner instanceof HasDefaultViewModelProviderFactory
                        ? new FactoryLambda((HasDefaultViewModelProviderFactory) storeOwner, 260)
                        : EmptyFactory.INSTANCE;
            }
            ComponentFactory componentFactory = (ComponentFactory) scope;
            AwS540S0100000_37_I1 classProducer = new AwS540S0100000_37_I1(assemClass, 1054);
            LazyValue viewModel = LazyFactory.createLazy(new ScopeLambda(componentFactory, scopeOwnerProducer, 23));
            FactoryLambda ownerProducer = new FactoryLambda(viewModel, 261);
            FactoryLambda stateFactory = new FactoryLambda(viewModel, 262);
            FactoryLambda assemViewModelProducer = new FactoryLambda(viewModel, 263);
            FactoryLambda onStateAccessValueHolder = new FactoryLambda(viewModel, 264);
            FactoryLambda viewModelProducer = new FactoryLambda(viewModel, 265);
            ComponentScopeHolder scopeHolder = new ComponentScopeHolder();
            lazy = new AssemVMLazy<>(classProducer, vmClass, scopeHolder, ownerProducer, stateFactory, factoryProducer, property, assemViewModelProducer, onStateAccessValueHolder, viewModelProducer);
        } else if (Intrinsics.areEqual(scope, NoopComponentMarker.INSTANCE)) {
            AwS540S0100000_37_I1 classProducer = new AwS540S0100000_37_I1(assemClass, 1055);
            NoopScopeHolder scopeHolder = new NoopScopeHolder();
            AwS540S0100000_37_I1 ownerProducer = new AwS540S0100000_37_I1(storeOwner, 1056);
            AwS540S0100000_37_I1 stateFactory = new AwS540S0100000_37_I1(storeOwner, 1057);
            if (factoryProducer == null) {
                factoryProducer = storeOwner instanceof HasDefaultViewModelProviderFactory
                        ? new FactoryLambda((HasDefaultViewModelProviderFactory) storeOwner, 266)
                        : EmptyFactory.INSTANCE;
            }
            AwS540S0100000_37_I1 assemViewModelProducer = new AwS540S0100000_37_I1(storeOwner, 1058);
            AwS540S0100000_37_I1 viewModelProducer = new AwS540S0100000_37_I1(storeOwner, 1059);
            lazy = new AssemVMLazy<>(classProducer, vmClass, scopeHolder, ownerProducer, stateFactory, factoryProducer, property, assemViewModelProducer, null, viewModelProducer);
        } else {
            if (!Intrinsics.areEqual(scope, DefaultVMScope.INSTANCE)) {
                String message = StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("Don't support this VMScope: ").append(scope).append(" there"));
                throw new IllegalArgumentException(message);
            }
            AwS540S0100000_37_I1 classProducer = new AwS540S0100000_37_I1(assemClass, 1060);
            DefaultScopeHolder scopeHolder = new DefaultScopeHolder();
            AwS540S0100000_37_I1 ownerProducer = new AwS540S0100000_37_I1(storeOwner, 1061);
            AwS540S0100000_37_I1 stateFactory = new AwS540S0100000_37_I1(storeOwner, 1062);
            Function0 factory = factoryProducer == null ? new AwS540S0100000_37_I1(storeOwner, 1063) : factoryProducer;
            AwS540S0100000_37_I1 viewModelProducer = new AwS540S0100000_37_I1(storeOwner, 1064);
            lazy = new AssemVMLazy<>(classProducer, vmClass, scopeHolder, ownerProducer, stateFactory, factory, property, null, null, viewModelProducer);
        }
        return lazy.getValue();
    }

    /**
     * Handles leaving the guide: it dismisses the guide from the scene, runs the callback, then
     * records a "leave" event. The callback is invoked without a null check, so this variant needs
     * a non-null Function0, unlike onStart.
     */
    public static final Object onLeave(AwS71S0500000_37_I1 lambda) {
        ((AiChatPrivacyGuide) lambda.host).dismiss((SceneHost) lambda.owner);
        ((Function0) lambda.initializer).invoke();
        AIChatGenModel model = (AIChatGenModel) lambda.callback;
        AIChatTrackingConfig config = (AIChatTrackingConfig) lambda.provider;
        AiChatRoomTracker.trackPrivacyEvent(model, config, "leave");
        return Unit.INSTANCE;
    }

    /**
     * Handles accepting the guide. The passed flag is set in memory and stored under
     * key_privacy_passed before the guide is dismissed, so both stay set even if dismissal or the
     * callback throws.
     */
    public static final Object onStart(AwS71S0500000_37_I1 lambda) {
        ((AiChatPrivacyGuide) lambda.host).privacyPassed.setValue(Boolean.TRUE);
        ((Keva) PrivacyPrefsHolder.keva.getValue()).storeBoolean("key_privacy_passed", true);
        ((AiChatPrivacyGuide) lambda.host).dismiss((SceneHost) lambda.owner);
        Function0 onStarted = (Function0) lambda.initializer;
        // The start callback is optional here, unlike the one in onLeave.
        if (onStarted != null) {
            onStarted.invoke();
        }
        AIChatGenModel model = (AIChatGenModel) lambda.callback;
        AIChatTrackingConfig config = (AIChatTrackingConfig) lambda.provider;
        // The "start" event is recorded last, after the callback has run.
        AiChatRoomTracker.trackPrivacyEvent(model, config, "start");
        return Unit.INSTANCE;
    }

    /**
     * Variants outside 0 to 3 return null rather than failing.
     */
    @Override
    public Object invoke() {
        switch (this.variant) {
            case 0:
                return resolveViewModel(this);
            case 1:
                return resolveSecondViewModel(this);
            case 2:
                return onLeave(this);
            case 3:
                return onStart(this);
            default:
                return null;
        }
    }
}
