/*
 * Singleton scene that labels log calls "AiImagine", passing null as its second argument.
 */
package app.ui;

public final class AiImagineLogger extends BaseScene2 {
    public static final AiImagineLogger INSTANCE = new AiImagineLogger();

    public AiImagineLogger() {
        super("AiImagine", null);
    }
}
