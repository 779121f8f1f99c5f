/*
 * Singleton state key whose stored value is a list of priority items.
 */
package app.ui;

import java.util.List;

public final class EmptyLabelListState extends StateKey<List<? extends PriorityItem>> {

    public static final EmptyLabelListState INSTANCE = new EmptyLabelListState();
}
