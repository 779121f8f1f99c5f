/*
 * Edit layer type named "textFace"; INSTANCE is shared, though the public constructor allows more.
 */
package app.ui;

public final class TextFaceType extends EditLayerType {
    public static final TextFaceType INSTANCE = new TextFaceType();

    public TextFaceType() {
        super("textFace");
    }
}
