/*
 * Static lazy holder whose value is supplied by invoking BlurhashTypeLambda.
 */
package app.ui;

public final class BlurhashTypeHolder {
    public static final LazyValue flagLazy = LazyFactory.create(new BlurhashTypeLambda());
}
