/*
 * Converts a loaded assets library into display groups, completes the waiting continuation, and
 * then updates the shared clock state. Each category becomes an AssetGroup whose items are wrapped
 * in AssetItemHolder, with a state code that depends on whether the effect is already prepared. If
 * custom assets are enabled, an empty custom group is put first. Both the success and the failure
 * path then mark the clock state as loaded, set its stage value and flush it.
 */
package app.ui;

import com.bytedance.effectcreatormobile.infrastructure.effectplatform.api.AssetsLibData;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;

public final class AssetsLibCallback implements Callback13<AssetsLibData> {

    public final CancellableContinuation2<AssetsResult<List<AssetGroup>>> continuation;
    public final AssetsLoader loader;

    public AssetsLibCallback(
            final CancellableContinuation3 continuation,
            final AssetsLoader loader
    ) {
        this.continuation = (CancellableContinuation2) continuation;
        this.loader = loader;
    }

    // Turns the library categories into asset groups and reports the load result
    @Override
    public void onSuccess(final AssetsLibData assets, final boolean fromCache) {
        List<AssetsLibData.AssetsLibCategory> categories = assets.categories;
        // sizeOrDefault, with 10 as its fallback argument, only sets the list's starting capacity
        // and does not affect its content.
        List<AssetGroup> groups = new ArrayList<>(CollectionUtils.sizeOrDefault(categories, 10));
        for (AssetsLibData.AssetsLibCategory category : categories) {
            List<AssetsLibData.AssetsItemData> categoryItems = category.items;
            List<AssetItemHolder<AssetsLibData.AssetsItemData>> items =
                    new ArrayList<>(CollectionUtils.sizeOrDefault(categoryItems, 10));
            for (AssetsLibData.AssetsItemData item : categoryItems) {
                String effectId = item.effectId;
                String iconUrl = item.iconUrl;
                // State 5 marks an effect that ServiceLocator31 reports as prepared, and 6 one
                // that it does not. The code is fixed when the holder is built, so later
                // preparation shows up only after the next load.
                int state = ServiceLocator31.getInstance().isPrepared(item.effectId) ? 5 : 6;
                String name = item.name;
                items.add(new AssetItemHolder<>(effectId, iconUrl, state, name, item));
            }
            groups.add(new AssetGroup(items, category.name, category.id, category.key));
        }
        // The custom group is inserted into this copy, which leaves groups unchanged.
        List<AssetGroup> groupsCopy = new ArrayList<>(groups);
        // An empty "custom" group goes first when enabled
        if (AppConfigHolder3.getInstance().isCustomEnabled()) {
            EmptyList emptyList = EmptyList.INSTANCE;
            String customName = AppContextHolder3.getContext().getString(R.string.custom);
            // Index 0 puts the custom group before all loaded categories. Its item list is empty,
            // and its id and key are both "custom".
            ListProtector.add(groupsCopy, 0, new AssetGroup(emptyList, customName, "custom", "custom"));
        }
        AssetsResult<List<AssetGroup>> result = new AssetsResult<>(groupsCopy, true, null);
        Result2.constructor_impl(result);
        continuation.resumeWith(result);
        // This runs after resumeWith, so the clock state changes only after the caller has been
        // handed the result.
        ClockSource state = ClockFactory.getInstance();
        state.markLoaded(fromCache);
        // A stage value of 1 records success, while the failure path stores the error code here
        // instead.
        state.stage.value = 1;
        state.flush();
    }

    @Override
    public void onFailure(final Integer error, final String message) {
        // A failure yields null groups, a false flag and no ApiError. The error code reaches only
        // the clock stage below, and the message is not used.
        AssetsResult<List<AssetGroup>> result = new AssetsResult<>(null, false, null);
        Result2.constructor_impl(result);
        continuation.resumeWith(result);
        ClockSource state = ClockFactory.getInstance();
        state.markLoaded(false);
        // A null error code is stored as -999.
        state.stage.value = error != null ? error : -999;
        state.flush();
    }
}
