/*
 * Bundles five small callbacks behind one accept entry point chosen by switchId 0 to 4; other ids
 * do nothing. Only case 0 does more than trace: it pushes false into the shared BooleanSubject.
 * Cases 1 to 4 open and close a trace section and ignore the value.
 */
package Y;

import X.TraceLogger;
import X.Consumer2;
import X.BooleanSubject;

public class LinkInfoConsumer implements Consumer2 {
    public final int switchId;

    /**
     * The long argument is not stored, so this overload builds the same object as the one taking
     * only the id.
     */
    public LinkInfoConsumer(long value, int switchId) {
        this.switchId = switchId;
    }

    public LinkInfoConsumer(int switchId) {
        this.switchId = switchId;
    }

    public static final void accept$0(LinkInfoConsumer consumer, Object stateObject) {
        TraceLogger.beginSection("MarketplacePaymentService@820f.pollPurchaseConfirmation$4");
        // The emitted value is ignored; any arrival publishes FALSE to the static subject's
        // observers.
        BooleanSubject.subject.onNext(Boolean.FALSE);
        TraceLogger.endSection("MarketplacePaymentService@820f.pollPurchaseConfirmation$4");
    }

    public static final void accept$1(LinkInfoConsumer consumer, Object stateObject) {
        // Like cases 2 to 4, this case only brackets an empty trace section.
        TraceLogger.beginSection("AnchorLinkSettingApiWrapper@e6d5.getAnchorLinkMicUserSetting$2L");
        TraceLogger.endSection("AnchorLinkSettingApiWrapper@e6d5.getAnchorLinkMicUserSetting$2L");
    }

    public static final void accept$2(LinkInfoConsumer consumer, Object stateObject) {
        TraceLogger.beginSection("MultiGuestPreviewFragment@e6e6.countDownAndUpdateGoLiveText$2L");
        TraceLogger.endSection("MultiGuestPreviewFragment@e6e6.countDownAndUpdateGoLiveText$2L");
    }

    public static final void accept$3(LinkInfoConsumer consumer, Object stateObject) {
        TraceLogger.beginSection("LinkInfoReporter@cb18.start$1L");
        TraceLogger.endSection("LinkInfoReporter@cb18.start$1L");
    }

    public static final void accept$4(LinkInfoConsumer consumer, Object stateObject) {
        TraceLogger.beginSection("LinkInfoReporter@cb18.start$2L");
        TraceLogger.endSection("LinkInfoReporter@cb18.start$2L");
    }

    @Override
    public final void accept(Object value) {
        switch (this.switchId) {
            case 0:
                accept$0(this, value);
                return;
            case 1:
                accept$1(this, value);
                return;
            case 2:
                accept$2(this, value);
                return;
            case 3:
                accept$3(this, value);
                return;
            case 4:
                accept$4(this, value);
                return;
            default:
                return;
        }
    }
}
