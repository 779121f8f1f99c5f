/*
 * Lazily creates and caches the record exit ability for a recording session from RecordComponents.
 * It also hands out RecordExitProviders, whose five lazy values each wrap a provider given this
 * component. getExitAbility uses double-checked locking on this instance with a volatile field. As
 * a result, concurrent callers build the ability at most once, and later calls skip the lock.
 */
package app.ui;

public final class RecordExitComponent {
    /**
     * Holds one property reference, for exitAbility.
     */
    public static final KProperty<Object>[] delegatedProperties;
    public volatile RecordExitAbility exitAbility;
    public final RecordComponents recordDependencies;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl propertyReference1Impl = new PropertyReference1Impl(RecordExitComponent.class, "exitAbility", "getExitAbility()Lcom/ss/android/ugc/aweme/im/creative/record/impl/record/def/exit/IMRecordExitAbility;", 0);
        Reflection.factory.getClass();
        properties[0] = propertyReference1Impl;
        delegatedProperties = properties;
    }

    public final RecordExitProviders buildExitProviders() {
        // Each of the five providers receives this component. They are passed in the order of the
        // RecordExitProviders constructor.
        return new RecordExitProviders(AiMojiSyncFactory.lazyOf(new ChatSessionConfigProvider(this)), AiMojiSyncFactory.lazyOf(new ChatStrategyProvider(this)), AiMojiSyncFactory.lazyOf(new ChatServiceProvider2(this)), AiMojiSyncFactory.lazyOf(new ChatFeatureProvider(this)), AiMojiSyncFactory.lazyOf(new ChatStateHolderProvider(this)));
    }

    public final RecordExitHandler getExitAbility() {
        RecordExitAbility recordExitAbility = this.exitAbility;
        if (recordExitAbility == null) {
            synchronized (this) {
                recordExitAbility = this.exitAbility;
                if (recordExitAbility == null) {
                    RecordComponents components = this.recordDependencies;
                    // Builds the ability from the session factory, host activity and three feature
                    // helpers of recordDependencies. The volatile write publishes it, so later
                    // callers see a non-null value and return it without locking.
                    return this.exitAbility = (RecordExitAbility) ComponentFactory.createExitAbility(components.sessionFactory, components.host.getActivity(), this.recordDependencies.getFeatureActivationManager2(), this.recordDependencies.getFaceDetector2(), this.recordDependencies.getDynamicFeatureManager2());
                }
            }
        }
        return recordExitAbility;
    }

    public RecordExitComponent(RecordComponents recordDependencies) {
        this.recordDependencies = recordDependencies;
    }
}
