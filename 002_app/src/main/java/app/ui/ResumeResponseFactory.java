/*
 * Two-argument response mapper that ignores the request id and returns the decoded resume response
 * typed only as Object, so callers must cast it.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

import alrelin.linkmic.controller.ResumeResp;

// Decodes resp.data as a ResumeResp.
public final class ResumeResponseFactory extends Lambda implements Function2<String, ResponseWrapper2, Object> {
    public ResumeResponseFactory() {
        super(2);
    }

    @Override
    public final Object invoke(String requestId, ResponseWrapper2 resp) {
        return ResponseDecoder.decode(resp.data, ResumeResp.class);
    }
}
