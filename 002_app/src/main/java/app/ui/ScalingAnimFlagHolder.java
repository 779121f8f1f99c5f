/*
 * Static lazy holder whose value is supplied by invoking ScalingAnimFlagLambda.
 */
package app.ui;

public final class ScalingAnimFlagHolder {
    public static final LazyValue flagLazy = LazyFactory.create(new ScalingAnimFlagLambda());
}
