/*
 * Status and message pair; ResultFactory4 sets the status to completed or failed.
 */
package app.ui;

public final class Result8 {
    public static final int DEFAULT_CODE = 0;
    public final String status;
    public final String message;

    public Result8(String status, String message) {
        this.status = status;
        this.message = message;
    }
}
