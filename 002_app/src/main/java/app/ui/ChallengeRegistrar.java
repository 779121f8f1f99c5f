/*
 * Records an added challenge in the model reached through ChallengeApi, both in the edit effect
 * sticker challenge list and in the sticker-to-challenge map under the sticker id given at
 * construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.AVChallenge;

public final class ChallengeRegistrar implements ChallengeListener {
    public final ChallengeApi challengeApi;
    public final String stickerId;

    public ChallengeRegistrar(ChallengeApi challengeApi, String str) {
        this.challengeApi = challengeApi;
        this.stickerId = str;
    }

    @Override // app.ui.ChallengeListener
    public final void onChallengeAdded(AVChallenge challenge) {
        this.challengeApi.getModel().getEditEffectStickerChallengeList().add(challenge);
        this.challengeApi.getModel().getStickerToChallenge().put(this.stickerId, challenge);
    }
}
