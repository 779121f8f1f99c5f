/*
 * Checked exception carrying a message, also given to Exception, plus a separate parent string;
 * both are fixed at construction.
 */
package app.ui;

public final class ErrorWithParent extends Exception {
    public final String msg;
    public final String parent;
    public final String getMsg() {
        return this.msg;
    }
    public final String getParent() {
        return this.parent;
    }
    public ErrorWithParent(String msg, String parent) {
        super(msg);
        this.msg = msg;
        this.parent = parent;
    }
}
