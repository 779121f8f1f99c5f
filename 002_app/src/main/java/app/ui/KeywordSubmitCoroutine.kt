/*
 * Chooses between updating and creating a keyword message on the activity's auto-message service.
 * On success it records tracking event 5, posts the success handler to the main dispatcher and
 * finishes the activity. On failure it only posts the failure handler, and the page stays open. A
 * TraceLogger span wraps the whole run.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ba.impl.automessage.ui.activity.BaAutoReplyEditActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Coroutine started by BaAutoReplyEditActivity.submitKeywordMessage: saves the keyword reply and updates the page on the main thread.
internal suspend fun KeywordSubmitCoroutine(scope: CoroutineScope, activity: BaAutoReplyEditActivity, keywordMessage: KeywordMessageModel) {
    TraceLogger.begin("BaAutoReplyEditActivity@7146.submitKeywordMessage\$2\$1\$1");
    var submitted = false;
    val service = activity.autoMessageService;
    // Only pageType 1 creates a new message; every other value, including unexpected ones, goes
    // through updateKeywordMessage.
    if (activity.pageParams.pageType != 1) {
        submitted = service.updateKeywordMessage(keywordMessage);
    } else {
        submitted = service.createKeywordMessage(keywordMessage);
    }

    if (submitted) {
        AutoReplyTracker.track(5);
        scope.launch(Dispatchers.Main) { AutoReplySuccessCoroutine(activity) };
        activity.finish();
    } else {
        scope.launch(Dispatchers.Main) { AutoReplyFailureCoroutine(activity) };
    }

    TraceLogger.end("BaAutoReplyEditActivity@7146.submitKeywordMessage\$2\$1\$1");
}
