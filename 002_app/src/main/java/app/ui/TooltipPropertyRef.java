/*
 * Property reference singleton for StellarRenderState.tooltipDO. It passes the property name and
 * getter signature to PropertyReference, and get reads the field directly.
 */
package app.ui;

public final class TooltipPropertyRef extends PropertyReference {
    public static final TooltipPropertyRef INSTANCE = new TooltipPropertyRef();

    public TooltipPropertyRef() {
        super(StellarRenderState.class, "tooltipDO", "getTooltipDO()Lcom/bytedance/pipo/stellar/base/model/StellarTooltipDO;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((StellarRenderState) receiver).tooltipDO;
    }
}
