/*
 * Decides whether a sticker page may fetch its next page. It looks up the page's category by key
 * in the sticker view model. It asks the fragment to load the next page only when the category
 * exists and still reports more items; otherwise it logs why it stopped.
 */
package app.ui;

import com.bytedance.effectcreatormobile.infrastructure.effectplatform.api.AssetsLibData;
import com.ss.android.ies.ugc.cam.creator.panel.sticker.StickerPageFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadMoreHandler extends LambdaBase implements Function0<Unit> {
    public final StickerPageFragment fragment;

    public LoadMoreHandler(StickerPageFragment stickerPageFragment) {
        super(0);
        this.fragment = stickerPageFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        AssetsLibData.AssetsLibCategory category = this.fragment.getStickerViewModel().findCategory(this.fragment.categoryInfo.key);
        // A missing category means nothing is stored under that key, so the request is logged as
        // an error and dropped.
        if (category == null) {
            Logger15.error("StickerPageFragment", StringBuilderUtils.release(StringBuilderUtils.obtain().append("load more failed search load more info error categoryKey:").append(this.fragment.categoryInfo.key)));
        } else if (!category.has_more) {
            Logger15.warn("StickerPageFragment", "load more failed no more");
        } else {
            // The cursor, sorting position and version are only logged; this handler does not pass
            // them on.
            Logger15.info("StickerPageFragment", StringBuilderUtils.release(StringBuilderUtils.obtain().append("nextPage categoryInfo:").append(this.fragment.categoryInfo).append(" cursor:").append(category.cursor).append(" sortingPos:").append(category.sorting_position).append(" version:").append(category.version)));
            this.fragment.loadNextPage();
        }
        return Unit.INSTANCE;
    }
}
