/*
 * Opens the share panel for a batch of chat messages and reports a share event, all in one static
 * call. Control runs straight through: a feature check, a fresh random share id, a share item that
 * yields a package builder, an optional templated message task, and a package filled with the
 * selected messages, params and extras. After that come a callback registered under the package,
 * the panel launch and an analytics report. The same share id goes into both the share info and
 * the package, so the two can be matched.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;

import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate;
import com.ss.android.ugc.aweme.im.message.template.service.SendMessageEventParcel;
import com.ss.android.ugc.aweme.im.message.template.service.SendMessageTemplateTask;
import com.ss.android.ugc.aweme.tako.share.panel.TakoBatchMessageSharePackage;
import com.ss.android.ugc.aweme.tako.share.panel.TakoBatchShareModel;
import com.ss.android.ugc.aweme.tako.share.panel.TakoShareConfiguration;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BatchShareLauncher {
    public static final void shareBatchMessages(Activity activity, int messageCount, Function2 callback, List selectedMessages, Map commonParams, String mobMessageId, String templateId, Function0 onDmSendSuccess, String conversationId) {
        // When the check fails it returns before building anything, so no panel opens and no event
        // is reported.
        if (!FeatureCheckC.isEnabled()) {
            return;
        }
        // A new random UUID on each call, so sharing the same messages twice still yields distinct
        // ids.
        String shareId = UUID.randomUUID().toString();
        SharePackageBuilder sharePackageBuilder = new BatchShareItem(new TakoBatchShareModel(new BatchShareInfo(shareId, messageCount, "", null, null))).buildPackage();
        SendMessageTemplateTask task;
        // A message task is set on the builder only when a template id is given and the lookup
        // returns a template; otherwise this method sets no task.
        if (templateId != null) {
            BaseTemplate template = TemplateUtils.getTemplate(2000, templateId);
            if (template != null) {
                // A missing enter_from or enter_method becomes an empty string, so the event
                // parcel gets non-null values for both.
                String enterFrom = (String) commonParams.get("enter_from");
                if (enterFrom == null) {
                    enterFrom = "";
                }
                String enterMethod = (String) commonParams.get("enter_method");
                if (enterMethod == null) {
                    enterMethod = "";
                }
                Object processId = commonParams.get("process_id");
                // process_id keeps whatever object type it has in commonParams, and a missing one
                // becomes an empty string; the two pairs are serialised to JSON for the event
                // parcel.
                Map eventParams = MapUtils2.mapFromPairs(new Pair[]{new Pair("tako_process_id", processId == null ? "" : processId), new Pair("tako_message_id", mobMessageId)});
                task = new SendMessageTemplateTask(conversationId, template, new SendMessageEventParcel(enterFrom, null, null, enterMethod, null, JsonParser.toJson(eventParams), 22), null, false, null, 56);
                sharePackageBuilder.messageTask = task;
            }
        }

        // The package is created only after the optional task has been put on the builder.
        TakoBatchMessageSharePackage takoBatchMessageSharePackage = new TakoBatchMessageSharePackage(sharePackageBuilder);
        takoBatchMessageSharePackage.shareId = shareId;
        takoBatchMessageSharePackage.renderedLongImage = null;
        takoBatchMessageSharePackage.selectedMessages = selectedMessages;
        takoBatchMessageSharePackage.commonParams = commonParams;
        takoBatchMessageSharePackage.mobMessageId = mobMessageId;
        takoBatchMessageSharePackage.onDmSendSuccess = onDmSendSuccess;
        // enter_from in the extras is always message_history; the caller's own enter_from goes
        // under tako_enter_from, and each param read below falls back to an empty string when
        // missing.
        ViewUtils.putString("enter_from", "message_history", takoBatchMessageSharePackage.extras);
        Bundle bundle = takoBatchMessageSharePackage.extras;
        String takoEnterFrom = (String) commonParams.get("enter_from");
        ViewUtils.putString("tako_enter_from", takoEnterFrom == null ? "" : takoEnterFrom, bundle);
        Bundle bundle2 = takoBatchMessageSharePackage.extras;
        String extraEnterMethod = (String) commonParams.get("enter_method");
        ViewUtils.putString("enter_method", extraEnterMethod == null ? "" : extraEnterMethod, bundle2);
        Bundle bundle3 = takoBatchMessageSharePackage.extras;

        String extraProcessId = (String) commonParams.get("process_id");
        ViewUtils.putString("process_id", extraProcessId == null ? "" : extraProcessId, bundle3);
        Bundle bundle4 = takoBatchMessageSharePackage.extras;
        String extraSessionId = (String) commonParams.get("tako_session_id");

        ViewUtils.putString("tako_session_id", extraSessionId == null ? "" : extraSessionId, bundle4);
        Bundle bundle5 = takoBatchMessageSharePackage.extras;
        String extraChatId = (String) commonParams.get("tako_chat_id");

        ViewUtils.putString("tako_chat_id", extraChatId == null ? "" : extraChatId, bundle5);
        // mobMessageId is stored as given, with no empty-string fallback.
        ViewUtils.putString("tako_message_id", mobMessageId, takoBatchMessageSharePackage.extras);
        List list = Collections.singletonList(new BatchShareCallback(callback));
        // The callback list is keyed by this package instance and put in place before the panel is
        // opened.
        BatchShareRegistry.callbacks.put(takoBatchMessageSharePackage, list);
        AwemeResolver.instance.shareWithConfig(takoBatchMessageSharePackage, activity, TakoShareConfiguration.defaultConfig);

        // The report runs after the launch call returns. Only the session id gets an empty-string
        // fallback; enter_from, enter_method, process_id and chat id are passed as read and may be
        // null.
        EventReporter39 eventReporter = EventReporter39.instance;
        String reportEnterFrom = (String) commonParams.get("enter_from");

        String reportEnterMethod = (String) commonParams.get("enter_method");

        String reportProcessId = (String) commonParams.get("process_id");

        String action = "share";
        String reportSessionId = (String) commonParams.get("tako_session_id");

        String reportChatId = (String) commonParams.get("tako_chat_id");

        EventReporter39.report(eventReporter, reportEnterFrom, reportEnterMethod, reportProcessId, action, mobMessageId, null, null, null, null, null, null, null, null, reportSessionId != null ? reportSessionId : "", reportChatId, 40928);
    }

}
