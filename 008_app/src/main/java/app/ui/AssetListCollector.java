/*
 * Applies each emitted non-null list to the asset adapter held in the holder's lazyValue by
 * replacing its items and dispatching a computed diff.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;

public final class AssetListCollector<T> implements ValueCollector {
  public final AssetBannerHolder holder;
  public final CollectorScope scope;

  public AssetListCollector(CollectorScope scope, AssetBannerHolder holder) {
    this.holder = holder;
    this.scope = scope;
  }

  @Override
  public final Object emit(Object data, ContinuationHandle continuation) {
    List list = (List) data;
    if (list != null) {
      ItemHolderB value = (ItemHolderB) this.holder
          .lazyValue.getValue();
      // The diff is computed while the adapter still holds the old items, so it compares the old
      // contents with the new list.
      DiffResultHolder diffResult = DiffUtilHelper.calculate(
          new AssetDiffCallback(value, list), true);
      value.items.clear();
      value.items.addAll(list);
      diffResult.dispatchUpdatesTo(value);
    }
    return Unit.INSTANCE;
  }
}
