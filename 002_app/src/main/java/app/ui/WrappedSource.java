package app.ui;

/**
 * 持有 ViewSource 引用的 ViewSourceHolder 实现。
 */
public final class WrappedSource implements ViewSourceHolder {

    /**
     * Fixed at construction; the holder never replaces it.
     */
    public final ViewSource source;

    public WrappedSource(ViewSource source) {
        this.source = source;
    }

}
