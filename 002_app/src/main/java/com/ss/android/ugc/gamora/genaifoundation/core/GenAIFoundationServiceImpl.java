/*
 * Uses one ProviderRegistry to turn a type into a provider and wraps the result. getTaskStore
 * wraps the provider found for a store type in an AIGCTaskRepositoryDelegate. createSession finds
 * the gateway for the request's source type and builds a config from the request's task id, prompt
 * and extras plus that gateway. It then returns a session over the config and a delegate around
 * the same gateway.
 */
package com.ss.android.ugc.gamora.genaifoundation.core;

import X.AIGCSession;
import X.AIGCTaskGateway;
import X.AIGCTaskRepositoryDelegate;
import X.AsyncTaskStateStore;
import X.AsyncTaskStoreType;
import X.ProviderRegistry;
import X.RequestBuilder4;
import X.RequestSession;
import X.SessionConfig;

public final class GenAIFoundationServiceImpl implements IGenAIFoundationService {
    /**
     * Each service instance owns its own registry, and both methods resolve providers through it.
     */
    public final ProviderRegistry delegate = new ProviderRegistry();

    @Override
    public final AsyncTaskStateStore getTaskStore(AsyncTaskStoreType taskStoreType) {
        return new AIGCTaskRepositoryDelegate(delegate.findProvider(taskStoreType));
    }

    @Override
    public final RequestSession createSession(RequestBuilder4 request) {
        AIGCTaskGateway gateway = delegate.findProvider(request.sourceType);
        SessionConfig config = new SessionConfig(request.taskId, request.prompt, request.extras, gateway);
        return new AIGCSession(config, new AIGCTaskRepositoryDelegate(gateway));
    }
}
