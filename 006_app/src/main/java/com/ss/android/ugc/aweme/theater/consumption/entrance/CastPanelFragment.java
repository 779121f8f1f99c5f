/*
 * Shows a panel that lists the cast of an AI theater video and, when the theater feature is
 * enabled, offers a button that starts a creation flow. The video and its entry source come from
 * the fragment arguments. onViewCreated builds the launch parameters from them, configures or
 * hides the action button, then turns each cameo entry into a list row rendered by CastUserCell.
 * buildPanelConfig supplies the navigation bar with one icon action and a title.
 */
package com.ss.android.ugc.aweme.theater.consumption.entrance;

import app.ui.ActionButton2;
import app.ui.ActionDispatcher6;
import app.ui.ActionViewLazyInitializer;
import app.ui.ActivityBinder;
import app.ui.ActivityHost;
import app.ui.AdapterLazyInitializer;
import app.ui.AIGCEntranceParamsBuilder;
import app.ui.AITheaterServiceLocator;
import app.ui.AITheaterSettings;
import app.ui.AwemeLazyInitializer;
import app.ui.AwemeTheaterHelper;
import app.ui.CaptionRemixEventType;
import app.ui.CastPanelLaunchAction;
import app.ui.CastUserItem;
import app.ui.CreationParamsBuilder;
import app.ui.CreationRequest;
import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.ui.EnterFromLazyInitializer;
import app.ui.FeatureFlags52;
import app.ui.FragmentCallback3;
import app.ui.HostActivity;
import app.ui.LaunchResultCallback;
import app.ui.LayoutInflaterUtil;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.ListState2;
import app.ui.NavAction;
import app.ui.NavActionsBuilder;
import app.ui.NavBarProvider;
import app.ui.NavClickListener;
import app.ui.NavIconAction;
import app.ui.NavTitle;
import app.ui.PowerListView;
import app.ui.Result2;
import app.ui.ResultFailure;
import app.ui.ResourceStrings;
import app.ui.RtlUtils;
import app.ui.SceneSwitcher;
import app.ui.ViewInflater2;
import app.ui.ViewUtils;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

import com.bytedance.ies.foundation.fragment.BaseFragment;
import com.ss.android.ugc.aweme.aigc.quality.mob.business.AIGCEntranceInfo;
import com.ss.android.ugc.aweme.aigc.quality.mob.definitions.AIGC;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.CameoInfo;
import com.ss.android.ugc.aweme.feed.model.UserBaseInfo;
import com.ss.android.ugc.aweme.theater.model.AITheaterConsumptionModel;
import com.ss.android.ugc.aweme.theater.service.IAITheaterCreationLauncher;
import com.ss.android.ugc.aweme.theater.service.IAITheaterFeatureService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class CastPanelFragment extends BaseFragment implements NavBarProvider {
    public static final String _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjEkLC4nLTdiKiA9HELIOSOzAhOTs6JytiLCEnOiQiKip9CyQ/PR8yJiAgDz0yLygpJzs=";
    /**
     * Chooses how arguments are resolved: a negative value uses the lazy holders, otherwise
     * getAweme and getEnterFrom read the bundle themselves and cache the result in the plain
     * fields below.
     */
    public final int resolveMode = FeatureFlags52.lazyMode;
    public Aweme aweme;
    public String enterFrom;
    public final LazyValue awemeLazy;
    public final LazyValue enterFromLazy;
    public final LazyValue adapterLazy = LazyFactory.lazy(new AdapterLazyInitializer(this));
    public final LazyValue actionViewLazy = LazyFactory.lazy(new ActionViewLazyInitializer(this));

    public CastPanelFragment() {
        // The lazy holders exist only in negative mode; in any other mode they stay null and are
        // never read, because both getters check resolveMode first.
        this.awemeLazy = this.resolveMode < 0 ? LazyFactory.lazy(new AwemeLazyInitializer(this)) : null;
        this.enterFromLazy = this.resolveMode < 0 ? LazyFactory.lazy(new EnterFromLazyInitializer(this)) : null;
    }

    public final Aweme getAweme() {
        if (this.resolveMode < 0) {
            return (Aweme) this.awemeLazy.getValue();
        }
        // Reads from the cached field first, so the arguments bundle is only consulted until a
        // value has been stored.
        Aweme aweme = this.aweme;
        if (aweme == null) {
            Bundle arguments = ((Fragment) this).getArguments();
            Object serializable = null;
            // A missing bundle, a missing key or a value of another type all leave serializable
            // null, which leads to the exception below.
            Serializable object = arguments != null ? arguments.getSerializable("aweme") : null;
            if (object instanceof Aweme) {
                serializable = object;
            }
            // The video is required: the panel cannot be built without it, so a bad argument fails
            // here rather than later with a null.
            if ((aweme = (Aweme) serializable) == null) {
                throw new IllegalArgumentException("aitheater info shouldn't be null");
            }
            this.aweme = aweme;
        }
        return aweme;
    }

    public final String getEnterFrom() {
        if (this.resolveMode < 0) {
            return (String) this.enterFromLazy.getValue();
        }
        String string = this.enterFrom;
        if (string == null) {
            BaseBundle baseBundle = this.getArguments();
            // Unlike the video, a missing bundle or key is not an error; it becomes the empty
            // string, and that result is cached so later calls return it unchanged.
            if (baseBundle == null || (string = baseBundle.getString("enter_from")) == null) {
                string = "";
            }
            this.enterFrom = string;
        }
        return string;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.registerCallback(new FragmentCallback3());
    }

    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view;
        HostActivity hostActivity = this.getActivity();
        int n = 2063925312;
        if (hostActivity != null) {
            // Tries a preloaded copy of the layout first, which needs a host activity; without
            // one, view stays null and the fallback below runs.
            view = ViewInflater2.inflatePreloaded(n, hostActivity, viewGroup, false);
        } else {
            view = null;
        }
        // Fall back to a regular inflate when no preloaded view is available.
        if (view == null) {
            view = LayoutInflaterUtil.inflate(layoutInflater, n, viewGroup, false);
        }
        // Keeps only a real View, so a wrong inflate result is treated like no view at all.
        if (!(view instanceof View)) {
            view = null;
        }
        try {
            if (view != null) {
                // Attaches the view lifecycle and this fragment as owners on the view tree, so
                // views and view models inside the layout can find them.
                ViewTreeLifecycleOwner.set(view, this.getViewLifecycleOwner());
                ViewTreeViewModelStoreOwner.set(view, this);
                // Tags the root view with this fragment so code holding only the view can reach
                // it.
                view.setTag(2131401996, this);
                HostActivity activity = this.getActivity();
                ActivityBinder.bind(activity instanceof ActivityHost ? (ActivityHost) activity : null);
            }
            Result2.constructor_impl(Unit.INSTANCE);
            return view;
        } catch (Throwable throwable) {
            // Any failure during this setup is wrapped as a failure result and not rethrown; the
            // view is returned either way.
            Result2.constructor_impl(new ResultFailure(throwable));
            return view;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The enter-from source appears twice, once as the reference page and once in the copied
        // entrance info, so both parts carry the same value.
        AIGCEntranceInfo aIGCInfo = AIGCEntranceInfo.copyWithDefaults(AIGCEntranceParamsBuilder.build("support_remix_anchor", AIGC.AICreationSceneName.SUPPORT_REMIX_ANCHOR.INSTANCE, new AIGC.RefPageName.Custom(this.getEnterFrom()), false, null, 56), null, null, 0, null, null, false, false, false, null, null, null, this.getEnterFrom(), null, null, null, false, false, null, 8384511);
        AITheaterConsumptionModel theaterInfo = AwemeTheaterHelper.getConsumptionModel(this.getAweme());
        // The parameters object is shared by the scene switch, the click action and the creation
        // launch below.
        IAITheaterCreationLauncher.EnterParams params = new IAITheaterCreationLauncher.EnterParams(new CreativeInfo(null, 0, null, 7, null), null, theaterInfo, null, aIGCInfo, null);
        IAITheaterFeatureService iAITheaterFeatureService = AITheaterServiceLocator.getService();
        AITheaterSettings settings;
        // The feature counts as enabled only if the service, its settings and the flag are all
        // present and true; a missing service or missing settings means disabled.
        boolean bl = iAITheaterFeatureService != null && (settings = iAITheaterFeatureService.getSettings()) != null && settings.isFeatureEnabled();
        if (!bl) {
            IAITheaterFeatureService service = AITheaterServiceLocator.getService();
            if (service != null) {
                AIGCEntranceInfo entranceInfo = params.entranceInfo;
                Object sceneName;
                // Falls back to the no-need scene when the parameters carry no entrance info or no
                // scene name.
                if (entranceInfo == null || (sceneName = entranceInfo.sceneName) == null) {
                    sceneName = AIGC.AICreationSceneName.NO_NEED.INSTANCE;
                }
                SceneSwitcher.switchScene(service, (AIGC.AICreationSceneName) sceneName);
            }
            ActionButton2 actionButton = (ActionButton2) this.actionViewLazy.getValue();
            if (actionButton != null) {
                // Hides the action button (8 is View.GONE), so with the feature off the panel
                // shows only the cast list.
                ViewUtils.setVisibility(actionButton, 8);
            }
        } else {
            View actionView = (View) this.actionViewLazy.getValue();
            if (actionView != null) {
                // Sets margins of 16 dp at the start, top and end and 28 dp at the bottom, each
                // converted to pixels and rounded.
                RtlUtils.setMarginsRelative(actionView, DimenUtils.roundToPx(DpConverter.dpToPx(16)), DimenUtils.roundToPx(DpConverter.dpToPx(16)), DimenUtils.roundToPx(DpConverter.dpToPx(16)), DimenUtils.roundToPx(DpConverter.dpToPx(28)), false, 16);
            }
            TextView titleView = (TextView) this.actionViewLazy.getValue();
            if (titleView != null) {
                titleView.setText(ResourceStrings.getString(2131826278));
            }
            IAITheaterFeatureService service = AITheaterServiceLocator.getService();
            AITheaterSettings serviceSettings;
            boolean bl2 = service != null && (serviceSettings = service.getSettings()) != null && serviceSettings.isNewIconEnabled();
            ActionButton2 actionButton = (ActionButton2) this.actionViewLazy.getValue();
            if (actionButton != null) {
                // Picks the start icon from two drawables, depending on whether the new-icon flag
                // is on.
                int n = 2130772890;
                if (bl2) {
                    n = 2130772285;
                }
                actionButton.setButtonStartIcon(n);
            }
            View clickView = (View) this.actionViewLazy.getValue();
            if (clickView != null) {
                // Tapping the button starts the creation flow with the same parameters built
                // above.
                ViewUtils.bindClickListener(new CastPanelLaunchAction(params, this), clickView);
            }
            CaptionRemixEventType eventType = CaptionRemixEventType.CAST_PANEL_ENTRY;
            // The launch request is built from a copy of the parameters, sent with the cast-panel
            // entry event, and its result is handled by a callback that holds this fragment.
            CreationRequest request = CreationParamsBuilder.toRequest(IAITheaterCreationLauncher.EnterParams.copyWithDefaults(params, null, null, null, 62));
            LaunchResultCallback callback = new LaunchResultCallback(this);
            ActionDispatcher6.launchCreationWithActionId(eventType, request, callback);
        }
        PowerListView listView = (PowerListView) this.adapterLazy.getValue();
        if (listView != null) {
            // The cell class must be registered before rows are submitted, so the list can render
            // CastUserItem rows.
            listView.registerCells(new Class[]{CastUserCell.class});
        }
        List<CameoInfo> cameoInfos = AwemeTheaterHelper.getCameoInfos(this.getAweme());
        ArrayList items;
        if (cameoInfos != null) {
            items = new ArrayList<>();
            // Skips null cameo entries and entries without user info; for example, three entries
            // where one has no user info give two rows.
            for (CameoInfo it : cameoInfos) {
                if (it != null) {
                    UserBaseInfo userBaseInfo = it.getUserBaseInfo();
                    if (userBaseInfo != null) {
                        items.add(new CastUserItem(userBaseInfo, it.getCameoAssetInfo(), this.getAweme(), this.getEnterFrom()));
                    }
                }
            }
        } else {
            items = null;
        }
        PowerListView stateListView = (PowerListView) this.adapterLazy.getValue();
        if (stateListView != null) {
            ListState2 state = stateListView.getState();
            if (state != null) {
                // When the video has no cameo list, nothing is submitted and the list keeps its
                // current contents.
                if (items == null) {
                    return;
                }
                state.submitList(items, null);
            }
        }
    }

    /**
     * Builds the navigation bar: one icon action with an enlarged touch area and a click listener
     * bound to this fragment, plus a title.
     */
    public final NavActionsBuilder buildPanelConfig() {
        NavActionsBuilder navConfig = new NavActionsBuilder();
        NavAction[] navActionArray = new NavAction[1];
        NavIconAction iconAction = new NavIconAction();
        iconAction.enhancedTouch = true;
        iconAction.applyEnhancedTouch();
        iconAction.iconRes = 2130775127;
        iconAction.setAction(new NavClickListener(this));
        navActionArray[0] = iconAction;
        navConfig.setActions(navActionArray);
        NavTitle navTitle = new NavTitle();
        String string = ResourceStrings.getString(2131826283);
        // A missing title string becomes an empty title rather than null.
        navTitle.text = string == null ? "" : string;
        navConfig.title = navTitle;
        return navConfig;
    }
}
