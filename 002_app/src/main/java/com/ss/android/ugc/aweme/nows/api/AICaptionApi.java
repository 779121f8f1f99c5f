/*
 * Declares two caption-generation requests on fixed relative paths: one sends a request body, the
 * other an image file plus a translate_to value, and both hand an
 * AICaptionNetworkModule.AICaptionResponse to the trailing continuation.
 */
package com.ss.android.ugc.aweme.nows.api;

import X._03X3;
import X._06uV;
import X._074B;
import X._074W;
import X._074d;
import X._074p;

import com.bytedance.retrofit2.mime.TypedFile;

public interface AICaptionApi {
    @_074B("/tiktok/v1/aigc/video_caption/generate")
    Object getImageInfos(@_074W MemeAudioRequestBody request, _03X3<? super AICaptionNetworkModule.AICaptionResponse> continuation);

    @_074B("/tiktok/v1/aigc_caption/generate")
    @_074d
    Object getImageInfo(@_074p("file") TypedFile img, @_06uV("translate_to") String translate_to, _03X3<? super AICaptionNetworkModule.AICaptionResponse> continuation);
}
