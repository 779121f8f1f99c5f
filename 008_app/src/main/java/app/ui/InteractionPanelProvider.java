/*
 * Builds an InteractionHandle for the like assem's fragment through InteractionServiceFactory.
 * When FragmentFinder finds no fragment it returns null, so callers must handle a null handle.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.nows.interaction.assem.NowLikeAssem;

import kotlin.jvm.functions.Function0;

public final class InteractionPanelProvider extends LambdaBase implements Function0<InteractionHandle> {
    public final NowLikeAssem assem;
    
    @Override
    public final Object invoke() {
        Fragment findFragment = FragmentFinder.findFragment(assem);
        if (findFragment != null) {
            return InteractionServiceFactory.create().createFor(findFragment);
        }
        return null;
    }
    
    public InteractionPanelProvider(NowLikeAssem nowLikeAssem) {
        super(0);
        assem = nowLikeAssem;
    }
}
