/*
 * Singleton property reference that reads securityCheckUpItems from a SecurityCheckUpState
 * argument. The base class receives the owner class, the property name and a getter signature
 * returning a List.
 */
package app.ui;

public final class SecurityCheckUpItemsReference extends PropertyReferenceBase {
        public static final SecurityCheckUpItemsReference INSTANCE = new SecurityCheckUpItemsReference();

        @Override
        public final Object get(Object arg) {
            return ((SecurityCheckUpState)arg).securityCheckUpItems;
        }

        public SecurityCheckUpItemsReference() {
            super(SecurityCheckUpState.class, "securityCheckUpItems", "getSecurityCheckUpItems()Ljava/util/List;", 0);
        }
    }
