/*
 * Builds a picture-view context for a conversation id by running a ConversationInfoLoader on it.
 * Any Throwable from the loader is caught, and the fallback keeps the given id with no to-user id.
 * Relation tag and rec type always start as null, which lets PictureViewEnricher look them up
 * later.
 */
package app.ui;

public final class PictureViewContextFactory {

    public static final PictureViewContextFactory INSTANCE = new PictureViewContextFactory();

    public static CanvasResultPreviewPictureViewContext createContext(PictureViewContextFactory pictureViewContextFactory, final String str) {
        ConversationInfoLoader loader = new ConversationInfoLoader(pictureViewContextFactory);
        pictureViewContextFactory.getClass();
        Object wrap;
        try {
            wrap = (ConversationInfo) loader.invoke(str);
            ResultWrapper.wrap(wrap);
        } catch (Throwable th) {
            wrap = new ResultFailure(th);
            ResultWrapper.wrap(wrap);
        }
        // Falls back to a private chat when the conversation can't be loaded
        ConversationInfo info = (ConversationInfo) (ResultWrapper.exceptionOrNull(wrap) != null ? new ConversationInfo(str, "private", null) : wrap);
        return new CanvasResultPreviewPictureViewContext(info.chatType, info.conversationId, info.toUserId, null, null);
    }
}
