/*
 * Handles a post-process response by sending four values to PostProcessReporter over a short
 * connection: the fragment id, the post-process id parsed from text, the effective post-process
 * id, and whether the status equals 2.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import alrelin.api.anchor.GetLiveFragmentPostProcessResponse;

public final class PostProcessResultHandler extends LambdaBase implements Function1 {
    public final String fragmentIdText;
    public final String postProcessIdText;
    public final long defaultPostProcessId;

    @Override
    public final Object invoke(Object object) {
        GetLiveFragmentPostProcessResponse.ResponseData responseData = (GetLiveFragmentPostProcessResponse.ResponseData) object;
        PostProcessReporter reporter = PostProcessReporter.INSTANCE;
        Long fragmentId = responseData.fragmentId;
        // A positive fragment id from the response wins. Otherwise the captured text is parsed,
        // and unparsable text gives 0. For example, a response id of 0 with text "42" reports 42.
        boolean fragmentIdValid = (fragmentId.longValue() > 0L ? 1 : 0) != 0;
        long l;
        if (fragmentIdValid) {
            l = fragmentId;
        } else {
            Long parsedFragmentId = LongParser.toLongOrNull(fragmentIdText);
            l = parsedFragmentId != null ? parsedFragmentId.longValue() : 0L;
        }
        // This id always comes from the captured text and never from the response; unparsable text
        // gives 0.
        Long parsedId = LongParser.toLongOrNull(postProcessIdText);
        long postProcessId = parsedId != null ? parsedId.longValue() : 0L;
        Long remotePostId = responseData.postProcessId;
        // A positive remote id wins, and otherwise the constructor default is used: a remote 0
        // with default 7 reports 7, while a remote 5 reports 5.
        long finalPostProcessId = remotePostId.longValue() > 0L ? remotePostId.longValue() : defaultPostProcessId;
        reporter.report(l, postProcessId, finalPostProcessId, responseData.status == 2, ConnectionMode.SHORT_CONNECTION);
        return Unit.INSTANCE;
    }

    public PostProcessResultHandler(String fragmentIdText, String postProcessIdText, long defaultPostProcessId) {
        super(1);
        this.fragmentIdText = fragmentIdText;
        this.postProcessIdText = postProcessIdText;
        this.defaultPostProcessId = defaultPostProcessId;
    }
}
