/*
 * Edit layer type named "textFront"; INSTANCE is shared, though the public constructor allows
 * more.
 */
package app.ui;

public final class TextFrontType extends EditLayerType {
    public static final TextFrontType INSTANCE = new TextFrontType();

    public TextFrontType() {
        super("textFront");
    }
}
