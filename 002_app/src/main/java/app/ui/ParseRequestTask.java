/*
 * Request handler base that turns the container list into an input with parseInput, then runs
 * execute with a ResultCallback31 that wraps the response sink.
 */
package app.ui;

public abstract class ParseRequestTask<INPUT, OUTPUT> extends BaseHandler {
    public abstract void execute(EditModelContainerList editModelContainerList, INPUT input, ResultCallback31<OUTPUT> resultCallback31) throws AIGCWorkflowException;

    public abstract INPUT parseInput(EditModelContainerList editModelContainerList);

    @Override
    public final void handleRequest(EditModelContainerList editModelContainerList, ResponseSink callback) {
        try {
            execute(editModelContainerList, parseInput(editModelContainerList), new ResultCallback31<>(callback));
        } catch (Throwable e) {
            AIGCWorkflowException workflowError = WorkflowErrorWrapper.toWorkflowError(-92001, e);
            callback.onError(workflowError.getErrorCode(), workflowError);
        }
    }
}
