/*
 * One of several identical accessors for bulletinInfo. Each holds its own INSTANCE but reads the
 * same field of BulletinProfileState, typed Async by the signature.
 */
package app.ui;

/**
 * Property reference to {@code bulletinInfo} of {@link BulletinProfileState}.
 */
public final class BulletinInfoProperty5 extends PropertyReference {
    public static final BulletinInfoProperty5 INSTANCE = new BulletinInfoProperty5();

    public BulletinInfoProperty5() {
        super(BulletinProfileState.class, "bulletinInfo",
                "getBulletinInfo()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object args) {
        // The cast and the field read happen here, so the wrong type or null fails at this call.
        return ((BulletinProfileState) args).bulletinInfo;
    }
}
