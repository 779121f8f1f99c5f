/*
 * Holds an item's name, label, options as String-Integer pairs, and its selected state. The
 * options reference is final, but the ArrayList it points to can still be changed by anyone
 * holding it.
 */
package app.ui;

import java.util.ArrayList;

import kotlin.Pair;

public final class ItemDescriptor {
    public final String name;
    public final String label;
    public final ArrayList<Pair<String, Integer>> options;
    public final boolean selected;

    public ItemDescriptor(String name, String label, ArrayList<Pair<String, Integer>> options, boolean selected) {
        this.name = name;
        this.label = label;
        this.options = options;
        this.selected = selected;
    }
}
