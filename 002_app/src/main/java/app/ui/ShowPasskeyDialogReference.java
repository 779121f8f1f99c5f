/*
 * Singleton reference whose get casts its argument to SecurityCheckUpState and returns the field
 * showPasskeyDialog. Any other type throws ClassCastException.
 */
package app.ui;

public final class ShowPasskeyDialogReference extends PropertyReferenceBase {
        public static final ShowPasskeyDialogReference INSTANCE = new ShowPasskeyDialogReference();

        @Override
        public final Object get(Object arg) {
            return ((SecurityCheckUpState)arg).showPasskeyDialog;
        }

        public ShowPasskeyDialogReference() {
            super(SecurityCheckUpState.class, "showPasskeyDialog", "getShowPasskeyDialog()Z", 0);
        }
    }
