/*
 * Declares the suspending storage operations for AI theme cards, sessions, windows and prompts,
 * each taking a Continuation and returning Object as a Kotlin suspending call does.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AiThemeCardStore {
    Object createSession(CardRefreshRequest cardRefreshRequest, Continuation<? super PromptSession> continuation);

    Object deleteCard(AiThemeSession aiThemeSession, long j, Continuation<? super Unit> continuation);

    Object loadCard(AiThemeSession aiThemeSession, long j, Continuation<? super CardResult> continuation);

    Object loadPrompt(PromptRequest promptRequest, Continuation<? super PromptResult2> continuation);

    Object loadSession(AiThemeSession aiThemeSession, Continuation<? super AiThemePromptWindow> continuation);

    Object loadWindow(AiThemeSession aiThemeSession, Continuation<? super WindowState> continuation);

    /**
     * Ids arrive as a List here, so their order is kept and duplicates are not excluded.
     */
    Object removeCards(AiThemeSession aiThemeSession, List<Long> list, Continuation<? super Unit> continuation);
}
