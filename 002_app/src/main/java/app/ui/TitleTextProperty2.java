/*
 * Shared reference to ConfirmBottomStates.titleText; get casts its argument to ConfirmBottomStates
 * and returns that String field.
 */
package app.ui;

public final class TitleTextProperty2 extends PropertyReference {
    public static final TitleTextProperty2 INSTANCE = new TitleTextProperty2();

    public TitleTextProperty2() {
        super(ConfirmBottomStates.class, "titleText", "getTitleText()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ConfirmBottomStates) obj).titleText;
    }
}
