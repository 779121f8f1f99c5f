/*
 * Feed assem that, once its view exists, subscribes to the video event dispatch view model so that
 * events passing AnimEventFilter reach an AnimEventHandler built on that view. Both view models
 * are obtained lazily on first use. The comment ability is resolved on demand, either through a
 * lazy delegate or through the ability locator, depending on the fetch mode.
 */
package com.ss.android.ugc.aweme.feed.assem.quickcomment.emojianim.longpressanim;

import X.AbilityFetchMode;
import X.AbilityLocator;
import X.AnimEventFilter;
import X.AnimEventHandler;
import X.CommentAbilityFactory;
import X.KClassLookup;
import X.LazyFactory;
import X.LazyValue;
import X.SubscribeHelper;
import X.VideoEventDispatchFactory;
import X.VideoViewModelFactory;
import X.ViewModelLazyFactory;

import android.view.View;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.feed.adapter.VideoEventDispatchViewModel;
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel;
import com.ss.android.ugc.aweme.feed.assem.ability.IVideoCommentAbility;
import com.ss.android.ugc.aweme.feed.assem.base.FeedBaseAssem;

import online.lihon.tiktok.R;

public final class LongPressEmojiAnimAssem extends FeedBaseAssem {
    public IVideoCommentAbility commentAbility;
    /**
     * Declared before the lazy fields because instance initializers run in textual order, so their
     * fetch-mode checks read this value already set.
     */
    public final int abilityFetchMode = AbilityFetchMode.VALUE;
    public final LazyValue videoEventDispatchViewModel = ViewModelLazyFactory.lazyViewModel(this, KClassLookup.of(VideoEventDispatchViewModel.class), VideoEventDispatchFactory.INSTANCE);
    public final LazyValue videoViewModel = ViewModelLazyFactory.lazyViewModel(this, KClassLookup.of(VideoViewModel.class), VideoViewModelFactory.INSTANCE);
    // A negative fetch mode resolves the ability through a lazy delegate instead of the locator
    public final LazyValue commentAbilityLazy = abilityFetchMode < 0 ? LazyFactory.create(new CommentAbilityFactory(this)) : null;

    @Override
    public final void onBind(Object o) {}

    @Override
    public final void onViewCreated(View view) {
        // Events that pass the filter are handled by a handler bound to the freshly created view,
        // so the subscription cannot start before the view exists.
        SubscribeHelper.subscribe(this, (AssemViewModel) videoEventDispatchViewModel.getValue(), AnimEventFilter.INSTANCE, null, new AnimEventHandler(view), 6);
    }

    public final IVideoCommentAbility getCommentAbility() {
        // With a non-negative fetch mode, a located ability is cached in commentAbility. A null
        // result is not cached, so the locator is asked again on the next call.
        if (abilityFetchMode < 0) {
            return (IVideoCommentAbility) commentAbilityLazy.getValue();
        }
        IVideoCommentAbility ability = commentAbility;
        if (ability == null) {
            ability = AbilityLocator.find(AbilityLocator.scopeOf(this), IVideoCommentAbility.class, null);
            commentAbility = ability;
        }
        return ability;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.bal;
    }
}
