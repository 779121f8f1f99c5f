/*
 * Shows drawer categories from a shared GameDrawerCategoryViewModel in a RecyclerView, leaving the
 * layout manager and two setup hooks to subclasses. When the view is created it installs a
 * CategoryAdapter and the subclass layout manager, runs bindListeners and then bindData, and
 * finally asks the view model to load. On pause the layout manager's saved state is kept in the
 * view model, and on resume it is restored from there. While a parent fragment is found it is
 * registered as the IAssemReportAbility, through which exposeVisibleItems reports the visible
 * cells.
 */
package com.bytedance.android.livesdk.game.chatroom.drawer.category.assem;

import app.ui.ViewGroupChildren;
import ui.KProperty;
import ui.PropertyReference;
import ui.Reflection;
import app.ui.KClassRef;
import app.ui.DslBuilderHolder;
import app.ui.AssemVMFactory;
import app.ui.NoopComponentMarkerB;
import ui.AbilityHosts;
import ui.AbilityLocator;
import ui.AssemFragments;
import app.ui.ThemeHelper;
import ui.CategoryViewHolder;
import ui.CategoryAdapter;
import ui.ViewModelFactoryConfig;
import ui.CategoryAdapterListener;

import functions.ViewModelFactoryFunction;

import android.content.Context;
import android.os.Parcelable;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.game.chatroom.drawer.category.GameDrawerCategoryViewModel;
import com.bytedance.android.livesdk.game.chatroom.drawer.category.ability.IAssemReportAbility;
import com.bytedance.assem.arch.view.UISlotAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;

import online.lihon.tiktok.R;

import java.util.Iterator;

public abstract class BaseGameCategoryAssem extends UISlotAssem implements IAssemReportAbility {
    static {
        categoryViewModelProperties = new KProperty[]{new PropertyReference(BaseGameCategoryAssem.class, "categoryViewModel", "getCategoryViewModel()Lcom/bytedance/android/livesdk/game/chatroom/drawer/category/GameDrawerCategoryViewModel;", 0)};
    }
    /**
     * Built in the constructor with an owner resolved for this assem; the view model itself is
     * fetched when getValue is first called through getCategoryViewModel2.
     */
    public final AssemVMLazy categoryViewModelLazy;
    /**
     * Null until onViewCreated looks it up in the layout, and every later use checks for null,
     * since findViewById can return null.
     */
    public RecyclerView recyclerView;
    /**
     * Replaced on each onViewCreated with an adapter built around a CategoryAdapterListener that
     * wraps this assem.
     */
    public CategoryAdapter adapter;
    public static final KProperty<Object>[] categoryViewModelProperties;

    public BaseGameCategoryAssem() {
        KClassRef viewModelClass = Reflection.getOrCreateKotlinClass(GameDrawerCategoryViewModel.class);
        categoryViewModelLazy = AssemVMFactory.lazyViewModel(this, AssemVMFactory.resolveOwner(this, viewModelClass), NoopComponentMarkerB.INSTANCE, DslBuilderHolder.DEFAULT, new ViewModelFactoryFunction(viewModelClass, 5), ViewModelFactoryConfig.INSTANCE, null, true);
    }

    @Override
    public final Context wrapContext(Context context) {
        // Every call returns a new wrapper that applies the theme ThemeHelper resolves on top of
        // the given context.
        return new ContextThemeWrapper(context, ThemeHelper.INSTANCE.resolveTheme());
    }

    @Override
    public int getLayoutId() {
        return R.layout.guj;
    }

    /**
     * These three flags return false because onParentSet, onPause and onResume are all overridden
     * below with real work.
     */
    @Override
    public final boolean get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem() {
        return false;
    }

    @Override
    public final boolean get_assem_onPause_isOnPauseEmpty_combytedanceassemarchcoreAssem() {
        return false;
    }

    @Override
    public final boolean get_assem_onResume_isOnResumeEmpty_combytedanceassemarchcoreAssem() {
        return false;
    }

    public final GameDrawerCategoryViewModel getCategoryViewModel2() {
        return (GameDrawerCategoryViewModel) this.categoryViewModelLazy.getValue();
    }

    /**
     * Subclass hook, called from onViewCreated after the adapter and layout manager are set and
     * before bindData.
     */
    public abstract void bindListeners();

    /**
     * Subclass hook, called after bindListeners and just before the first requestLoad(1).
     */
    public abstract void bindData();

    @Override
    public final void onParentSet() {
        super.onParentSet();
        // With no parent fragment the assem is not registered, and onDestroy then has nothing to
        // remove either.
        Fragment findParentFragment = AssemFragments.findParentFragment(this);
        if (findParentFragment != null) {
            AbilityLocator.register(AbilityHosts.resolveHost(findParentFragment, null), this, IAssemReportAbility.class, null, null);
        }
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // If the layout has no such view, the adapter is still built but is never attached, and
        // later steps skip the recycler.
        this.recyclerView = (RecyclerView) view.findViewById(R.id.dqk);
        CategoryAdapter categoryAdapter = new CategoryAdapter(new CategoryAdapterListener(this));
        this.adapter = categoryAdapter;
        // The adapter goes in first, then the layout manager, then the subclass hooks, so
        // bindListeners and bindData see a wired recycler; the load is requested last.
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.setAdapter(categoryAdapter);
        }
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 != null) {
            recyclerView2.setLayoutManager(createLayoutManager(view.getContext()));
        }
        bindListeners();
        bindData();
        getCategoryViewModel2().requestLoad(1);
    }

    /**
     * Called from onViewCreated with the created view's context; the result is used only when the
     * recycler was found.
     */
    public abstract RecyclerView.LayoutManager createLayoutManager(Context context);

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors onParentSet: the IAssemReportAbility is removed from the same host by interface,
        // not by instance.
        Fragment findParentFragment = AssemFragments.findParentFragment(this);
        if (findParentFragment != null) {
            AbilityLocator.unregister(AbilityHosts.resolveHost(findParentFragment, null), IAssemReportAbility.class, null);
        }
    }

    @Override
    public final void onPause() {
        Parcelable onSaveInstanceState;
        RecyclerView.LayoutManager layoutManager;
        super.onPause();
        // If the recycler or its layout manager is missing, null is stored, which drops any state
        // saved on an earlier pause.
        GameDrawerCategoryViewModel categoryViewModel2 = getCategoryViewModel2();
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null || (layoutManager = recyclerView.getLayoutManager()) == null) {
            onSaveInstanceState = null;
        } else {
            onSaveInstanceState = layoutManager.onSaveInstanceState();
        }
        // Keep the scroll position in the view model so it survives pause/resume.
        categoryViewModel2.featureEnabledCache = onSaveInstanceState;
    }

    @Override
    public final void onResume() {
        RecyclerView.LayoutManager layoutManager;
        super.onResume();
        // The stored state is not cleared after use, so each resume restores the latest pause's
        // position until the next pause overwrites it.
        Parcelable parcelable = getCategoryViewModel2().featureEnabledCache;
        if (parcelable != null) {
            RecyclerView recyclerView = this.recyclerView;
            if (!(recyclerView == null || (layoutManager = recyclerView.getLayoutManager()) == null)) {
                layoutManager.onRestoreInstanceState(parcelable);
            }
        }
    }

    @Override
    public final void exposeVisibleItems() {
        // On each call every child view whose holder is a CategoryViewHolder marked visible
        // reports a show event; other holder types are skipped, and nothing happens before the
        // recycler exists.
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            Iterator<View> iterator = new ViewGroupChildren(recyclerView).iterator();
            while (iterator.hasNext()) {
                RecyclerView.ViewHolder childViewHolder = recyclerView.getChildViewHolder(iterator.next());
                if ((childViewHolder instanceof CategoryViewHolder) && ((CategoryViewHolder) childViewHolder).visible) {
                    ((CategoryViewHolder) childViewHolder).reportEvent("show");
                }
            }
        }
    }
}
