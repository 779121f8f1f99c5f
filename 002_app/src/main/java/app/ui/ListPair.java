/*
 * Immutable pair of List references stored as passed, nulls allowed, contents still mutable.
 */
package app.ui;

import java.util.List;

public final class ListPair {
    public final List first;
    public final List second;
    public ListPair(List first, List second) { this.first = first; this.second = second; }
}
