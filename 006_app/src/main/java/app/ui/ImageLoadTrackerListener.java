/*
 * Image load listener that reports failures only. onFailure sends an ai_theater_social_video_show
 * event describing the failed load, and every other callback is empty. The card model, card, URL
 * and start time are fixed at construction and supply the event's ids, URL and duration.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

import com.ss.android.ugc.tools.chat.data.IcAigcCommonMessageCard;
import com.ss.android.ugc.tools.chat.data.TaskInfo;

import java.util.List;

public final class ImageLoadTrackerListener implements ImageLoadListener {
    public final CardMessageModel cardHolder;
    public final IcAigcCommonMessageCard card;
    public final String url;
    public final long startTime;

    public final void onSubmit(Uri uri, View view) {
    }

    public final void onRelease(Uri uri) {
    }

    public final void onFinalImageSet(Uri uri, View view, ImageInfo3 imageInfo, Animatable animatable) {
    }

    public final void onIntermediateImageFailed(Uri uri, Throwable th) {
    }

    public final void onIntermediateImageSet(Uri uri, ImageInfo3 imageInfo) {
    }

    @Override
    public final void onFailure(Uri uri, View view, Throwable throwable) {
        // The card model is converted to a message twice: once for the uuid and once for the
        // message id, which is sent as text.
        String uuid = MessageConverter2.toMessage(this.cardHolder).getUuid();
        String msgId = String.valueOf(MessageConverter2.toMessage(this.cardHolder).getMsgId());
        TaskInfo taskInfo = this.card.taskInfo;
        // Without task info, local_task_id is sent as null.
        String localTaskId = taskInfo != null ? taskInfo.clientTaskId : null;
        // is_success is always 0 because only the failure path reports.
        Integer isSuccess = 0;
        // A null throwable leaves error_info null.
        String errorInfo = throwable != null ? throwable.getMessage() : null;
        // Elapsed milliseconds since construction time; for example, a start at 1000 and a failure
        // at 1450 gives 450.
        Long duration = System.currentTimeMillis() - startTime;
        List list = EventReporter6.eventList;

        // 上报事件
        EventParamsBuilder builder = new EventParamsBuilder();
        builder.put("message_id", uuid);
        builder.put("server_message_id", msgId);
        builder.put("local_task_id", localTaskId);
        builder.put("url", url);
        builder.putValue(isSuccess, "is_success");
        builder.put("error_info", errorInfo);
        builder.putValue(duration, "duration");
        // is_end is fixed at 1. time_stamp reads the clock again, separately from the reading used
        // for duration.
        builder.putInt(1, "is_end");
        builder.putLong(System.currentTimeMillis(), "time_stamp");
        EventReporter6.onEvent("ai_theater_social_video_show", builder.params);
    }

    public ImageLoadTrackerListener(CardMessageModel cardHolder, IcAigcCommonMessageCard card, String url, long startTime) {
        this.cardHolder = cardHolder;
        this.card = card;
        this.url = url;
        this.startTime = startTime;
    }
}
