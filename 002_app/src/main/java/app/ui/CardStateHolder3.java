/*
 * Holds a one-item list containing a PlaceholderState3; the int argument does not change it.
 */
package app.ui;

import java.util.Collections;
import java.util.List;

public final class CardStateHolder3 {
    public final List<ViewStateItem> items;

    public CardStateHolder3(int i) {
        // singletonList is immutable, so adding to or removing from items throws
        // UnsupportedOperationException.
        List list = Collections.singletonList(new PlaceholderState3());
        this.items = list;
    }
}
