/*
 * Drives the prefab panel's UI from category loading events. Loading shows the loading view. A
 * loaded event hides the loading and error views, sets up the pager and tabs once, restores the
 * first selected category and ends the panel trace. An error shows a network error view and a
 * toast and ends both traces. It updates the view model's debugMatchByView and
 * selectedCategoryKey, the fragment's arguments and the traces.
 */
package app.ui;

import android.content.Context;
import android.os.BaseBundle;

import com.bytedance.effectcreatormobile.creatortiktok.prefab.PrefabPanelFragment;
import com.bytedance.effectcreatormobile.creatortiktok.prefab.PrefabViewModel;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import X._03W0;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class PrefabStateCollector<T> implements FlowCollector {
    public final PrefabPanelFragment fragment;
    public final _03W0 scope;

    public PrefabStateCollector(_03W0 scope, PrefabPanelFragment prefabPanelFragment) {
        this.fragment = prefabPanelFragment;
        this.scope = scope;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        GifsUiEvent gifsUiEvent = (GifsUiEvent) obj;
        if (gifsUiEvent instanceof GifsLoadingEvent) {
            this.fragment.loadingView.showLoading();
            this.fragment.errorView.hide();
        } else if (gifsUiEvent instanceof GifsLoadedEvent) {
            this.fragment.loadingView.hideLoading();
            this.fragment.errorView.hide();
            GifsLoadedEvent gifsLoadedEvent = (GifsLoadedEvent) gifsUiEvent;
            PrefabPanelFragment prefabPanelFragment = this.fragment;
            // The pager's adapter marks setup as done. Setup, which adds the tab listener and
            // attaches the AdapterHelper, runs only while no adapter is set, so later loaded
            // events do not add listeners again.
            if (prefabPanelFragment.binding.viewPager.getAdapter() == null) {
                if (prefabPanelFragment.isEmbedded) {
                    prefabPanelFragment.binding.viewPager.setSaveEnabled(false);
                }
                prefabPanelFragment.binding.viewPager.setOffscreenPageLimit(2);
                prefabPanelFragment.binding.viewPager.setAdapter(new PrefabPagerAdapter(prefabPanelFragment));
                prefabPanelFragment.binding.tabLayout.addListener(new CategoryTabSelectedListener(prefabPanelFragment));
                new AdapterHelper(prefabPanelFragment.binding.tabLayout, prefabPanelFragment.binding.viewPager,
                        new CategoryTitleItem(prefabPanelFragment)).attach();
                List list2 = prefabPanelFragment.getPrefabViewModel().aimeRepository;
                CategoryTabLayout tabLayout = prefabPanelFragment.binding.tabLayout;
                // Tabs are bound through the tab controller only when the fragment has one. The
                // binder and the change listener both work on the same aimeRepository list.
                if (prefabPanelFragment.tabController != null) {
                    CategoryTabBinder tabBinder = new CategoryTabBinder(new CategoryViewMapBuilder(prefabPanelFragment, list2, tabLayout), tabLayout);
                    prefabPanelFragment.tabController.bindTabs(tabBinder);
                    CategoryTabChangeListener tabChangeListener = new CategoryTabChangeListener(list2, prefabPanelFragment);
                    prefabPanelFragment.tabController.setListener(tabChangeListener);
                }
            }
            // The initial selection needs debugMatchByView set and either lifecycleHelper true or
            // an initial selection on the fragment. Clearing debugMatchByView right away makes it
            // run at most once, so later loaded events skip it.
            if (this.fragment.getPrefabViewModel().debugMatchByView
                    && (this.fragment.getPrefabViewModel().lifecycleHelper || this.fragment.getInitialSelection() != null)) {
                this.fragment.getPrefabViewModel().debugMatchByView = false;
                boolean gateEnabled = FeatureGate.isEnabled();
                int index = -1;
                // With the gate on and no tab restored yet, the restore key is looked up in the
                // categories map. Otherwise restoreSelection runs and the prefab state's category
                // key chooses the page.
                if (gateEnabled && !this.fragment.getPrefabViewModel().tabRestored) {
                    PrefabViewModel prefabViewModel = this.fragment.getPrefabViewModel();
                    String key = prefabViewModel.getRestoreCategoryKey();
                    // Keys come from the current categoriesState value, not from the emitted
                    // event, and are read only when that value is a GifsLoadedEvent.
                    Object value = prefabViewModel.categoriesState.getValue();
                    if (value instanceof GifsLoadedEvent) {
                        LinkedHashMap map = (LinkedHashMap) ((GifsLoadedEvent) value).data;
                        if (map != null) {
                            Set keySet = map.keySet();
                            if (keySet != null) {
                                // Worked example: if indexOf returns 1 for restore key "b",
                                // selectedCategoryKey becomes "b" and page 1 is selected. A
                                // negative result leaves the key unchanged, is logged and selects
                                // nothing.
                                index = ListUtils.indexOf(key, keySet);
                                if (index >= 0) {
                                    prefabViewModel.selectedCategoryKey = key;
                                }
                            }
                        }
                    }
                    Logger.log("PrefabPanelFragment", StringBuilderUtil.build(
                            StringBuilderUtil.obtain().append("PrefabPanelFragment initData selectedTabIndex: ").append(index)));
                    if (index >= 0) {
                        this.fragment.binding.viewPager.selectPage(index, false);
                    }
                } else {
                    this.fragment.getPrefabViewModel().restoreSelection();
                    PrefabViewModel prefabViewModel2 = this.fragment.getPrefabViewModel();
                    Object value2 = prefabViewModel2.categoriesState.getValue();
                    if (value2 instanceof GifsLoadedEvent) {
                        LinkedHashMap map2 = (LinkedHashMap) ((GifsLoadedEvent) value2).data;
                        if (map2 != null) {
                            Set keySet2 = map2.keySet();
                            // The prefab state's current value is cast to EmptyPrefabState, and
                            // its categoryKey picks the page. Nothing is selected when the key is
                            // not found.
                            int stateIndex = ListUtils.indexOf(((EmptyPrefabState) prefabViewModel2.prefabState.getValue()).categoryKey, keySet2);
                            if (stateIndex >= 0) {
                                this.fragment.binding.viewPager.selectPage(stateIndex, false);
                            }
                        }
                    }
                }
            }
            PrefabPanelFragment prefabPanelFragment2 = this.fragment;
            Long featureId = prefabPanelFragment2.getPrefabViewModel().featureId;
            // feature_id is written into the fragment's arguments only when the view model holds a
            // feature id and the fragment has arguments.
            if (featureId != null) {
                long longValue = featureId;
                BaseBundle arguments = prefabPanelFragment2.getArguments();
                if (arguments != null) {
                    arguments.putLong("feature_id", longValue);
                }
            }
            PrefabPanelFragment prefabPanelFragment3 = this.fragment;
            Integer tabIndex = prefabPanelFragment3.getSelectedTabIndex();
            // This runs after the restore steps above, so a selected tab index, when present, is
            // the last page set on the pager.
            if (tabIndex != null) {
                prefabPanelFragment3.binding.viewPager.setCurrentItem(tabIndex.intValue());
            }
            // The loaded and error branches both end the panel trace; only the error branch also
            // ends the load trace.
            RequestHolderProvider.getPanelTrace().end();
            this.fragment.getPrefabViewModel().onCategoriesShown();
        } else if (gifsUiEvent instanceof GifsErrorEvent) {
            this.fragment.loadingView.hideLoading();
            this.fragment.errorView.showError(NetworkErrorType.NoNetwork);
            Context context = this.fragment.getContext();
            if (context != null) {
                ToastUtils.instance.showToast(context, this.fragment.getString(2131834502));
            }
            RequestHolderProvider.getPanelTrace().end();
            LoadTrace loadTrace = RequestHolderProvider.getLoadTrace();
            TraceResult traceResult = loadTrace.result;
            // A load trace still at status 1 gets status -1002 before it ends; any other status is
            // kept.
            if (traceResult.status == 1) {
                traceResult.status = -1002;
            }
            loadTrace.end();
        }
        return Unit.INSTANCE;
    }
}
