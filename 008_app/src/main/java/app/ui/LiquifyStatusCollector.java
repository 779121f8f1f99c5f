/*
 * Handles each loading status of the liquify fragment. On success it sets up the tab pager, tab
 * listeners and config source once, guarded by whether the pager already has an adapter. Then, on
 * every success, it resolves which effect to preselect: a feature id from the init data first,
 * otherwise router data parsed from the route uri argument, otherwise nothing. The match result,
 * possibly null, is posted to the view model's state LiveData.
 */
package app.ui;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.effectcreatormobile.creatortiktok.liquify.TTLiquifyFragmentV2;
import com.bytedance.effectcreatormobile.creatortiktok.liquify.data.LiquefyFragmentV2InitData;
import com.bytedance.effectcreatormobile.creatortiktok.liquify.vm.TTLiquefyViewModelV2;
import com.bytedance.effectcreatormobile.infrastructure.define.model.router.routerdata.AMEPanelCommonRouterData;
import com.bytedance.effectcreatormobile.infrastructure.ui.widgets.creator.fragment.CommonFetchViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Flow collector that sets up the liquify panel tabs and config source once loading succeeds,
 * then resolves the initial selection from the init data or the route uri.
 */
public final class LiquifyStatusCollector<T> implements FlowValueCollector<T> {
    public final TTLiquifyFragmentV2 fragment;
    public final LaunchScope scope;

    public LiquifyStatusCollector(LaunchScope scope, TTLiquifyFragmentV2 fragment) {
        this.fragment = fragment;
        this.scope = scope;
    }

    @Override
    public final Object emit(T value, SuspendContinuation<? super Unit> completion) {
        // Any other status is only logged; neither setup nor selection runs.
        if (!(value instanceof GifsLoadedEvent)) {
            AppLogger.logError("TTLiquefyFragment",
                    StringBuilders.build(StringBuilders.create().append("status callback failed. ").append(value)));
            return Unit.INSTANCE;
        }
        LiquifyPanelViews it = this.fragment.panelViews;
        if (it != null) {
            ViewPager2 pager = it.pager;
            // An existing adapter means setup already ran, so only the selection step below
            // repeats.
            if (pager.getAdapter() != null) {
                AppLogger.log("TTLiquefyFragment", "initOnlyOnce dup, return.");
            } else {
                // The same list instance is handed to both the pager adapter and the page-change
                // listener, so they work on one collection.
                ArrayList<Fragment> fragments = new ArrayList<>();
                pager.setAdapter(new TabPagerAdapter(this.fragment, fragments));
                pager.registerOnPageChangeCallback(new PageChangeListener(fragments));
                it.adapterHelper.addListener(new AdapterChangeListener(this.fragment));
                new AdapterSync(it.adapterHelper, it.pager, new PanelCallback(this.fragment)).sync();
                // Tab 1's face-stretch callback is applied when the app config flag is enabled,
                // and tab 0's otherwise; a null callback is skipped.
                int tabIndex = AppConfigHolder.getInstance().isEnabled() ? 1 : 0;
                FaceStretchCallback callback = it.adapterHelper.getFaceStretchCallback(tabIndex);
                if (callback != null) {
                    callback.apply();
                }
                List<AssetGroup> effects = (List) ((GifsUiEvent) ((CommonFetchViewModel) this.fragment.getViewModel()).liveData.getValue()).getEffects();
                if (!(effects == null || effects.isEmpty())) {
                    LiquifyPanelViews it3 = this.fragment.panelViews;
                    if (it3 != null) {
                        LiquifyTabLayout tabs = it3.adapterHelper;
                        if (tabs != null) {
                            ConfigSource configSource;
                            // A negative selected index uses the fragment's lazy default source.
                            // Otherwise the cached source is reused, or located and cached when
                            // absent; if the locator yields nothing, the field stays null and this
                            // step is skipped.
                            if (this.fragment.selectedIndex < 0) {
                                configSource = (ConfigSource) this.fragment.defaultSource.getValue();
                            } else {
                                configSource = this.fragment.configSource;
                                if (configSource == null) {
                                    ConfigSourceHolder dependencyHolder = ConfigLocator.locate();
                                    configSource = dependencyHolder != null ? dependencyHolder.getSource() : null;
                                    this.fragment.configSource = configSource;
                                }
                            }
                            // Item map and callback are attached only when effects are loaded and
                            // a source exists.
                            if (configSource != null) {
                                configSource.setItemMap(new ItemMapWrapper(new ItemViewMapBuilder(effects, tabs), tabs));
                                configSource.setCallback(new ConfigCallback(this.fragment, effects));
                            }
                        }
                    }
                }
            }
        }
        TTLiquifyFragmentV2 liquifyFragment = this.fragment;
        LiquefyFragmentV2InitData routerData = liquifyFragment.loadInitData();
        Long featureId = routerData != null ? routerData.featureId : null;
        Uri routeUri;
        // The typed getParcelable overload is used from API 33; older versions use the untyped
        // call and a cast.
        if (Build.VERSION.SDK_INT >= 33) {
            Bundle arguments = liquifyFragment.getArguments();
            routeUri = arguments != null ? arguments.getParcelable("tt_ame_route_uri", Uri.class) : null;
        } else {
            Bundle arguments2 = liquifyFragment.getArguments();
            routeUri = arguments2 != null ? (Uri) arguments2.getParcelable("tt_ame_route_uri") : null;
        }
        AMEPanelCommonRouterData panelData2 = null;
        if (routeUri != null) {
            Object parsed = UriParser.parseRouterData(routeUri);
            // Parsed data of any other type is ignored, just as if no uri had been given.
            if (parsed instanceof AMEPanelCommonRouterData) {
                panelData2 = (AMEPanelCommonRouterData) parsed;
            }
        }
        // The feature id wins: when both a feature id and router data exist, the router data is
        // unused.
        Target target = featureId != null ? new FeatureTarget(featureId.longValue()) : panelData2 == null ? NoTarget.INSTANCE : new RouterTarget(panelData2);
        TTLiquefyViewModelV2 viewModel = liquifyFragment.getViewModel();
        LiquifyMatchResult matchResult = null;
        if (target instanceof FeatureTarget) {
            Long id = ((FeatureTarget) target).id;
            List loaded = (List) ((GifsUiEvent) ((CommonFetchViewModel) viewModel).liveData.getValue()).getEffects();
            // A null effect list is replaced by the empty list so that matching still runs.
            List featureEffects = loaded == null ? EmptyItemList.INSTANCE : loaded;
            // Matches on the feature id alone, passing 2 as the last argument, and a match is
            // applied with false. The router path below matches on the resource id, passes 1 and
            // applies with true.
            matchResult = viewModel.matchEffect(new MatchParams(id, null, featureEffects, 2));
            if (matchResult != null) {
                viewModel.applyMatch(matchResult, false);
            }
        } else if (target instanceof RouterTarget) {
            RouterTarget routerTarget = (RouterTarget) target;
            List<AssetGroup> effects2 = (List) ((GifsUiEvent) ((CommonFetchViewModel) viewModel).liveData.getValue()).getEffects();
            if (effects2 != null) {
                String resId = routerTarget.data.getResId();
                LiquifyMatchResult routerMatch = viewModel.matchEffect(new MatchParams(null, resId, effects2, 1));
                // Without a resource match, falls back to the first group whose category matches
                // the router data's category. For example, with groups [A, B, C] and only B
                // matching, the result is index 1 with 13. This fallback result is posted below
                // but never passed to applyMatch.
                if (routerMatch == null) {
                    int index = 0;
                    for (AssetGroup group : effects2) {
                        if (EffectToRequestMapper.matchesCategory(group.category, routerTarget.data.getCategory())) {
                            if (index != -1) {
                                matchResult = new LiquifyMatchResult(Integer.valueOf(index), 13);
                            }
                            break;
                        }
                        index++;
                    }
                } else {
                    viewModel.applyMatch(routerMatch, true);
                    matchResult = routerMatch;
                }
            }
        }
        // Posted on every successful status, with null when there was no target or nothing
        // matched.
        viewModel.stateLiveData.setValue(new LiquifyUiState(matchResult));
        Object obj = Unit.INSTANCE;
        CoroutineMarkers.suspended();
        CoroutineMarkers.suspended();
        Object unit = CoroutineMarkers.suspended();
        if (obj == unit) {
            return unit;
        }
        return Unit.INSTANCE;
    }
}
