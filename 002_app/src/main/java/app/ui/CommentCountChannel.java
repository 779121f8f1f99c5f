/*
 * Counts the CommentCountEvent values that fall within the sliding window period and reports that
 * count as the comment_count room feature.
 */
package app.ui;

import com.bytedance.android.live.dynamicstrategy.CommentCountEvent;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import alrelin.api.epiphron.UploadFeatureRequest;

/**
 * 滑动窗口数据通道
 */
public final class CommentCountChannel
    extends SlidingWindowChannel {

    public CommentCountChannel(DataChannel dc) {
        super(dc, CommentCountKey.INSTANCE, CommentCountEvent.class);
    }

    @Override
    public final Map<String, String> getFeatures(UploadFeatureRequest request) {
        return request.roomFeature;
    }

    /**
     * The count includes the event that convert just added, so after any event it is at least 1
     * when the period is not negative.
     */
    @Override
    public final Object buildResult(CopyOnWriteArrayList events) {
        return events.size();
    }
}
