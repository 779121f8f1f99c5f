/*
 * Calls InterpreterBridge.LIZ inside a trace section and filters any throwable through
 * ExceptionFilter.
 */
package app.ui;

import com.bytedance.common.jato.interpreter.InterpreterBridge;

public final class InitInterpreterBridgeTask implements Runnable {

    public InitInterpreterBridgeTask() {}

    @Override
    public final void run() {
        TraceLogger.begin("JatoXL@558d.initInterpreterBridge$1");
        try {
            InterpreterBridge.LIZ();
        } catch (Throwable t) {
            // Rejected throwables leave run here and skip TraceLogger.end.
            if (!ExceptionFilter.shouldSwallow(t)) throw t;
        }
        TraceLogger.end("JatoXL@558d.initInterpreterBridge$1");
    }
}
