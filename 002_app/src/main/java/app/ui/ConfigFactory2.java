/*
 * Builds a ConversationManager from the pieces an ImSdkHolder exposes: the database helper,
 * network client and status, retry policy, global config, config store and provider values,
 * logger, and Android context. It also passes three providers that each keep a reference to the
 * holder.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ConfigFactory2 extends LambdaBase implements Function0 {

    public final ImSdkHolder owner;

    @Override
    public final Object invoke() {
        ImSdkHolder imSdkHolder = this.owner;
        ImSdkHolder imSdkHolder2 = this.owner;
        // Provider getters such as getStore, getDomainId and getAppId are read at each invoke.
        // Later changes in the provider are not seen by a manager that was already built.
        return new ConversationManager(
                imSdkHolder.serviceHolder.database.helper,
                imSdkHolder.serviceHolder.network.networkClient,
                imSdkHolder.getGlobalConfig(),
                imSdkHolder.serviceHolder.config.store,
                imSdkHolder.serviceHolder.config.provider.getStore(),
                imSdkHolder.serviceHolder.config.provider.getDomainId(),
                imSdkHolder.serviceHolder.network.getNetworkStatus(),
                imSdkHolder.serviceHolder.network.getRetryPolicy(),
                imSdkHolder.getLogger(),
                imSdkHolder.serviceHolder.config.provider.getAppId(),
                imSdkHolder.getContext(),
                new ModuleProvider(imSdkHolder2),
                new ListenerProvider(imSdkHolder2),
                new ObserverProvider(imSdkHolder2));
    }

    public ConfigFactory2(ImSdkHolder imSdkHolder) {
        super(0);
        this.owner = imSdkHolder;
    }
}
