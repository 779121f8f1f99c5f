/*
 * Abstract contract for the right-bottom entrance view model over RightBottomEntranceState. An
 * implementation is given its view, bound to an Aweme with the ability host, context and
 * reference, told when the entrance is shown or hidden, and receives visibility and two-int size
 * updates.
 */
package com.ss.android.ugc.aweme.tako.otherpage.feed.mainentrance.viewmodel;

import android.content.Context;
import android.view.View;

import app.ui.AbilityHost;
import app.ui.AwemeRef;
import app.ui.RightBottomEntranceState;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public abstract class ITakoFeedRightBottomEntranceViewModel extends AssemViewModel<RightBottomEntranceState> {
    
    public abstract void attachView(View view0);
    
    public abstract void bindAweme(AbilityHost host, Context context, AwemeRef awemeRef, Aweme aweme);
    
    public abstract void onHide();

    public abstract void onShow();
    
    public abstract void setEntranceVisible(boolean z);

    public abstract void updateSize(int i, int i1);
}
