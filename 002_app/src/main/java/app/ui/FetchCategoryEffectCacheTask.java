/*
 * Reads one page of a category's effects from the local store and reports it on the main thread as
 * a success or an error. The page is found under a key built from page, page size, sort, filter,
 * category and locale, then read as a string and parsed into a response. In mode 2 it also reads
 * the category's saved version record and writes the page back through EffectCacheWriter with that
 * record's log id. Results and cancellation go out through runOnMainThread, using notify tasks
 * that wrap this task.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.CategoryPageModel;
import com.ss.ugc.effectplatform.model.net.CategoryEffectListResponse;
import com.ss.ugc.effectplatform.task.CategoryVersion;

public final class FetchCategoryEffectCacheTask extends EffectTask {
    public final EffectConfigModel repository;
    public final String categoryId;
    public final String requestId;
    public final int page;
    public final int pageSize;
    public final String locale;
    public final int sortType;
    public final int effectFilter;

    /**
     * Arguments arrive as category, request id, locale, page, page size, sort, filter; str2 is
     * passed to the superclass and also kept as requestId.
     */
    public FetchCategoryEffectCacheTask(EffectConfigModel effectListRepository, String str, String str2, String str3, int i, int i2, int i3, int i4) {
        super(str2, null);
        this.repository = effectListRepository;
        this.categoryId = str;
        this.requestId = str2;
        this.locale = str3;
        this.page = i;
        this.pageSize = i2;
        this.sortType = i3;
        this.effectFilter = i4;
    }

    @Override
    public final void execute() {
        CategoryEffectListResponse effectCategoryResponse;
        System.currentTimeMillis();
        EffectStore effectStore = this.repository.effectStore;
        // A missing store and a missing entry are treated the same way: both end in error 10004
        // with no read attempted.
        EventSource eventSourceOpen = effectStore != null ? effectStore.open(EffectCacheKeys.categoryKey(this.page, this.pageSize, this.sortType, this.effectFilter, this.categoryId, this.locale)) : null;
        if (eventSourceOpen == null) {
            runOnMainThread(new NotifyErrorTask(this, new DispatchEvent2(10004)));
            return;
        }
        try {
            String strReadString = StreamUtils.readString(eventSourceOpen);
            JsonConverterHolder jsonConverterHolder = this.repository.jsonConverterHolder;
            // Without a converter the response stays null and falls through to the same error as a
            // parse failure.
            effectCategoryResponse = jsonConverterHolder != null ? (CategoryEffectListResponse) jsonConverterHolder.jsonConverter.convertJsonToObj(strReadString, CategoryEffectListResponse.class) : null;
        } catch (Exception e) {
            EffectLogger.error("FetchCategoryEffectCacheTask", "Json Parse Exception: " + e, null);
            effectCategoryResponse = null;
        } finally {
            // The source is closed on every path, including after a parse exception.
            StreamUtils.close(eventSourceOpen);
        }
        System.currentTimeMillis();
        // Success needs a parsed response that passes checkValue; if its page is then null, the
        // task ends without notifying anyone.
        if (effectCategoryResponse != null && effectCategoryResponse.checkValue()) {
            CategoryPageModel data = effectCategoryResponse.getData();
            if (data == null) {
                return;
            }
            // Only in mode 2 is the version record read and the page saved back. A failed or
            // missing record is logged and the save still runs, with an empty log id.
            if (this.repository.mode == 2) {
                CategoryVersion categoryVersion = null;
                try {
                    EffectStore effectStore2 = this.repository.effectStore;
                    if (effectStore2 != null) {
                        EventSource eventSourceOpen2 = effectStore2.open(EffectCacheKeys.categoryVersionKey(this.categoryId, this.locale));
                        if (eventSourceOpen2 != null) {
                            String strReadString2;
                            try {
                                strReadString2 = StreamUtils.readString(eventSourceOpen2);
                            } catch (Throwable t) {
                                // The source is closed before the read error is rethrown, and the
                                // outer catch logs it.
                                try {
                                    eventSourceOpen2.close();
                                } catch (Throwable ignored) {
                                }
                                throw t;
                            }
                            eventSourceOpen2.close();
                            if (strReadString2 != null) {
                                JsonConverterHolder jsonConverterHolder2 = this.repository.jsonConverterHolder;
                                if (jsonConverterHolder2 != null) {
                                    categoryVersion = (CategoryVersion) jsonConverterHolder2.jsonConverter.convertJsonToObj(strReadString2, CategoryVersion.class);
                                }
                            }
                        }
                    }
                } catch (Exception e2) {
                    EffectLogger.error("FetchCategoryEffectCacheTask", "readCategoryVersion failed: " + e2, null);
                }
                EffectConfigModel effectConfigModel = this.repository;
                String str3 = this.categoryId;
                String str4 = categoryVersion != null ? categoryVersion.logId : null;
                if (str4 == null) {
                    str4 = "";
                }
                EffectCacheWriter.saveCategoryEffectCache(effectConfigModel, str3, data, false, str4);
            }
            // The page is flagged as coming from the cache before it is handed to the success
            // notifier.
            data.setCache(true);
            runOnMainThread(new NotifySuccessTask(this, data));
            return;
        }
        runOnMainThread(new NotifyErrorTask(this, new DispatchEvent2(10004)));
    }

    @Override
    public final void onCancel() {
        // Cancellation is reported on the main thread, as are results.
        runOnMainThread(new CancelNotifyTask(this));
    }
}
