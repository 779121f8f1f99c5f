/*
 * Immutable result whose only constructor gives a failed state with empty message, code and
 * detail.
 */
package app.ui;

public final class ResultState {
    public final boolean success;
    public final String message;
    public final String code;
    public final String detail;

    public ResultState() {
        this.success = false;
        this.message = "";
        this.code = "";
        this.detail = "";
    }
}
