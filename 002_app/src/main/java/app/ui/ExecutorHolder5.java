/*
 * Static holder for a shared executor reference, its initialization flag and the factory it uses.
 */
package app.ui;

public final class ExecutorHolder5 {
    public static ExecutorRef executor = null;
    public static boolean initialized = false;
    public static ExecutorFactory3 factory = new DefaultExecutorFactory();
}
