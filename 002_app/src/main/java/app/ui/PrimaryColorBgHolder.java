/*
 * Static lazy holder whose value is supplied by invoking PrimaryColorBgLambda.
 */
package app.ui;

public final class PrimaryColorBgHolder {
    public static final LazyValue flagLazy = LazyFactory.create(new PrimaryColorBgLambda());
}
