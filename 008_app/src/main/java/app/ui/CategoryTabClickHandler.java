/*
 * Handles a click on a category tab. It logs the position and jumps the fragment's pager to that
 * page without animation. It then records the chosen category by name and id, and smooth-scrolls
 * the tab strip so the clicked tab comes into view.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.effectcreatormobile.infrastructure.effectplatform.api.AssetsLibData;
import com.ss.android.ies.ugc.cam.creator.panel.sticker.CreatorStickerFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CategoryTabClickHandler extends LambdaBase implements Function2<AssetsLibData.AssetsLibCategory, Integer, Unit> {
    public final CreatorStickerFragment fragment;

    public CategoryTabClickHandler(CreatorStickerFragment creatorStickerFragment) {
        super(2);
        this.fragment = creatorStickerFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(AssetsLibData.AssetsLibCategory assetsLibCategory, Integer num) {
        AssetsLibData.AssetsLibCategory category = assetsLibCategory;
        int intValue = num.intValue();
        Logger15.info("CreatorStickerFragment", StringBuilderUtils.release(StringBuilderUtils.obtain().append("click tab item ").append(intValue)));
        ViewPager2 viewPager2 = this.fragment.viewPager;
        if (viewPager2 != null) {
            // Passing false switches pages at once, so the pager lands on the clicked index
            // without scrolling through the pages in between.
            viewPager2.setCurrentItem(intValue, false);
        }
        this.fragment.selectCategory(category.name, category.id);
        RecyclerView.LayoutManager layoutManager = this.fragment.tabLayoutManager;
        if (layoutManager == null) {
            layoutManager = null;
        }
        RecyclerView recyclerView = this.fragment.tabRecyclerView;
        if (recyclerView == null) {
            recyclerView = null;
        }
        // The same index drives both the pager and the tab scroll, so tab order must match page
        // order. A new RecyclerState is passed as the state argument of the scroll call.
        layoutManager.smoothScrollToPosition(recyclerView, new RecyclerState(), intValue);
        return Unit.INSTANCE;
    }
}
