/*
 * Zero-argument function that, on each invoke, creates a new Observable2 from a CoverFrameTask
 * built with the stored loader, size and page size. Nothing is created until invoke is called.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class VideoCoverSourceProvider extends LambdaBase implements Function0 {
    public final ScrollListener4 loader;
    public final int width;
    public final int height;
    public final int pageSize;

    public VideoCoverSourceProvider(ScrollListener4 loader, int width, int height, int pageSize) {
        // The arity passed to LambdaBase is 0, matching Function0.
        super(0);
        this.loader = loader;
        this.width = width;
        this.height = height;
        this.pageSize = pageSize;
    }

    @Override
    public final Object invoke() {
        return Observable2.create(new CoverFrameTask<>(loader, width, height, pageSize));
    }
}
