/*
 * Continuation for a banner's onShow step. Each resume re-enters the card's loadAndShowBanner with
 * this object, so the suspended call can pick up its saved state.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.chatnoticenew.newhandlers.GameChallengeGetStartedBannerHandler", f = "GameChallengeGetStartedBannerHandler.kt", l = 87, m = "onShow")
public final class GameChallengeBannerShowState extends ContinuationImpl {

    public Object result;
    public int label;
    public final GameChallengeBannerCard card;

    public GameChallengeBannerShowState(final GameChallengeBannerCard card, final Continuation<? super GameChallengeBannerShowState> continuation) {
        super(continuation);
        this.card = card;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        // The trace span brackets only the synchronous part of the re-entered call.
        TraceLogger.begin("GameChallengeGetStartedBannerHandler@36c5.onShow$1");
        result = $result;
        // Setting the sign bit marks this continuation as resuming, so the callee can tell a
        // re-entry from a fresh call.
        label |= Integer.MIN_VALUE;
        final Object onShow = card.loadAndShowBanner(null, this);
        TraceLogger.end("GameChallengeGetStartedBannerHandler@36c5.onShow$1");
        return onShow;
    }
}
