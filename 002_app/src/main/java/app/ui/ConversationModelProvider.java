/*
 * Implements ConversationRepository over an ImMessageStore fetched once from ServiceLocator15, in
 * the same shape as ConversationModelFactory. Loads pass codes 3 and 4 to ConversationCallable,
 * and observation wraps a ConversationSource instead of a list source. A null lookup in
 * getConversation throws, with the conversation id in the message. When the store is null, the
 * loaders return the shared ObservableDefaults instance, removal is skipped and observation fails
 * with an error ApiCall.
 */
package app.ui;

import app.callable.ConversationCallable;

public final class ConversationModelProvider implements ConversationRepository {

    /**
     * May be null; each store-backed method reads it and branches before use.
     */
    public final ImMessageStore model = ServiceLocator15.get(ImMessageStore.KEY);

    @Override
    public ConversationModel getConversation(String conversationId) {
        ConversationModel conversation = ImRuntimeBridge.findConversationModel(conversationId);
        if (conversation == null) {
            // The exception replaces a null result, so callers can rely on a non-null model.
            throw new IllegalStateException("ConversationModel unavailable for conversationId=" + conversationId);
        }
        return conversation;
    }

    @Override
    public ObservableFactory<Conversation> loadConversation(String conversationId) {
        ImMessageStore model = this.model;
        if (model != null) {
            // Code 3 is forwarded to ConversationCallable as given; fetchMessagesPage forwards 4.
            return ObservableFactory.fromCallable(new ConversationCallable(model, conversationId, 3));
        }
        // Raw-type double cast reuses one shared default for any element type.
        return (ObservableFactory<Conversation>) (ObservableFactory) ObservableDefaults.INSTANCE;
    }

    @Override
    public void removeConversation(String conversationId) {
        ImMessageStore model = this.model;
        if (model != null) {
            model.deleteConversation(conversationId);
        }
    }

    @Override
    public boolean isConversationEnabled(String conversationId) {
        ImServiceWrapper service = ImServiceRegistry.get(ImBizType.TIKTOK_SOCIAL_IM);
        if (service != null) {
            // Assumes the registered wrapper is an ImServiceWrapperImpl; a different class causes
            // ClassCastException.
            SocialImApi api = ((ImServiceWrapperImpl) service).socialImApi;
            if (api != null) {
                return api.isEnabled(conversationId);
            }
        }
        return false;
    }

    @Override
    public ObservableFactory<Conversation> fetchMessagesPage(String conversationId) {
        ImMessageStore model = this.model;
        if (model != null) {
            return ObservableFactory.fromCallable(new ConversationCallable(model, conversationId, 4));
        }
        return (ObservableFactory<Conversation>) (ObservableFactory) ObservableDefaults.INSTANCE;
    }

    @Override
    public ApiCall<Conversation> observeConversation(String conversationId) {
        ImMessageStore model = this.model;
        if (model != null) {
            // Builds a ConversationSource here, where the factory variant builds a
            // ConversationListSource.
            return ApiCall.of(new ConversationSource<>(model, conversationId));
        }
        return ApiCall.error(new IllegalStateException("ConversationListModel unavailable"));
    }
}
