/*
 * Click handler that first launches SendLinkCoroutine in the view model's scope, then opens the
 * captured URL. A URL the router reports it can open is routed with the application context from
 * AppContextHolder3. Any other URL goes to HyperlinkFeature, tagged as a user-sent DM link, and
 * only when both the captured context and the feature exist.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import X._02pH;
import X._03Sq;
import X._03XA;

import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.ChatCustomizeScreenViewModel;
import com.ss.android.ugc.aweme.im.saas.host.api.feature.hyperlink.HyperlinkFeature;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChatCustomizeLinkClickHandler extends _02pH implements Function1<View, Unit> {
    public final String conversationId;
    public final Context context;
    public final String url;
    public final ChatCustomizeScreenViewModel viewModel;

    public ChatCustomizeLinkClickHandler(ChatCustomizeScreenViewModel chatCustomizeScreenViewModel, String url, Context context, String conversationId) {
        super(1);
        this.viewModel = chatCustomizeScreenViewModel;
        this.url = url;
        this.context = context;
        this.conversationId = conversationId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(View view) {
        // The send is launched before the URL is opened and runs on the view model scope whichever
        // open path is taken below.
        _03XA.LIZLLL(ViewModelKt.getViewModelScope(this.viewModel), _03Sq.LIZJ, null, new SendLinkCoroutine(this.viewModel, this.conversationId, null), 2);
        if (SmartRouter.canOpen(this.url)) {
            SmartRouter.buildRoute(AppContextHolder3.context.getApplicationContext(), this.url).open();
        } else {
            Context context = this.context;
            // With no context or no HyperlinkFeature, a click that the router cannot handle ends
            // after the send is launched.
            if (context != null) {
                HyperlinkFeature feature = HyperlinkFeature.Companion.get();
                if (feature != null) {
                    feature.openLink(context, this.url, HyperlinkSource.DM_USER_SEND, HyperlinkScene.DM, false, null, null, null);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
