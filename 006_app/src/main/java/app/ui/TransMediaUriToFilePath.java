/*
 * Turns a media uri into a local file path for upload. Non-content uris are returned unchanged. A
 * content uri is copied into the path service's cache root under a name derived from the uri's
 * hash code. An existing cached copy is reused on later calls, and if copying fails the original
 * uri string is returned.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.tools.aichateditor.contentunderstanding.AceUploadHelpersKt$transMediaUriToFilePath$2", f = "AceUploadHelpers.kt", l = {}, m = "invokeSuspend")
public final class TransMediaUriToFilePath extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super String>, Object> {
    public final String uri;

    public TransMediaUriToFilePath(String str, Continuation<? super TransMediaUriToFilePath> continuation) {
        super(2, continuation);
        this.uri = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new TransMediaUriToFilePath(this.uri, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TransMediaUriToFilePath) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AceUploadHelpersKt@c0ae.transMediaUriToFilePath$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // Non-content uris need no copy and are returned as they are.
        if (!MediaPathResolver.isContentUri(this.uri)) {
            String str = this.uri;
            TraceLogger.end("AceUploadHelpersKt@c0ae.transMediaUriToFilePath$2");
            return str;
        }
        StringBuilder builder = StringBuilderUtils.newBuilder();
        // No separator is added between the cache root and the file name, so the name is appended
        // directly to whatever the root string ends with.
        builder.append(ServiceLocator5.getInstance().getServiceComponent().getPathService().getCacheRoot());
        builder.append("ace_upload_");
        // For example, a uri whose hashCode is 12345 maps to the cache root followed by
        // ace_upload_12345. Distinct uris with equal hash codes share one cache file.
        builder.append(this.uri.hashCode());
        String sb = StringBuilderUtils.build(builder);
        // Reuse an existing cached copy, otherwise copy the content uri there; fall back to the uri itself
        String str2 = (new LocalFile(sb).exists() || MediaPathResolver.copyTo(this.uri, sb)) ? sb : this.uri;
        TraceLogger.end("AceUploadHelpersKt@c0ae.transMediaUriToFilePath$2");
        return str2;
    }
}
