/*
 * Supplies the music title ability of the interact info area by querying the ability locator with
 * the scope of the delegate's host; the delegate is fixed at construction, and the host is read
 * per call.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.music.InteractInfoMusicTitleAbility;

import kotlin.jvm.functions.Function0;

public final class InteractInfoMusicTitleAbilityProvider extends LambdaBase implements Function0 {
    public final NewVideoDescDelegate delegate;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        NewVideoDescDelegate newVideoDescDelegate = this.delegate;
        return AbilityLocator.findAbility(AbilityLocator.scopeOf(newVideoDescDelegate.host), InteractInfoMusicTitleAbility.class, null);
    }

    public InteractInfoMusicTitleAbilityProvider(NewVideoDescDelegate newVideoDescDelegate) {
        super(0);
        this.delegate = newVideoDescDelegate;
    }
}
