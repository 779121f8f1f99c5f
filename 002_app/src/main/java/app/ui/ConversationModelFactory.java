/*
 * Implements ConversationRepository on top of one ImMessageStore, fetched from ServiceLocator15
 * when the instance is built. getConversation asks ImRuntimeBridge and throws if nothing comes
 * back. The load and page methods wrap a ConversationCallable in a deferred ObservableFactory, and
 * observeConversation wraps a ConversationListSource in an ApiCall. If the store lookup gave null,
 * the loaders return the shared ObservableDefaults instance, removal does nothing and observation
 * returns an error call. The enabled check is answered by the SocialImApi of the registered
 * service wrapper.
 */
package app.ui;

import app.callable.ConversationCallable;

public final class ConversationModelFactory implements ConversationRepository {

    /**
     * Resolved once per instance and possibly null; every method that uses the store checks it
     * first.
     */
    public final ImMessageStore model = ServiceLocator15.get(ImMessageStore.KEY);

    @Override
    public ConversationModel getConversation(String conversationId) {
        ConversationModel conversation = ImRuntimeBridge.findConversationModel(conversationId);
        // A null lookup becomes an IllegalStateException, so this method never returns null.
        if (conversation == null) {
            throw new IllegalStateException("ConversationModel.create failed for " + conversationId);
        }
        return conversation;
    }

    @Override
    public ObservableFactory<Conversation> loadConversation(String conversationId) {
        ImMessageStore model = this.model;
        if (model != null) {
            // The code 7 goes to ConversationCallable unchanged; fetchMessagesPage passes 8, and
            // ConversationModelProvider passes 3 and 4 for the same two calls.
            return ObservableFactory.fromCallable(new ConversationCallable(model, conversationId, 7));
        }
        // The double cast through the raw type lets one shared default stand in as
        // ObservableFactory<Conversation>.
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
            // The cast expects the registry to return an ImServiceWrapperImpl; any other wrapper
            // type throws ClassCastException here.
            SocialImApi api = ((ImServiceWrapperImpl) service).socialImApi;
            if (api != null) {
                return api.isEnabled(conversationId);
            }
        }
        // False when no service is registered or its api field is null.
        return false;
    }

    @Override
    public ObservableFactory<Conversation> fetchMessagesPage(String conversationId) {
        ImMessageStore model = this.model;
        if (model != null) {
            return ObservableFactory.fromCallable(new ConversationCallable(model, conversationId, 8));
        }
        return (ObservableFactory<Conversation>) (ObservableFactory) ObservableDefaults.INSTANCE;
    }

    @Override
    public ApiCall<Conversation> observeConversation(String conversationId) {
        ImMessageStore model = this.model;
        if (model != null) {
            return ApiCall.of(new ConversationListSource<>(model, conversationId));
        }
        // Unlike the loaders, observation reports an absent store as an error call instead of a
        // default.
        return ApiCall.error(new IllegalStateException("ConversationListModel unavailable"));
    }
}
