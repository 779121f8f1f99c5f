/*
 * Feed video assem for photo-mode items. Before the parent bind runs, it hides the cell background
 * for photo-mode items. After the parent bind, it attaches a live-photo component for live-photo
 * awemes. The background ability comes from a lazy factory when the feature flag is negative.
 * Otherwise it is located from the host and cached in a field. When the view is created, it
 * records a start time once, logs an A/B marker and binds a photo-mode task before the parent
 * handles the view.
 */
package com.ss.android.ugc.aweme.ui.feed.photos.assem;

import app.ui.AbTestRecorder;
import app.ui.AbilityLocator;
import app.ui.AssemUtils;
import app.ui.AwemeCountUtils;
import app.ui.FeatureFlags52;
import app.ui.KClassRef;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.PhotoModeAbilityFactory;
import app.ui.PhotoModeAssemTask;
import app.ui.PhotoModeRules;
import app.ui.PhotoModeTimer;
import app.ui.PostModeSession;
import app.ui.Reflection;

import android.view.View;

import com.ss.android.ugc.aweme.feed.assem.FeedVideoAssem;
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.livephoto.component.PhotoFeedLivePhotoComponent;
import com.ss.android.ugc.effectmanager.common.ConcurrentHashSet;
import com.ss.android.ugc.feed.platform.cell.component.adaption.CellBackgroundComponentAbility;

import kotlin.jvm.functions.Function0;

public class FeedPhotoModeAssem extends FeedVideoAssem {

    public final PostModeSession slideCallbacks;
    public final int photoModeFlag = FeatureFlags52.value;
    public CellBackgroundComponentAbility backgroundAbility;
    public final LazyValue lazyAbility;

    public FeedPhotoModeAssem(BaseFeedPageParams params, Function0 callback, ConcurrentHashSet feedIdSet, PostModeSession slideCallbacks) {
        super(params, callback, 6, feedIdSet);
        this.slideCallbacks = slideCallbacks;
        // lazyAbility is non-null only when the flag is negative. onBind reads it only in that
        // same branch, and photoModeFlag is final, so the two always agree.
        this.lazyAbility = photoModeFlag < 0 ? LazyFactory.create(new PhotoModeAbilityFactory(this)) : null;
    }

    /**
     * Returns the slide component class. It is not final, so subclasses can substitute another
     * component.
     */
    public KClassRef getSlideComponentClass() {
        return Reflection.classOf(FeedPhotoSlideComponent.class);
    }

    @Override
    public final void onBind(VideoItemParams params) {
        if (PhotoModeRules.isPhotoModeItem(params)) {
            CellBackgroundComponentAbility ability;
            if (photoModeFlag < 0) {
                ability = (CellBackgroundComponentAbility) this.lazyAbility.getValue();
            } else {
                ability = this.backgroundAbility;
                // Only a non-null result stays cached. If the lookup returns null, the field stays
                // null and the lookup is repeated on the next bind.
                if (ability == null) {
                    ability = (CellBackgroundComponentAbility)
                            AbilityLocator.locate(AbilityLocator.hostOf(this), CellBackgroundComponentAbility.class, null);
                    this.backgroundAbility = ability;
                }
            }
            if (ability != null) {
                ability.setBackgroundVisible(false);
            }
        }
        // The parent bind runs after the background is hidden and before the live-photo check.
        super.onBind(params);
        // The live-photo component is attached after every bind of a live-photo aweme. The true
        // argument is passed straight to AssemUtils.
        if (AwemeCountUtils.isLivePhotoAweme(params.getAweme())) {
            AssemUtils.attachComponent(this, Reflection.classOf(PhotoFeedLivePhotoComponent.class), true, null);
        }
    }

    @Override
    public final void onViewCreated(View view) {
        // The timestamp is written only while the timer has not started and startTime is still 0,
        // so later view creations keep the first recorded time.
        if (!PhotoModeTimer.started && PhotoModeTimer.startTime == 0L) {
            PhotoModeTimer.startTime = System.currentTimeMillis();
        }
        AbTestRecorder.record("ui_to_video_photomode_assem_init", false);
        // The task is bound before the parent onViewCreated runs.
        AssemUtils.bind(this, null, new PhotoModeAssemTask(this));
        super.onViewCreated(view);
    }
}
