/*
 * Error consumer for a preview render: it logs the throwable, reports code -5001 with the
 * native-board flag and the message, and signals failure through the preview state's onResult, all
 * inside a named trace section.
 */
package app.ui;

public final class BoardPreviewErrorHandler<T> implements Consumer2 {

    public final boolean isNativeBoard;

    public final PreviewBoardState previewState;

    public BoardPreviewErrorHandler(boolean isNativeBoard, PreviewBoardState previewState) {
        this.isNativeBoard = isNativeBoard;
        this.previewState = previewState;
    }

    @Override
    public final void accept(Object o) {
            TraceUtils.beginSection("BoardsDisplayView@c6de.renderPreviewBoard$2");
            Throwable th = (Throwable) o;
            Logger13.error("BoardsDisplayView", th);

            StringBuilder sb = StringBuilderUtils.newBuilder();
            sb.append("renderPreviewBoard.effect onError isNativeBoard=");
            sb.append(this.isNativeBoard);
            sb.append(": ");
            // A null throwable appends the text null instead of failing.
            sb.append(th != null ? th.getMessage() : null);
            ErrorReporter17.report(-5001, StringBuilderUtils.toText(sb));

            // onResult receives false after the report, so the caller sees failure for every error
            // delivered here.
            this.previewState.onResult.invoke(false);
            TraceUtils.endSection("BoardsDisplayView@c6de.renderPreviewBoard$2");
    }
}
