/*
 * Builds the user-facing notices for checkout problems: toasts for blocked actions and dialogs for
 * failed requests or failed checkouts. Message text comes from string resources, and lists of
 * server messages are resolved through CheckoutMessages against a default, with the default used
 * whenever that resolution returns null. Dialog notices carry a title, body, source, scope and
 * action labels, while toasts carry only a body under the global scope.
 */
package app.ui;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class CheckoutErrors {
    /**
     * Holds a single entry keyed by a stock-shortage code.
     */
    public static final Map<String, String> errorMessages = MapUtils.mapOf(new Pair("merchandise_not_enough_stock", ""));

    /**
     * Resolves the message list with the default checkout message as fallback and shows the result
     * as a toast marked USER_ACTION_BLOCKED.
     */
    public static CheckoutNotice stockError(long id, List map) {
        String resolveMessages = CheckoutMessages.resolveMessages(ResourceMessageSource.INSTANCE, DefaultMessage.defaultMessage(), map);
        if (resolveMessages == null) {
            resolveMessages = DefaultMessage.defaultMessage();
        }
        return toastError(id, resolveMessages, CheckoutSource.USER_ACTION_BLOCKED);
    }

    public static CheckoutNotice requestFailure(long id, Throwable th, ErrorScope errorScope) {
        ErrorDetails details = new RetryAndCancel(errorScope);
        ErrorCategory errorCategory;
        // Anything other than a CheckoutException, including a null throwable, falls through to
        // the NETWORK category.
        if (!(th instanceof CheckoutException)) {
            th = null;
        }
        CheckoutException checkoutException = (CheckoutException) th;
        if (checkoutException == null) {
            errorCategory = ErrorCategory.NETWORK;
        } else {
            // DECODING becomes PARSING, JSON_RPC and TOKEN become PROTOCOL, UNKNOWN becomes
            // NETWORK, and any other kind throws.
            switch (checkoutException.getKind()) {
                case DECODING:
                    errorCategory = ErrorCategory.PARSING;
                    break;
                case JSON_RPC:
                case TOKEN:
                    errorCategory = ErrorCategory.PROTOCOL;
                    break;
                case UNKNOWN:
                    errorCategory = ErrorCategory.NETWORK;
                    break;
                default:
                    throw new UnknownStateException();
            }
        }
        // Ordinals 0, 1 and 2 each select a different title resource; an ordinal of 3 or more
        // throws.
        int i = errorCategory.ordinal();
        String resolve;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    throw new UnknownStateException();
                }
                resolve = StringResolver10.resolve(2131859987);
            } else {
                resolve = StringResolver10.resolve(2131859963);
            }
        } else {
            resolve = StringResolver10.resolve(2131859954);
        }
        String str2 = StringResolver10.resolve(2131860103);
        CheckoutSource source = CheckoutSource.REQUEST_FAILED;
        String str3 = details.title;
        String str4 = details.actionText;
        // Shown as a dialog under the caller's scope, with the title and action text taken from
        // the retry-and-cancel details.
        return new CheckoutNotice(id, resolve, str2, source, CheckoutPresentation.DIALOG, errorScope, str3, str4);
    }

    public static String messageOrDefault(List map) {
        String defaultMessage = DefaultMessage.defaultMessage();
        String messageOrDefault = CheckoutMessages.resolveMessages(ResourceMessageSource.INSTANCE, defaultMessage, map);
        return messageOrDefault != null ? messageOrDefault : defaultMessage;
    }

    /**
     * Both switches read the same table entry for the action: entries 1 and 2 keep the literal
     * fallback for both title and default body, entries 3 and 4 use one resource string for both,
     * and anything else, including an unmapped 0, throws.
     */
    public static CheckoutNotice checkoutFailure(long id, CheckoutAction action, List map) {
        ResourceMessageSource resourceMessageSource = ResourceMessageSource.INSTANCE;
        int[] switchMap = CheckoutActionMap.$SwitchMap$app$ui$ErrorCategory;
        int index = switchMap[action.ordinal()];
        String defaultMessage = "Checkout failed";
        String messageOrDefault;
        switch (index) {
            case 1:
            case 2:
                messageOrDefault = "Checkout failed";
                break;
            case 3:
                messageOrDefault = StringResolver10.resolve(2131859967);
                break;
            case 4:
                messageOrDefault = StringResolver10.resolve(2131859967);
                break;
            default:
                throw new UnknownStateException();
        }
        switch (switchMap[action.ordinal()]) {
            case 1:
            case 2:
                break;
            case 3:
                defaultMessage = StringResolver10.resolve(2131859967);
                break;
            case 4:
                defaultMessage = StringResolver10.resolve(2131859967);
                break;
            default:
                throw new UnknownStateException();
        }
        String messageOrDefault2 = CheckoutMessages.resolveMessages(resourceMessageSource, defaultMessage, map);
        // The resolved list message replaces the default only when it is non-null.
        String message = messageOrDefault2 != null ? messageOrDefault2 : defaultMessage;
        CheckoutSource source = CheckoutSource.REQUEST_FAILED;
        GlobalErrorScope globalErrorScope = GlobalErrorScope.INSTANCE;
        String resolve = StringResolver10.resolve(2131859957);
        // Checkout failures always use the global scope, with one action label and no second
        // action text.
        return new CheckoutNotice(id, messageOrDefault, message, source, CheckoutPresentation.DIALOG, globalErrorScope, resolve, null);
    }

    /**
     * Toasts have no title and no action labels.
     */
    public static CheckoutNotice toastError(long id, String str, CheckoutSource source2) {
        GlobalErrorScope globalErrorScope = GlobalErrorScope.INSTANCE;
        return new CheckoutNotice(id, null, str, source2, CheckoutPresentation.TOAST, globalErrorScope, null, null);
    }
}
