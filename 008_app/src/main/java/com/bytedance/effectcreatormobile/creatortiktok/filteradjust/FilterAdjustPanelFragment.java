/*
 * Hosts a tabbed panel for one prefab whose default tabs are filter then adjust, with each tab's
 * page fragment shown in a ViewPager2. onCreate reads the PrefabData argument, and onCreateView
 * inflates the layout and builds an EffectPanelBinding from its required children. onViewCreated
 * then wires the click listeners, pager adapter, tab mediator and optional ConfigSource event bus,
 * and sets the title. The tab list, currentTabIndex and adjustTabTitle are shared by updateTitle,
 * onBackPress and getFragmentAt. The binding exists only between onCreateView and onDestroyView,
 * so each use of it checks for null.
 */
package com.bytedance.effectcreatormobile.creatortiktok.filteradjust;

import app.ui.AIGEComposeHost;
import app.ui.ActivityBinder;
import common.ActivityHost;
import app.ui.AdapterHelper;
import app.ui.ConfigHolder18;
import app.ui.ConfigLocator;
import app.ui.ConfigSource;
import app.ui.EffectPanelBinding;
import app.ui.EffectPanelView4;
import app.ui.EventReporter41;
import app.ui.FeatureFlags52;
import app.ui.FilterTab;
import app.ui.FilterTabSelectionListener;
import app.ui.FilterTabShowListener;
import app.ui.FilterTabViewFactory;
import app.ui.FilterTabsLambda;
import common.HostActivity;
import common.IconClickListener;
import common.LazyFactory;
import common.LazyValue;
import app.ui.ListUtils;
import common.RenderEngineHolder;
import app.ui.RenderModelResetLambda;
import app.ui.Result2;
import common.ResultFailure;
import common.StringBuilderUtils;
import common.TabChangeListener;
import common.TabMediator;
import common.TabPagerAdapter;
import common.TabSelectionBinder;
import app.ui.TabViewMapLambda;
import common.TitleClickListener;
import common.ViewAnimUtils;
import common.ViewFinder;
import common.ViewUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.effectcreatormobile.ckeapi.api.objectselect.PrefabData;
import com.bytedance.effectcreatormobile.creatortiktok.prefab.AbstractPrefabFragment;
import com.bytedance.effectcreatormobile.creatortiktok.prefab.PrefabPanelFragment;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.input.TuxTextView;

import java.util.List;

import kotlin.Unit;

public final class FilterAdjustPanelFragment extends AbstractPrefabFragment implements AIGEComposeHost {
    /**
     * Opaque page identifier constant; nothing in this class reads it.
     */
    public static final String _pnsPageId = "KyohZy0qPCAoKCEwLWspLyk2KzEvOyoyPCo+JCAxISkpZywhLSQ4Jj0nISHELIOS44JiR9LiwgPSohKSEmPDwnZgMlJTs2OgQoIzogPBUtJyo/DjctLiI2JjE=";
    /**
     * Read once from FeatureFlags52.value at construction; a negative value makes getTabs return
     * the lazy list instead of the cached default list.
     */
    public final int tabsLazyFlag;
    /**
     * Non-null only when tabsLazyFlag is negative, which is the only case in which getTabs reads
     * it.
     */
    public final LazyValue lazyTabs;
    /**
     * Default list built and cached by the first getTabs call when the flag is zero or positive.
     */
    public List tabList;
    public PrefabData prefabData;
    public EffectPanelBinding binding;
    /**
     * Index into getTabs(); an index at or past the list size makes updateTitle fall back to the
     * filter title and makes onBackPress return at once.
     */
    public int currentTabIndex;
    /**
     * Null when ConfigLocator.get() returns null; onViewCreated and onDestroy both skip it then.
     */
    public final ConfigSource<FilterTab> tabEventBus;
    public Integer pendingTabIndex;
    /**
     * An empty value makes updateTitle use the adjust string resource instead of this text.
     */
    public String adjustTabTitle;
    public final TabChangeListener tabChangeListener;

    public FilterAdjustPanelFragment() {
        // Captured once, so a later change to the flag does not switch the tab source of an
        // existing fragment.
        this.tabsLazyFlag = FeatureFlags52.value;
        LazyValue lazy;
        if (this.tabsLazyFlag < 0) {
            lazy = LazyFactory.create(new FilterTabsLambda());
        } else {
            lazy = null;
        }
        this.lazyTabs = lazy;
        // The locator may be absent, in which case no event bus is held for this fragment.
        ConfigHolder18 locator = ConfigLocator.get();
        ConfigSource<FilterTab> configSource = null;
        if (locator != null) {
            configSource = locator.getSource();
        }
        this.tabEventBus = configSource;
        this.adjustTabTitle = "";
        this.tabChangeListener = new TabChangeListener(this);
    }

    /**
     * With a non-negative flag the first call builds [TAB_FILTER, TAB_ADJUST] and caches it, so
     * TAB_FILTER sits at index 0 and TAB_ADJUST at index 1 on every later call. With a negative
     * flag the list comes from lazyTabs instead and is never cached in tabList.
     */
    public final List<FilterTab> getTabs() {
        if (this.tabsLazyFlag < 0) {
            return (List<FilterTab>) this.lazyTabs.getValue();
        }
        List localList = this.tabList;
        if (localList == null) {
            FilterTab[] arrayOfSourceData = new FilterTab[2];
            arrayOfSourceData[0] = FilterTab.TAB_FILTER;
            arrayOfSourceData[1] = FilterTab.TAB_ADJUST;
            localList = ListUtils.listOf(arrayOfSourceData);
            this.tabList = (List<FilterTab>) localList;
        }
        return (List<FilterTab>) localList;
    }

    /**
     * Picks the title for the current tab and sets it on the binding's title view, doing nothing
     * when the binding is gone. The filter tab uses one string resource. The adjust tab uses
     * adjustTabTitle if it is non-empty, otherwise a second resource. Any other tab leaves the
     * text unchanged. With no context the text is set to null.
     */
    public final void updateTitle() {
        FilterTab localFilterTab = FilterTab.TAB_FILTER;
        FilterTab currentTab;
        // The bounds check keeps an out-of-range index from reaching the list; for example, index
        // 2 with the two default tabs resolves to TAB_FILTER.
        if (this.currentTabIndex < getTabs().size()) {
            currentTab = (FilterTab) ListProtector.get(getTabs(), this.currentTabIndex);
        } else {
            currentTab = localFilterTab;
        }
        if (currentTab == localFilterTab) {
            TextView titleText;
            EffectPanelBinding localEffectPanelBinding = this.binding;
            if (localEffectPanelBinding != null) {
                titleText = localEffectPanelBinding.titleText;
                if (titleText != null) {
                    Context context = getContext();
                    String title;
                    if (context != null) {
                        title = context.getString(2131821137);
                    } else {
                        title = null;
                    }
                    titleText.setText(title);
                    return;
                }
            }
        } else if (currentTab == FilterTab.TAB_ADJUST) {
            // A non-empty custom title takes priority over the resource string.
            if ((this.adjustTabTitle.length() > 0)) {
                TextView titleText;
                EffectPanelBinding localEffectPanelBinding = this.binding;
                if (localEffectPanelBinding != null) {
                    titleText = localEffectPanelBinding.titleText;
                    if (titleText != null) {
                        titleText.setText(this.adjustTabTitle);
                        return;
                    }
                }
            } else {
                TextView titleText;
                EffectPanelBinding localEffectPanelBinding = this.binding;
                if (localEffectPanelBinding != null) {
                    titleText = localEffectPanelBinding.titleText;
                    if (titleText != null) {
                        Context context = getContext();
                        String title;
                        if (context != null) {
                            title = context.getString(2131821069);
                        } else {
                            title = null;
                        }
                        titleText.setText(title);
                    }
                }
            }
        }
    }

    /**
     * Hands the back press to the current tab's page, then refreshes the page of the other tab. A
     * PrefabPanelFragment's controller handles back and the adjust page is refreshed; an
     * AdjustPrefabPageFragment handles back and the filter page is refreshed. Every path returns
     * false.
     */
    @Override
    public boolean onBackPress() {
        if (this.currentTabIndex >= getTabs().size()) {
            return false;
        } else {
            Fragment fragment = getFragmentAt(this.currentTabIndex);
            if ((fragment instanceof PrefabPanelFragment)) {
                ((PrefabPanelFragment) fragment).getController().handleBack();
                // If TAB_ADJUST is not in the list, indexOf gives -1; the instanceof check then
                // skips the refresh whenever no matching fragment is found.
                Fragment localFragment = getFragmentAt(getTabs().indexOf(FilterTab.TAB_ADJUST));
                if ((localFragment instanceof AdjustPrefabPageFragment)) {
                    ((AdjustPrefabPageFragment) localFragment).refresh();
                }
                return false;
            } else if ((fragment instanceof AdjustPrefabPageFragment)) {
                ((AdjustPrefabPageFragment) fragment).handleBack();
                Fragment localFragment = getFragmentAt(getTabs().indexOf(FilterTab.TAB_FILTER));
                if ((localFragment instanceof PrefabPanelFragment)) {
                    ((PrefabPanelFragment) localFragment).refresh();
                }
                return false;
            }
            return false;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle args = getArguments();
        PrefabData prefabData;
        if (args != null) {
            // prefabData stays null when there are no arguments or when the "prefab_data" key is
            // absent.
            prefabData = (PrefabData) args.getParcelable("prefab_data");
        } else {
            prefabData = null;
        }
        this.prefabData = prefabData;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Inflated with attachToParent false, so the fragment framework adds the view itself.
        View localView = ViewUtils.inflate(inflater, 1678180537, parent, false);
        // Every child below is required; the id of the first missing one is reported.
        int i;
        ImageView backButton = (ImageView) ViewFinder.find(2131365817, localView);
        if (backButton != null) {
            ImageView iconImage = (ImageView) ViewFinder.find(2131365858, localView);
            if (iconImage != null) {
                if (ViewFinder.find(2131383481, localView) != null) {
                    EffectPanelView4 panelView = (EffectPanelView4) ViewFinder.find(1678115375, localView);
                    if (panelView != null) {
                        if (ViewFinder.find(1678115392, localView) != null) {
                            TuxTextView titleView = (TuxTextView) ViewFinder.find(2131392669, localView);
                            if (titleView != null) {
                                AdapterHelper tabView = (AdapterHelper) ViewFinder.find(2131394895, localView);
                                if (tabView != null) {
                                    View divider = ViewFinder.find(1678115528, localView);
                                    if (divider != null) {
                                        ViewPager2 pager = (ViewPager2) ViewFinder.find(2131401863, localView);
                                        if (pager != null) {
                                            // Reached only after all eight children are found; the
                                            // binding keeps them until onDestroyView clears it.
                                            this.binding = new EffectPanelBinding((ConstraintLayout) localView, backButton,
                                                    iconImage, panelView, titleView, tabView, divider, pager);
                                            View localView2;
                                            if ((localView instanceof View)) {
                                                localView2 = localView;
                                            } else {
                                                localView2 = null;
                                            }
                                            // Any throwable from the owner and activity setup is
                                            // caught and wrapped in a ResultFailure, so the
                                            // inflated view is still returned.
                                            try {
                                                if (localView2 != null) {
                                                    ViewTreeLifecycleOwner.set(localView2, getViewLifecycleOwner());
                                                    ViewTreeViewModelStoreOwner.set(localView2, this);
                                                    localView2.setTag(2131401996, this);
                                                    HostActivity activity = getActivity();
                                                    ActivityHost hostActivity;
                                                    if ((activity instanceof ActivityHost)) {
                                                        hostActivity = (ActivityHost) activity;
                                                    } else {
                                                        hostActivity = null;
                                                    }
                                                    // Receives null when the host activity is not an
                                                    // ActivityHost.
                                                    ActivityBinder.bind(hostActivity);
                                                }
                                                Result2.constructor_impl(Unit.INSTANCE);
                                            } catch (Throwable th) {
                                                Result2.constructor_impl(new ResultFailure(th));
                                            }
                                            return localView2;
                                        }
                                        i = 2131401863;
                                    } else {
                                        i = 1678115528;
                                    }
                                } else {
                                    i = 2131394895;
                                }
                            } else {
                                i = 2131392669;
                            }
                        } else {
                            i = 1678115392;
                        }
                    } else {
                        i = 1678115375;
                    }
                } else {
                    i = 2131383481;
                }
            } else {
                i = 2131365858;
            }
        } else {
            i = 2131365817;
        }
        // Reached only when a lookup failed; getResourceName turns the stored id into a readable
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(localView.getResources().getResourceName(i)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // EventReporter41.items is static, so clearing it affects every reader of that collection,
        // not only this fragment.
        EventReporter41.items.clear();
        ConfigSource localConfigSource = this.tabEventBus;
        if (localConfigSource != null) {
            // The event bus is released with the fragment rather than the view, matching the
            // single ConfigSource taken in the constructor.
            localConfigSource.destroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references once the view is destroyed; updateTitle and onViewCreated
        // check for null because of this.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView backButton;
        EffectPanelBinding localEffectPanelBinding = this.binding;
        if (localEffectPanelBinding != null) {
            backButton = localEffectPanelBinding.backButton;
            if (backButton != null) {
                ViewUtils.setClickListener(backButton, new IconClickListener(this));
            }
        }
        ImageView iconImage;
        localEffectPanelBinding = this.binding;
        if (localEffectPanelBinding != null) {
            iconImage = localEffectPanelBinding.iconImage;
            if (iconImage != null) {
                ViewUtils.setClickListener(iconImage, new TitleClickListener(this));
            }
        }
        localEffectPanelBinding = this.binding;
        if (localEffectPanelBinding != null) {
            ViewPager2 pager = localEffectPanelBinding.pager;
            if (pager != null) {
                // User swipes cannot change pages; the tab strip drives page changes.
                pager.setUserInputEnabled(false);
            }
        }
        localEffectPanelBinding = this.binding;
        if (localEffectPanelBinding != null) {
            ViewPager2 pager = localEffectPanelBinding.pager;
            if (pager != null) {
                // A limit of 1 keeps one page on each side alive, so with two tabs both pages stay
                // created and onBackPress can reach the other tab's fragment through
                // getFragmentAt.
                pager.setOffscreenPageLimit(1);
            }
        }
        localEffectPanelBinding = this.binding;
        if (localEffectPanelBinding != null) {
            ViewPager2 pager = localEffectPanelBinding.pager;
            if (pager != null) {
                pager.setAdapter(new TabPagerAdapter(this));
            }
        }
        localEffectPanelBinding = this.binding;
        if (localEffectPanelBinding != null) {
            AdapterHelper tabView = localEffectPanelBinding.tabView;
            if (tabView != null) {
                tabView.addTabListener(new FilterTabSelectionListener(this));
            }
        }
        localEffectPanelBinding = this.binding;
        if (localEffectPanelBinding != null) {
            AdapterHelper tabView = localEffectPanelBinding.tabView;
            if (tabView != null) {
                ViewPager2 pager = localEffectPanelBinding.pager;
                if (pager != null) {
                    // Links the tab strip to the pager through FilterTabViewFactory, which builds
                    // the view for each tab.
                    new TabMediator(tabView, pager, new FilterTabViewFactory(this)).attach();
                    tabView.setSelectedTabIndicatorColor(getResources().getColor(2131230767));
                    List<FilterTab> localList = getTabs();
                    // Selection binding and show listening happen only when a ConfigSource was
                    // found at construction.
                    if (this.tabEventBus != null) {
                        TabSelectionBinder cv = new TabSelectionBinder(new TabViewMapLambda(this, localList, tabView), tabView);
                        this.tabEventBus.bind(cv);
                        FilterTabShowListener showListener = new FilterTabShowListener(this);
                        this.tabEventBus.listen(showListener);
                    }
                }
            }
        }
        // Runs after the wiring so the title matches the initial currentTabIndex; the default of 0
        // gives the filter title.
        updateTitle();
        RenderModelResetLambda lambda = new RenderModelResetLambda();
        // Submits a RenderModelResetLambda to the shared RenderEngineHolder instance each time the
        // view is created.
        RenderEngineHolder.execute(RenderEngineHolder.instance(), lambda);
    }

    // ViewPager2 pages are looked up by the tag "f" + position.
    public final Fragment getFragmentAt(int position) {
        // Returns null when no fragment manager is available. For example, position 1 is looked up
        // under the tag "f1", and a result of null means that page is not created.
        FragmentManager fragmentManager = ViewAnimUtils.fragmentManagerOf(this);
        if (fragmentManager != null) {
            Fragment fragment = fragmentManager.findFragmentByTag(StringBuilderUtils.finish(StringBuilderUtils.obtain().append('f').append(position)));
            Fragment localFragment;
            if (fragment instanceof Fragment) {
                localFragment = fragment;
            } else {
                localFragment = null;
            }
            return localFragment;
        }
        return null;
    }
}
