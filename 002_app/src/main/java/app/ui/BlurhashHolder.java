/*
 * Static lazy holder whose value is supplied by invoking BlurhashLambda.
 */
package app.ui;

public final class BlurhashHolder {
    public static final LazyValue flagLazy = LazyFactory.create(new BlurhashLambda());
}
