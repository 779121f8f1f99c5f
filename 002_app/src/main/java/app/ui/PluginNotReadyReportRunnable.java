/*
 * Throws the captured VEPluginNotLoadedCameraPageException inside a trace section so that it
 * passes through ExceptionFilter.shouldSwallow. If the filter swallows it, the section is closed
 * and run returns normally. Otherwise the exception leaves run with the section still open.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.VEPluginNotLoadedCameraPageException;

public final class PluginNotReadyReportRunnable implements Runnable {
    public final VEPluginNotLoadedCameraPageException exception;
    
    public PluginNotReadyReportRunnable(VEPluginNotLoadedCameraPageException exception) {
        this.exception = exception;
    }
    
    @Override
    public void run() {
        TraceLogger.beginSection("CreativeToolsPluginServiceImpl@61ce.reportIfPluginNotReady$1");
        try {
            throw this.exception;
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("CreativeToolsPluginServiceImpl@61ce.reportIfPluginNotReady$1");
    }
}
