/*
 * Static lazy holder whose value is supplied by invoking PrimaryColorOpacityLambda.
 */
package app.ui;

public final class PrimaryColorOpacityHolder {
    public static final LazyValue flagLazy = LazyFactory.create(new PrimaryColorOpacityLambda());
}
