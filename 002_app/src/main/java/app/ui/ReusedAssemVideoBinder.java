/*
 * Two-argument callback that refreshes the play list for a reused UI assem, but only when its
 * second argument is non-null. It passes the assem's container view, its holder's VideoItemParams
 * (null without a holder) and its context to PlayListUtils.updatePlayList.
 */
package app.ui;

import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReusedAssemVideoBinder extends LambdaBase implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ReusedUIAssem reusedUIAssem = (ReusedUIAssem) obj;
        if (obj2 != null) {
            View view = reusedUIAssem.getContainerView();
            ItemHolder holder = reusedUIAssem.contentHolder;
            PlayListUtils.updatePlayList(view, (VideoItemParams) (holder != null ? holder.item : null), reusedUIAssem.getContext());
        }
        return Unit.INSTANCE;
    }

    public ReusedAssemVideoBinder() {
        super(2);
    }
}
