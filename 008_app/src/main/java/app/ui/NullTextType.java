/*
 * Edit layer type with a null name; its constructor is protected and its ID is 0.
 */
package app.ui;

public final class NullTextType extends EditLayerType {
    public static final int ID = 0;

    protected NullTextType() {
        super(null);
    }
}
