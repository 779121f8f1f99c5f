/*
 * Action handler that builds the guide model from a JSON material string and passes button taps to
 * coroutines. parseMaterial reads after_payment_* keys into a PostPaymentGuideModel with the
 * default layout. onPrimaryAction locks the UI and then launches the primary coroutine, while
 * onSkip launches the skip coroutine directly. bindHost does nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.pipo.postpayment.impl.PipoPostPaymentGuideFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.text.b0;

import org.json.JSONObject;

public final class PostPaymentGuideHandler2 implements PostPaymentActionHandler2 {
    @Override
    public final void bindHost(PaymentGuideView view) {
    }

    @Override
    public final PostPaymentGuideModel parseMaterial(String actionType, String material) {
        // Missing or malformed material yields an empty object, so each optString below returns an
        // empty string and the model gets blank texts.
        JSONObject parseJsonOrEmpty = PaymentGuideUtils.parseJsonOrEmpty(material);
        String optString = parseJsonOrEmpty.optString("after_payment_title");
        // The instruction text goes through b0.LJJLIIIJL with the "#" delimiter and each part
        // through b0.LJLJI. Parts that come out empty are dropped, and each kept part becomes a
        // GuideItem with a null second value.
        List parts = b0.LJJLIIIJL(parseJsonOrEmpty.optString("after_payment_instruction"), new String[]{"#"}, 0, 6);
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(parts, 10));
        Iterator it = parts.iterator();
        while (it.hasNext()) {
            arrayList.add(b0.LJLJI((String) it.next()).toString());
        }
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : arrayList) {
            if (((String) obj).length() > 0) {
                arrayList2.add(obj);
            }
        }
        ArrayList arrayList3 = new ArrayList(CollectionUtils.collectionSizeOrDefault(arrayList2, 10));
        Iterator it2 = arrayList2.iterator();
        while (it2.hasNext()) {
            arrayList3.add(new GuideItem((String) it2.next(), null));
        }
        String optString2 = parseJsonOrEmpty.optString("after_payment_enable_btn");
        String optString3 = parseJsonOrEmpty.optString("after_payment_skip_btn");
        String optString4 = parseJsonOrEmpty.optString("after_payment_success_toast");
        String optString5 = parseJsonOrEmpty.optString("after_payment_fail_toast");
        String optString6 = parseJsonOrEmpty.optString("after_payment_host");
        // Host, token, merchant id and merchant user id become null when b0.LJJJJIZL holds for
        // them. The title, button and toast texts stay as read, even when empty, so notifyHost
        // later skips a null host.
        String str = b0.LJJJJIZL(optString6) ? null : optString6;
        String optString7 = parseJsonOrEmpty.optString("after_payment_token");
        String str2 = b0.LJJJJIZL(optString7) ? null : optString7;
        String optString8 = parseJsonOrEmpty.optString("after_payment_merchant_id");
        String str3 = b0.LJJJJIZL(optString8) ? null : optString8;
        String optString9 = parseJsonOrEmpty.optString("after_payment_merchant_user_id");
        // The third model argument is always an empty string for this handler.
        return new PostPaymentGuideModel(actionType, optString, "", arrayList3, optString2, optString3, optString4, optString5, str, str2, str3, b0.LJJJJIZL(optString9) ? null : optString9, PaymentGuideUtils.defaultLayout);
    }

    @Override
    public final void onPrimaryAction(PipoPostPaymentGuideFragment actions, PostPaymentGuideModel uiModel) {
        // The button is disabled and loading shown on the calling thread before the coroutine is
        // launched; onSkip changes no UI state before its launch.
        actions.disableActionButton();
        actions.setLoading(true);
        CoroutineLauncher.launch(AppCoroutineScope.scope, Dispatchers2.dispatcher, null, new PaymentSignalPrimaryActionCoroutine(uiModel, actions, null), 2);
    }

    @Override
    public final void onSkip(PipoPostPaymentGuideFragment actions, PostPaymentGuideModel uiModel) {
        CoroutineLauncher.launch(AppCoroutineScope.scope, Dispatchers2.dispatcher, null, new PaymentSignalSkipCoroutine(uiModel, actions, null), 2);
    }
}
