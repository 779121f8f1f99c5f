/*
 * Shows the SCM label card in the left_container_scm slot of the interact area. onBind checks
 * ScmLabelRules and picks one of two paths. When the rules allow the label, it marks the slot
 * visible in InteractAreaCommonAbility. It then gets a card from ITUCBizService for a scene type
 * taken from the item, binds it, sizes the content to wrap_content, shows the content and slot
 * views and may animate the margin of the v52 container. Otherwise it sets the slot GONE and tells
 * the interact area. unBind resets that margin. Every access to the interact area goes through
 * getInteractAbility, whose lookup mode is set by FeatureFlags52.value when the instance is built.
 */
package com.ss.android.ugc.aweme.feed.assem.tns.statecontrol;

import app.ui.AbilityConfig;
import app.ui.AbilityHolder2;
import app.ui.AbilityHolder3;
import app.ui.AbilityLocator;
import app.ui.AdapterSpec;
import app.ui.AssemKeyResolver;
import app.ui.AssemNameSupplier9;
import app.ui.AssemVMFactory;
import app.ui.AwemeUtils;
import app.ui.CardBinder2;
import app.ui.ClassReflection;
import app.ui.ComponentVisibility;
import app.ui.DslBuilder;
import app.ui.DslBuilderHolder;
import app.ui.FeatureFlags52;
import app.ui.IdentityFunction72;
import app.ui.KClassRef;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.MarginAnimator;
import app.ui.MarginFixHolder;
import app.ui.PropertyHandle;
import app.ui.PropertyRef;
import app.ui.ScmLabelCard;
import app.ui.ScmLabelLazyInit;
import app.ui.ScmLabelRules;
import app.ui.ViewModelLazyFactory;
import app.ui.ViewUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.feed.platform.ab.FeedComponentsMarginBugFixConfig;
import com.ss.android.ugc.feed.platform.ab.LowScreenOptimizeAB;
import com.ss.android.ugc.feed.platform.ab.LowScreenOptimizeBugFix;
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent;
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility;
import com.ss.android.ugc.feed.platform.componentmanager.protocol.ComponentPriorityProtocol;
import com.ss.android.ugc.tiktok.tuc.service.ITUCBizService;

import online.lihon.tiktok.R;

/**
 * Slot component in the left container that hosts the SCM label card.
 * The card is created by ITUCBizService and bound into the content view.
 */
public class StateControlMediaAssem extends BaseCellSlotComponent implements ComponentPriorityProtocol {
    /**
     * Holds one property reference, describing the scmLabelVM getter on this class.
     */
    public static final PropertyHandle<Object>[] PROPERTIES;

    static {
        PropertyHandle[] properties = new PropertyHandle[1];
        properties[0] = new PropertyRef(StateControlMediaAssem.class, "scmLabelVM", "getScmLabelVM()Lcom/ss/android/ugc/aweme/feed/assem/tns/statecontrol/StateControlMediaVM;", 0);
        PROPERTIES = properties;
    }

    /**
     * A negative featureFlag uses abilityLazy, which is built only in that case, so it is non-null
     * here. Otherwise the ability is located once and cached in interactAbility. A null result is
     * not cached, so the lookup runs again on the next call.
     */
    public final InteractAreaCommonAbility getInteractAbility() {
        if (this.featureFlag < 0) {
            return (InteractAreaCommonAbility) this.abilityLazy.getValue();
        }
        InteractAreaCommonAbility cached = this.interactAbility;
        if (cached == null) {
            cached = AbilityLocator.locate(AbilityLocator.hostOf(this), InteractAreaCommonAbility.class, null);
            this.interactAbility = cached;
        }
        return cached;
    }

    public InteractAreaCommonAbility interactAbility;
    /**
     * Field initializers run in declaration order, so featureFlag is already set when the
     * abilityLazy initializer below reads it. Moving abilityLazy above this line would make it see
     * 0 and never build the lazy.
     */
    public final int featureFlag = FeatureFlags52.value;
    // Lazy lookup is used only when the flag is negative
    public final LazyValue abilityLazy = featureFlag < 0 ? LazyFactory.createLazy(new ScmLabelLazyInit(this)) : null;

    public StateControlMediaAssem() {
        super();
        // Binds the StateControlMediaVM view model to this assem through a factory keyed by its
        // Kotlin class.
        KClassRef kClass = ClassReflection.kotlinClass(StateControlMediaVM.class);
        DslBuilder defaultBuilder = DslBuilderHolder.DEFAULT;
        AssemNameSupplier9 nameSupplier = new AssemNameSupplier9(kClass);
        IdentityFunction72 factory = IdentityFunction72.INSTANCE;
        ViewModelLazyFactory.bindLazy(this, AssemVMFactory.newFactory(this, kClass), null, defaultBuilder, nameSupplier, null, factory);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.bc_;
    }

    @Override
    public final boolean isAlwaysVisible() {
        return false;
    }

    @Override
    public final boolean isRelayoutable() {
        // True lets onAwemeUpdated ask the interact area to lay this slot out again.
        return true;
    }

    @Override
    public final String getAssemKey() {
        return AssemKeyResolver.resolve(this);
    }

    @Override
    public final void onBind(Object rawParams) {
        VideoItemParams params = (VideoItemParams) rawParams;
        // This is the same rule the trigger's computeActive and the view model's visibility use,
        // so all three agree on whether the label applies.
        boolean shouldShowScm = ScmLabelRules.isEnabled(params);
        if (shouldShowScm) {
            InteractAreaCommonAbility interactArea = getInteractAbility();
            if (interactArea != null) {
                // The slot key matches getSlotName, so the interact area tracks this component
                // under one name.
                interactArea.setSlotVisible("left_container_scm", this, true);
            }

            View contentView = this.getContentView();
            if (contentView instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) contentView;
                if (vg != null) {
                    ViewUtils.prepareGroup(vg);
                }
            }

            ITUCBizService bizService = (ITUCBizService) ServiceManager.get().getService(ITUCBizService.class);
            Context context = this.getContentView().getContext();
            Aweme aweme = params.getAweme();
            String sceneType;
            // Photo mode is checked before story, so a photo-mode story gets "photo_mode". An item
            // that is neither is "for_you_feed". These checks read the contentHolder params, but
            // the card gets the Aweme from the params passed in.
            if (AwemeExtKt.isPhotoMode(((VideoItemParams) (contentHolder != null ? contentHolder.params : null)).getAweme())) {
                sceneType = "photo_mode";
            } else if (AwemeUtils.isUserStory(((VideoItemParams) (contentHolder != null ? contentHolder.params : null)).getAweme()) ||
                       AwemeUtils.isStory(((VideoItemParams) (contentHolder != null ? contentHolder.params : null)).getAweme())) {
                sceneType = "user_story";
            } else {
                sceneType = "for_you_feed";
            }

            ScmLabelCard scmCard = bizService.createScmLabelCard(context, aweme, sceneType);
            CardBinder2.bind(CardBinder2.INSTANCE, scmCard, this.getContentView());

            View contentView2 = this.getContentView();
            ViewGroup.LayoutParams lp = contentView2.getLayoutParams();
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the content view sizes itself to the
            // bound card in both directions.
            lp.height = -2;
            lp.width = -2;
            ViewUtils.applyLayoutParams(contentView2, lp);
            // Both the content view and the slot view are set VISIBLE (0), because a slot hidden
            // by an earlier unmatched bind would keep the card unseen.
            ViewUtils.setVisibilityOf(0, contentView2);
            ViewUtils.setVisibilityOf(0, this.getSlotView());

            View container = this.getContentView().findViewById(R.id.v52);
            // Margin handling runs only when the layout has a v52 view.
            if (container != null) {
                FeedComponentsMarginBugFixConfig marginConfig = MarginFixHolder.config;
                boolean marginFixEnabled = marginConfig != null && marginConfig.stateControlMarginFix;
                // With the margin fix off, the animation runs only if
                // ComponentVisibility.shouldShow is true or LowScreenOptimizeAB is on, and
                // returning skips it. With the fix on it always runs.
                if (!marginFixEnabled) {
                    Context slotContext = this.getSlotView().getContext();
                    String eventType = params.mEventType;
                    boolean shouldShow = ComponentVisibility.shouldShow(slotContext, params.getAweme(), eventType);
                    if (!shouldShow && !LowScreenOptimizeAB.isEnabled()) {
                        return;
                    }
                }
                LazyValue marginLazy = MarginAnimator.lazy;
                MarginAnimator.applyAnimated(0, container, true);
            }
        } else {
            FeedComponentsMarginBugFixConfig marginConfig2 = MarginFixHolder.config;
            boolean marginFixEnabled2 = marginConfig2 != null && marginConfig2.stateControlMarginFix;
            // With neither fix flag on, the slot is hidden and the interact area told only when
            // the slot is not already GONE (8). With either flag on, both happen on every
            // unmatched bind.
            if (!marginFixEnabled2 && !LowScreenOptimizeBugFix.INSTANCE.stateControlMediaFix) {
                if (this.getSlotView().getVisibility() != 8) {
                    InteractAreaCommonAbility interactArea = getInteractAbility();
                    if (interactArea != null) {
                        interactArea.setSlotVisible("left_container_scm", this, false);
                    }
                    ViewUtils.setVisibilityOf(8, this.getSlotView());
                    return;
                }
                return;
            }

            InteractAreaCommonAbility interactArea2 = getInteractAbility();
            if (interactArea2 != null) {
                interactArea2.setSlotVisible("left_container_scm", this, false);
            }
            ViewUtils.setVisibilityOf(8, this.getSlotView());
        }
    }

    @Override
    public final void unBind() {
        // Runs only while attached and when v52 exists, and restores the margin set in onBind.
        if (this.isAttached()) {
            View leftBox = this.getContentView().findViewById(R.id.v52);
            if (leftBox != null) {
                FeedComponentsMarginBugFixConfig marginConfig = MarginFixHolder.config;
                boolean marginFixEnabled = marginConfig != null && marginConfig.stateControlMarginFix;
                // Unlike onBind, LowScreenOptimizeAB is not consulted here, so with the margin fix
                // off the reset depends only on shouldShow.
                if (!marginFixEnabled) {
                    Context slotContext = this.getSlotView().getContext();
                    // Reads the contentHolder params; a null holder makes the cast yield null and
                    // the field read throw.
                    String eventType = ((VideoItemParams) (contentHolder != null ? contentHolder.params : null)).mEventType;
                    boolean shouldShow = ComponentVisibility.shouldShow(slotContext, ((VideoItemParams) (contentHolder != null ? contentHolder.params : null)).getAweme(), eventType);
                    if (!shouldShow) {
                        return;
                    }
                }
                MarginAnimator.apply(leftBox, null);
            }
        }
    }

    @Override
    public final void onAwemeUpdated(int position, Aweme aweme) {
        InteractAreaCommonAbility interactArea = getInteractAbility();
        if (interactArea != null) {
            // A changed Aweme asks the interact area to lay this slot out again, which
            // isRelayoutable allows.
            interactArea.requestRelayout(this);
        }
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
    }

    /**
     * The null returns here and below mean this component supplies no extra layer, mask, priority
     * or extra ability config.
     */
    @Override
    public final AdapterSpec getExtraLayer() {
        return null;
    }

    @Override
    public final AbilityConfig getMaskConfig() {
        return null;
    }

    @Override
    public final AbilityHolder3 getPriorityConfig() {
        return null;
    }

    @Override
    public final AbilityHolder2 getExtraAbility() {
        return null;
    }

    @Override
    public final boolean isPreloadable() {
        return false;
    }

    @Override
    public final View getContainerView() {
        // The container handed out is the slot view, the same view onBind shows or hides.
        return this.getSlotView();
    }

    @Override
    public final String getSlotName() {
        return "left_container_scm";
    }
}
