/*
 * Property reference singleton for StellarRenderState.style. It passes the name and getter
 * signature to PropertyReference, and get reads the field directly.
 */
package app.ui;

public final class StylePropertyRef extends PropertyReference {
    public static final StylePropertyRef INSTANCE = new StylePropertyRef();

    public StylePropertyRef() {
        super(StellarRenderState.class, "style", "getStyle()Lcom/bytedance/pipo/stellar/base/resourceloader/StellarStyle;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((StellarRenderState) receiver).style;
    }
}
