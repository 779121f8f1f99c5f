/*
 * Drives a search result card's like, dislike and share row: it reads a saved like state per
 * search, item and user, pushes it and the share and like enablement into
 * SearchInteractionViewModel, and persists new like states as JSON. onViewCreated wires three
 * icons to click listeners and subscribes them to view model properties, so icons change only
 * through view model state. onBind and resetInteraction reload state from the preference store,
 * and saveLikeState writes it back under the same key from getStorageKey. Dependencies come either
 * from lazy delegates or from cached fields, chosen by featureFlag, and the instance registers
 * itself as the interaction ability when attached to a parent.
 */
package com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1.interaction.ui;

import app.ui.AbilityLocator;
import app.ui.AppContextHolder3;
import app.ui.AssemBindable;
import app.ui.AssemVMFactory;
import app.ui.AttrResolver;
import app.ui.CacheInit;
import app.ui.ClassReference;
import app.ui.CommentCardInfo;
import app.ui.ConstraintLayoutParams;
import app.ui.ContextAbilityInit;
import app.ui.ContextFlags;
import app.ui.DataHolder;
import app.ui.DefaultVMScope;
import app.ui.DpConverter;
import app.ui.DualIconEnabledBinder;
import app.ui.FeatureFlags52;
import app.ui.GradientDrawableBuilder;
import app.ui.GsonHolder2;
import app.ui.GsonInit;
import app.ui.InteractionCache;
import app.ui.InteractionDislikeClickListener;
import app.ui.InteractionLikeClickListener;
import app.ui.InteractionParams;
import app.ui.InteractionShareClickListener;
import app.ui.KProperty;
import app.ui.KeyValueStore2;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.LazyValue3;
import app.ui.LikeEnableChange;
import app.ui.LikeEnableProperty;
import app.ui.LikeIconBinder;
import app.ui.LikeState;
import app.ui.LikeStateChange;
import app.ui.LikeStateProperty;
import app.ui.NearbyBleKeyHolderE;
import app.ui.PrefStoreInit;
import app.ui.PreferenceStore3;
import app.ui.PropertyReference;
import app.ui.Reflection;
import app.ui.ScrollPadding;
import app.ui.SearchInfo2;
import app.ui.ServiceLocator3;
import app.ui.ShareEnableChange;
import app.ui.ShareEnableProperty;
import app.ui.SingleIconEnabledBinder;
import app.ui.StringBuilderUtils;
import app.ui.StringUtils4;
import app.ui.SubscribeHelper;
import app.ui.UserServiceInit;
import app.ui.VMClassKey;
import app.ui.VMDefaultFactory;
import app.ui.VMHolderType;
import app.ui.VMHolders;
import app.ui.ViewAlphaUtils;
import app.ui.ViewHolder2;
import app.ui.ViewModelFactory;
import app.ui.ViewUtils;
import app.ui.ViewVisibility2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.bytedance.tux.icon.TuxIconView;
import com.google.gson.Gson;
import com.ss.android.ugc.aweme.IAccountUserService;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1.core.SearchUIComponentScope;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1.interaction.model.SearchInteractionModel;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1.interaction.vm.SearchInteractionViewModel;
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchComponentCenter;
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class SearchTop1InteractionAssem extends ReusedUISlotAssem<SearchTop1InteractionAssem> implements AssemBindable, SearchComponentCenter.Top1Interaction.ISearchInteractAbility {
    /**
     * Holds one property reference for interactionVm, built once in the static initializer.
     */
    public static final KProperty<Object>[] PROPERTIES;
    /**
     * Cached on first use by getContextAbility when featureFlag is not negative; stays null
     * otherwise.
     */
    public ISearchContextAbility contextAbility;
    public Gson gson;
    /**
     * Holds the account user service cached by getStorageKey; it supplies the current user id that
     * ends each storage key.
     */
    public IAccountUserService editModel;
    /**
     * Filled lazily by getInteractionCache when featureFlag is not negative.
     */
    public InteractionCache interactionCache;
    /**
     * Holds the preference store cached by getStore; both reads and writes of the like state go
     * through it.
     */
    public PreferenceStore3 feedView;
    public final LazyValue storeLazy;
    // A negative flag resolves the dependencies through the lazy delegates instead of the cached fields.
    public final int featureFlag = FeatureFlags52.FLAG;
    /**
     * Resolves InteractionParams through the supervisor; every provider read below (search id,
     * unique id, share URL, extra params) comes from this value and each one may be null.
     */
    public final LazyValue3 paramsLazy = new LazyValue3<>(checkSupervisorPrepared(), new ViewModelFactory(this, InteractionParams.class, null));
    public final AssemVMLazy vmLazy;
    public final LazyValue contextAbilityLazy;
    public final LazyValue cacheLazy;
    public final LazyValue cardState;
    public final LazyValue livePlayer;

    /**
     * Builds the tracking map from search info and card info in the context ability, plus params.
     * A LinkedHashMap keeps keys in insertion order; extras are added after the fixed keys, so an
     * extra key with the same name replaces them, and unique_id is written last, replacing any
     * extra of that name.
     */
    public final Map<String, String> getTrackingParams() {
        ISearchContextAbility contextAbility = getContextAbility();
        Integer noRank = null;
        DataHolder<SearchInfo2> searchInfoHolder;
        SearchInfo2 searchInfo;
        if (contextAbility != null && (searchInfoHolder = contextAbility.getSearchInfo()) != null) {
            searchInfo = searchInfoHolder.getValue();
        } else {
            searchInfo = null;
        }
        ISearchContextAbility contextAbility2 = getContextAbility();
        DataHolder<CommentCardInfo> cardInfoHolder;
        CommentCardInfo commentCardInfo;
        if (contextAbility2 != null && (cardInfoHolder = contextAbility2.getCardInfo()) != null) {
            commentCardInfo = cardInfoHolder.getValue();
        } else {
            commentCardInfo = null;
        }
        HashMap map = new LinkedHashMap<>();
        String searchId;
        if (searchInfo != null) {
            searchId = searchInfo.searchId;
        } else {
            searchId = null;
        }
        String insertType = "";
        map.put("search_id", searchId == null ? "" : searchId);
        String keyword;
        if (searchInfo == null || (keyword = searchInfo.keyword) == null) {
            keyword = "";
        }
        map.put("search_keyword", keyword);
        String enterFrom;
        if (commentCardInfo == null || (enterFrom = commentCardInfo.enterFrom) == null) {
            enterFrom = "";
        }
        map.put("enter_from", enterFrom);
        // String.valueOf on a null Integer gives the text "null", so with no card info both rank
        // keys hold "null" rather than an empty string.
        map.put("rank", String.valueOf(commentCardInfo != null ? Integer.valueOf(commentCardInfo.rank) : null));
        map.put("universal_rank", String.valueOf(commentCardInfo != null ? commentCardInfo.universalRank : noRank));
        if (commentCardInfo != null) {
            String cardInsertType = commentCardInfo.insertType;
            if (cardInsertType != null) {
                insertType = cardInsertType;
            }
        }
        map.put("insert_type", insertType);
        InteractionParams params = getParams();
        if (params != null) {
            Function0 extraParams = params.extraParams;
            if (extraParams != null) {
                // Runs the extra-params provider on every call, so its map reflects the moment of
                // tracking.
                map.putAll((Map) extraParams.invoke());
            }
        }
        InteractionParams params2 = getParams();
        if (params2 != null) {
            Function0<String> uniqueIdProvider = params2.uniqueId;
            if (uniqueIdProvider != null) {
                Object uniqueId = uniqueIdProvider.invoke();
                if (uniqueId != null) {
                    // Left out when there is no provider or it returns null, unlike the other
                    // keys, which default to "".
                    map.put("unique_id", uniqueId);
                }
            }
        }
        return map;
    }

    public final InteractionParams getParams() {
        return (InteractionParams) this.paramsLazy.getValue();
    }

    static {
        KProperty[] kPropertyArr = new KProperty[1];
        PropertyReference propertyReference = new PropertyReference(SearchTop1InteractionAssem.class, "interactionVm",
                "getInteractionVm()Lcom/ss/android/ugc/aweme/search/arch/v2/protocol/card/components/top1/interaction/vm/SearchInteractionViewModel;",
                0);
        kPropertyArr[0] = propertyReference;
        PROPERTIES = kPropertyArr;
    }

    /**
     * Lazy delegates are created only when featureFlag is negative; otherwise they stay null and
     * each getter uses its cached field instead. featureFlag is final and every getter checks it
     * before touching a delegate, so a null delegate is never read.
     */
    public SearchTop1InteractionAssem() {
        VMDefaultFactory defaultFactory = VMDefaultFactory.INSTANCE;
        ClassReference vmClass = Reflection.classReference(SearchInteractionViewModel.class);
        VMHolderType holderType = VMHolders.DEFAULT;
        VMClassKey classKey = new VMClassKey(vmClass);
        DefaultVMScope scope = DefaultVMScope.INSTANCE;
        // The view model is keyed by its class and resolved through the default scope;
        // getViewModel reads it from this lazy value.
        this.vmLazy = AssemVMFactory.createLazy(this, AssemVMFactory.getKeyProvider(this, vmClass), defaultFactory, holderType, classKey, scope, null, true);
        this.contextAbilityLazy = this.featureFlag < 0 ? LazyFactory.lazy(new ContextAbilityInit(this)) : null;
        this.cacheLazy = this.featureFlag < 0 ? LazyFactory.lazy(new CacheInit()) : null;
        this.cardState = this.featureFlag < 0 ? LazyFactory.lazy(new UserServiceInit()) : null;
        this.storeLazy = this.featureFlag < 0 ? LazyFactory.lazy(new PrefStoreInit()) : null;
        this.livePlayer = this.featureFlag < 0 ? LazyFactory.lazy(new GsonInit()) : null;
    }

    @Override
    public final Context wrapContext(Context context) {
        // With the flag on, views inflate with the slot view's context instead of the one passed
        // in.
        return ContextFlags.useSlotContext() ? getSlotView().getContext() : context;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.f22;
    }

    @Override
    public final void onRecycled() {
    }

    @Override
    public final void unBind() {
    }

    /**
     * The item is ignored; all state comes from params and storage. Three view model updates
     * happen in turn: the like state from storage, share enablement and like enablement.
     */
    @Override
    public final void onBind(Object item) {
        LikeState likeState = getLikeStateFromStorage();
        getViewModel().setState(new LikeStateChange(likeState));
        InteractionParams params = getParams();
        String str = null;
        Function0<String> shareUrlProvider;
        String shareUrl;
        if (params != null && (shareUrlProvider = params.shareUrl) != null) {
            shareUrl = shareUrlProvider.invoke();
        } else {
            shareUrl = null;
        }
        // Share is enabled if the share URL is non-empty; otherwise only if params exist and
        // shareAllowed returns true. Example: URL "" with shareAllowed null gives false.
        boolean hasShareUrl = StringUtils4.isNotEmpty(shareUrl);
        boolean shareEnabled = true;
        if (!hasShareUrl) {
            InteractionParams shareParams = getParams();
            if (shareParams != null) {
                Function0<Boolean> shareAllowed = shareParams.shareAllowed;
                if (shareAllowed == null || !shareAllowed.invoke().booleanValue()) {
                    shareEnabled = false;
                }
            } else {
                shareEnabled = false;
            }
        }
        getViewModel().setState(new ShareEnableChange(shareEnabled));
        InteractionParams params3 = getParams();
        if (params3 != null) {
            Function0<String> uniqueIdProvider = params3.uniqueId;
            if (uniqueIdProvider != null) {
                str = uniqueIdProvider.invoke();
            }
        }
        // Liking needs a unique id because the storage key is built from it; an empty or null id
        // disables both like and dislike.
        boolean likeEnabled = StringUtils4.isNotEmpty(str);
        getViewModel().setState(new LikeEnableChange(likeEnabled));
    }

    /**
     * Returns "search_top1_interact_" + searchId + "_" + uniqueId + "_" + user id, or null if
     * params, either provider, or either value is null. Example: search id s1, unique id u9 and
     * user 42 give search_top1_interact_s1_u9_42. The user id keeps one account's choices from
     * showing for another.
     */
    public final String getStorageKey() {
        InteractionParams params = getParams();
        if (params != null) {
            Function0<String> searchIdProvider = params.searchId;
            if (searchIdProvider != null) {
                String searchId = searchIdProvider.invoke();
                if (searchId != null) {
                    InteractionParams params3 = getParams();
                    if (params3 != null) {
                        Function0<String> uniqueIdProvider = params3.uniqueId;
                        if (uniqueIdProvider != null) {
                            String uniqueId = uniqueIdProvider.invoke();
                            if (uniqueId != null) {
                                StringBuilder append = StringBuilderUtils.obtain().append("search_top1_interact_").append(searchId)
                                        .append('_').append(uniqueId).append('_');
                                IAccountUserService userService;
                                if (this.featureFlag < 0) {
                                    userService = (IAccountUserService) this.cardState.getValue();
                                } else {
                                    userService = this.editModel;
                                    if (userService == null) {
                                        // The locator is initialized before its user service is
                                        // read, and the result is cached in editModel for later
                                        // keys.
                                        ServiceLocator3.ensureInitialized();
                                        userService = ServiceLocator3.INSTANCE.getUserService();
                                        this.editModel = userService;
                                    }
                                }
                                return StringBuilderUtils.release(append.append(userService.getCurUserId()));
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Wires icon veq to like, vep to dislike and ver to share. Each icon gets its own background
     * from createBackground, so no Drawable instance is shared between views.
     */
    @Override
    public final void onViewCreated(View view) {
        TuxIconView tuxIconView = (TuxIconView) view.findViewById(R.id.veq);
        TuxIconView tuxIconView2 = (TuxIconView) view.findViewById(R.id.vep);
        TuxIconView tuxIconView3 = (TuxIconView) view.findViewById(R.id.ver);
        tuxIconView.setBackground(createBackground());
        tuxIconView2.setBackground(createBackground());
        tuxIconView3.setBackground(createBackground());
        ViewGroup.LayoutParams layoutParams = tuxIconView3.getLayoutParams();
        if (layoutParams instanceof ConstraintLayoutParams) {
            ConstraintLayoutParams layoutParams2 = (ConstraintLayoutParams) layoutParams;
            if (layoutParams2 != null) {
                // With the setting at 1, the share icon gets endToEnd 0 and its startToEnd is
                // cleared to -1; otherwise it starts after the vep icon. requestLayout makes the
                // changed parameters take effect.
                if ((((Number) NearbyBleKeyHolderE.SETTING.getValue()).intValue() != 1 ? 0 : 1) != 0) {
                    layoutParams2.endToEnd = 0;
                    layoutParams2.startToEnd = -1;
                } else {
                    layoutParams2.startToEnd = R.id.vep;
                    layoutParams2.endToEnd = -1;
                }
                tuxIconView3.requestLayout();
            }
        }
        ViewAlphaUtils.setCornerRadius(tuxIconView, DpConverter.dpToPx(8));
        ViewAlphaUtils.setCornerRadius(tuxIconView2, DpConverter.dpToPx(8));
        ViewAlphaUtils.setCornerRadius(tuxIconView3, DpConverter.dpToPx(8));
        // Debounced listeners limit rapid repeat taps; the share listener also receives the root
        // view.
        ViewUtils.setDebouncedClickListener(new InteractionLikeClickListener(this), tuxIconView);
        ViewUtils.setDebouncedClickListener(new InteractionDislikeClickListener(this), tuxIconView2);
        ViewUtils.setDebouncedClickListener(new InteractionShareClickListener(this, view), tuxIconView3);
        // The icons are bound only through these subscriptions: like state drives the like and
        // dislike icons together, share enablement drives the share icon, and like enablement
        // drives both like icons.
        SubscribeHelper.subscribe(this, getViewModel(), LikeStateProperty.INSTANCE, null, new LikeIconBinder(tuxIconView, tuxIconView2), 6);
        SubscribeHelper.subscribe(this, getViewModel(), ShareEnableProperty.INSTANCE, null, new SingleIconEnabledBinder(tuxIconView3), 6);
        SubscribeHelper.subscribe(this, getViewModel(), LikeEnableProperty.INSTANCE, null, new DualIconEnabledBinder(tuxIconView, tuxIconView2), 6);
    }

    @Override
    public final void setInteractEnabled(boolean z) {
        if (z) {
            ViewVisibility2.show(getSlotView());
            return;
        }
        // Disabling uses ScrollPadding.hide rather than the show helper's counterpart; enabling
        // shows the slot view again.
        ScrollPadding.hide(getSlotView());
    }

    /**
     * Reads the stored value under getStorageKey; anything other than a String is treated as no
     * JSON. The parsed likeStatus is compared with the LIKE and DISLIKE state numbers; no model,
     * or any other number, gives DEFAULT.
     */
    public final LikeState getLikeStateFromStorage() {
        Object stored = getStore().get(getStorageKey());
        boolean isString = stored instanceof String;
        Integer num = null;
        String stateJson;
        if (isString) {
            stateJson = (String) stored;
        } else {
            stateJson = null;
        }
        SearchInteractionModel searchInteractionModel = GsonProtectorUtils.fromJson(getGson(), stateJson, SearchInteractionModel.class);
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("getLikeStateFromStorage, stateJson =").append(stateJson).append(", interactionModel = ")
                .append(searchInteractionModel != null ? Integer.valueOf(searchInteractionModel.likeStatus) : null));
        if (searchInteractionModel != null) {
            num = searchInteractionModel.likeStatus;
        }
        LikeState like = LikeState.LIKE;
        int likeValue = like.getState();
        if (num != null && num.intValue() == likeValue) {
            return like;
        }
        LikeState dislike = LikeState.DISLIKE;
        int dislikeValue = dislike.getState();
        if (num != null && num.intValue() == dislikeValue) {
            return dislike;
        }
        return LikeState.DEFAULT;
    }

    /**
     * Like the other getters, resolves through the delegate when the flag is negative, otherwise
     * caches the shared Gson on first call.
     */
    public final Gson getGson() {
        if (this.featureFlag < 0) {
            return (Gson) this.livePlayer.getValue();
        }
        Gson cachedGson = this.gson;
        if (cachedGson == null) {
            cachedGson = GsonHolder2.get().getGson();
            this.gson = cachedGson;
        }
        return cachedGson;
    }

    @Override
    public final void resetInteraction() {
        LikeState likeState = getLikeStateFromStorage();
        getViewModel().setState(new LikeStateChange(likeState));
    }

    /**
     * Creates a fresh InteractionCache once per instance when the flag is not negative.
     */
    public final InteractionCache getInteractionCache() {
        if (this.featureFlag < 0) {
            return (InteractionCache) this.cacheLazy.getValue();
        }
        InteractionCache cache = this.interactionCache;
        if (cache == null) {
            cache = new InteractionCache();
            this.interactionCache = cache;
        }
        return cache;
    }

    public final SearchInteractionViewModel getViewModel() {
        AssemVMLazy lazy = this.vmLazy;
        KProperty<Object>[] properties = PROPERTIES;
        return (SearchInteractionViewModel) lazy.getValue();
    }

    /**
     * Finds the context ability in this component's scope once and caches it; the result may still
     * be null, which getTrackingParams handles.
     */
    public final ISearchContextAbility getContextAbility() {
        if (this.featureFlag < 0) {
            return (ISearchContextAbility) this.contextAbilityLazy.getValue();
        }
        ISearchContextAbility iSearchContextAbility = this.contextAbility;
        if (iSearchContextAbility == null) {
            iSearchContextAbility = AbilityLocator.find(AbilityLocator.getScope(this), ISearchContextAbility.class, null);
            this.contextAbility = iSearchContextAbility;
        }
        return iSearchContextAbility;
    }

    /**
     * Opens the key-value store with the application context on first use and keeps it in
     * feedView.
     */
    public final PreferenceStore3 getStore() {
        if (this.featureFlag < 0) {
            return (PreferenceStore3) this.storeLazy.getValue();
        }
        PreferenceStore3 store = this.feedView;
        if (store == null) {
            store = KeyValueStore2.open(AppContextHolder3.getContext());
            this.feedView = store;
        }
        return store;
    }

    @Override
    public final void onParentSet() {
        // The base hook runs first; then this instance is registered in SearchUIComponentScope as
        // the interact ability, so other components in that scope can call setInteractEnabled or
        // resetInteraction.
        super.onParentSet();
        AbilityLocator.register(this, (Class<Object>) (Class) SearchUIComponentScope.class, this,
                SearchComponentCenter.Top1Interaction.ISearchInteractAbility.class, null, null);
    }

    @Override
    public final boolean get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem() {
        return false;
    }

    /**
     * Resolves background colour from theme attribute a25 through the content view's context, so
     * the content view must already exist; all four corners get an 8 dp radius, matching the
     * corner radius set on the icons.
     */
    public final Drawable createBackground() {
        GradientDrawableBuilder builder = new GradientDrawableBuilder();
        builder.backgroundColor = AttrResolver.resolveColor(R.attr.a25, getContentView().getContext());
        Integer radius = 8;
        builder.topLeftRadius = DpConverter.dpToPx(radius);
        builder.topRightRadius = DpConverter.dpToPx(radius);
        builder.bottomRightRadius = DpConverter.dpToPx(radius);
        builder.bottomLeftRadius = DpConverter.dpToPx(radius);
        return builder.build(getContentView().getContext());
    }

    /**
     * Updates the view model first, so the icons change at once, then serializes the state to JSON
     * and passes it with the storage key to the store's put. The switch maps LIKE and DISLIKE to
     * their own state numbers and anything else to DEFAULT.
     */
    public final void saveLikeState(LikeState likeState, SearchInteractionViewModel searchInteractionViewModel) {
        searchInteractionViewModel.setState(new LikeStateChange(likeState));
        SearchInteractionModel searchInteractionModel;
        switch (likeState) {
            case LIKE:
                searchInteractionModel = new SearchInteractionModel(LikeState.LIKE.getState());
                break;
            case DISLIKE:
                searchInteractionModel = new SearchInteractionModel(LikeState.DISLIKE.getState());
                break;
            default:
                searchInteractionModel = new SearchInteractionModel(LikeState.DEFAULT.getState());
                break;
        }
        String json = GsonProtectorUtils.toJson(getGson(), searchInteractionModel, SearchInteractionModel.class);
        getStore().put(json, getStorageKey());
    }

    @Override
    public final void onBindWithPayloads(ViewHolder2 viewHolder2, List list) {
        onBind(viewHolder2);
    }

    @Override
    public final void onPreBind(Object obj) {
    }

    /**
     * Accepts every item; binding never depends on the item itself.
     */
    @Override
    public final boolean canBind(Object obj) {
        return true;
    }
}
