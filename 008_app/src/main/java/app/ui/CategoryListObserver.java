/*
 * Forwards each new indexed list of asset library categories to the sticker fragment's
 * category-change handler and returns Unit. It keeps no state beyond the fragment reference.
 */
package app.ui;

import com.bytedance.effectcreatormobile.infrastructure.effectplatform.api.AssetsLibData;
import com.ss.android.ies.ugc.cam.creator.panel.sticker.CreatorStickerFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CategoryListObserver extends LambdaBase implements Function1<IndexedItem5<AssetsLibData.AssetsLibCategory>, Unit> {
    public final CreatorStickerFragment fragment;

    public CategoryListObserver(CreatorStickerFragment creatorStickerFragment) {
        super(1);
        this.fragment = creatorStickerFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(IndexedItem5<AssetsLibData.AssetsLibCategory> indexedItem5) {
        // The indexed item is passed through unchanged.
        this.fragment.onCategoriesChanged(indexedItem5);
        return Unit.INSTANCE;
    }
}
