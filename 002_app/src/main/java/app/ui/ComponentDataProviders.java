package app.ui;

public final class ComponentDataProviders {

    /**
     * Get the component data provider from the assem host.
     * If the provider is not set, this method will return null.
     *
     * @return by user settled data provider.
     */
    @Annotation2
    public static ComponentPriorityProvider getDataProvider(AssemHost $this$dataProvider) {
        // Getter and setter resolve the same ability host and the key
        // "component_data_provider_source"; changing the key on one side breaks lookups.
        AbilityHost abilityHost = AbilityLocator.hostOf($this$dataProvider);
        ISourceWrapper source =
                SourceFinder.find(abilityHost, "component_data_provider_source", PriorityProviderSource.class, null);
        PriorityProviderSource providerSource = source == null ? null : (PriorityProviderSource) source.getSource();
        return providerSource == null ? null : providerSource.provider;
    }

    /**
     * Set the component data provider to the assem host.
     *
     * @param value by user settled data provider.
     */
    @Annotation2
    public static void setDataProvider(AssemHost $this$dataProvider, ComponentPriorityProvider value) {
        AbilityHost abilityHost = AbilityLocator.hostOf($this$dataProvider);
        // Registering a source that wraps null makes getDataProvider return null as well.
        SourceFinder.register(abilityHost, new PriorityProviderSource(value),
                PriorityProviderSource.class, "component_data_provider_source");
    }
}
