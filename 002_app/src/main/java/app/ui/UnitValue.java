/*
 * Registry of payment error values. Each constant is made through IAPErrorFactory, which stores it
 * in errorsByCode under its code. A repeated code throws IllegalStateException, so a duplicate
 * breaks class initialisation.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class UnitValue {
    /**
     * This map must stay declared above every constant. Static fields initialise in textual order,
     * and IAPErrorFactory.create writes into this map, which would otherwise still be null.
     */
    public static final Map<Integer, UnitValue> errorsByCode = new LinkedHashMap<>();
    public static final UnitValue UNKNOWN_ERROR = IAPErrorFactory.create(0, "Unknown error occurred");
    public static final UnitValue CONNECTION_ERROR = IAPErrorFactory.create(1, "Connection error occurred on channel");
    public static final UnitValue PRODUCT_UNAVAILABLE = IAPErrorFactory.create(2, "Product is not available or outdated");
    public static final UnitValue TIMEOUT = IAPErrorFactory.create(3, "Timeout");
    public static final UnitValue PAYMENT_NOT_ALLOWED = IAPErrorFactory.create(4, "User account is not allowed to make payment");
    public static final UnitValue FEATURE_NOT_SUPPORTED = IAPErrorFactory.create(5, "Feature not supported");
    /**
     * These three are assigned in the static block below, after code 6 is registered.
     */
    public static final UnitValue INTEGRATION_ERROR;
    public static final UnitValue MP_INTERNAL_ERROR;
    public static final UnitValue ORDER_IN_PROGRESS;
    public final int code;
    public final String message;
    public final int category;
    public final int subcode;
    public final int retryable;
    public final String extraA;
    public final String extraB;

    public UnitValue(int code, int category, int subcode, int retryable, String message, String extraA, String extraB) {
        this.code = code;
        this.message = message;
        this.category = category;
        this.subcode = subcode;
        this.retryable = retryable;
        this.extraA = extraA;
        this.extraB = extraB;
    }

    /**
     * Two instances with the same code are equal whatever their message, so a lookup by UnitValue
     * matches on the code alone.
     */
    @Override
    public final int hashCode() {
        return this.code;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof UnitValue) && ((UnitValue) obj).code == this.code;
    }

    @Override
    public final String toString() {
        // For example, TIMEOUT prints as IAPError(code=3).
        return StringBuilderPool.release(StringBuilderPool.acquire().append("IAPError(code=").append(this.code).append(')'));
    }

    static {
        // Codes 6, 12, 13 and 14 have no named field; they are kept only in errorsByCode.
        IAPErrorFactory.create(6, "Device is not allowed to make payment");
        INTEGRATION_ERROR = IAPErrorFactory.create(7, "Integration error occurred");
        MP_INTERNAL_ERROR = IAPErrorFactory.create(8, "Internal error occurred in MP system");
        ORDER_IN_PROGRESS = IAPErrorFactory.create(11, "Another order is being processed");
        IAPErrorFactory.create(12, "The channel account has already purchased this product");
        IAPErrorFactory.create(13, "Internal error occurred on channel");
        IAPErrorFactory.create(14, "Insufficient funds in payment method");
    }
}
