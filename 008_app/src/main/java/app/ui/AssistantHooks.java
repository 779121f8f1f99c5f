/*
 * Holds one shared instance, which ImageUploader2 exposes as its DEFAULT, and a static run method
 * whose body is empty.
 */
package app.ui;

public final class AssistantHooks {
    public static final AssistantHooks instance = new AssistantHooks();

    public static void run() {
    }
}
