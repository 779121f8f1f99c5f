/*
 * Slot component for the add-to-story button in the feed. It inflates its layout and passes both
 * the created view and each bound item to StoryButtonBinder. It also stores the ActionButton2 that
 * is shared through the StoryButtonHolder getter and setter.
 */
package com.ss.android.ugc.aweme.story.feed.immersive.component.bottombutton.addtostorybutton.assem;

import app.ui.ActionButton2;
import app.ui.StoryButtonBinder;
import app.ui.StoryButtonHolder;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent;

import online.lihon.tiktok.R;

public final class AddToStoryButtonFeedAssem extends BaseCellSlotComponent implements StoryButtonHolder {


    public ActionButton2 storyButtonAbility;


    @Override
    public final ActionButton2 getStoryButtonAbility() {
        return storyButtonAbility;
    }


    @Override
    public final void setStoryButtonAbility(ActionButton2 value) {
        storyButtonAbility = value;
    }


    @Override
    public final void onBind(Object item) {
        // The item is cast to VideoItemParams, so binding any other type throws
        // ClassCastException.
        StoryButtonBinder.bind(this, (VideoItemParams) item);
    }


    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);
        StoryButtonBinder.bindView(this, view);
    }


    @Override
    public final void onUnbind() {
    }


    @Override
    public final int getLayoutId() {
        return R.layout.b9r;
    }
}
