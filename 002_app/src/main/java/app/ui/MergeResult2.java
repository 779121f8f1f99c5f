/*
 * Immutable holder for two item lists and a skylight result. The constructor stores the given
 * lists as they are after an unchecked cast, without copying them.
 */
package app.ui;

import java.util.List;

public final class MergeResult2 {
    public final List<ListItem> uiList;
    public final List<ListItem> fullList;
    public final SkylightResult2<List<ListItem>> skylightResult2;

    public MergeResult2(List<? extends ListItem> list, List<? extends ListItem> list2,
                        SkylightResult2<List<ListItem>> skylightResult2) {
        this.uiList = (List<ListItem>) list;
        this.fullList = (List<ListItem>) list2;
        this.skylightResult2 = skylightResult2;
    }
}
