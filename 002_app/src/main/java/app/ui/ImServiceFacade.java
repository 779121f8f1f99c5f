/*
 * Gives one entry point to the IM services held by an IMContext: each getter walks
 * serviceProvider.getServices() down to a module and returns one of its parts, and each create
 * method builds a new session, query or read-info helper bound to the same context. Nothing is
 * cached here, so every call reflects whatever getServices() returns at that moment.
 */
package app.ui;

import com.bytedance.im.core.model.DefaultConvReadInfoHelper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public class ImServiceFacade {
    /**
     * Shared by every getter and passed into every object the create and helper methods build.
     */
    public final IMContext serviceProvider;

    public ConvReadInfoHelper getReadInfoHelper() {
        // A new helper is built on each call rather than reused.
        return new DefaultConvReadInfoHelper(serviceProvider);
    }

    public ConversationKvOperations getConversationKv() {
        return serviceProvider.getServices().getConversationModule().getKvOperations();
    }

    public ConversationApi getConversationApi() {
        return serviceProvider.getServices().getConversationModule().getConversationApi();
    }

    public SyncStore getSyncStore() {
        return serviceProvider.getServices().getConversationModule().getSyncStore();
    }

    public MemberRepo getMemberRepo() {
        return serviceProvider.getServices().getMemberModule().getMemberRepo();
    }

    public DomainConfig getDomainConfig() {
        return serviceProvider.getServices().getDomain().getDomainConfig();
    }

    public MessageStore getMessageStore() {
        return serviceProvider.getServices().getMessage().getMessageStore();
    }

    public MessageSender getMessageSender() {
        return serviceProvider.getServices().getMessage().getMessageSender();
    }

    public ConversationSyncer getConversationSyncer() {
        return serviceProvider.getServices().getConversationModule().getConversationSyncer();
    }

    public ExtensionProperties getMessageCache() {
        return serviceProvider.getServices().getMessage().getExtensionProperties();
    }

    public DomainRepo getDomainRepo() {
        return serviceProvider.getServices().getDomain().getDomainRepo();
    }

    public MessageCache getNetworkRepo() {
        return serviceProvider.getServices().getNetwork().getMessageCache();
    }

    public ConvListener getConvListener() {
        return serviceProvider.getServices().getConversationModule().getConvListener();
    }

    public ImSettings getSettings() {
        return serviceProvider.getServices().getConversationModule().getSettings();
    }

    public DomainFactory getDomainFactory() {
        return serviceProvider.getServices().getDomain().getDomainFactory();
    }

    public ImServiceFacade(IMContext context) {
        serviceProvider = context;
    }

    /**
     * Calls removeConversation on the domain's conversation cache; removeCachedConversation below
     * calls evict on that same cache instead.
     */
    public void removeConversation(String conversationId) {
        serviceProvider.getServices().getDomain().getConversationCache().removeConversation(conversationId);
    }

    /**
     * Each call returns a new session object; nothing tracks sessions already created for the same
     * conversation.
     */
    public ConvSession createConversationSession(String conversationId) {
        return new ConvSessionImpl(serviceProvider, conversationId);
    }

    public MessageSession createMessageSession(MessageRequestType messageRequestType) {
        return new MessageSessionImpl(serviceProvider, messageRequestType);
    }

    public void removeCachedConversation(String conversationId) {
        serviceProvider.getServices().getDomain().getConversationCache().evict(conversationId);
    }

    public void addListener(ReadInfoListener readInfoListener) {
        ((CopyOnWriteArraySet) serviceProvider.getServices().getDomain().getDomainRepo().listeners).add(readInfoListener);
    }

    /**
     * The three flags reach ConvSessionHandleImpl in the order they arrive here, so callers must
     * keep that order.
     */
    public ConvSessionHandle createConvSession(String conversationId, boolean hasSession, boolean isNewSession, boolean startNewSession) {
        return new ConvSessionHandleImpl(serviceProvider, conversationId, hasSession, isNewSession, startNewSession);
    }

    public MessageQuery createMessageQuery(String conversationId, int[] types, int orderStrategy, List<? extends ChatMessage2> messages, boolean hasMessage) {
        // The messages list is passed on as a raw List; types, orderStrategy and hasMessage go
        // through unchanged.
        return new MessageQueryImpl(serviceProvider, conversationId, types, orderStrategy, (List) messages, hasMessage);
    }
}
