/*
 * Singleton property reference exposing SecurityCheckUpState.useAdaptiveIllustrations. get casts
 * its argument, so any other type throws ClassCastException, and the base receives a boolean
 * getter signature.
 */
package app.ui;

public final class UseAdaptiveIllustrationsReference extends PropertyReferenceBase {
        public static final UseAdaptiveIllustrationsReference INSTANCE = new UseAdaptiveIllustrationsReference();

        @Override
        public final Object get(Object arg) {
            return ((SecurityCheckUpState)arg).useAdaptiveIllustrations;
        }

        public UseAdaptiveIllustrationsReference() {
            super(SecurityCheckUpState.class, "useAdaptiveIllustrations", "getUseAdaptiveIllustrations()Z", 0);
        }
    }
