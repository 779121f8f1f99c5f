/*
 * Registers the open-channel-page bridge method and four IAP handler classes with ModuleRegistry.
 * Each call passes null as the second argument and the same value 6.
 */
package app.ui;

public final class ComponentRegistry6 {

    public static void registerAll() {
        ModuleRegistry.register(OpenChannelPageMethod.class, null, 6);
        ModuleRegistry.register(IapBridgeHandler.class, null, 6);
        ModuleRegistry.register(IapQueryProductsHandler.class, null, 6);
        ModuleRegistry.register(IapPurchaseHandler.class, null, 6);
        ModuleRegistry.register(PaymentMethodEligibilityHandler.class, null, 6);
    }
}
