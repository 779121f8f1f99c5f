/*
 * Declares the multipart content-understanding upload call on
 * /aweme/v1/music/recommend/content/understanding/. Content fields, a frame file in both string
 * and binary form, and a local embedding go as form parts, while photo, video and live-photo
 * counts plus shoot way go as query parameters.
 */
package com.ss.android.ugc.aweme.music.understanding.api;

import app.ui.Continuation;
import app.ui.GetRequest2;
import app.ui.Multipart;
import app.ui.Part;
import app.ui.Query;
import app.ui.Retry;
import app.ui.Timeout;

import com.bytedance.retrofit2.mime.TypedByteArray;
import com.bytedance.retrofit2.mime.TypedString;

public interface IContentUnderstandingApi {
    /**
     * The trailing Continuation makes this the Java form of a Kotlin suspend function, so the
     * returned Object is either the ContentUnderstandingResponse or the coroutine suspension
     * marker. The Retry and Timeout annotations attach fixed values to every call.
     */
    @Retry(4)
    @Timeout(2)
    @GetRequest2("/aweme/v1/music/recommend/content/understanding/")
    @Multipart
    Object uploadForUnderstandingHighPriority(@Part("content_source") TypedString contentSource, @Part("content_type") TypedString contentType, @Part("creation_id") TypedString creationId, @Part("file_type") TypedString fileType, @Part("frame_file") TypedString frameFile, @Part("understanding_key") TypedString understandingKey, @Part("frame_file_binary") TypedByteArray frameFileBinary, @Part("local_emb") TypedString localEmb, @Query("photo_cnt") Integer photoCount, @Query("video_cnt") Integer videoCount, @Query("live_photo_cnt") Integer livePhotoCount, @Query("shoot_way") String shootWay, Continuation<? super ContentUnderstandingResponse> continuation);
}
