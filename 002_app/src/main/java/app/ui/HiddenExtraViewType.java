/*
 * Fixes viewType at 0; a protected constructor on a final class limits creation to package app.ui.
 */
package app.ui;

public final class HiddenExtraViewType extends ExtraViewType {
    protected HiddenExtraViewType() {
        super(0);
    }
}
