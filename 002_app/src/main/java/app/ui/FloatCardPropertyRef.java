/*
 * Property reference singleton for StellarRenderState.floatCard. It passes the property name and
 * getter signature to PropertyReference, and get reads the field directly.
 */
package app.ui;

public final class FloatCardPropertyRef extends PropertyReference {
    public static final FloatCardPropertyRef INSTANCE = new FloatCardPropertyRef();

    public FloatCardPropertyRef() {
        super(StellarRenderState.class, "floatCard", "getFloatCard()Lcom/bytedance/pipo/stellar/base/model/CardDO;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((StellarRenderState) receiver).floatCard;
    }
}
