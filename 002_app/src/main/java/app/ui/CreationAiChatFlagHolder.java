/*
 * Lazy holder for the creation AI chat flag, built from CreationAiChatFlagSupplier.
 */
package app.ui;

public final class CreationAiChatFlagHolder {
    public static final LazyValue creationAiChatEnabled = LazyFactory.create(new CreationAiChatFlagSupplier());
}
