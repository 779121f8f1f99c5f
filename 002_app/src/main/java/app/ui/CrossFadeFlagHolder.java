/*
 * Static lazy holder whose value is supplied by invoking CrossFadeFlagLambda.
 */
package app.ui;

public final class CrossFadeFlagHolder {
    public static final LazyValue flagLazy = LazyFactory.create(new CrossFadeFlagLambda());
}
