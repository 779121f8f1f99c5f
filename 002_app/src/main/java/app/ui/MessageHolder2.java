/*
 * Mutable holder for one ExtendedMessage; the no-argument constructor leaves it null.
 */
package app.ui;

public final class MessageHolder2 {
    public ExtendedMessage message;


    public MessageHolder2() {
        this(null);
    }

    public MessageHolder2(ExtendedMessage extendedMessage) {
       message = extendedMessage;
    }


}
