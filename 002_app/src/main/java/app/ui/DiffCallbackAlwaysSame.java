/*
 * ListItem2 whose comparisons always report the same item and the same contents, and which gives a
 * null change payload. A diff over these items therefore finds no changes.
 */
package app.ui;

public final class DiffCallbackAlwaysSame implements ListItem2 {
    @Override
    public final boolean areItemTheSame(ListItem2 other) { return true; }

    @Override
    public final boolean areContentsTheSame(ListItem2 other) { return true; }

    @Override
    public final Object getChangePayload(ListItem2 other) { return null; }
}
