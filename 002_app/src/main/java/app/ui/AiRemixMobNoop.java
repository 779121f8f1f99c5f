/*
 * Implements IAIRemixEntranceMobService with empty bodies, so every logging call is discarded and
 * nothing is recorded. isEntranceEnabled is the only method with a result, and it returns false
 * for any Aweme, including null, so callers that check it see the entrance as off. The class has
 * no fields, so one instance behaves like any other.
 */
package app.ui;

import com.ss.android.ugc.airemix.api.service.IAIRemixEntranceMobService;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public final class AiRemixMobNoop implements IAIRemixEntranceMobService {
    /**
     * None of the five arguments is read, so null values are accepted without a check.
     */
    @Override // com.ss.android.ugc.airemix.api.service.IAIRemixEntranceMobService
    public final void logAwemeEvent(Aweme aweme, String str, String str2, String str3, String str4) {
    }

    @Override // com.ss.android.ugc.airemix.api.service.IAIRemixEntranceMobService
    public final void logStatusEvent(String str, boolean z, String str2, String str3, String str4, String str5, Aweme aweme) {
    }

    @Override // com.ss.android.ugc.airemix.api.service.IAIRemixEntranceMobService
    public final void logIndexedEvent(int i, String str, String str2, String str3, String str4, String str5, Aweme aweme) {
    }

    @Override // com.ss.android.ugc.airemix.api.service.IAIRemixEntranceMobService
    public final boolean isEntranceEnabled(Aweme aweme) {
        // Constant false regardless of the argument, so the entrance is reported as disabled for
        // every Aweme.
        return false;
    }

    @Override // com.ss.android.ugc.airemix.api.service.IAIRemixEntranceMobService
    public final void logFlagEvent(String str, String str2, String str3, boolean z) {
    }

    @Override // com.ss.android.ugc.airemix.api.service.IAIRemixEntranceMobService
    public final void logUcpEvent(String str, UcpEvent ucpEvent) {
    }

    @Override // com.ss.android.ugc.airemix.api.service.IAIRemixEntranceMobService
    public final void logResultEvent(String str, boolean z, String str2, String str3, String str4, String str5, Aweme aweme) {
    }

    /**
     * A null Boolean is accepted because the parameter is never unboxed.
     */
    @Override // com.ss.android.ugc.airemix.api.service.IAIRemixEntranceMobService
    public final void logTimedEvent(long j, Boolean bool, String str, String str2) {
    }

    @Override // com.ss.android.ugc.airemix.api.service.IAIRemixEntranceMobService
    public final void logAwemeAction(Aweme aweme, String str) {
    }

    @Override // com.ss.android.ugc.airemix.api.service.IAIRemixEntranceMobService
    public final void logTimedResult(long j, String str, Boolean bool) {
    }

    @Override // com.ss.android.ugc.airemix.api.service.IAIRemixEntranceMobService
    public final void logAwemeState(Aweme aweme, String str) {
    }

    /**
     * The list and the nullable Integer are never read, so null or empty values pass without
     * error.
     */
    @Override // com.ss.android.ugc.airemix.api.service.IAIRemixEntranceMobService
    public final void logListEvent(String str, List<String> list, long j, String str2, String str3, boolean z, Integer num) {
    }

    @Override // com.ss.android.ugc.airemix.api.service.IAIRemixEntranceMobService
    public final void logToggleEvent(String str, boolean z, String str2, String str3, String str4, String str5, Aweme aweme) {
    }

    @Override // com.ss.android.ugc.airemix.api.service.IAIRemixEntranceMobService
    public final void logSimpleEvent(String str, String str2, String str3) {
    }
}
