/*
 * Immutable pair of string lists, kept in constructor order as first and second.
 */
package app.ui;

import java.util.List;

public final class StringPair4 {
    public final List<String> firstList;
    public final List<String> secondList;

    public StringPair4(List<String> list, List<String> list2) {
        this.firstList = list;
        this.secondList = list2;
    }
}
