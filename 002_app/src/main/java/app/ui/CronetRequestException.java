/*
 * Request exception subtype whose cause is attached through initCause and whose internal error
 * code is fixed.
 */
package app.ui;

public final class CronetRequestException extends RequestException {
    public static final long serialVersionUID = -7281385706782665299L;

    public CronetRequestException() {
    }

    public CronetRequestException(String str) {
        super(str);
    }

    /**
     * The parent constructor takes only the message, so the cause is set afterwards with
     * initCause, which a throwable accepts at most once.
     */
    public CronetRequestException(String str, Throwable th) {
        super(str);
        initCause(th);
    }

    public CronetRequestException(Throwable th) {
        initCause(th);
    }

    /**
     * Returns -106 for every instance, whatever the message or cause.
     */
    public int getCronetInternalErrorCode() {
        return -106;
    }

    @Override
    public void setInfo(boolean z, boolean z2, String str, String str2, Object obj) {
        super.setInfo(z, z2, str, str2, obj);
    }
}
