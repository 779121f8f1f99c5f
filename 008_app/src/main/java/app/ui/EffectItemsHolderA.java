/*
 * Holds a mutable list of categories, initialised from _02td.INSTANCE.
 */
package app.ui;

import java.util.List;

import X._02td;

public final class EffectItemsHolderA {
    public List<CategoryInfo> items = _02td.INSTANCE;
}
