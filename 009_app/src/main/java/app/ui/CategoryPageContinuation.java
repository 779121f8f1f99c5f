/*
 * Receives one page of category effects and turns each effect into an item paired with the page's
 * URL prefix. It stores the page cursor on the shared store, reports the fetch to the monitor, and
 * resumes the waiting coroutine with the items. A failure is reported with a platform error code
 * and resumes with an empty list, so the caller gets a value, not an exception, from either path.
 * Each callback resumes the continuation exactly once.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchCategoryEffectListener;
import com.ss.android.ugc.effectmanager.effect.model.CategoryEffectModel;
import com.ss.android.ugc.effectmanager.effect.model.CategoryPageModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.ArrayList;
import java.util.List;

/**
 * 拉取分类贴纸分页的监听器：包装贴纸条目、记录分页游标并上报耗时。
 */
public final class CategoryPageContinuation implements IFetchCategoryEffectListener {

    /**
     * Shared with the fetching code; onSuccess overwrites its cursorInfo on every page.
     */
    public final EffectStore store;
    /**
     * Wall-clock time the request began. Duration is now minus this: a start at 1000 and an end at
     * 1450 gives 450 ms.
     */
    public final long startTimeMillis;
    public final Continuation<List<CategoryEffectItem>> continuation;

    @Override
    public final void onSuccess(Object o) {
        CategoryPageModel categoryPageModel = (CategoryPageModel) o;

        List<Effect> rawEffects = null;
        if (categoryPageModel != null) {
            CategoryEffectModel categoryEffectModel = categoryPageModel.getCategoryEffects();
            if (categoryEffectModel != null) {
                rawEffects = categoryEffectModel.getCategory_effects();
            }
        }

        // A null model, null category effects or a null effect list all collapse to an empty list,
        // giving zero items.
        List effects = rawEffects != null ? rawEffects : EmptyList.INSTANCE;
        // Capacity is the list size when the source is a collection, otherwise 10.
        ArrayList<CategoryEffectItem> items =
                new ArrayList<>(CollectionsKt.collectionSizeOrDefault(effects, 10));

        for (Effect effect : (List<Effect>) effects) {
            // Every item from one page gets the same prefix list, or an empty list when the page
            // has none.
            List urlPrefix = categoryPageModel != null ? categoryPageModel.getUrl_prefix() : null;
            if (urlPrefix == null) {
                urlPrefix = EmptyList.INSTANCE;
            }
            items.add(new CategoryEffectItem(effect, urlPrefix));
        }

        // Stays null unless the page has category effects, so a page without them clears any
        // earlier cursor on the store.
        CursorInfo cursorInfo = null;
        if (categoryPageModel != null) {
            CategoryEffectModel categoryEffects = categoryPageModel.getCategoryEffects();
            if (categoryEffects != null) {
                int cursor = categoryEffects.getCursor();
                CategoryEffectModel sortingEffects = categoryPageModel.getCategoryEffects();
                if (sortingEffects != null) {
                    cursorInfo = new CursorInfo(cursor, sortingEffects.getSortingPosition());
                }
            }
        }
        store.cursorInfo = cursorInfo;

        FetchMonitor fetchMonitor = ChatRuntime.instance.monitorProvider().fetchMonitor();
        // A missing model is reported as a non-cached fetch.
        boolean cache = categoryPageModel != null ? categoryPageModel.isCache() : false;
        long duration = System.currentTimeMillis() - startTimeMillis;
        ResultCode resultCode = ResultCode.SUCCESS;
        fetchMonitor.report(cache, duration, resultCode, resultCode.getValue());

        // A successful Result's value is the items themselves, so resumeWith receives the plain
        // list.
        Result.constructor_impl(items);
        continuation.resumeWith(items);
    }

    @Override
    public final void onFail(ExceptionResult exceptionResult) {
        FetchMonitor fetchMonitor = ChatRuntime.instance.monitorProvider().fetchMonitor();
        long duration = System.currentTimeMillis() - startTimeMillis;
        ResultCode resultCode = ResultCode.PLATFORM_ERROR;
        // Uses the reported error code when an exception result exists, otherwise the UNKNOWN
        // code's value.
        int errorCode = exceptionResult != null
                ? exceptionResult.getErrorCode()
                : ResultCode.UNKNOWN.getValue();
        fetchMonitor.report(false, duration, resultCode, errorCode);

        EmptyList emptyList = EmptyList.INSTANCE;
        Result.constructor_impl(emptyList);
        // Failure resumes normally with an empty list, so the awaiting coroutine cannot tell it
        // from an empty page by the value alone.
        continuation.resumeWith(emptyList);
    }

    public CategoryPageContinuation(EffectStore store,
                                    long startTimeMillis,
                                    CancellableContinuation continuation) {
        this.store = store;
        this.startTimeMillis = startTimeMillis;
        this.continuation = (Continuation) continuation;
    }
}
