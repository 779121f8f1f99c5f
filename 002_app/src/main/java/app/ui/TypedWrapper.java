/*
 * A ViewState that carries one fixed integer type, set at construction.
 */
package app.ui;

public class TypedWrapper implements ViewState {

    public final int type;

    public TypedWrapper(int type) {
        this.type = type;
    }
}
