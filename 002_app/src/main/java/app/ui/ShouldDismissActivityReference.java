/*
 * Singleton property reference whose get returns the shouldDismissActivity field of a
 * SecurityCheckUpState. The getter signature passed to the base declares a boolean result.
 */
package app.ui;

public final class ShouldDismissActivityReference extends PropertyReferenceBase {
        public static final ShouldDismissActivityReference INSTANCE = new ShouldDismissActivityReference();

        @Override
        public final Object get(Object arg) {
            return ((SecurityCheckUpState)arg).shouldDismissActivity;
        }

        public ShouldDismissActivityReference() {
            super(SecurityCheckUpState.class, "shouldDismissActivity", "getShouldDismissActivity()Z", 0);
        }
    }
