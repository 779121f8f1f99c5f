/*
 * LazyValue from GreenScreenAnchorFlagSupplier; AnchorServiceImpl casts its value to Boolean.
 */
package app.ui;

public final class GreenScreenAnchorFlag {
    public static final LazyValue enabled = LazyFactory.create(new GreenScreenAnchorFlagSupplier());
}
