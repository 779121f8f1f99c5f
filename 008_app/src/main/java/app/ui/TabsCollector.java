/*
 * Sets up the prefab edit screen's tab strip and pager each time a non-empty list arrives. The
 * tabs come from the view model, not from the emitted list: text, texture array and float slider
 * tabs are added in that order when their parameter lists are non-empty. The pager gets an adapter
 * over those tabs and a TabPagerHelper whose runnable is posted after 100 ms, the last tab becomes
 * the selected one, and the strip is linked to the pager only when there are two or more tabs.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.effectcreatormobile.creatortiktok.prefab.edit.PrefabEditFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class TabsCollector<T> implements FlowCollector<T> {
    public final PrefabEditFragment fragment;
    public final CoroutineScope scope;

    public TabsCollector(CoroutineScope scope, PrefabEditFragment fragment) {
        this.fragment = fragment;
        this.scope = scope;
    }

    @Override
    public Object emit(T value, Continuation<? super Unit> continuation) {
        // The emitted list only decides whether setup runs; its elements are never read.
        List tabs = (List) value;
        if (!tabs.isEmpty()) {
            PrefabEditFragment fragment = this.fragment;
            ArrayList<EditTab> tabState = new ArrayList<>();

            fragment.viewModel().getPrefabEffect();

            if (!fragment.viewModel().textParams.isEmpty()) {
                tabState.add(EditTab.TAB_TEXT);
            }
            if (!fragment.viewModel().textureArrayParams.isEmpty()) {
                tabState.add(EditTab.TAB_TEXTURE_ARRAY);
            }
            if (!fragment.viewModel().floatSliderParams.isEmpty()) {
                tabState.add(EditTab.TAB_FLOAT_SLIDERS);
            }

            fragment.binding.pager.setUserInputEnabled(false);
            fragment.binding.pager.setOffscreenPageLimit(1);

            PrefabEditPagerAdapter adapter = new PrefabEditPagerAdapter(fragment, tabState);
            fragment.binding.pager.setAdapter(adapter);

            TabPagerHelper pagerHelper = new TabPagerHelper(fragment.binding.pager, fragment.getChildFragmentManager());
            fragment.binding.pager.LJFF(pagerHelper.pageCallback);
            HandlerHook.viewPostDelay(pagerHelper.pagerView, new TabPagerRunnable(pagerHelper), 100L);
            fragment.pagerHelper = pagerHelper;

            // The last tab added is selected: with text and slider params both present,
            // TAB_FLOAT_SLIDERS is chosen; an empty tabState leaves selectedTab unchanged.
            EditTab last = ListUtils.lastOrNull(tabState);
            if (last != null) {
                fragment.viewModel().selectedTab = last;
            }

            // With one tab or none, the tab layout and placeholder get visibility 8 and no tab
            // listeners are attached.
            if (tabState.size() <= 1) {
                ViewUtils.setVisibility(fragment.binding.tabLayout, 8);
                ViewUtils.setVisibilityAt(8, fragment.binding.placeholder);
            } else {
                ViewUtils.setVisibility(fragment.binding.tabLayout, 0);
                ViewUtils.setVisibilityAt(0, fragment.binding.placeholder);

                fragment.binding.tabLayout.addTabSelectedListener(new PagerChangeListener(fragment, tabState));

                TabLayoutView tabLayout = fragment.binding.tabLayout;
                TabLinker linker = new TabLinker(tabLayout, fragment.binding.pager, new TabSelectListener(fragment, tabState));
                linker.link();

                // A null context or unresolved attribute gives indicator color 0; a missing color
                // resource is logged and the indicator color is not set.
                try {
                    Context context = fragment.getContext();
                    int defaultColor;
                    if (context != null) {
                        Integer color = AttrResolver.resolveColor(2131100655, context);
                        defaultColor = (color != null) ? color : 0;
                    } else {
                        defaultColor = 0;
                    }
                    tabLayout.setSelectedTabIndicatorColor(defaultColor);
                } catch (Resources.NotFoundException e) {
                    String msg = StringBuilderPool.release(StringBuilderPool.obtain()
                        .append("Color resource not found: ").append(e.getMessage()));
                    Logger.logError("TAG", msg, e);
                }

                // The mediator and the empty tab listener are attached only when tabCallbacks is
                // present.
                if (fragment.tabCallbacks != null) {
                    TabMediator mediator = new TabMediator(
                        new ItemViewMapBuilder(fragment, tabState, tabLayout),
                        tabLayout
                    );
                    fragment.tabCallbacks.attachMediator(mediator);
                    EmptyTabListener emptyListener = new EmptyTabListener();
                    fragment.tabCallbacks.setTabListener(emptyListener);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
