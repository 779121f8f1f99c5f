/*
 * Holds the primary and secondary key objects, in that order, as a shared array.
 */
package app.ui;

public final class FriendsTabDefaults {

    public static final ByteKeyBase[] protocols = {ByteKeys.PRIMARY_KEY, ByteKeys.SECONDARY_KEY};
}
