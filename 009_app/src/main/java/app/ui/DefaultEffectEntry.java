/*
 * Singleton effect entry whose id is "default". equals accepts any DefaultEffectEntry and hashCode
 * is a constant, so extra instances still match INSTANCE in sets and maps.
 */
package app.ui;

public final class DefaultEffectEntry extends EffectEntry {
    public static final DefaultEffectEntry INSTANCE = new DefaultEffectEntry();
    public static final String id = "default";

    @Override
    public final String getId() {
        return id;
    }

    @Override
    public final String toString() {
        return "Default";
    }

    @Override
    public final int hashCode() {
        return 167760076;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof DefaultEffectEntry);
    }
}
