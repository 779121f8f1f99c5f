/*
 * Logging contract with error messages, tagged debug messages and info messages.
 */
package app.ui;

public interface Logger45 {
    public void error(String message);

    public void d(String tag, String message);

    public void i(String message);
}
