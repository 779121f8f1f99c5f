/*
 * Base type carrying one final int viewType, set once through the constructor.
 */
package app.ui;

public abstract class ExtraViewType {
    public final int viewType;

    public ExtraViewType(int i) {
        this.viewType = i;
    }
}
