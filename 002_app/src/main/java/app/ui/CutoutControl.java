/*
 * Minimal cutout component contract: disposal plus an observable visibility holder.
 */
package app.ui;

public interface CutoutControl {
    void dispose();

    ValueHolder3<Boolean> getVisible();
}
