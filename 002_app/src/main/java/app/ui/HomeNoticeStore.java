/*
 * Contract for one-time notice card and welcome page flags, plus emitting card load states.
 */
package app.ui;

import kotlin.Unit;

public interface HomeNoticeStore extends Operator {
    Object emitCards(LoadState<CardEntry> cards, Continuation<? super Unit> continuation);

    void markNoticeCardShown(String str);

    boolean shouldShowWelcomePage();

    boolean shouldShowNoticeCard(String str);

    void markWelcomePageShown();
}
