/*
 * Edit layer type named "textFollow"; INSTANCE is shared, though the public constructor allows
 * more.
 */
package app.ui;

public final class TextFollowType extends EditLayerType {
    public static final TextFollowType INSTANCE = new TextFollowType();

    public TextFollowType() {
        super("textFollow");
    }
}
