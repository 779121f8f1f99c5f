package app.ui;

/**
 * A property reference that reads the resetColorRes field of a DialogState4 receiver. The receiver
 * is passed as an untyped object.
 */
public final class ResetColorResProperty2 extends PropertyReference1Impl {
    public static final ResetColorResProperty2 INSTANCE = new ResetColorResProperty2();

    public ResetColorResProperty2() {
        super(DialogState4.class, "resetColorRes", "getResetColorRes()Ljava/lang/Integer;", 0);
    }

    @Override
    public Object get(Object receiver) {
        // The cast throws if the receiver is not a DialogState4.
        return ((DialogState4) receiver).resetColorRes;
    }
}
