/*
 * Declares an ApiComponent's card calls: fetching card info by task details or by card id,
 * submitting a task with three callbacks, and submitting a message card with a cancel check. Each
 * call returns a DownloadTask2 wrapping a DownloadResult<String>.
 */
package app.ui;

import com.ss.android.ugc.tools.chat.data.IcAigcCommonMessageCard;
import com.ss.android.ugc.tools.chat.data.TaskInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface TaskCardService extends ApiComponent {

    DownloadTask2<DownloadResult<String>> fetchCardInfo(String taskId, AigcContext convId, TaskInfo messageId,
            String extra, int type, String source);

    DownloadTask2<DownloadResult<String>> fetchCardById(String cardId);

    DownloadTask2<DownloadResult<String>> submitTask(AigcContext convId, TaskInfo messageId, String extra,
            Function0<Unit> onSubmit, Function0<Unit> onSuccess, Function0<Boolean> onFail);

    DownloadTask2<DownloadResult<String>> submitCardMessage(AigcContext convId, TaskInfo messageId,
            IcAigcCommonMessageCard card, String extra, Function0<Boolean> shouldCancel);
}
