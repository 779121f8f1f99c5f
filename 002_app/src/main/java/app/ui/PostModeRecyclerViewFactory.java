/*
 * Factory for the post-mode list view: create returns a plain ImageLevelController, while
 * createSlide also sets its layout manager to SLIDE mode before returning it.
 */
package app.ui;

import android.content.Context;

public final class PostModeRecyclerViewFactory implements PostModeListViewFactory {

    @Override
    public final ImageLevelController create(Context context) {
        return new ImageLevelController(context);
    }

    @Override
    public final ImageLevelController createSlide(Context context) {
        ImageLevelController rv = new ImageLevelController(context);
        rv.setLayoutManager$post_mode_release(LayoutMode2.SLIDE);
        return rv;
    }
}
