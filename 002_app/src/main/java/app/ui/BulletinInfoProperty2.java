/*
 * Shared property reference to BulletinProfileState.bulletinInfo. get casts its argument, so any
 * other type throws ClassCastException.
 */
package app.ui;

public final class BulletinInfoProperty2 extends PropertyReference {
    public static final BulletinInfoProperty2 INSTANCE = new BulletinInfoProperty2();

    public BulletinInfoProperty2() {
        super(BulletinProfileState.class, "bulletinInfo", "getBulletinInfo()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BulletinProfileState) obj).bulletinInfo;
    }
}
