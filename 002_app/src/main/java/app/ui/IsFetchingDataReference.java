/*
 * Singleton property reference whose get casts its argument to SecurityCheckUpState and returns
 * isFetchingData. Any other argument type throws ClassCastException.
 */
package app.ui;

public final class IsFetchingDataReference extends PropertyReferenceBase {
        public static final IsFetchingDataReference INSTANCE = new IsFetchingDataReference();

        @Override
        public final Object get(Object arg) {
            return ((SecurityCheckUpState)arg).isFetchingData;
        }

        public IsFetchingDataReference() {
            super(SecurityCheckUpState.class, "isFetchingData", "isFetchingData()Z", 0);
        }
    }
