/*
 * Service contract for live events. Methods that take a continuation last return Object and hand
 * their typed result, such as EventDetailData or a Boolean, to that continuation. These cover
 * event detail, subscription state, edit permission, preview reporting and a sticker background
 * colour. The contract also builds the paid-event widgets and a top-to-bottom gradient bitmap of a
 * given size.
 */
package com.bytedance.android.livesdk.comp.api.event;

import X.AvatarView;
import X.IBaseService;
import X.RawContinuation;
import X.ResultContinuation;

import android.content.Context;
import android.graphics.Bitmap;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdk.comp.api.event.api.data.EventDetailData;
import com.bytedance.android.livesdk.comp.impl.event.widget.LivePaidEventMaskWidget;
import com.bytedance.android.livesdk.comp.impl.event.widget.LivePaidEventPreviewCardWidget;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Pair;

public interface ILiveEventService extends IBaseService {
    Object fetchEventDetail(String eventId, ResultContinuation<? super EventDetailData> continuation);

    /**
     * isAnchor is boxed and may be null, and unlike the other fetch methods this one takes an
     * untyped continuation.
     */
    Object fetchLiveEventList(String roomId, int limit, String cursor, long role, Integer isAnchor, int minute, RawContinuation continuation);

    LivePaidEventPreviewCardWidget getPaidEventPreviewCardWidget();

    LivePaidEventMaskWidget getPaidEventMaskWidget(AvatarView avatarView);

    Bitmap createTopBottomGradientBitmap(int width, int height);

    void showPaidEventWidget(Context context, DataChannel dataChannel, boolean show, boolean fromPreview, long roomId);

    /**
     * The continuation receives a Pair of two Integers computed for the given avatar image.
     */
    Object getStoryStickerBgColor(ImageModel avatar, ResultContinuation<? super Pair<Integer, Integer>> continuation);

    Object reportPreviewInfo(String roomId, String eventId, boolean configParams, ResultContinuation<? super Boolean> continuation);

    Object hasSubscribedEvent(String eventId, ResultContinuation<? super Boolean> continuation);

    Object canEditEvent(String eventId, ResultContinuation<? super Boolean> continuation);

}
