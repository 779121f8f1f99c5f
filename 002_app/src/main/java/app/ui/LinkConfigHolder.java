/*
 * Holds one shared LazyValue of LinkConfigImpl, built once in the static initializer from a
 * LinkConfigFactory.
 */
package app.ui;

public final class LinkConfigHolder {

    public static final LazyValue<LinkConfigImpl> instance$delegate;

    static {
        LinkConfigFactory factory = new LinkConfigFactory();
        instance$delegate = LazyFactory.create(factory);
    }
}
