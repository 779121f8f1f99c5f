/*
 * Reacts to each categories state for the makeup panel. A loading state shows the spinner. An
 * error state shows a no-network view and a toast, then closes the load and show traces. A loaded
 * state builds the pager, tabs, tab listener and exposure tracking while no adapter is attached
 * yet. On every load it also syncs the selected tab, the prefab markers, the feature_id argument
 * and the initial tab, closes the load trace and, if the gate is on, restarts the preload job. The
 * pendingTabIndex set here is read by TabSelectListener3.
 */
package app.ui;

import android.os.BaseBundle;
import android.view.View;

import androidx.lifecycle.ViewModelKt;
import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupPanelFragment;
import com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupViewModel;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import kotlinx.coroutines.JobSupport;

public final class MakeupPanelStateCollector<T> implements _03Fx {

    public final MakeupPanelFragment fragment;
    public final _03W0 scope;

    public MakeupPanelStateCollector(_03W0 coroutineScope, MakeupPanelFragment makeupPanelFragment) {
        this.fragment = makeupPanelFragment;
        this.scope = coroutineScope;
    }

    @Override
    public final Object emit(T t, _03X3<? super Unit> continuation) {
        ViewPager2 viewPager2;
        // Reused below as a flag: 1 when the tab already selected shows the selected category, 0
        // when it does not. It is only read when some category is selected.
        int i = 1;
        GifsUiEvent gifsUiEvent = (GifsUiEvent) t;
        if (gifsUiEvent instanceof GifsLoadingEvent) {
            this.fragment.loadingView.showLoading();
            this.fragment.statusView.hide();
        } else {
            if (gifsUiEvent instanceof GifsLoadedEvent) {
                this.fragment.loadingView.hideLoading();
                this.fragment.statusView.hide();
                List<CategoryInfo2> iterable = (List) ((GifsLoadedEvent) gifsUiEvent).data;
                MakeupPanelFragment makeupPanelFragment = this.fragment;
                LocationSource binding = (LocationSource) makeupPanelFragment.getBinding();
                _00HD adapter;
                // A missing binding or pager is treated like a pager without an adapter, so setup
                // runs, and each later step skips itself when its view is null.
                if (binding != null && (viewPager2 = binding.viewPager) != null) {
                    adapter = viewPager2.getAdapter();
                } else {
                    adapter = null;
                }
                // The pager and tabs are set up only once, while no adapter is attached yet.
                if (adapter == null) {
                    LocationSource binding2 = (LocationSource) makeupPanelFragment.getBinding();
                    if (binding2 != null && (viewPager2 = binding2.viewPager) != null) {
                        // Swiping is disabled, so pages change only through the tabs or through
                        // setCurrentItem calls.
                        viewPager2.setUserInputEnabled(false);
                    }
                    // Index of the first prefab category, or -1 if there is none; for example,
                    // categories [plain, prefab, prefab] give 1.
                    Iterator it = iterable.iterator();
                    int i4 = 0;
                    while (true) {
                        if (!it.hasNext()) {
                            i4 = -1;
                            break;
                        }
                        if (((CategoryInfo2) it.next()).isPrefab()) {
                            break;
                        }
                        i4++;
                    }
                    // The fallback search runs only when no category is itself a prefab, the gate
                    // is on and the view model does not ask to skip prefabs.
                    boolean z = FeatureGate28.isEnabled() && !makeupPanelFragment.viewModel().skipPrefab;
                    if (i4 < 0 && z) {
                        int i2;
                        int i3 = 0;
                        // Takes the first category that holds a prefab item, and stays -1 when
                        // none does.
                        Iterator it2 = iterable.iterator();
                        while (true) {
                            if (!it2.hasNext()) {
                                i2 = -1;
                                break;
                            } else if (!((CategoryInfo2) it2.next()).hasPrefabItem) {
                                i3++;
                            } else {
                                i2 = i3;
                                break;
                            }
                        }
                        i4 = i2;
                    }
                    Logger41.info("MakeupPanelFragment", "initPrefabPageIfNeed " + i4);
                    // With a leading tab and no prefab page found, index 1 is used, which is the
                    // first page after the leading tab at position 0.
                    if (AppConfigHolder3.getInstance().hasLeadingTab() && i4 < 0) {
                        i4 = 1;
                    }
                    // Set before the adapter and mediator are attached, so early tab selections
                    // can be checked against it. TabSelectListener3 skips one selection of any
                    // other tab and then clears it; -1 means no pending index.
                    makeupPanelFragment.pendingTabIndex = i4;
                    LocationSource binding3 = (LocationSource) makeupPanelFragment.getBinding();
                    if (binding3 != null) {
                        ViewPager2 viewPager23 = binding3.viewPager;
                        if (viewPager23 != null) {
                            // The adapter, the tab listener and the tab binders all capture the
                            // same list, so a tab position is also an index into the list.
                            viewPager23.setAdapter(new MakeupPagerAdapter(makeupPanelFragment, iterable));
                        }
                    }
                    LocationSource binding4 = (LocationSource) makeupPanelFragment.getBinding();
                    if (binding4 != null) {
                        TabLayout tabLayout = binding4.tabLayout;
                        if (tabLayout != null) {
                            tabLayout.addTabSelectedListener(new TabSelectListener3(makeupPanelFragment, iterable));
                        }
                    }
                    LocationSource binding5 = (LocationSource) makeupPanelFragment.getBinding();
                    if (binding5 != null) {
                        TabLayout tabLayout2 = binding5.tabLayout;
                        LocationSource binding6;
                        if (tabLayout2 != null && (binding6 = (LocationSource) makeupPanelFragment.getBinding()) != null && (viewPager2 = binding6.viewPager) != null) {
                            // With a leading tab, the title binder gives position 0 a resource
                            // title; otherwise every tab is named after its category.
                            TabPagerMediator mediator = AppConfigHolder3.getInstance().hasLeadingTab() ? new TabPagerMediator(tabLayout2, viewPager2, new TabTitleBinder(makeupPanelFragment, iterable)) : new TabPagerMediator(tabLayout2, viewPager2, new TabNameBinder(makeupPanelFragment, iterable));
                            mediator.attach();
                            LocationSource binding7 = (LocationSource) makeupPanelFragment.getBinding();
                            if (binding7 != null) {
                                ViewPager2 viewPager24 = binding7.viewPager;
                                if (viewPager24 != null) {
                                    // Jumps to the chosen page without animation, so no pages in
                                    // between are scrolled through.
                                    viewPager24.setCurrentItem(i4, false);
                                }
                            }
                            // Exposure tracking is wired only when the fragment has a helper; tabs
                            // are mapped to categories for show events.
                            if (makeupPanelFragment.tabExposureHelper != null) {
                                makeupPanelFragment.tabExposureHelper.setItemSource(new TabItemSource(new MakeupPanelItemMapBuilder(makeupPanelFragment, iterable, tabLayout2), tabLayout2));
                                makeupPanelFragment.tabExposureHelper.setShowListener(new CategoryShowTracker(makeupPanelFragment, iterable));
                            }
                        }
                    }
                }
                // Runs on every loaded state, not only the first: finds the first selected
                // category, or -1 if none is selected.
                Iterator it3 = iterable.iterator();
                int i5 = 0;
                while (true) {
                    if (!it3.hasNext()) {
                        i5 = -1;
                        break;
                    } else if (((CategoryInfo2) it3.next()).isSelected) {
                        break;
                    } else {
                        i5++;
                    }
                }
                StringBuilder sb2 = StringBuilderPool.obtain();
                sb2.append("initData tabIndex: ");
                sb2.append(i5);
                Logger41.info("MakeupPanelFragment", StringBuilderPool.releaseToString(sb2));
                // The pager is moved only when the tab already selected differs, so repeated loads
                // with an unchanged selection do not reselect the tab.
                if (i5 >= 0) {
                    LocationSource selectBinding = (LocationSource) this.fragment.getBinding();
                    if (selectBinding != null) {
                        TabLayout tabLayout3 = selectBinding.tabLayout;
                        FaceStretchCallback curSelectedTab = tabLayout3 != null ? tabLayout3.getCurSelectedTab() : null;
                        // With no selected tab the position counts as -1, which can never equal i5
                        // here because i5 is at least 0.
                        i = (curSelectedTab != null ? curSelectedTab.position : -1) == i5 ? 1 : 0;
                    } else {
                        i = 0;
                    }
                    if (i == 0) {
                        LocationSource pagerBinding = (LocationSource) this.fragment.getBinding();
                        if (pagerBinding != null && pagerBinding.viewPager != null) {
                            pagerBinding.viewPager.setCurrentItem(i5, false);
                        }
                    }
                }
                int i6 = 0;
                // Tab i6 pairs with list item i6. The marker inside each tab's custom view is
                // shown for a prefab category or one that holds a prefab item, and hidden
                // otherwise.
                for (CategoryInfo2 categoryInfo2 : iterable) {
                    int next = i6 + 1;
                    LocationSource tabBinding = (LocationSource) this.fragment.getBinding();
                    if (tabBinding != null) {
                        TabLayout tabLayout4 = tabBinding.tabLayout;
                        if (tabLayout4 != null) {
                            FaceStretchCallback tab = tabLayout4.getTabAt(i6);
                            if (tab != null && tab.customView != null) {
                                View marker = tab.customView.findViewById(1678115652);
                                if (!categoryInfo2.isPrefab() && !categoryInfo2.hasPrefabItem) {
                                    ViewUtil.hide(marker);
                                } else {
                                    ViewUtil.show(marker);
                                }
                            }
                        }
                    }
                    i6 = next;
                }
                MakeupPanelFragment makeupPanelFragment3 = this.fragment;
                // A feature id set on the view model is copied into the fragment arguments under
                // feature_id; without arguments it is dropped.
                Long featureId = makeupPanelFragment3.viewModel().featureId;
                if (featureId != null) {
                    long longValue = featureId;
                    BaseBundle arguments = makeupPanelFragment3.getArguments();
                    if (arguments != null) {
                        arguments.putLong("feature_id", longValue);
                    }
                }
                MakeupPanelFragment makeupPanelFragment4 = this.fragment;
                // An explicit initial tab is applied last, so it overrides the jumps above. It
                // uses the one-argument setCurrentItem, which scrolls smoothly.
                Integer initialTab = makeupPanelFragment4.getInitialTabIndex();
                if (initialTab != null) {
                    int intValue = initialTab;
                    LocationSource initialBinding = (LocationSource) makeupPanelFragment4.getBinding();
                    if (initialBinding != null) {
                        ViewPager2 viewPager25 = initialBinding.viewPager;
                        if (viewPager25 != null) {
                            viewPager25.setCurrentItem(intValue);
                        }
                    }
                }
                // Closes the panel load trace on success; the error branch closes it as well.
                ClockFactory.getPanelLoadTrace().finish();
                MakeupViewModel model = this.fragment.viewModel();
                // The earlier preload job is cancelled before a replacement is started in the view
                // model scope. An exception while starting is only logged, so the collector keeps
                // running.
                if (FeatureGate28.isEnabled()) {
                    JobSupport jobSupport = model.downloadJob;
                    if (jobSupport != null) {
                        jobSupport.cancel(null);
                    }
                    try {
                        model.downloadJob = _03XA.LIZLLL(ViewModelKt.getViewModelScope(model), null, null, new PreloadDownloadResTask(model, null), 3);
                    } catch (Exception e2) {
                        StringBuilder sb = StringBuilderPool.obtain();
                        sb.append("download exception ");
                        sb.append(e2.getMessage());
                        Logger41.info("MakeupViewModel", StringBuilderPool.releaseToString(sb));
                    }
                }
            } else if (gifsUiEvent instanceof ErrorState9) {
                this.fragment.loadingView.hideLoading();
                this.fragment.statusView.showError(NetworkErrorType.NoNetwork);
                ToastUtils2.INSTANCE.showToast(this.fragment.requireContext(), this.fragment.getString(2131834502));
                ClockFactory.getPanelLoadTrace().finish();
                PerfTrace showTrace = ClockFactory.getPanelShowTrace();
                TraceInfo traceInfo = showTrace.info;
                // A show trace whose status is still 1 is overwritten with -1002 before finishing;
                // any other status is kept.
                if (traceInfo.status == 1) {
                    traceInfo.status = -1002;
                }
                showTrace.finish();
            }
        }
        return Unit.INSTANCE;
    }
}
