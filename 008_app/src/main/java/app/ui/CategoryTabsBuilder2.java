/*
 * Builds the category tabs for the animation panel as an ordered map from each category to a view
 * created by the adapter helper. Map order follows the list, because LinkedHashMap keeps insertion
 * order. Each key carries a 1-based position, the category and its key; for example, [A, B] gives
 * (1, A) and (2, B) with createView(1) and createView(2).
 */
package app.ui;

import android.view.View;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.animation.AnimationPanelFragment;
import com.bytedance.effectcreatormobile.infrastructure.effectplatform.api.AssetsLibData;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class CategoryTabsBuilder2 extends LambdaBase implements Function0<Map<IndexedItem5<AssetsLibData.AssetsLibCategory>, ? extends View>> {
    public final List<AssetsLibData.AssetsLibCategory> categories;
    public final AnimationPanelFragment fragment;
    public final AdapterHelper tabFactory;

    public CategoryTabsBuilder2(AnimationPanelFragment animationPanelFragment, List<AssetsLibData.AssetsLibCategory> list, AdapterHelper adapterHelper) {
        super(0);
        this.fragment = animationPanelFragment;
        this.categories = list;
        this.tabFactory = adapterHelper;
    }

    @Override
    public final Object invoke() {
        AnimationPanelFragment animationPanelFragment = this.fragment;
        List<AssetsLibData.AssetsLibCategory> list = this.categories;
        AdapterHelper adapterHelper = this.tabFactory;
        // getClass() makes a null fragment fail with a NullPointerException before any work
        // starts.
        animationPanelFragment.getClass();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        int i = 0;
        for (Object next : list) {
            int i2 = i + 1;
            // i becomes negative only if the counter passes Integer.MAX_VALUE, and
            // throwCountOverflow reports that case.
            if (i < 0) {
                ListUtils.throwCountOverflow();
                throw null;
            }
            AssetsLibData.AssetsLibCategory assetsLibCategory = (AssetsLibData.AssetsLibCategory) next;
            // indexOf returns the first matching position. A category equal to an earlier one
            // therefore gets the earlier position's view while its key holds the current position.
            linkedHashMap.put(new IndexedItem5(i2, assetsLibCategory, assetsLibCategory.key), adapterHelper.createView(list.indexOf(next) + 1));
            i = i2;
        }
        return linkedHashMap;
    }
}
