/*
 * Operator that takes a string and returns a _03Fu yielding a DetailStateHolder of ItemModel.
 */
package app.ui;

import X._03Fu;

public interface ItemListFetcher extends Operator {
    _03Fu<DetailStateHolder<ItemModel>> fetchItemList(String str);
}
