/*
 * Static lazy holder whose value is supplied by invoking InfiniteScrollLambda.
 */
package app.ui;

public final class InfiniteScrollHolder {
    public static final LazyValue flagLazy = LazyFactory.create(new InfiniteScrollLambda());
}
