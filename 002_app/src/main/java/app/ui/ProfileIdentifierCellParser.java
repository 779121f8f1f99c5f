/*
 * Coroutine body that parses the held JSON element into a ProfileIdentifierCellInfo through
 * AwemeListJsonUtil.fromJson. It returns null when the element is null or when parsing throws an
 * Exception, which is logged under ProfileIdentifierPage. create builds a new instance holding the
 * same element with the given continuation. invoke runs invokeSuspend on that instance immediately
 * with Unit. The parse is wrapped in trace begin and end calls.
 */
package app.ui;

import com.google.gson.k;
import com.google.gson.n_2;
import com.ss.android.ugc.profile.business.profile.info.identifier.page.model.ProfileIdentifierCellInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.profile.business.profile.info.identifier.page.ProfileIdentifierFragment$parseBizData$2", f = "ProfileIdentifierFragment.kt", l = {}, m = "invokeSuspend")
public final class ProfileIdentifierCellParser extends SuspendBlock implements Function2<CoroutineScopeHandle, ContinuationHandle<? super ProfileIdentifierCellInfo>, Object> {
    public final n_2 json;

    public ProfileIdentifierCellParser(n_2 json, ContinuationHandle continuation) {
        super(2, continuation);
        this.json = json;
    }

    @Override
    public final ContinuationHandle<Unit> create(Object value, ContinuationHandle<?> continuation) {
        ProfileIdentifierCellParser profileIdentifierCellParser = new ProfileIdentifierCellParser(json, continuation);
        return (ContinuationHandle<Unit>) (ContinuationHandle) profileIdentifierCellParser;
    }

    @Override
    public final Object invoke(CoroutineScopeHandle value, ContinuationHandle<? super ProfileIdentifierCellInfo> continuation) {
        // The scope argument reaches create but the new instance does not keep it.
        return ((ProfileIdentifierCellParser)(Object) create(value, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ProfileIdentifierFragment@f464.buildContentSectionInfoListBaseItem$2$1$invokeSuspend$$inlined$parseBizData$1");
        CoroutineMarkers.suspended();
        ResultUtils.throwOnFailure(result);

        k element = json;
        Object parsed;
        if (element != null) {
            try {
                // The element's string form is parsed into the model class.
                parsed = AwemeListJsonUtil.fromJson(element.toString(), ProfileIdentifierCellInfo.class);
            } catch (Exception e) {
                int logLevel = LogConfig.logLevel;
                AppLogger.error("ProfileIdentifierPage", "parseBizData error:", (Throwable)e);
                parsed = null;
            }
        } else {
            parsed = null;
        }

        TraceLogger.end("ProfileIdentifierFragment@f464.buildContentSectionInfoListBaseItem$2$1$invokeSuspend$$inlined$parseBizData$1");
        return parsed;
    }
}
