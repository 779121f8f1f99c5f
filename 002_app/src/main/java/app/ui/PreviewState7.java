/*
 * Mutable holder of a visibility flag and a title, which default to false and null.
 */
package app.ui;

public final class PreviewState7 {

    public boolean visible;

    public String title;

}
