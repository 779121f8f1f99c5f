/*
 * Holds the small-screen navbar icon setting as a LazyValue built from
 * NavbarIconSmallScreenOptSupplier.
 */
package app.ui;

public final class NavbarOptHolder {
    public static final LazyValue navbarIconSmallScreenOpt = LazyFactory.create(new NavbarIconSmallScreenOptSupplier());
}
