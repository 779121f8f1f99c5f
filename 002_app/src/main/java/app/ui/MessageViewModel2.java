/*
 * Declares a DefaultValueKey typed to BadgeCacheManager, with no members of its own.
 */
package app.ui;

public final class MessageViewModel2 extends DefaultValueKey<BadgeCacheManager> {
}
