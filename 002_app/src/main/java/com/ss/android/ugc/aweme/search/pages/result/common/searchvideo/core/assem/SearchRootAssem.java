/*
 * A reusable search-video card assem. On each bind it resets its subtitle text state and loads
 * child assems chosen by the bound data and by flags: a bottom anchor from a protocol, an ad
 * subtitle, a duration, loading, hide-label and an out-of-cover anchor. It also provides scopes
 * and holds abilities. bindScopes and unbindScopes register this object as SubtitleAbility and
 * ISearchCardElementVisibilityControlAbility in the SearchCLASubtitleScope and SearchCardScope
 * found from a host. bindAbility, unbindAbility and getAbility keep one slot per ability type.
 * Requests for a single line or to hide the subtitle are stored in maxLines and hiddenByAbility
 * and applied in applyPendingLayout.
 */
package com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.assem;

import app.ui.AbilityBinder;
import app.ui.AbilityHost;
import app.ui.AbilityLoadListener;
import app.ui.AbilityLocator;
import app.ui.AbilityOwner;
import app.ui.AssemCheck;
import app.ui.AssemClass;
import app.ui.AssemRegistry;
import app.ui.AssemUtils;
import app.ui.AwemeAdChecker;
import app.ui.BasePlayerView;
import app.ui.CardBindData;
import app.ui.CommonLayoutFlag;
import app.ui.CoverFlags;
import app.ui.DurationMode;
import app.ui.ErrorCategory;
import app.ui.ErrorReporter;
import app.ui.ErrorSource;
import app.ui.ExperimentFlags;
import app.ui.FeatureFlags;
import app.ui.FragmentUtils;
import app.ui.LabelView;
import app.ui.LayoutRunnable;
import app.ui.LazyAbilityFactory;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.MapUtils;
import app.ui.ParentScopeChecker;
import app.ui.Reflection;
import app.ui.ResultFailure;
import app.ui.ResultUtils;
import app.ui.ReusedItem;
import app.ui.RtlUtils;
import app.ui.SafTypeMarker;
import app.ui.ScopeBinder;
import app.ui.ScopeChecker;
import app.ui.ScopeProvider;
import app.ui.SlotMatchFlag;
import app.ui.StringBuilderUtils;
import app.ui.SubtitleAbility;
import app.ui.ViewModelLazyFactory;
import app.ui.ViewUtils;
import app.ui.VisualSearchServiceHolder;
import app.ui.VmProvider;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.bytedance.assem.arch.reused.ReusedUIContentAssem;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.parser.SearchCardScope;
import com.ss.android.ugc.aweme.search.pages.result.common.anchor.abililty.ISearchCardElementVisibilityControlAbility;
import com.ss.android.ugc.aweme.search.pages.result.common.anchor.ui.SearchOutOfCoverAnchorAssem;
import com.ss.android.ugc.aweme.search.pages.result.common.searchlemon8photo.core.ui.assem.ICardVisitedAbility;
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.protocal.ISearchVideoBottomAnchorProtocol;
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.ui.ISearchVideoHolderAbility;
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.utils.SearchVideoDurationAssem;
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.utils.SearchVideoDurationCountdownAssem;
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.videwmodel.SearchVideoHolderVM;

import java.util.ArrayList;
import java.util.List;

import online.lihon.tiktok.R;

public final class SearchRootAssem extends ReusedUIContentAssem<SearchRootAssem> implements AbilityOwner,
        SubtitleAbility, ISearchCardElementVisibilityControlAbility, ScopeBinder, ScopeProvider,
        ParentScopeChecker {

    /**
     * Set by hideByAbility and cleared at every onBind; while true, applyPendingLayout sets the
     * text view to GONE.
     */
    public boolean hiddenByAbility;
    /**
     * Pending max line count; null means no override. setSingleLine stores 1 and onBind resets it
     * to null.
     */
    public Integer maxLines;
    public SubtitleAbility subtitleAbility;
    public ISearchCardElementVisibilityControlAbility cardVisibilityAbility;
    public ICardVisitedAbility cardVisitedAbility;
    /**
     * Created on the first registration, so null means no listener was ever added; listeners are
     * notified only when a SubtitleAbility is bound.
     */
    public List<AbilityLoadListener> abilityLoadListeners;
    /**
     * When true, onBind loads no duration assem whatever DurationMode says.
     */
    public final boolean showDuration;
    public final LazyValue searchVideoHolderVMDelegate;
    public final View rootView;
    public final View anchorView;
    public final View coverView;
    /**
     * Both self references point to this instance, so the object bindScopes registers is the same
     * one unbindScopes removes.
     */
    public final SearchRootAssem selfAsSubtitleAbility;
    public final SearchRootAssem selfAsCardAbility;
    /**
     * The text view is resolved by LazyAbilityFactory on the first getValue call and reused
     * afterwards.
     */
    public final LazyValue textViewDelegate;

    @Override
    public final BasePlayerView getVideoHolderState() {
        // Resolves the holder ability through this assem's ability host and returns null when no
        // such ability is registered.
        ISearchVideoHolderAbility locate = AbilityLocator.locate(AbilityLocator.getAbilityHost(this), ISearchVideoHolderAbility.class, null);
        return locate != null ? locate.getVideoHolderState() : null;
    }

    @Override
    public final void hideByAbility() {
        hiddenByAbility = true;
    }

    @Override
    public final TextView getTitleView() {
        // Looks the view up again on each call, so it returns null when the id is not under
        // rootView.
        return (TextView) rootView.findViewById(R.id.xrr);
    }

    @Override
    public final void applyPendingLayout() {
        // Re-applies a stored line limit, so a setSingleLine call made before the text view could
        // be used still takes effect here.
        Integer pendingLines = maxLines;
        if (pendingLines != null) {
            int lines = pendingLines;
            TextView textView = getTextView();
            if (textView != null) {
                textView.setMaxLines(lines);
            }
        }
        if (hiddenByAbility) {
            // The log records the text view, whether it is in layout, and whether its ViewGroup
            // parent is in layout; each value is null when the view or such a parent is absent.
            StringBuilder builder = StringBuilderUtils.obtain().append("change [").append(getTextView()).append("] to hide by ability, ");
            View textView = getTextView();
            Boolean parentInLayout = null;
            StringBuilder logBuilder = builder.append(textView != null ? Boolean.valueOf(textView.isInLayout()) : null)
                    .append(' ');
            View currentView = getTextView();
            ViewParent parent;
            if (currentView != null) {
                parent = currentView.getParent();
            } else {
                parent = null;
            }
            // The instanceof test already rules out a null parent, so parentInLayout stays null
            // for a missing or non-ViewGroup parent.
            if (parent instanceof ViewGroup) {
                View parentView = (View) parent;
                if (parentView != null) {
                    parentInLayout = parentView.isInLayout();
                }
            }
            StringBuilderUtils.log(logBuilder.append(parentInLayout));
            TuxTextView hiddenView = getTextView();
            if (hiddenView != null) {
                // 8 is View.GONE; the view is only hidden here, never shown again, until a later
                // bind clears the flag.
                ViewUtils.setViewVisibility(hiddenView, 8);
            }
        }
    }

    public final TuxTextView getTextView() {
        return (TuxTextView) textViewDelegate.getValue();
    }

    @Override
    public final LabelView getLabelView() {
        return (LabelView) rootView.findViewById(R.id.xrs);
    }

    @Override
    public final void preBind(Object item) {
    }

    @Override
    public final boolean canHandle(Object card) {
        // Accepts every card type.
        return true;
    }

    @Override
    public final void unbindScopes(AbilityHost host) {
        // Mirrors bindScopes with the same scope classes and ability types, so each registration
        // made there is undone here.
        ScopeChecker.find(host, new Class[]{SearchCLASubtitleScope.class}).unbindAbility(selfAsSubtitleAbility, SubtitleAbility.class);
        ScopeChecker.find(host, new Class[]{SearchCardScope.class}).unbindAbility(selfAsCardAbility, ISearchCardElementVisibilityControlAbility.class);
    }

    @Override
    public final void onBind(Object entity) {
        CardBindData data = (CardBindData) entity;
        // Reset per-item state first so a recycled card does not keep the previous item's hide
        // request or line limit.
        hiddenByAbility = false;
        maxLines = null;
        SafTypeMarker protocolKey = data.protocolKey;
        // The registry is keyed by the item's protocol key; only an
        // ISearchVideoBottomAnchorProtocol result supplies an assem class to load, and anything
        // else loads nothing.
        Object protocol = AssemRegistry.get().get(protocolKey);
        AssemClass assemClass;
        if (protocol instanceof ISearchVideoBottomAnchorProtocol && (ISearchVideoBottomAnchorProtocol) protocol != null) {
            assemClass = ((ISearchVideoBottomAnchorProtocol) protocol).getAssemClass();
        } else {
            assemClass = null;
        }
        if (assemClass != null) {
            StringBuilder builder = StringBuilderUtils.obtain().append("onBind safeTriggerAssemLazyLoad assemClass = ").append(assemClass)
                    .append(" aid = ");
            Aweme boundAweme = data.aweme;
            // Logs the aweme id, or null when the item has no aweme.
            StringBuilderUtils.log(builder.append(boundAweme != null ? boundAweme.getAid() : null));
            AssemUtils.loadAssem(this, assemClass, true, null);
        }

        Aweme aweme = data.aweme;
        SearchVideoHolderVM vm = (SearchVideoHolderVM) searchVideoHolderVMDelegate.getValue();
        // The subtitle assem is loaded only for ad items when visual search is not available for
        // the enclosing fragment. CommonLayoutFlag chooses between the common and the plain
        // variant.
        if (AwemeAdChecker.isAd(aweme) && !VisualSearchServiceHolder.get().isVisualSearchAvailable(FragmentUtils.findFragment(this))) {
            if (CommonLayoutFlag.isEnabled()) {
                // The common layout shows the root (0 is VISIBLE) and hides the title and the
                // label (8 is GONE) before loading its own subtitle assem.
                ViewUtils.setVisibility(0, rootView);
                ViewUtils.setTextVisibility(8, getTitleView());
                ViewUtils.setLabelVisibility(getLabelView(), 8);
                View labelView = getContainerView().findViewById(R.id.xrs);
                if (labelView != null) {
                    RtlUtils.adjustDefault(labelView, null, null, null, 0, false, 23);
                }
                AssemUtils.loadAssem(this, Reflection.wrap(SearchCLASubtitleCommonAssem.class), true, null);
            } else {
                AssemUtils.loadAssem(this, Reflection.wrap(SearchCLASubtitleAssem.class), true, null);
            }
        }

        if (!showDuration) {
            // Mode 1 loads SearchVideoDurationAssem and mode 2 loads
            // SearchVideoDurationCountdownAssem; any other value loads neither.
            switch (((Number) DurationMode.mode.getValue()).intValue()) {
                case 1:
                    AssemUtils.loadAssem(this, Reflection.wrap(SearchVideoDurationAssem.class), true, null);
                    break;
                case 2:
                    AssemUtils.loadAssem(this, Reflection.wrap(SearchVideoDurationCountdownAssem.class), true, null);
            }
        }

        if (FeatureFlags.isLoadingEnabled()) {
            AssemUtils.loadAssem(this, Reflection.wrap(SearchLoadingAssem.class), true, null);
        }

        if (FeatureFlags.isHideLabelEnabled()) {
            AssemUtils.loadAssem(this, Reflection.wrap(SearchHideLabelAssem.class), true, null);
        }

        // Needs an event queue, an experiment value of 2 and the cover flag. Unlike every other
        // load here, it passes false as the third argument.
        if (data.eventQueue != null && ExperimentFlags.get() == 2 && CoverFlags.isEnabled()) {
            AssemUtils.loadAssem(this, Reflection.wrap(SearchOutOfCoverAnchorAssem.class), false, null);
        }
    }

    @Override
    public final void onViewCreated(View view) {
        AssemCheck.check(this);
        int matchType = SlotMatchFlag.get();
        View content = null;
        // The slot is searched only when SlotMatchFlag returns 1; otherwise content stays null and
        // the runnable is told no slot was found.
        if (matchType == 1) {
            try {
                // Primary lookup in the created view; if it throws, the error is reported and the
                // lookup is retried on the container view.
                content = view.findViewById(R.id.c1u);
            } catch (Exception exception) {
                ErrorReporter.report(ErrorCategory.COMMON, ErrorSource.CONTAINER, exception,
                        "SearchRootAssem findBestMatchSlot primary lookup failed", MapUtils.emptyMap(),
                        MapUtils.emptyMap(), "search_framework");
                // Fall back to looking the slot up in the container view
                Object result;
                // The retry wraps either the found view or the thrown error in a result object. A
                // failure is reported and then turned into null, so content ends as a View or
                // null.
                try {
                    result = getContainerView().findViewById(R.id.c1u);
                    ResultUtils.constructor_impl(result);
                } catch (Throwable throwable) {
                    result = new ResultFailure(throwable);
                    ResultUtils.constructor_impl(result);
                }
                Throwable failure = ResultUtils.exceptionOrNull_impl(result);
                if (failure != null) {
                    ErrorReporter.report(ErrorCategory.COMMON, ErrorSource.CONTAINER, failure,
                            "SearchRootAssem findBestMatchSlot fallback lookup failed", MapUtils.emptyMap(),
                            MapUtils.emptyMap(), "search_framework");
                }
                if (ResultUtils.isFailure_impl(result)) {
                    result = null;
                }
                content = (View) result;
            }
        }
        // The layout step is posted rather than run now, and receives whether a slot was found,
        // the slot itself and the created view.
        AssemUtils.postLayout(this, null, new LayoutRunnable(this, content != null, content, view));
    }

    @Override
    public final void registerAbilityLoadListener(AbilityLoadListener loadListener) {
        // The list is created lazily and duplicates are not checked, so one listener registered
        // twice is stored twice.
        if (abilityLoadListeners == null) {
            abilityLoadListeners = new ArrayList<>();
        }
        abilityLoadListeners.add(loadListener);
    }

    @Override
    public final void setSingleLine(int lines) {
        // Stores 1 so a later applyPendingLayout keeps the text single-line even if the view is
        // re-created; the view is also updated at once when it already exists.
        this.maxLines = 1;
        TextView textView = getTextView();
        if (textView != null) {
            textView.setMaxLines(1);
        }
    }

    @Override
    public final void bindScopes(AbilityHost host) {
        ScopeChecker.find(host, new Class[]{SearchCLASubtitleScope.class}).bindAbility(selfAsSubtitleAbility, SubtitleAbility.class);
        ScopeChecker.find(host, new Class[]{SearchCardScope.class}).bindAbility(selfAsCardAbility, ISearchCardElementVisibilityControlAbility.class);
    }

    /**
     * Views are looked up under the given root once. coverView is null unless CoverFlags is
     * enabled at construction time.
     */
    public SearchRootAssem(View root, boolean showDuration) {
        this.showDuration = showDuration;
        this.searchVideoHolderVMDelegate = ViewModelLazyFactory.create(this, Reflection.wrap(SearchVideoHolderVM.class), VmProvider.INSTANCE);
        this.rootView = root.findViewById(R.id.vig);
        this.anchorView = root.findViewById(R.id.e7x);
        this.coverView = CoverFlags.isEnabled() ? root.findViewById(R.id.va4) : null;
        selfAsSubtitleAbility = this;
        selfAsCardAbility = this;
        this.textViewDelegate = LazyFactory.lazy(new LazyAbilityFactory(this));
    }

    @Override
    public final void onBindPayload(ReusedItem item, List payloads) {
        // A payload update triggers a full rebind; the payload list itself is not inspected.
        onBind(item);
    }

    @Override
    public final void onRecycle() {
    }

    @Override
    public final void bindAbility(Object op, Class type) {
        // Types are compared by identity. An unknown type fills no slot but is still passed to
        // AbilityBinder, and listeners hear only about SubtitleAbility.
        if (type == SubtitleAbility.class) {
            subtitleAbility = (SubtitleAbility) op;
            ScopeChecker.notifyListeners(this, abilityLoadListeners, op, type);
        } else if (type == ISearchCardElementVisibilityControlAbility.class) {
            cardVisibilityAbility = (ISearchCardElementVisibilityControlAbility) op;
        } else if (type == ICardVisitedAbility.class) {
            cardVisitedAbility = (ICardVisitedAbility) op;
        }
        AbilityBinder.bind(this, op, type);
    }

    @Override
    public final void checkParentScope() {
        // Checks the same three parent scopes that getParentScopes reports.
        ScopeChecker.check(this, new Class[]{SearchVideoScope.class, SearchCLASubtitleScope.class, SearchCardScope.class});
    }

    @Override
    public final Object getAbility(Class type) {
        // Returns whatever bindAbility last stored for that type, or null when it was never bound,
        // was unbound, or the type is unknown.
        if (type == SubtitleAbility.class) {
            return subtitleAbility;
        }
        if (type == ISearchCardElementVisibilityControlAbility.class) {
            return cardVisibilityAbility;
        }
        if (type == ICardVisitedAbility.class) {
            return cardVisitedAbility;
        }
        return null;
    }

    @Override
    public final List getParentScopes() {
        // A new list is built on every call, so callers may change it without affecting later
        // results.
        ArrayList<Class<?>> scopes = new ArrayList<>();
        scopes.add(SearchVideoScope.class);
        scopes.add(SearchCLASubtitleScope.class);
        scopes.add(SearchCardScope.class);
        return scopes;
    }

    @Override
    public final List getScopes() {
        // Lists the two scopes this assem provides, the same ones bindScopes registers into.
        ArrayList<Class<?>> scopes = new ArrayList<>();
        scopes.add(SearchCLASubtitleScope.class);
        scopes.add(SearchCardScope.class);
        return scopes;
    }

    @Override
    public final void unBind() {
    }

    @Override
    public final void unbindAbility(Object op, Class type) {
        // The slot is cleared whatever op is passed; op itself only reaches AbilityBinder.
        if (type == SubtitleAbility.class) {
            subtitleAbility = null;
        } else if (type == ISearchCardElementVisibilityControlAbility.class) {
            cardVisibilityAbility = null;
        } else if (type == ICardVisitedAbility.class) {
            cardVisitedAbility = null;
        }
        AbilityBinder.unbind(this, op, type);
    }

    @Override
    public final void unregisterAbilityLoadListener(AbilityLoadListener loadListener) {
        List<AbilityLoadListener> listeners = abilityLoadListeners;
        // Does nothing when no listener was ever registered; removing a listener that is absent
        // also leaves the list unchanged.
        if (listeners == null) {
            return;
        }
        listeners.remove(loadListener);
    }
}
