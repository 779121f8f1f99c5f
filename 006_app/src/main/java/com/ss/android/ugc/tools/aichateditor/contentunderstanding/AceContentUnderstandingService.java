/*
 * Declares a suspend-style API that posts a SubmitContentRequest as the body to the
 * content-understanding submit path and resumes the continuation with a SubmitContentResponse;
 * companion exposes the provider instance.
 */
package com.ss.android.ugc.tools.aichateditor.contentunderstanding;

import app.ui.ApiEndpoint;
import app.ui.Continuation;
import app.ui.ContentUnderstandingServiceProvider;
import app.ui.RequestBody;

public interface AceContentUnderstandingService {
    @ApiEndpoint("/asset/api/editing/content_understanding/submit")
    Object submit(@RequestBody SubmitContentRequest submitContentRequest, Continuation<? super SubmitContentResponse> continuation);

    ContentUnderstandingServiceProvider companion = ContentUnderstandingServiceProvider.INSTANCE;
}
