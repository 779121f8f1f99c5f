package app.ui;

/**
 * Holds a message together with a key string; toChangeItems builds these, and ChangeItem instances
 * carry them.
 */
public final class MessageKeyPair {

    public final Message message;

    public final String key;

    public MessageKeyPair(Message message, String key) {
        this.message = message;
        this.key = key;
    }
}
