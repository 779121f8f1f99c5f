/*
 * Holds the sticker panel's category list and decides which category tab starts selected. The
 * constructor builds a mediator over categoriesLiveData and may mark the state LOADING when the AB
 * flag is on. It then subscribes to the repository's category live data and resolves the initial
 * selection from the categories already cached, so selectedIndex is set before any observer update
 * arrives. The selection prefers an initial category id, then the selected effect's category, then
 * the presenter's page index, then the default index. fetchCategories asks the repository for a
 * fresh list and records when it did so.
 */
package com.ss.android.ugc.aweme.sticker.view.internal.viewmodels;

import app.ui.AbTestFlags;
import app.ui.CategoryEffectRepository;
import app.ui.CategoryRequestParams;
import app.ui.EffectCategoryHelper;
import app.ui.LoadState;
import app.ui.MediatorLiveDataUtils;
import app.ui.PanelInfoRequest;
import app.ui.StickerCategoryContract;
import app.ui.StickerPanelPresenter;

import app.lambdas.StickerObserver;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel;
import com.ss.android.ugc.tools.view.base.HumbleViewModel;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class StickerCategoryListViewModel extends HumbleViewModel implements StickerCategoryContract  {
    public final LifecycleOwner lifecycleOwner;
    public final StickerPanelPresenter stickerContext;
    public final CategoryRequestParams categoryRequest;
    public final MutableLiveData<List<EffectCategoryModel>> categoriesLiveData = new MutableLiveData();
    /**
     * Built in the constructor from categoriesLiveData by MediatorLiveDataUtils and exposed
     * through getCategoriesMediator.
     */
    public final MediatorLiveData categoriesMediator;
    public final MutableLiveData<LoadState> stateLiveData = new MutableLiveData();
    /**
     * Each alias refers to the same object as the field above it, so the getters expose the live
     * data that this class writes.
     */
    public final MutableLiveData stateLiveDataAlias = stateLiveData;
    public final MutableLiveData<Boolean> contentVisibilityLiveData = new MutableLiveData();
    public final MutableLiveData contentVisibilityAlias = contentVisibilityLiveData;
    /**
     * Wall-clock milliseconds of the last fetchCategories call. It is zero until the first call.
     */
    public long lastRefreshTime;
    public String selectedCategoryKey = null;
    public int selectedIndex;

    public StickerCategoryListViewModel(final LifecycleOwner lifecycleOwner, final StickerPanelPresenter stickerPageViewModel, final CategoryRequestParams categoryRequest) {
        super(lifecycleOwner);
        this.lifecycleOwner = lifecycleOwner;
        this.stickerContext = stickerPageViewModel;
        this.categoryRequest = categoryRequest;
        this.categoriesMediator = MediatorLiveDataUtils.createMediator((LiveData)this.categoriesLiveData);
        if (AbTestFlags.INSTANCE.getFlags().isEnabled()) {
            this.stateLiveData.setValue(LoadState.LOADING);
        }
        // Registered under lifecycleOwner, so LiveData stops delivering updates once that owner is
        // destroyed.
        this.stickerContext.getStickerRepository().getHandle().getCategoriesLiveData().observe(lifecycleOwner, new StickerObserver(this, 153));
        // Runs after the subscription is in place and reads the cached categories directly, so a
        // selection exists even before the observer fires.
        this.resolveInitialSelection();
    }

    @Override
    public int getSelectedIndex() { return this.selectedIndex; }

    @Override
    public MutableLiveData getContentVisibilityLiveData() { return contentVisibilityAlias; }

    @Override
    public String getSelectedCategoryKey() { return this.selectedCategoryKey; }

    @Override
    public LiveData<LoadState> getStateLiveData() { return stateLiveDataAlias; }

    @Override
    public void clearSelectedKey() {
        this.selectedCategoryKey = null;
    }

    @Override
    public MediatorLiveData getCategoriesMediator() { return this.categoriesMediator; }

    /**
     * Uses the presenter's page index when it lies in [0, category count). Otherwise it uses the
     * default index when that is in range, else 0. Example: with 5 categories, page index 7 falls
     * back to the default, and a default of -1 then gives 0.
     */
    public final int resolveSelectedIndex() {
        int selectedIndex;
        List categories = CategoryEffectRepository.getCategories(stickerContext.getStickerRepository().getHandle());
        // Holds the category count for now, as the upper bound for the page index check.
        selectedIndex = categories.size();
        int pageIndex = stickerContext.getPageIndex();
        if (pageIndex >= 0 && pageIndex < selectedIndex) {
            selectedIndex = this.stickerContext.getPageIndex();
        } else {
            int defaultCategoryIndex = EffectCategoryHelper.defaultCategoryIndex(this.stickerContext);
            selectedIndex = (defaultCategoryIndex >= 0 && defaultCategoryIndex < categories.size()) ? defaultCategoryIndex : 0;
        }
        return selectedIndex;
    }

    @Override
    public void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event  lifecycleEvent) {
        super.onStateChanged(lifecycleOwner, lifecycleEvent);
    }

    public final void resolveInitialSelection() {
        List<EffectCategoryModel> categories = CategoryEffectRepository.getCategories(this.stickerContext.getStickerRepository().getHandle());
        boolean noKeyCategory = false;
        Collection categoryCollection = (Collection)categories;
        // Looks for any category whose key is null or empty. A single such category switches the
        // method to the shorter path below.
        if (!categoryCollection.isEmpty()) {
            Iterator iterator = categoryCollection.iterator();

            while(iterator.hasNext()) {
                Object element = iterator.next();
                EffectCategoryModel categoryModel = (EffectCategoryModel) element;
                String key = categoryModel.getKey();
                if (key == null || key.length() == 0) {
                    // 找到没有 key 的分类
                    noKeyCategory = true;
                    break;
                }
            }
        }

        // 如果携带了初始分类ID，直接用来做分类定位。
        String initialCategoryId = this.stickerContext.getResourceLoader().initialCategoryId;
        // This path does not set content visibility, and it takes the index from findCategoryIndex
        // or defaultCategoryIndex without the range fallback of resolveSelectedIndex.
        if (noKeyCategory) {
            this.selectedIndex = (initialCategoryId != null ?
                    EffectCategoryHelper.findCategoryIndex(this.stickerContext, initialCategoryId)
                    : EffectCategoryHelper.defaultCategoryIndex(this.stickerContext));
            this.categoriesLiveData.setValue(categories);
            return;
        }

        String categoryId = this.stickerContext.getResourceLoader().initialCategoryId;
        int index;
        // A non-empty initial category id wins and is looked up directly by findCategoryIndex.
        if (categoryId != null && categoryId.length() != 0) {
            index = categoryId != null ?
                    EffectCategoryHelper.findCategoryIndex(this.stickerContext, categoryId)
                    : this.resolveSelectedIndex();
        } else if (this.stickerContext.getSelectedEffectId().length() == 0) {
            // 没有选中信息，取默认分类
            index = this.resolveSelectedIndex();
        } else {
            // 有选中信息
            Integer selectedEffectCategoryIndex = EffectCategoryHelper.findCategoryIndex(this.stickerContext, this.stickerContext.getSelectedEffectId());
            // A found index (above -1) for the selected effect's category is used. A result of -1
            // falls back to resolveSelectedIndex.
            index = selectedEffectCategoryIndex > -1 ? selectedEffectCategoryIndex : this.resolveSelectedIndex();
        }

        // selectedIndex is assigned before the categories are published, so observers of
        // categoriesLiveData read the matching index.
        this.selectedIndex = index;

        // 显示分类框
        this.contentVisibilityLiveData.setValue(true);
        this.categoriesLiveData.setValue(categories);
    }

    @Override
    public void fetchCategories() {
        // The timestamp is taken before the request starts, so it records the request time and not
        // the result time.
        this.lastRefreshTime = System.currentTimeMillis();
        this.stickerContext.getStickerRepository().getHandle().fetchCategoryList(null, true, true, this.stickerContext.getResourceLoader().requestKey).observe(this.lifecycleOwner, new StickerObserver(this, 44));
    }

    @Override
    public void setCategoryListener(PanelInfoRequest panelInfoRequest) {
        // Forwards the listener to the repository. This class keeps no reference to it.
        this.stickerContext.getStickerRepository().registerCategoryListener(panelInfoRequest);
    }
}
