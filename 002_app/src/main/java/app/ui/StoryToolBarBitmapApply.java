/*
 * Runnable that puts a loaded bitmap on the toolbar icon and then applies the current toolbar
 * view-model state through StoryToolBarStateApply, all inside a trace section.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.ss.android.ugc.aweme.story.homepage.StoryToolBarIconAssem;

public final class StoryToolBarBitmapApply implements Runnable {
    public final StoryToolBarIconAssem assem;
    public final Bitmap bitmap;

    public StoryToolBarBitmapApply(final StoryToolBarIconAssem storyToolBarIconAssem, final Bitmap bitmap) {
        this.assem = storyToolBarIconAssem;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("StoryToolBarIconAssem@f5cd.onViewCreatedDelayed$9$1");
        try {
            final StoryToolBarIconAssem storyToolBarIconAssem = this.assem;
            final Bitmap bitmap = this.bitmap;
            final View iconView = storyToolBarIconAssem.iconView;
            // iconView may be any View or null; only an ImageView gets the bitmap, but the state
            // is applied either way.
            if (iconView instanceof ImageView) {
                ((ImageView) iconView).setImageBitmap(bitmap);
            }
            storyToolBarIconAssem.withState(storyToolBarIconAssem.getToolBarViewModel(), new StoryToolBarStateApply(storyToolBarIconAssem));
        } catch (Throwable t) {
            // Throwables that ExceptionFilter marks ignorable are dropped and the runnable ends
            // normally; any other is rethrown.
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
        }
        TraceLogger.endSection("StoryToolBarIconAssem@f5cd.onViewCreatedDelayed$9$1");
    }
}
