/*
 * Base type whose subclasses each supply one string key.
 */
package app.ui;

public abstract class ConversationKey2 {
    public abstract String getKey();
}
