/*
 * Runs the agree path of a subscription price-change sheet as a no-argument callback, using the
 * activity, subscribing info, a numeric id, two strings and a map captured at construction. When
 * the activity yields a FragmentManager, it prepares the subscribe service and shows a sheet built
 * from those values. In every case it then hands the activity to PriceChangeTracker and reports an
 * event carrying old and new price, subscribed month and renewal time, each read null-safely from
 * the subscribing info. $t 0 and 1 run the same steps.
 */
package kotlin.jvm.internal;

import app.ui.CreativeToolHolder;
import app.ui.EventBuilder3;
import app.ui.EventFactory;
import app.LambdaBase;
import app.ui.Marker8;
import app.ui.PageState5;
import app.ui.PriceChangeTracker;
import app.ui.ServiceLocator7;
import app.ui.SheetLauncher;
import app.ui.SubscribeHandler;
import app.ui.UserNameFormatter2;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.chatroom.api.PriceChangeInfo;
import com.bytedance.android.livesdk.chatroom.api.SubInfo;
import com.bytedance.android.livesdk.comp.api.subscription.ISubscribeService;
import com.bytedance.android.livesdk.subscribe.model.SubscribingInfo;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AwS0S2400100_22_I1 extends LambdaBase implements Function0 {
    /**
     * 0 runs invoke$0 and 1 runs invoke$1, which do the same work; any other value makes invoke do
     * nothing and return null.
     */
    public final int $t;
    /**
     * The activity serves both the FragmentManager lookup and PriceChangeTracker.handle.
     */
    public Object l2;
    /**
     * Stored from the SubscribeHandler argument but read back as a Marker8, so the object passed
     * must also be a Marker8 or the cast throws.
     */
    public Object l3;
    /**
     * Dereferenced unconditionally in both branches, so it must not be null, while its subInfo and
     * priceChangeInfo may be.
     */
    public Object l4;
    /**
     * Turned into the decimal string passed second to PageState5, e.g. 123 becomes "123".
     */
    public long j6;
    /**
     * s0 comes from roomId and is the first PageState5 argument; s1 is placed further into the
     * same constructor call.
     */
    public String s0;
    public String s1;
    /**
     * Handed to SheetLauncher.show next to the page state.
     */
    public Object l5;

    public static final Object invoke$0(AwS0S2400100_22_I1 self) {
        // A null result skips only the sheet; the tracker call and the event below still run.
        FragmentManager fragmentManager = CreativeToolHolder.findFragmentManager((Activity) self.l2, false);
        if (fragmentManager != null) {
            long j = self.j6;
            SubscribingInfo subscribingInfo = (SubscribingInfo) self.l4;
            String str = self.s0;
            String str2 = self.s1;
            Map map = (Map) self.l5;
            // The subscribe service is prepared only when a FragmentManager exists, and before the
            // sheet is shown.
            ServiceLocator7.getService(ISubscribeService.class).prepare();
            String valueOf = String.valueOf(j);
            // anchorInfo is read from subscribingInfo without a null check on the info itself.
            String anchorName = UserNameFormatter2.format(subscribingInfo.anchorInfo);
            String str3 = "sub_change_price_email";
            // Apart from the captured strings, the id and the anchor name, every PageState5
            // argument is a fixed literal, so each sheet opened here is set up the same way.
            SheetLauncher.show(fragmentManager, new PageState5(str, valueOf, str3, true, 0, "normal_sub", "", "app_start", null, false, "", str2, "", "", "", true, "", true, null, 0, "", "", null, null, anchorName, 0, null, 0L, 0L, false, -82835712, 15), map);
        }
        // Dereferences INSTANCE only, so a null INSTANCE throws NullPointerException here; the
        // result is discarded.
        PriceChangeTracker.INSTANCE.getClass();
        // Runs whether or not the sheet was shown.
        PriceChangeTracker.handle((Activity) self.l2, (Marker8) self.l3);
        String str4 = "old_price";
        EventBuilder3 new_builder = EventFactory.create("livesdk_subscription_change_price_sheet_agree");
        new_builder.withCommonParams();
        // param takes the value first and the key second, as the old_price and new_price calls
        // show.
        new_builder.param("app_start", "show_entrance");
        new_builder.param("notify_and_consent", "show_type");
        SubInfo subInfo = ((SubscribingInfo) self.l4).subInfo;
        String oldPrice;
        // Either a missing subInfo or a missing priceChangeInfo gives a null old price, which is
        // still added under old_price.
        if (subInfo == null) {
            oldPrice = null;
        } else {
            PriceChangeInfo priceChangeInfo = subInfo.priceChangeInfo;
            oldPrice = priceChangeInfo == null ? null : priceChangeInfo.oldPrice;
        }
        new_builder.param(oldPrice, str4);
        SubInfo subInfo2 = ((SubscribingInfo) self.l4).subInfo;
        new_builder.param(subInfo2 == null ? null : subInfo2.priceChangeInfo == null ? null : subInfo2.priceChangeInfo.newPrice, "new_price");
        SubInfo subInfo3 = ((SubscribingInfo) self.l4).subInfo;
        // subscribedMonth is passed as stored, or null when subInfo is absent.
        new_builder.param(subInfo3 == null ? null : subInfo3.subscribedMonth, "subscribe_month");
        new_builder.param("auto_sub", "subscribe_type");
        SubInfo subInfo4 = ((SubscribingInfo) self.l4).subInfo;
        Long l = null;
        if (subInfo4 != null && subInfo4.priceChangeInfo != null) {
            l = subInfo4.priceChangeInfo.nextBillingDate;
        }
        // A null Long makes String.valueOf use its Object overload and yield the text "null", so
        // renewal_time always gets a string; 42 gives "42".
        new_builder.param(String.valueOf(l), "renewal_time");
        // Reported once per invocation, after common params and the seven named ones are added.
        new_builder.report();
        return Unit.INSTANCE;
    }

    /**
     * Same steps as invoke$0, reached with $t = 1; a change meant for both kinds must be made in
     * both methods.
     */
    public static final Object invoke$1(AwS0S2400100_22_I1 self) {
        FragmentManager fragmentManager = CreativeToolHolder.findFragmentManager((Activity) self.l2, false);
        if (fragmentManager != null) {
            long j = self.j6;
            SubscribingInfo subscribingInfo = (SubscribingInfo) self.l4;
            String str = self.s0;
            String str2 = self.s1;
            Map map = (Map) self.l5;
            ServiceLocator7.getService(ISubscribeService.class).prepare();
            String valueOf = String.valueOf(j);
            String anchorName = UserNameFormatter2.format(subscribingInfo.anchorInfo);
            String str3 = "sub_change_price_email";
            SheetLauncher.show(fragmentManager, new PageState5(str, valueOf, str3, true, 0, "normal_sub", "", "app_start", null, false, "", str2, "", "", "", true, "", true, null, 0, "", "", null, null, anchorName, 0, null, 0L, 0L, false, -82835712, 15), map);
        }
        PriceChangeTracker.INSTANCE.getClass();
        PriceChangeTracker.handle((Activity) self.l2, (Marker8) self.l3);
        String str4 = "old_price";
        EventBuilder3 new_builder = EventFactory.create("livesdk_subscription_change_price_sheet_agree");
        new_builder.withCommonParams();
        new_builder.param("app_start", "show_entrance");
        new_builder.param("notify_and_consent", "show_type");
        SubInfo subInfo = ((SubscribingInfo) self.l4).subInfo;
        String oldPrice;
        if (subInfo == null) {
            oldPrice = null;
        } else {
            PriceChangeInfo priceChangeInfo = subInfo.priceChangeInfo;
            oldPrice = priceChangeInfo == null ? null : priceChangeInfo.oldPrice;
        }
        new_builder.param(oldPrice, str4);
        SubInfo subInfo2 = ((SubscribingInfo) self.l4).subInfo;
        new_builder.param(subInfo2 == null ? null : subInfo2.priceChangeInfo == null ? null : subInfo2.priceChangeInfo.newPrice, "new_price");
        SubInfo subInfo3 = ((SubscribingInfo) self.l4).subInfo;
        new_builder.param(subInfo3 == null ? null : subInfo3.subscribedMonth, "subscribe_month");
        new_builder.param("auto_sub", "subscribe_type");
        SubInfo subInfo4 = ((SubscribingInfo) self.l4).subInfo;
        Long l = null;
        if (subInfo4 != null && subInfo4.priceChangeInfo != null) {
            l = subInfo4.priceChangeInfo.nextBillingDate;
        }
        new_builder.param(String.valueOf(l), "renewal_time");
        new_builder.report();
        return Unit.INSTANCE;
    }

    /**
     * The last argument sets $t; the rest are stored without checks in the slots the invoke
     * methods read.
     */
    public AwS0S2400100_22_I1(Activity activity, SubscribeHandler handler, SubscribingInfo subscribingInfo, long j, String roomId, String str, Map map, int i) {
        super(0);
        this.$t = i;
            this.l2 = activity;
            this.l3 = handler;
            this.l4 = subscribingInfo;
        this.j6 = j;
            this.s0 = roomId;
            this.s1 = str;
            this.l5 = map;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // $t = 0 runs invoke$0, $t = 1 runs invoke$1, anything else returns null without touching
        // the activity.
        return (this.$t != 0) ? (this.$t != 1) ? null : invoke$1(this) : invoke$0(this);
    }
}
