/*
 * Handles a tap on a barrage message by acting on its URL. When the URL is non-empty, it first
 * asks GuideDataChannelHelper to route if an EmoteRenderer is present. For a sender whose enigma
 * mask is on, it then adds two query parameters to the URL. Finally it passes the URL to the
 * action handler service and reports the click. An empty URL makes the tap do nothing.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.model.message.BarrageMessage;
import com.bytedance.ies.sdk.widgets.LiveWidget;
import com.bytedance.mt.protector.impl.UriProtector;

public final class BarrageClickListener implements View.OnClickListener {
    public final Context context;
    public final String url;
    public final BarrageClickParams params;
    public final BarrageMessage message;
    public final boolean reportEnabled;

    public BarrageClickListener(Context context, String str, BarrageClickParams barrageClickParams, BarrageMessage barrageMessage, boolean z) {
        this.context = context;
        this.url = str;
        this.params = barrageClickParams;
        this.message = barrageMessage;
        this.reportEnabled = z;
    }

    @Override
    public final void onClick(View view) {
        User.EnigmaInfo enigmaInfo;
        Context context = this.context;
        String str = this.url;
        BarrageClickParams barrageClickParams = this.params;
        BarrageMessage barrageMessage = this.message;
        boolean z = this.reportEnabled;
        // With an empty URL there is no routing, no navigation and no click report.
        if (str.length() > 0) {
            EmoteRenderer emoteRenderer = barrageClickParams.renderer;
            if (emoteRenderer != null) {
                // The renderer is cast to LiveWidget to reach its data channel, so a renderer that
                // is not a LiveWidget throws ClassCastException. The route parameters are built
                // from the message by the provider.
                GuideDataChannelHelper.requestRoute(GuideDataChannelHelper.INSTANCE, ((LiveWidget) emoteRenderer).dataChannel, emoteRenderer, barrageClickParams.routeParamsProvider.invoke(barrageMessage), RouteReason.MANUALLY_ROUTE, null, null, 112);
            }
            User user = barrageMessage.user;
            // A null user or null enigma info leaves the URL unchanged.
            if (user != null && (enigmaInfo = user.enigmaInfo) != null && enigmaInfo.isEnigmaMaskOn) {
                str = UriProtector.parse(str).buildUpon().appendQueryParameter("is_enigma", "true").appendQueryParameter("click_user_position", "entrance_highlight").toString();
            }
            ServiceLocator7.getService(IActionHandlerService.class).handle(context, str);
            // The report comes after the handler call and uses the flag given at construction.
            BarrageReporter.reportClick(barrageMessage, z);
        }
    }
}
