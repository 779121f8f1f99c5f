/*
 * Builds a fresh gift panel state on each call and returns at most index gifts from the page whose
 * type matches the selected page type. The predictor supplies the context holder, the room and the
 * page selector. The built snapshot provides both the page list and the selected ids. If building
 * is skipped, finds no match or throws, the caller gets the shared empty gift list instead of
 * null.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.model.GiftPage;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 礼物图标预加载任务
 * <p>
 * 每次调用都会重新构建面板状态，并取当前选中页的前若干个礼物
 */
public final class GiftIconPreloadTask<V> implements Callable {
    /**
     * Read on every call, so the next call sees any change to its contextHolder, room or
     * pageSelectorProvider.
     */
    public final GiftPanelPredictor source;
    /**
     * Upper bound on the returned gift count, passed as the limit to ListUtils.limit.
     */
    public final int index;

    public GiftIconPreloadTask(GiftPanelPredictor source, int index) {
        this.source = source;
        this.index = index;
    }

    @Override
    public final Object call() {
        TraceLogger.begin("GiftWidgetPreloadManager@e1a5.preloadGiftIcons$1");
        GiftPanelPredictor api = this.source;
        int i = this.index;
        // A new builder is made per call, so the page selector provider is invoked again and no
        // panel state carries over between calls.
        final GiftPanelBuilder builder = new GiftPanelBuilder(
                api.contextHolder, api.room, api.pageSelectorProvider.invoke()
        );

        List gifts = null;
        try {
            PanelSnapshot state = builder.buildPanelState(null);
            if (state != null) {
                GiftSelectionIds snapshot = state.ids;
                Iterator<GiftPage> iterator = state.pages.iterator();
                GiftPage page;
                // Linear search for the first page whose pageType equals the selected type. For
                // example, with pages of types 1 and 3 and selected type 2, the iterator runs out
                // and page ends as null.
                while (true) {
                    if (!iterator.hasNext()) {
                        page = null;
                        break;
                    }
                    page = iterator.next();
                    if (page.pageType == snapshot.selectedPageType) {
                        break;
                    }
                }

                if (page != null && GiftPages.isDisplayablePage(page)) {
                    // 可展示页：直接从当前 selected page 提取礼物。
                    gifts = ListUtils.limit(state.getGiftsForPageType(snapshot.selectedPageType), i);
                }
            }
        } catch (Exception e) {
            LiveLogger.logException(e);
        }

        List result;
        // Falls back when the state was null, no page matched, the page was not displayable, or
        // building threw and was logged.
        if (gifts != null) {
            result = gifts;
        } else {
            result = EmptyGiftList.INSTANCE;
        }
        TraceLogger.end("GiftWidgetPreloadManager@e1a5.preloadGiftIcons$1");
        return result;
    }
}
