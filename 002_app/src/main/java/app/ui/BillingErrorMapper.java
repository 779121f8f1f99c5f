/*
 * Derives a BillingErrorInfo for an ErrorInfo and stores it in that error's billingError field,
 * checking three sources in order. A fixed message text about an uninitialised billing SDK wins
 * outright. Otherwise the billing code is mapped, and only if that gives nothing are the server
 * code and then the sub-code consulted. Each path ends by writing billingError, except sub-code 1,
 * which returns and leaves the field as it was.
 */
package app.ui;

import java.util.Objects;

public final class BillingErrorMapper {
    /**
     * serverError must be non-null, since its message is read first. The method mutates it in
     * place and returns nothing. Every BillingErrorInfo built here loads the IAP config while
     * resolving its message.
     */
    public static void mapToBillingError(ErrorInfo serverError) {
        BillingErrorCode billingErrorCode;
        int serverCode;
        int subCode;
        String errorMessage = serverError.message;
        // A null message is treated as empty text, so it can never equal the SDK-init text and
        // falls through to the code checks.
        if (errorMessage == null) {
            errorMessage = "";
        }
        // This exact-text match takes precedence over every numeric code. Even a billingCode of 11
        // gives STORE_CONNECTION_FAILURE when the message matches.
        if (Objects.equals(errorMessage, "failure due to not billing sdk not init")) {
            serverError.billingError = new BillingErrorInfo(BillingErrorCode.STORE_CONNECTION_FAILURE);
            return;
        } else {
            int billingCode = serverError.billingCode;
            billingErrorCode = null;
            // The valN locals are the billing codes 1 and 4 through 12 compared below. 1 and 10
            // map to PAYMENT_BLOCK, 4 to DEVICE_NOT_SUPPORTED, 5 to UNDEFINED, 6 and 9 to
            // PRODUCT_NOT_AVAILABLE, 7 to INTEGRATION_ERROR, 8 to PRODUCT_ALREADY_OWNED, 11 to
            // INSUFFICIENT_FUNDS and 12 to FEATURE_NOT_SUPPORTED.
            int val = 1;
            int val2 = 4;
            if (billingCode != val) {
                int val3 = 5;
                int val4 = 6;
                int val5 = 7;
                int val6 = 8;
                int val7 = 9;
                int val8 = 10;
                int val9 = 11;
                int val10 = 12;
                if (billingCode == val2) {
                    billingErrorCode = BillingErrorCode.DEVICE_NOT_SUPPORTED;
                } else if (billingCode == val3) {
                    billingErrorCode = BillingErrorCode.UNDEFINED;
                } else if (billingCode != val4) {
                    if (billingCode != val5) {
                        if (billingCode != val6) {
                            if (!(billingCode != val7)) {
                                billingErrorCode = BillingErrorCode.PRODUCT_NOT_AVAILABLE;
                            } else if (billingCode == val8) {
                                billingErrorCode = BillingErrorCode.PAYMENT_BLOCK;
                            } else if (billingCode == val9) {
                                billingErrorCode = BillingErrorCode.INSUFFICIENT_FUNDS;
                            } else if (billingCode == val10) {
                                billingErrorCode = BillingErrorCode.FEATURE_NOT_SUPPORTED;
                            }
                        } else {
                            billingErrorCode = BillingErrorCode.PRODUCT_ALREADY_OWNED;
                        }
                    } else {
                        billingErrorCode = BillingErrorCode.INTEGRATION_ERROR;
                    }
                } else {
                    billingErrorCode = BillingErrorCode.PRODUCT_NOT_AVAILABLE;
                }
            } else {
                billingErrorCode = BillingErrorCode.PAYMENT_BLOCK;
            }
            // Any other billing code, such as 0, 2 or 3, leaves billingErrorCode null and moves on
            // to the server code.
            if (billingErrorCode != null) {
                serverError.billingError = new BillingErrorInfo(billingErrorCode);
                return;
            } else {
                serverCode = serverError.serverCode;
                // Server codes 204, 205, 2011 and 2012 map straight to INTERNAL_ERROR without
                // looking at the sub-code.
                boolean notInternal = serverCode != 204 && serverCode != 205 && serverCode != 2011 && serverCode != 2012;
                if (notInternal) {
                    subCode = serverError.subCode;
                    // Some sub-codes are checked before the switch: 7 gives PRODUCT_ALREADY_OWNED,
                    // 12 gives STORE_CONNECTION_FAILURE, 2000 or 2001 gives DEVICE_NOT_SUPPORTED,
                    // and 2034 or 2035 gives TIME_OUT.
                    if (subCode != 7) {
                        if (subCode != 12) {
                            if (subCode != 2000 && subCode != 2001) {
                                if (subCode != 2034 && subCode != 2035) {
                                    switch (subCode) {
                                        case -3:
                                            billingErrorCode = BillingErrorCode.TIME_OUT;
                                            break;
                                        case -2:
                                            billingErrorCode = BillingErrorCode.FEATURE_NOT_SUPPORTED;
                                            break;
                                        case -1:
                                        case 2:
                                            billingErrorCode = BillingErrorCode.STORE_CONNECTION_FAILURE;
                                            break;
                                        case 0:
                                            // Success clears any previous error
                                            break;
                                        case 1:
                                            // Leaves the current error untouched
                                            return;
                                        case 3:
                                            billingErrorCode = BillingErrorCode.BILLING_NOT_SUPPORTED;
                                            break;
                                        case 4:
                                            billingErrorCode = BillingErrorCode.INTEGRATION_ERROR;
                                            break;
                                        // Every sub-code not matched above ends here; 2030 and
                                        // 2031 give PAYMENT_BLOCK and 2032 gives
                                        // INTEGRATION_ERROR.
                                        default:
                                            switch (subCode) {
                                                case 2030:
                                                case 2031:
                                                    billingErrorCode = BillingErrorCode.PAYMENT_BLOCK;
                                                    break;
                                                case 2032:
                                                    billingErrorCode = BillingErrorCode.INTEGRATION_ERROR;
                                                    break;
                                                default:
                                                    // Catch-all: for example, billing code 0, server
                                                    // code 0 and sub-code 2033 or 99 become
                                                    // CHANNEL_DECLINE. So on the server path only
                                                    // sub-code 0 leaves the code null.
                                                    billingErrorCode = BillingErrorCode.CHANNEL_DECLINE;
                                                    break;
                                            }
                                            break;
                                    }
                                } else {
                                    billingErrorCode = BillingErrorCode.TIME_OUT;
                                }
                            } else {
                                billingErrorCode = BillingErrorCode.DEVICE_NOT_SUPPORTED;
                            }
                        } else {
                            billingErrorCode = BillingErrorCode.STORE_CONNECTION_FAILURE;
                        }
                    } else {
                        billingErrorCode = BillingErrorCode.PRODUCT_ALREADY_OWNED;
                    }
                } else {
                    billingErrorCode = BillingErrorCode.INTERNAL_ERROR;
                }
                // Only sub-code 0 reaches here with a null code, and it overwrites any earlier
                // billingError with null.
                if (billingErrorCode == null) {
                    serverError.billingError = null;
                } else {
                    serverError.billingError = new BillingErrorInfo(billingErrorCode);
                }
                return;
            }
        }
    }
}
