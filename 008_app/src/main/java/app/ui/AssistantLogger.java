/*
 * Prints one line to standard output, with fixed assistant brackets and the tag in brackets before
 * the message.
 */
package app.ui;

public final class AssistantLogger {
    public static final void log(String tag, String message) {
        System.out.println("[AIAssistant][KMP][" + tag + "] " + message);
    }
}
