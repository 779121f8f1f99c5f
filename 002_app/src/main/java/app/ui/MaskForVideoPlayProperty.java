/*
 * Read-only property handle for StateCopier3.maskForVideoPlay; get boxes the int field as an
 * Integer.
 */
package app.ui;

public final class MaskForVideoPlayProperty extends PropertyReference {
    public static final MaskForVideoPlayProperty INSTANCE = new MaskForVideoPlayProperty();

    public MaskForVideoPlayProperty() {
        super(StateCopier3.class, "maskForVideoPlay", "getMaskForVideoPlay()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((StateCopier3) obj).maskForVideoPlay);
    }
}
