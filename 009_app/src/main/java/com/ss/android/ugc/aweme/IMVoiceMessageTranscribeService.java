/*
 * Remote call definition for transcribing a voice message: the annotations map the method to a
 * request path and name its two long arguments as request parameters. The continuation argument
 * carries the IMVoiceTranscribeResponse result.
 */
package com.ss.android.ugc.aweme;

import app.ui.Continuation;
import app.ui.RequestParam;
import app.ui.RequestPath;

import com.ss.android.ugc.aweme.transcript.IMVoiceTranscribeResponse;

public interface IMVoiceMessageTranscribeService {
    @RequestPath("im/voice/transcribe")
    Object transcribe(@RequestParam("conv_short_id") long convShortId, @RequestParam("message_id") long messageId, Continuation<? super IMVoiceTranscribeResponse> continuation);
}
