/*
 * Base of a stage chain; each stage holds the next and receives a handler with a task.
 */
package app.ui;

public abstract class ForwardingStage {
    public final ForwardingStage next;

    public abstract void handle(ResultHandler resultHandler, DownloadTask6 downloadTask);

    public ForwardingStage(ForwardingStage forwardingStage) {
        this.next = forwardingStage;
    }
}
