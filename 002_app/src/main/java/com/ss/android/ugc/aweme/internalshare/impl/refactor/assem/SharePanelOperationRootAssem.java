/*
 * Drives the operation area of the share panel from the contact selection held in
 * ShareContactListViewModel, with both that view model and the panel-wide ShareSession (fetched
 * from the parent) resolved lazily through delegates. When the parent is set, the assem registers
 * itself with AbilityLocator and caches the session's action handler. When its slot view is
 * created, it styles the container from the share package extras and the sheet state, binds a
 * card, then subscribes to operation and visibility events. updateVisibility switches the area and
 * the session's operation presenter between shown and hidden, and keeps isOperationVisible in step
 * so the show event is logged once per hidden-to-shown change. It also acts as an ability provider
 * that returns itself for one ability name.
 */
package com.ss.android.ugc.aweme.internalshare.impl.refactor.assem;

import app.ui.Ability;
import app.ui.AbilityBinder;
import app.ui.AbilityHost;
import app.ui.AbilityLoadListener;
import app.ui.AbilityLocator;
import app.ui.AbilityProvider;
import app.ui.AssemUtils;
import app.ui.AssemVMFactory;
import app.ui.AttrResolver;
import app.ui.DefaultViewModelProvider;
import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.ui.DslBuilder;
import app.ui.DslBuilderHolder;
import app.ui.GradientDrawableBuilder;
import app.ui.InviteEventType;
import app.ui.InviteStatsHolder;
import app.ui.KClassRef;
import app.ui.KProperty;
import app.ui.MentionFeatureConfig;
import app.ui.NoopComponentMarker;
import app.ui.OperationEventHandler;
import app.ui.OperationEventKey;
import app.ui.OperationPresenter;
import app.ui.OperationUiState;
import app.ui.ParentVMFactory;
import app.ui.ParentVMLazy;
import app.ui.PropertyReference;
import app.ui.Reflection;
import app.ui.ScopeChecker;
import app.ui.ScopeProvider;
import app.ui.ShareActionHandler;
import app.ui.ShareItemTypeChecker;
import app.ui.ShareLayoutParams;
import app.ui.ShareSession;
import app.ui.SheetLayoutConfig;
import app.ui.SheetState;
import app.ui.SubscribeHelper;
import app.ui.ViewModelInitializer;
import app.ui.ViewUtils;
import app.ui.VisibilityEventHandler;
import app.ui.VisibilityEventKey;

import android.content.Context;
import android.os.BaseBundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.internalshare.impl.refactor.vm.ShareContactListViewModel;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import online.lihon.tiktok.R;

public final class SharePanelOperationRootAssem extends ReusedUISlotAssem<SharePanelOperationRootAssem>
        implements IShareCallbackAbility, AbilityProvider, AbilityHost, ScopeProvider {
    /**
     * Holds one property reference for viewModel, filled once by the static block below.
     */
    public static final KProperty<Object>[] $$delegatedProperties;
    /**
     * Action handler copied from the ShareSession in onParentSet; stays null if no session was
     * available at that moment.
     */
    public ShareActionHandler operationPresenter;
    /**
     * Tracks whether the area was last shown; it starts false, so the first show records a stats
     * event.
     */
    public boolean isOperationVisible;
    /**
     * Lazily resolves the ShareSession from the parent assem; getValue can yield null, and every
     * read in this class checks for that.
     */
    public final ParentVMLazy shareSession$delegate = new ParentVMLazy<>(checkSupervisorPrepared(), new ParentVMFactory(this, ShareSession.class, null));
    /**
     * Delegate for ShareContactListViewModel, assigned in the constructor and read through
     * getViewModel.
     */
    public final AssemVMLazy viewModel$delegate;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference reference = new PropertyReference(SharePanelOperationRootAssem.class, "viewModel",
                "getViewModel()Lcom/ss/android/ugc/aweme/internalshare/impl/refactor/vm/ShareContactListViewModel;", 0);
        properties[0] = reference;
        $$delegatedProperties = properties;
    }

    public SharePanelOperationRootAssem() {
        NoopComponentMarker marker = NoopComponentMarker.INSTANCE;
        KClassRef vmClass = Reflection.getOrCreateKotlinClass(ShareContactListViewModel.class);
        DslBuilder builder = DslBuilderHolder.DEFAULT;
        ViewModelInitializer initializer = new ViewModelInitializer(vmClass);
        DefaultViewModelProvider provider = DefaultViewModelProvider.INSTANCE;
        // Builds the view model delegate keyed by this assem and the view model class, using the
        // default initializer and provider.
        viewModel$delegate = AssemVMFactory.create(this, AssemVMFactory.defaultKey(this, vmClass), marker, builder, initializer, provider, null, true);
    }

    public final ShareContactListViewModel getViewModel() {
        return (ShareContactListViewModel) viewModel$delegate.getValue();
    }

    @Override
    public final void onParentSet() {
        super.onParentSet();
        // Registers this assem with AbilityLocator, then caches the session's action handler, or
        // null when there is no session.
        AbilityLocator.register(this);
        ShareSession shareSession = (ShareSession) shareSession$delegate.getValue();
        operationPresenter = shareSession != null ? shareSession.actionHandler : null;
    }

    // 根据选中联系人控制操作区的显示/隐藏
    public final void updateVisibility(Set<? extends IMContact> selectedContacts) {
        // The area shows when at least one contact is selected or styleAt is true; for example, an
        // empty set with styleAt false falls through to the hide branch below.
        boolean styleAt = getViewModel().getStyleAt();
        if (!selectedContacts.isEmpty() || styleAt) {
            ShareSession shareSession = (ShareSession) shareSession$delegate.getValue();
            if (shareSession != null) {
                OperationPresenter presenter = shareSession.operationPresenter;
                if (presenter != null) {
                    // On show, the session presenter is made inactive first and then expanded; the
                    // hide branch undoes both steps in the reverse order.
                    presenter.setActive(false);
                }
            }
            // Record the show-operation-layout event only when it was hidden before
            if (!isOperationVisible) {
                // When the shared events list is null the event is dropped; otherwise the enum's
                // integer value is appended.
                ArrayList events = InviteStatsHolder.events;
                if (events != null) {
                    events.add(Integer.valueOf(InviteEventType.SHOW_OPERATION_LAYOUT.getValue()));
                }
            }
            ShareSession shareSession1 = (ShareSession) shareSession$delegate.getValue();
            if (shareSession1 != null) {
                OperationPresenter presenter = shareSession1.operationPresenter;
                if (presenter != null) {
                    presenter.setExpanded(true);
                }
            }
            // Publishes the visible state to the view model, records it in the flag, and returns
            // early so the hide branch is skipped.
            getViewModel().setState(new OperationUiState(true));
            isOperationVisible = true;
            return;
        }
        ShareSession shareSession = (ShareSession) shareSession$delegate.getValue();
        if (shareSession != null) {
            OperationPresenter presenter = shareSession.operationPresenter;
            if (presenter != null) {
                presenter.setExpanded(false);
            }
        }
        ShareSession shareSession1 = (ShareSession) shareSession$delegate.getValue();
        if (shareSession1 != null) {
            OperationPresenter presenter = shareSession1.operationPresenter;
            if (presenter != null) {
                presenter.setActive(true);
            }
        }
        // The hidden state goes to the view model and the flag resets, so the next show logs the
        // event again.
        getViewModel().setState(new OperationUiState(false));
        isOperationVisible = false;
    }

    @Override
    public final void onSlotViewCreated(View view) {
        // Apply background and dividers based on style
        ShareSession shareSession = (ShareSession) shareSession$delegate.getValue();
        // All styling is skipped unless a session, its share package and the view's context exist
        // and the layout holds R.id.o4_; the card binding and subscriptions further down run in
        // every case.
        if (shareSession != null) {
            BaseSharePackage sharePackage = shareSession.sharePackage;
            if (sharePackage != null) {
                Context ctx = view.getContext();
                if (ctx != null) {
                    ShareSession session = (ShareSession) shareSession$delegate.getValue();
                    SheetState sheetState;
                    if (session != null) {
                        // The sheet state is read once here and reused for the background choice
                        // and the pending-package check further down.
                        sheetState = session.sheetState;
                    } else {
                        sheetState = null;
                    }
                    View containerView = view.findViewById(R.id.o4_);
                    if (containerView != null) {
                        // Set background
                        BaseBundle extras = sharePackage.extras;
                        // Null extras count as the flat-background flag being off, so a drawable
                        // resource is used; only a true flag switches to a gradient drawable
                        // colored from attribute a1z.
                        if (extras != null ? !extras.getBoolean("key_force_ui_sheet_flat_background") : true) {
                            if (sheetState != null) {
                                SheetLayoutConfig sheetConfig = sheetState.sheetConfig;
                                // Drawable cd9 is used only when a sheet config exists and isDark
                                // is true; a missing sheet state or config falls back to cd8.
                                if (sheetConfig != null && sheetConfig.isDark) {
                                    containerView.setBackgroundResource(R.drawable.cd9);
                                } else {
                                    containerView.setBackgroundResource(R.drawable.cd8);
                                }
                            } else {
                                containerView.setBackgroundResource(R.drawable.cd8);
                            }
                        } else {
                            GradientDrawableBuilder drawableBuilder = new GradientDrawableBuilder();
                            drawableBuilder.color = R.attr.a1z;
                            containerView.setBackground(drawableBuilder.build(ctx));
                        }

                        // Set divider
                        BaseBundle dividerExtras = sharePackage.extras;
                        // The divider needs both the extras flag and a ViewGroup root, because it
                        // is inserted as a child of the view.
                        if (dividerExtras != null && dividerExtras.getBoolean("key_force_operation_layout_divider")
                                && view instanceof ViewGroup) {
                            ViewGroup group = (ViewGroup) view;
                            View divider = new View(ctx);
                            ShareSession currentSession = (ShareSession) shareSession$delegate.getValue();
                            BaseSharePackage currentPackage;
                            int colorAttr;
                            // Packages with a flat layout take divider color attribute a0p; all
                            // others take nt.
                            if (currentSession != null && (currentPackage = currentSession.sharePackage) != null
                                    && currentPackage.isFlatLayout()) {
                                colorAttr = R.attr.a0p;
                            } else {
                                colorAttr = R.attr.nt;
                            }
                            Integer dividerColor = AttrResolver.resolveColor(colorAttr, ctx);
                            // An attribute that does not resolve gives color 0, which is fully
                            // transparent.
                            divider.setBackgroundColor(dividerColor != null ? dividerColor.intValue() : 0);
                            // Index 0 makes the divider the first child; it spans the full width,
                            // is 0.5dp tall converted to pixels, and is pinned to the top by
                            // gravity.
                            group.addView(divider, 0, new FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.MATCH_PARENT,
                                    DimenUtils.toPixels(DpConverter.dpToPx(Double.valueOf(0.5))),
                                    Gravity.TOP));
                        }

                        // Set operation layout background
                        BaseBundle backgroundExtras = sharePackage.extras;
                        if (backgroundExtras != null && backgroundExtras.getBoolean("key_force_operation_layout_background")) {
                            Integer bgColor = AttrResolver.resolveColor(R.attr.c3, ctx);
                            // Uses the same fallback to 0 as the divider when attribute c3 does
                            // not resolve.
                            view.setBackgroundColor(bgColor != null ? bgColor.intValue() : 0);
                        }

                        // Adjust the height of R.id.pft by the sheet's min height
                        View shareBtn = view.findViewById(R.id.pft);
                        if (sheetState != null) {
                            BaseSharePackage pendingPackage = sheetState.pendingPackage;
                            // The button height changes only when the sheet's pending package uses
                            // flat layout; the sheet config is then read from a fresh session
                            // lookup.
                            if (pendingPackage != null && pendingPackage.isFlatLayout()) {
                                ShareSession latestSession = (ShareSession) shareSession$delegate.getValue();
                                if (latestSession != null) {
                                    SheetState latestSheetState = latestSession.sheetState;
                                    if (latestSheetState != null) {
                                        SheetLayoutConfig sheetConfig = latestSheetState.sheetConfig;
                                        if (sheetConfig != null) {
                                            // The comparison is inclusive: a minHeight exactly
                                            // equal to 56dp in pixels gets the 80dp height, and
                                            // anything smaller gets 64dp.
                                            if (sheetConfig.minHeight >= DimenUtils.toPixels(DpConverter.dpToPx(56))) {
                                                ViewGroup.LayoutParams layoutParams = shareBtn.getLayoutParams();
                                                layoutParams.height = DimenUtils.toPixels(DpConverter.dpToPx(80));
                                                // Hands the same mutated params object back through
                                                // ViewUtils.updateLayoutParams.
                                                ViewUtils.updateLayoutParams(shareBtn, layoutParams);
                                            } else {
                                                ViewGroup.LayoutParams layoutParams = shareBtn.getLayoutParams();
                                                layoutParams.height = DimenUtils.toPixels(DpConverter.dpToPx(64));
                                                ViewUtils.updateLayoutParams(shareBtn, layoutParams);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The card is bound with the mention feature flag and with whether the item type supports
        // content recommendation; a missing session or package passes a null item type to the
        // checker.
        boolean isShareCardEnabled = MentionFeatureConfig.isEnabled();
        ShareSession itemSession = (ShareSession) shareSession$delegate.getValue();
        BaseSharePackage itemPackage;
        String itemType;
        if (itemSession != null && (itemPackage = itemSession.sharePackage) != null) {
            itemType = itemPackage.itemType;
        } else {
            itemType = null;
        }
        boolean isContentRecommendation = ShareItemTypeChecker.isContentRecommendationSupported(itemType);
        AssemUtils.bindCard(this, null, new ShareLayoutParams(isShareCardEnabled, isContentRecommendation, this));

        // Subscribe to events
        SubscribeHelper.subscribe(this, getViewModel(), OperationEventKey.INSTANCE, null, new OperationEventHandler(), 6);
        SubscribeHelper.subscribe(this, getViewModel(), VisibilityEventKey.INSTANCE, null, new VisibilityEventHandler(), 6);
    }

    @Override
    public final void bindAbility(Object ability, Class type) {
        // Binding and unbinding both pass this assem as host to AbilityBinder.
        AbilityBinder.bind(this, ability, type);
    }

    @Override
    public final void checkParentScope() {
        // Requires the parent to supply OperationAssemScope, the same class that both scope
        // getters list.
        ScopeChecker.check(this, new Class[]{OperationAssemScope.class});
    }

    @Override
    public final int getLayoutId() {
        return R.layout.cwf;
    }

    @Override
    public final Object getAbility(Class type) {
        // Always returns null; name-based lookups go through provideAbility instead.
        return null;
    }

    @Override
    public final List getParentScopes() {
        // Builds a new single-element list on each call, so callers may change it without
        // affecting later calls.
        ArrayList scopes = new ArrayList<>();
        scopes.add(OperationAssemScope.class);
        return scopes;
    }

    @Override
    public final List getScopes() {
        ArrayList scopes = new ArrayList<>();
        scopes.add(OperationAssemScope.class);
        return scopes;
    }

    @Override
    public final boolean get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem() {
        return false;
    }

    @Override
    public final void onViewCreated(View view) {}

    @Override
    public final Ability provideAbility(String abilityName) {
        // Only the single ability name this assem serves is matched, by its hash code
        if (abilityName.hashCode() != 1973353692) {
            // Any name with a different hash code gets null; a match returns this assem as the
            // ability.
            return null;
        }
        return this;
    }

    /**
     * Load listeners are ignored: registering and unregistering both do nothing.
     */
    @Override
    public final void registerAbilityLoadListener(AbilityLoadListener listener) {}

    @Override
    public final void unbindAbility(Object ability, Class type) {
        AbilityBinder.unbind(this, ability, type);
    }

    @Override
    public final void unregisterAbilityLoadListener(AbilityLoadListener listener) {}
}
