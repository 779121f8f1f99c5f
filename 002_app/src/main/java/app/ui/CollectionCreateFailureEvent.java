/*
 * Holds the entry point, error code and error reason of a failed collection creation, and
 * addParams appends each one as an event parameter only when it is non-null.
 */
package app.ui;

public final class CollectionCreateFailureEvent extends BaseEventBuilder<CollectionCreateFailureEvent> {
    public String errorCode;
    public String errorReason;

    public CollectionCreateFailureEvent() {
        super("collection_create_failure_net");
    }

    @Override
    public final void addParams() {
        // enterFrom is inherited from the base builder. A null code or reason leaves its key out,
        // as when CollectionErrorHelper gets an unrecognised exception.
        String str = this.enterFrom;
        if (str != null) {
            appendParam("enter_from", str);
        }
        String str2 = this.errorCode;
        if (str2 != null) {
            appendParam("error_code", str2);
        }
        String str3 = this.errorReason;
        if (str3 != null) {
            appendParam("error_reason", str3);
        }
    }
}
