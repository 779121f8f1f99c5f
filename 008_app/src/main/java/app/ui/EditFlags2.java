/*
 * Three mutable boolean flags, which the constructor sets to false, the same as their Java
 * defaults.
 */
package app.ui;

public final class EditFlags2 {
    public boolean isDirty;
    public boolean isPending;
    public boolean isLocked;

    public EditFlags2() {
        this.isDirty = false;
        this.isPending = false;
        this.isLocked = false;
    }
}
