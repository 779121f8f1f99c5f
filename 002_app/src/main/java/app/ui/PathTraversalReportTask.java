/*
 * Runnable that passes one path traversal report to every registered listener, inside a trace
 * section.
 */
package app.ui;

import java.util.ArrayList;

public final class PathTraversalReportTask implements Runnable {
    public final PathTraversalReport report;

    public final void notifyListeners() {
        PathTraversalReport currentReport = this.report;
        // The loop holds the shared listener lock, so code that changes the list under the same
        // lock waits until all listeners have run.
        synchronized (PathTraversalListeners.lock) {
            for (PathTraversalListener listener : (ArrayList<PathTraversalListener>) (ArrayList) PathTraversalListeners.listeners) {
                // Listeners run on this thread while the lock is held; a slow listener delays the
                // rest and every other user of the lock.
                listener.onTraversal(currentReport);
            }
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("InfoMon@bfa.doPathTraversalReport$1");
        try {
            notifyListeners();
        } catch (Throwable throwable) {
            if (!ExceptionFilter.shouldIgnore(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("InfoMon@bfa.doPathTraversalReport$1");
    }

    public PathTraversalReportTask(PathTraversalReport pathTraversalReport) {
        this.report = pathTraversalReport;
    }
}
