/*
 * Pins GenericTypeToken's type argument to AILivePollingRunningContext and declares no members of
 * its own.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.ailive.workflow.AILivePollingRunningContext;

public final class AILivePollingContextTypeToken extends GenericTypeToken<AILivePollingRunningContext> {
}
