/*
 * Defines feed spec 33 for aweme type 501 when the IM media service is available, using the
 * private message view factory.
 */
package app.ui;

public final class PrivateMessageSpec extends FeedSpecBase {
    public PrivateMessageSpec() {
        super(
            33,
            new IMMediaAwemeFilter(),
            ComponentBinder2.privateMessageViewFactory,
            new IMMediaHolderFactory()
        );
    }

    public static final PrivateMessageSpec INSTANCE = new PrivateMessageSpec();
}
