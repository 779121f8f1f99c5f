/*
 * Throwable that keeps its message in a mutable errorMsg field. setErrorMsg changes only that
 * field, so getMessage still returns the constructor's value.
 */
package app.ui;

public final class ErrorMessageThrowable extends Throwable {
    public String errorMsg;
    public String getErrorMsg() {
        return this.errorMsg;
    }
    public ErrorMessageThrowable(String errorMsg) {
        super(errorMsg);
        this.errorMsg = errorMsg;
    }
    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
