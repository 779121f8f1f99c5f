/*
 * Holds a text label, empty by default, and an enabled flag.
 */
package app.ui;

public final class EditStatus {

    public String label = "";

    public boolean enabled;
}
