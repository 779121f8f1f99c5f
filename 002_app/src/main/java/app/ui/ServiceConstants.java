/*
 * Static dispatcher and executor handles, each fixed when the class loads.
 */
package app.ui;

public final class ServiceConstants {

    public static final CoroutineContext3 serviceA = DefaultDispatcher.INSTANCE;

    public static final IoDispatcher2 ioDispatcher = Dispatchers2.IO;

    public static final ExecutorHolder4 executorHolder = ExecutorHolder4.DEFAULT;
}
