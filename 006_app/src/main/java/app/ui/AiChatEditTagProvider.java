/*
 * Supplies a singleton route whose getTag always returns one fixed constant tag string.
 */
package app.ui;

public final class AiChatEditTagProvider implements BusinessRoute {
    public static final AiChatEditTagProvider INSTANCE = new AiChatEditTagProvider();

    @Override
    public String getTag() {
        return "TIKTOK_AI_CHAT_EDIT";
    }
}
