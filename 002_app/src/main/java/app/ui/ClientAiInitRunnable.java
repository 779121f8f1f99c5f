/*
 * Shared singleton that installs a new ClientAiServiceImpl into ClientAiHolder. If an init was
 * requested earlier, it runs tryInit on that service at most once through this path. All of this
 * happens inside a trace section whose errors go through ExceptionFilter.
 */
package app.ui;

public final class ClientAiInitRunnable implements Runnable {
    public static final ClientAiInitRunnable instance = new ClientAiInitRunnable();
    
    @Override
    public final void run() {
        TraceLogger.beginSection("ClientAiInitServiceImpl@78e0.init$2");
        try {
            ClientAiHolder.service = new ClientAiServiceImpl();
            // Runs a requested initialization once the service is available.
            if (ClientAiHolder.initRequested) {
                boolean initialized = ClientAiHolder.initialized;
                if (!initialized) {
                    synchronized (Boolean.valueOf(initialized)) {
                        ClientAiService service = ClientAiHolder.service;
                        if (service != null) {
                            // The flag is set before tryInit runs, so a failing tryInit is not
                            // retried here.
                            ClientAiHolder.initialized = true;
                            service.tryInit();
                        }
                    }
                }
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("ClientAiInitServiceImpl@78e0.init$2");
    }
}
