/*
 * Collector that logs a forward event for each emitted string entity id. The log uses the context,
 * the creative info read from the edit model, a source resolved from the context, and the stored
 * payload; emit returns Unit without suspending.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModelKt;

import kotlin.Unit;

public final class VideoPublishEmitter<T> implements FlowCollector2 {
    public final Context context;
    public final VideoPublishEditModel model;
    public final String payload;

    public VideoPublishEmitter(Context context, VideoPublishEditModel model, String str) {
        this.context = context;
        this.model = model;
        this.payload = str;
    }

    @Override
    public Object emit(Object localMedia, CoroutineContinuation continuation) {
        // Values are cast to String, so any other emitted type fails here with ClassCastException.
        String entityId = (String) localMedia;
        CreativeInfo creativeInfo = VideoPublishEditModelKt.getCreativeInfo(model);
        // A model without creative info stops collection with IllegalArgumentException before
        // anything is logged.
        if (creativeInfo == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        ForwardLogger.logForward(context, creativeInfo, ForwardLogger.resolveSource(context), entityId, model, payload);
        return Unit.INSTANCE;
    }
}
