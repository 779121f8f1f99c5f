/*
 * Coroutine body that turns the held JSON element into a ProfileIdentifierAvatar through
 * AwemeListJsonUtil.fromJson. It returns null when the element is null or when parsing throws an
 * Exception, which is logged. create builds a new instance holding the same element with the given
 * continuation. invoke runs invokeSuspend on that new instance at once with Unit. The parse sits
 * between trace begin and end calls.
 */
package app.ui;

import com.google.gson.k;
import com.google.gson.n_2;
import com.ss.android.ugc.profile.business.profile.info.identifier.page.model.ProfileIdentifierAvatar;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.profile.business.profile.info.identifier.page.ProfileIdentifierFragment$parseBizData$2", f = "ProfileIdentifierFragment.kt", l = {}, m = "invokeSuspend")
public final class ProfileIdentifierAvatarParser extends SuspendBlock implements Function2<CoroutineScopeHandle, ContinuationHandle<? super ProfileIdentifierAvatar>, Object> {
    public final n_2 json;

    public ProfileIdentifierAvatarParser(n_2 json, ContinuationHandle continuation) {
        super(2, continuation);
        this.json = json;
    }

    @Override
    public final ContinuationHandle<Unit> create(Object value, ContinuationHandle<?> continuation) {
        ProfileIdentifierAvatarParser profileIdentifierAvatarParser = new ProfileIdentifierAvatarParser(json, continuation);
        return (ContinuationHandle<Unit>) (ContinuationHandle) profileIdentifierAvatarParser;
    }

    @Override
    public final Object invoke(CoroutineScopeHandle value, ContinuationHandle<? super ProfileIdentifierAvatar> continuation) {
        // The scope argument reaches create but is not kept by the new instance.
        return ((ProfileIdentifierAvatarParser)(Object) create(value, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ProfileIdentifierFragment@f464.buildHeader$1$1$1$1$invokeSuspend$$inlined$parseBizData$1");
        CoroutineMarkers.suspended();
        ResultUtils.throwOnFailure(result);

        k element = json;
        Object parsed;
        if (element != null) {
            try {
                // The element's string form is what gets parsed into the model class.
                parsed = AwemeListJsonUtil.fromJson(element.toString(), ProfileIdentifierAvatar.class);
            } catch (Exception e) {
                int logLevel = LogConfig.logLevel;
                AppLogger.error("ProfileIdentifierPage", "parseBizData error:", (Throwable)e);
                parsed = null;
            }
        } else {
            parsed = null;
        }

        TraceLogger.end("ProfileIdentifierFragment@f464.buildHeader$1$1$1$1$invokeSuspend$$inlined$parseBizData$1");
        return parsed;
    }
}
