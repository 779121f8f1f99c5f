/*
 * Checked exception whose no-argument constructor supplies the message "no valid content".
 */
package app.ui;

public final class NoValidContentException extends Exception {
    public static final int $stable = 8;

    public NoValidContentException() {
        this("no valid content");
    }

    public NoValidContentException(String str) {
        super(str);
    }
}
