/*
 * Shared singleton that reads bulletinInfo from a BulletinProfileState. The superclass receives
 * the owner class, the name and the getter signature describing an Async return.
 */
package app.ui;

/**
 * Property reference to {@code bulletinInfo} of {@link BulletinProfileState}.
 */
public final class BulletinInfoProperty32 extends PropertyReference {
    public static final BulletinInfoProperty32 INSTANCE = new BulletinInfoProperty32();

    public BulletinInfoProperty32() {
        super(BulletinProfileState.class, "bulletinInfo",
                "getBulletinInfo()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object args) {
        // No null check is made, so a null state throws NullPointerException when the field is
        // read.
        return ((BulletinProfileState) args).bulletinInfo;
    }
}
