/*
 * Singleton BaseScene2 built with the key "TextImage" and LogTag.INSTANCE.
 */
package app.ui;

public final class TextImageType extends BaseScene2 {
    public static final TextImageType INSTANCE = new TextImageType();

    public TextImageType() {
        super("TextImage", LogTag.INSTANCE);
    }
}
