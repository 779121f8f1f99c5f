/*
 * Contract for the template data store shared by the template screens. It exposes the category
 * list, the selected category, the current asset and the per-category assets with their load
 * states as observable holders, plus events for progress and toasts. Callers select categories,
 * load, add and play assets, refresh the list, run searches, and query availability, usability and
 * played or failed segments.
 */
package app.ui;

import com.bytedance.als.LiveEvent;
import com.ss.android.ugc.aweme.cutsame.CutsameDataItem;
import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateCategoryData;
import com.ss.android.ugc.aweme.tools.mvtemplate.search.datasource.TemplateSearchNetApi;
import com.ss.android.ugc.effectmanager.effect.model.FilteredAsset;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface TemplateRepository extends ApiComponent {
    /**
     * Shared companion constant, so every user of the interface sees the same DEFAULT instance.
     */
    public static final TemplateRepositoryCompanion companion = TemplateRepositoryCompanion.DEFAULT;

    /**
     * Suspending check in Kotlin continuation style: the Boolean result arrives through the
     * continuation, and the returned Object is either that result or the coroutine suspension
     * marker.
     */
    Object isTemplateAvailable(String str, SuspendContinuation<? super Boolean> continuation);

    ValueHolder3<TemplateCategoryData> getSelectedTemplate();

    void clearSelection();

    void selectTemplate(TemplateCategoryData templateCategoryData);

    void addAsset(MixAsset mixAsset);

    ValueHolder3<List<TemplateCategoryData>> getTemplateList();

    MixAsset getCurrentAsset();

    void loadAssets(MixAsset mixAsset, int i, TemplatePlayListener templatePlayListener, TemplateCategoryData templateCategoryData, Function1<? super Boolean, Unit> function1);

    /**
     * Each category maps to its load state paired with its loaded assets, so an empty list can be
     * told apart from one still loading.
     */
    ValueHolder3<Map<TemplateCategoryData, Pair<CategoryLoadState, List<MixAsset>>>> getTemplateAssetMap();

    LiveEvent<Integer> getProgressEvent();

    void useCutsameItem(CutsameDataItem cutsameDataItem);

    LiveEvent<ToastMessage> getToastEvent();

    ValueHolder3<TrendingSearchResult> searchTemplates(ApiHolder<TemplateSearchNetApi> holder);

    boolean isLoading();

    ValueHolder3<MixAsset> getAssetLiveData();

    TemplateCategoryData getCurrentTemplate();

    boolean isPlaying();

    void refreshTemplates(boolean z, String str, int i, boolean z2, CategoryFetchListener categoryFetchListener);

    List<TemplateCategoryData> getTemplates();

    void playAsset(MixAsset mixAsset);

    boolean hasPlayed(TemplateAssetSlot templateAssetSlot);

    List<MixAsset> getAssetsFor(TemplateCategoryData templateCategoryData);

    boolean canUse(TemplateCategoryData templateCategoryData, boolean z, boolean z2, boolean z3, int i, int i2);

    Set<TemplateAssetSlot> getFailedSegments();

    boolean hasMore();

    FilteredAsset getFilteredAsset(MixAsset mixAsset);

    Pair<SizeInfo, SizeInfo> getSizePair();

    void setCategoryIndex(int i);

    void setEnabled(boolean z);

    TemplateSearchViewModel getSearchState();
}
