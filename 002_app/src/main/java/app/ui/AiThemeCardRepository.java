/*
 * Declares the suspending card, panel, window, prompt and session operations behind the AI theme
 * anchor panel, each scoped by an AiThemeSession. Each takes a Continuation and returns Object,
 * the shape of a Kotlin suspending call, with the result type given by the continuation.
 */
package app.ui;

import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AiThemeCardRepository {
    Object loadCard(AiThemeSession aiThemeSession, long j, Continuation<? super CardResult> continuation);

    Object loadPanel(AiThemeSession aiThemeSession, Continuation<? super PanelResult2> continuation);

    Object submitPrompt(AiThemeSession aiThemeSession, String str, PromptDraft promptDraft, Continuation<? super PromptResult2> continuation);

    Object loadWindow(AiThemeSession aiThemeSession, Continuation<? super WindowState> continuation);

    Object cancelAndRefresh(AiThemeSession aiThemeSession, long j, Continuation<? super WindowState> continuation);

    /**
     * Ids arrive as a Set, so a call cannot pass the same card id twice.
     */
    Object removeCards(AiThemeSession aiThemeSession, Set<Long> set, Continuation<? super Unit> continuation);

    Object startSession(AiThemeSession aiThemeSession, String str, long j, long j2, Continuation<? super PromptSession> continuation);

    Object loadSession(AiThemeSession aiThemeSession, Continuation<? super PromptWindowState> continuation);
}
