/*
 * Holds one shared GiftRegistryEntry, created when the class is first loaded.
 */
package app.ui;

public final class GiftRegistry {
    public static final GiftRegistryEntry INSTANCE = new GiftRegistryEntry();
}
