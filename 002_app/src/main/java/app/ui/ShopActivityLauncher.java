/*
 * Builds the intent that opens the shop activity and starts it. Shop id, name and logo are always
 * set, while source product and channel are set only when non-null. The entry context and a
 * HashMap built from the pass-through map are attached. The intent is then reported to the router
 * page monitor, prepared, and started with an EncodedText argument.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;

import com.bytedance.router.monitor.RouterPageMonitor;
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.shop.ShopActivity;

import java.util.HashMap;
import java.util.Map;

public final class ShopActivityLauncher {
    public static void startShopActivity(Context context, String shopId, String shopName, String shopLogo, String sourceProductId, String channelName, Map map, UcpEntryContext ucpEntryContext) {
        Intent intent = new Intent(context, ShopActivity.class);
        intent.putExtra("extra_shop_id", shopId);
        intent.putExtra("extra_shop_name", shopName);
        intent.putExtra("extra_shop_logo", shopLogo);
        // Omitting these extras when null leaves them absent on the receiving side instead of
        // stored as null.
        if (sourceProductId != null) {
            intent.putExtra("extra_source_product_id", sourceProductId);
        }
        if (channelName != null) {
            intent.putExtra("extra_channel_name", channelName);
        }
        intent.putExtra("ucp_entry_context", ucpEntryContext);
        // The HashMap copy constructor throws NullPointerException on a null map, so callers must
        // pass a map.
        intent.putExtra("extra_pass_through", new HashMap(map));
        // Reporting, preparing and starting keep this order, and all three receive the same
        // intent.
        RouterPageMonitor.INSTANCE.getDispatcher().dispatchActivityOpReached(context, intent, "Context_startActivity_1");
        IntentLauncher.prepare(intent, context);
        EditTextUtils.startActivity(context, intent, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLLzjHP2aI3/COMrWLo3j6NAclw75HWpmBl25Q6eAgc+ahNG4kQgNQMcpoFAyE9+3iVCIgTrywKxhENl45vaXc8yp/3Vwr3eLrACLOK6dn2VYSLIeMmcsRWB1eSxymT7HrScR//uJ4WLLtcBt9OPQTMZ8SrjY++NXFvNSsnQX3G+A9XVEXt52q6G23IJOSs3vWyn9eYQgyO3tWGjjguZANUUWF5SLblyVBOBrLahLUpIv67H/P9iiFRoa/ba40NMwO/ukK2UMjzuKfLfsnT0gh+zW7wTb5AOGgCfzN53jbv6jVinS2EMUD3L2q/JuOOgzrtJDFXyi05Ru7+A8CfRp++R9/DBzKk", null));
    }
}
