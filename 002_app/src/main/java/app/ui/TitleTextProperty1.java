/*
 * Singleton property reference to the String titleText of ConfirmBottomStates; get casts the
 * receiver and reads the field.
 */
package app.ui;

public final class TitleTextProperty1 extends PropertyReference {
    public static final TitleTextProperty1 INSTANCE = new TitleTextProperty1();

    public TitleTextProperty1() {
        super(ConfirmBottomStates.class, "titleText", "getTitleText()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ConfirmBottomStates) obj).titleText;
    }
}
