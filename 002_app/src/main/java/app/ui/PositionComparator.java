/*
 * Orders two items by their index in the presenter's messageList, which uses the filtered list's
 * positions while filtering is on.
 */
package app.ui;

import java.util.Comparator;

public final class PositionComparator implements Comparator {
    public final PublicScreenPresenter presenter;

    public PositionComparator(PublicScreenPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final int compare(Object v1, Object v2) {

        FilteredList messageList = presenter.messageList;
        // Indices are looked up afresh on each compare. An item not in the list gets indexOf's -1,
        // so it sorts before every listed item, and two missing items compare equal.
        int index1 = messageList.indexOfItem(v1);

        int index2 = messageList.indexOfItem(v2);

        if (index1 < index2) {
            return -1;
        }
        if (index1 == index2) {
            return 0;
        }
        return 1;
    }
}
