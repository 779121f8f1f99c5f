/*
 * List-item base whose change payload is always null.
 */
package app.ui;

public abstract class BaseSpacerDiffCallback implements ListItem2 {
    @Override
    public final Object getChangePayload(ListItem2 listItem2) {
        return null;
    }
}
