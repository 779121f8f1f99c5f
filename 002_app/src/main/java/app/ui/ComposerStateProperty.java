package app.ui;

/**
 * Reads the composer field of an AiComposerState through the StatePropertyRef contract; the
 * property name and getter signature are passed to super.
 */
public final class ComposerStateProperty extends StatePropertyRef {
    public static final ComposerStateProperty INSTANCE = new ComposerStateProperty();

    public ComposerStateProperty() {
        super(AiComposerState.class, "composer", "getComposer()Lcom/ss/android/ugc/aweme/im/ai/canvas/composer/ComposerState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AiComposerState) obj).composer;
    }
}
