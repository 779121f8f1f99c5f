/*
 * Helpers for collection screens. One turns a numeric privacy setting into a text label. The other
 * classifies a creation failure by exception type and posts a CollectionCreateFailureEvent with
 * the resulting code and reason.
 */
package app.ui;

public final class CollectionErrorHelper {
    public static final int NO_ERROR = 0;

    /**
     * Maps 1 to private, 3 to public and 5 to share_with_friend. Null or any other value, such as
     * 2, gives an empty string.
     */
    public static String toPrivacyText(Integer num) {
        return (num != null && num.intValue() == 1) ? "private" : (num != null && num.intValue() == 3) ? "public" : (num != null && num.intValue() == 5) ? "share_with_friend" : "";
    }

    public static void reportCreateFailure(String str, Throwable th) {
        String str2;
        String str3 = null;
        BaseApiException apiException = th instanceof ApiException2 ? (BaseApiException) th : null;
        HttpStatusException httpStatusException = th instanceof HttpStatusException ? (HttpStatusException) th : null;
        if (apiException != null) {
            str2 = String.valueOf(apiException.getErrorCode());
            str3 = "api";
        } else {
            str2 = null;
        }
        // Runs after the API branch. For an HttpStatusException, its network error code and the
        // reason net overwrite any earlier values. When neither branch matches, code and reason
        // stay null and the event omits them.
        if (httpStatusException != null) {
            str2 = String.valueOf(httpStatusException.getCronetInternalErrorCode());
            str3 = "net";
        }
        CollectionCreateFailureEvent collectionCreateFailureEvent = new CollectionCreateFailureEvent();
        collectionCreateFailureEvent.enterFrom = str;
        collectionCreateFailureEvent.errorCode = str2;
        collectionCreateFailureEvent.errorReason = str3;
        collectionCreateFailureEvent.post();
    }
}
