/*
 * Pairs two lists of list items. The constructor accepts lists of any ListItem5 subtype and stores
 * the same references under the base element type through casts.
 */
package app.ui;

import java.util.List;

public final class SectionPair {

    public final List<ListItem5> primarySections;
    public final List<ListItem5> secondarySections;

    public SectionPair(List<? extends ListItem5> items, List<? extends ListItem5> related) {
        this.primarySections = (List<ListItem5>) items;
        this.secondarySections = (List<ListItem5>) related;
    }
}
