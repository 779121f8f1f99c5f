/*
 * Fixed lists of payment type names: all three, and the two payment method types, without ELEMENT.
 */
package app.ui;

import java.util.List;

public final class PaymentTypes {

    public static final List<String> ALL_TYPES = CollectionUtils.listOf(new String[]{"ELEMENT", "PAYMENT_METHOD", "STORED_PAYMENT_METHOD"});

    public static final List<String> PAYMENT_METHOD_TYPES = CollectionUtils.listOf(new String[]{"PAYMENT_METHOD", "STORED_PAYMENT_METHOD"});
}
