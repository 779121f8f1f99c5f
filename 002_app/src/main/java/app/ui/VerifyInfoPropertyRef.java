/*
 * Property reference singleton for StellarRenderState.verifyInfo. It passes the name and getter
 * signature to PropertyReference, and get reads the field directly.
 */
package app.ui;

public final class VerifyInfoPropertyRef extends PropertyReference {
    public static final VerifyInfoPropertyRef INSTANCE = new VerifyInfoPropertyRef();

    public VerifyInfoPropertyRef() {
        super(StellarRenderState.class, "verifyInfo", "getVerifyInfo()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((StellarRenderState) receiver).verifyInfo;
    }
}
