/*
 * Zero-argument function that asks the owning assem for its policy ability on every invoke and
 * returns that ability's anchor policy.
 */
package app.ui;

import com.ss.android.ugc.aweme.fcpanchor.access.VideoFeedMultiTagAssem;
import com.ss.android.ugc.feed.platform.componentmanager.IFcpPolicyAbility;

import kotlin.jvm.functions.Function0;

public final class AnchorPolicySupplier extends LambdaBase implements Function0 {
    public final VideoFeedMultiTagAssem owner;

    public AnchorPolicySupplier(VideoFeedMultiTagAssem videoFeedMultiTagAssem) {
        super(0);
        this.owner = videoFeedMultiTagAssem;
    }

    @Override
    public final Object invoke() {
        IFcpPolicyAbility iFcpPolicyAbility = this.owner.getFcpPolicyAbility();
        // It returns null when the owner currently has no policy ability.
        return iFcpPolicyAbility != null ? iFcpPolicyAbility.getAnchorPolicy() : null;
    }
}
