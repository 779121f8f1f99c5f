/*
 * Kotlin-style property reference; INSTANCE is the one shared object. It is built with owner
 * class, property name, JVM getter signature and flag 0.
 */
package app.ui;

/**
 * Property reference to {@code bulletinInfo} of {@link BulletinProfileState}.
 */
public final class BulletinInfoProperty3 extends PropertyReference {
    public static final BulletinInfoProperty3 INSTANCE = new BulletinInfoProperty3();

    public BulletinInfoProperty3() {
        super(BulletinProfileState.class, "bulletinInfo",
                "getBulletinInfo()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object args) {
        // Reads the field directly rather than calling the getter. A wrong argument type fails
        // with ClassCastException.
        return ((BulletinProfileState) args).bulletinInfo;
    }
}
