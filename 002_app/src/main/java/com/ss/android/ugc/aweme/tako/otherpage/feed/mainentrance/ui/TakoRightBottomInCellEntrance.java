/*
 * Entrance that sits inside a feed cell. Each bind marks it visible through the view model from
 * getBizVM2. Once its view exists, it starts an inflate coroutine on the IO dispatcher inside its
 * own lifecycle scope, so that work is cancelled when the lifecycle is destroyed.
 */
package com.ss.android.ugc.aweme.tako.otherpage.feed.mainentrance.ui;

import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.ui.CoroutineLauncher;
import app.ui.Dispatchers2;
import app.ui.DispatchersHolder;
import app.ui.IoDispatcher;
import app.ui.TakoRightBottomInflateCoroutine;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

public final class TakoRightBottomInCellEntrance extends AbsTakoRightBottomEntrance<TakoRightBottomInCellEntrance> {
    @Override
    public final void onBind(VideoItemParams videoItemParams) {
        getBizVM2().setEntranceVisible(true);
    }

    @Override
    public final void onViewCreated(View itemView) {
        // Base setup runs before the coroutine starts; the coroutine receives this entrance as its
        // first argument.
        super.onViewCreated(itemView);
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
        DispatchersHolder dispatchers = Dispatchers2.INSTANCE;
        CoroutineLauncher.launch(
            lifecycleScope, 
            IoDispatcher.INSTANCE, 
            null, 
            new TakoRightBottomInflateCoroutine(this, null), 
            2
        );
    }
}
