/*
 * Singleton property reference for showSecurityDialog. The constructor registers the owner class,
 * name and getter signature with the base, and get returns that field of a cast
 * SecurityCheckUpState.
 */
package app.ui;

public final class ShowSecurityDialogReference extends PropertyReferenceBase {
        public static final ShowSecurityDialogReference INSTANCE = new ShowSecurityDialogReference();

        @Override
        public final Object get(Object arg) {
            return ((SecurityCheckUpState)arg).showSecurityDialog;
        }

        public ShowSecurityDialogReference() {
            super(SecurityCheckUpState.class, "showSecurityDialog", "getShowSecurityDialog()Z", 0);
        }
    }
