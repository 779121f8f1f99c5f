/*
 * Produces a click listener for the like assem; each invoke returns a new LikeClickListener
 * instance bound to the assem given at construction.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.nows.interaction.assem.NowLikeAssem;

import kotlin.jvm.functions.Function0;

public final class LikeClickListenerFactory extends LambdaBase implements Function0<View.OnClickListener> {
    public final NowLikeAssem assem;
    
    @Override
    public final Object invoke() {
        return new LikeClickListener(assem);
    }
    
    public LikeClickListenerFactory(NowLikeAssem nowLikeAssem) {
        super(0);
        assem = nowLikeAssem;
    }
}
