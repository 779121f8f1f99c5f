/*
 * Answers gesture-related queries about a post-mode photos component. It reports whether the
 * component is the float variant, whether detail mode is on, whether scaling is allowed, and how
 * tall the container is. Each answer is read live from the component and its host params.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.model.PostModeDetailParams;
import com.ss.android.ugc.aweme.ui.view.photos.PostModePhotosComponent;
import com.ss.android.ugc.aweme.ui.view.photos.PostModePhotosFloatComponent;

public final class PostModeStateProvider implements SuppressCheck {
    public final PostModePhotosComponent component;

    public PostModeStateProvider(PostModePhotosComponent component) {
        this.component = component;
    }

    @Override
    public final boolean isFloatComponent() {
        return component instanceof PostModePhotosFloatComponent;
    }

    @Override
    public final boolean isDetailMode() {
        return component.hostParams.detailMode;
    }

    @Override
    public final boolean canScale() {
        PostModeDetailParams params = component.hostParams.detailParams;
        // Scaling needs non-null detail params with enableScale set. Explore-card mode and
        // full-page mode turn it off.
        if (params != null && params.enableScale) {
            if (!FeedViewUtils.isExploreCardMode(params)
                    && !PostModeFullPageNavigator.isFullPageMode(component.hostParams.detailParams)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int getContainerHeight() {
        // Float components report the float window height truncated to an int, so 640.9 becomes
        // 640. Others use the pager view's height, or 0 when no pager view exists.
        if (component instanceof PostModePhotosFloatComponent) {
            return (int) component.hostParams.floatWindowSize.getHeight();
        }
        View photoPager = component.photoPager;
        if (photoPager != null) {
            return photoPager.getHeight();
        }
        return 0;
    }
}
