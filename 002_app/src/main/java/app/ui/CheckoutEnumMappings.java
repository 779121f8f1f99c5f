/*
 * Builds three lookup tables at class load that turn the ordinal of a CheckoutProtocol,
 * BlockerReason or CheckoutStatus constant into a small case number for switch statements. Each
 * table is indexed by ordinal and holds 1, 2, 3 and so on in the order the constants are listed
 * here, so BlockerReason.MISSING_ADDRESS maps to 3.
 */
package app.ui;

public final class CheckoutEnumMappings {
    // Ordinal-to-case tables for switches over the checkout enums.
    public static final int[] $SwitchMap$app$ui$CheckoutProtocol;
    public static final int[] $SwitchMap$app$ui$BlockerReason;
    public static final int[] $SwitchMap$app$ui$CheckoutStatus;

    static {
        // Sized to the enum's current constant count; any constant not assigned below keeps the
        // default 0, which matches no case.
        int[] protocolMapping = new int[CheckoutProtocol.values().length];
        // A NoSuchFieldError is swallowed so a constant absent at runtime just leaves its slot at
        // 0 instead of failing class initialization.
        try {
            protocolMapping[CheckoutProtocol.UCP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            protocolMapping[CheckoutProtocol.ECP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$CheckoutProtocol = protocolMapping;
        int[] reasonMapping = new int[BlockerReason.values().length];
        try {
            reasonMapping[BlockerReason.PAGE_BUSY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            reasonMapping[BlockerReason.MISSING_INTENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            reasonMapping[BlockerReason.MISSING_ADDRESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            reasonMapping[BlockerReason.MISSING_CHECKOUT_ID.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            reasonMapping[BlockerReason.PAYMENT_NOT_READY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            reasonMapping[BlockerReason.MISSING_PAYMENT_TOKEN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$BlockerReason = reasonMapping;
        int[] statusMapping = new int[CheckoutStatus.values().length];
        try {
            statusMapping[CheckoutStatus.SYSTEM_ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusMapping[CheckoutStatus.BUSINESS_FIXABLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statusMapping[CheckoutStatus.BUSINESS_ESCALATION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            statusMapping[CheckoutStatus.READY_FOR_COMPLETE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            statusMapping[CheckoutStatus.COMPLETED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$CheckoutStatus = statusMapping;
    }
}
