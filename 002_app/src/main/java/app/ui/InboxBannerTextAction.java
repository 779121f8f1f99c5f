/*
 * One-argument callback that shows the given text through the inbox banner's static show method
 * and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.notification.banner.protocol.DMPushV2InboxBannerAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InboxBannerTextAction extends FunctionBase implements Function1<Object, Object> {
    public final DMPushV2InboxBannerAssem assem;

    public InboxBannerTextAction(DMPushV2InboxBannerAssem dMPushV2InboxBannerAssem) {
        super(1);
        this.assem = dMPushV2InboxBannerAssem;
    }

    /**
     * The argument must be a String or the cast throws ClassCastException; null passes the cast.
     */
    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        DMPushV2InboxBannerAssem.show(str);
        return Unit.INSTANCE;
    }
}
