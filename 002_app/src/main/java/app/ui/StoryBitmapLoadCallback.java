/*
 * Bitmap load listener for the story toolbar icon that stores the values the icon assem needs and
 * hands them back once the image arrives. Progress, cancel and failure are ignored, so only a
 * successful load changes anything.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.story.homepage.StoryToolBarIconAssem;

import X._02y1;
import X._02y2;

public final class StoryBitmapLoadCallback implements BitmapLoadCallback {
    public final StoryToolBarIconAssem assem;
    public final AvatarRefreshView refreshView;
    public final StyleProvider styleProvider;
    public final _02y1 ref;
    public final boolean flag;
    public final _02y2<Bitmap> bitmapRef;
    public final StoryToolBarMui mui;

    public StoryBitmapLoadCallback(final StoryToolBarIconAssem storyToolBarIconAssem, final AvatarRefreshView avatarRefreshView, final StyleProvider styleProvider, final _02y1 ref, final boolean b, final _02y2<Bitmap> ref2, final StoryToolBarMui mui) {
        this.assem = storyToolBarIconAssem;
        this.refreshView = avatarRefreshView;
        this.styleProvider = styleProvider;
        this.ref = ref;
        this.flag = b;
        this.bitmapRef = ref2;
        this.mui = mui;
    }

    @Override
    public final void onProgress(final float n) {
    }

    @Override
    public final void onCanceled() {
    }

    @Override
    public final void onFailed(final Throwable cause) {
    }

    @Override
    public final void onBitmapLoaded(final Bitmap bitmap) {
        // Both reference holders and the MUI's extra display info are read here, at load time, so
        // values written to them after construction are the ones passed on.
        assem.applyLoadedIcon(this.refreshView, this.styleProvider, this.ref.element, this.flag, this.bitmapRef.element, bitmap, this.mui.displayInfo.extra);
    }
}
