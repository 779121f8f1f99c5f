/*
 * Listens to the preview pager and keeps the preview overlay, page counter, playback seek and
 * tracking in step with swipes. onPageScrolled catches the first offset change within a page,
 * shows or hides the preview by swipe direction and sets pendingScroll. When the pager goes back
 * to state 0, onPageScrollStateChanged checks where the swipe ended, may reverse that choice, then
 * clears the flag. onPageSelected resets the flag whenever page 0 is reached.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;
import com.ss.android.ugc.aweme.shortvideo.ui.ImagePublishPreviewScene;

import java.util.List;

public final class PageChangeListener10 implements PageChangeListener {
    /**
     * Page where the pager last came to rest; each swipe's final page is judged against it.
     */
    public int lastPage;
    /**
     * True when the offset grew during the swipe that set pendingScroll.
     */
    public boolean scrollingRight;
    public final ImagePublishPreviewScene scene;
    /**
     * Set once a direction has been acted on, so later frames of the same swipe do not toggle the
     * preview again.
     */
    public boolean pendingScroll;
    public float lastOffset;
    public int currentPosition;

    public PageChangeListener10(ImagePublishPreviewScene scene) {
        this.scene = scene;
        this.lastPage = scene.initialPage;
        this.currentPosition = scene.initialPage;
    }

    /**
     * A nonzero state returns early. Only state 1 without fake dragging pauses the editor and sets
     * isVisible, which later gates seeking and direction handling.
     */
    @Override
    public final void onPageScrollStateChanged(int state) {
        if (state != 0) {
            if (state == 1 && !scene.viewPager.fakeDragging) {
                scene.getEditorViewModel().pause(true);
                scene.isVisible = true;
            }
            return;
        }
        scene.isVisible = false;
        ViewAnimator8.fadeOut(scene.pageCounter, 800L, null, null, 14);
        int finalPage = scene.viewPager.getCurrentItem();
        int fromPage = lastPage;
        // For example, scrolling right from page 2 hid the preview; if the pager settles back on
        // 2, finalPage <= fromPage, so the preview is shown again.
        if (pendingScroll) {
            if (finalPage == 0) {
                scene.showOrHidePreview(true);
            } else if (scrollingRight) {
                if (finalPage <= fromPage) {
                    scene.showOrHidePreview(true);
                }
            } else if (finalPage >= fromPage) {
                scene.showOrHidePreview(false);
            }
            pendingScroll = false;
        }
        lastPage = finalPage;
    }

    /**
     * Nothing runs until the scene has a view. Seeking happens only while isVisible is set, and
     * the counter shows the 1-based page.
     */
    @Override
    public final void onPageSelected(int position) {
        if (scene.mView == null) {
            return;
        }
        if (scene.isVisible) {
            scene.getEditorViewModel().seekTo(position, 0.0f);
        }
        ImagePreviewPagerAdapter adapter = scene.imagePagerAdapter;
        List<SingleImageData> items = adapter.imageList;
        if (items != null) {
            ImageListCallback holder = scene.playerHolder;
            if (holder != null) {
                holder.updateImages(items);
            }
            scene.imagePagerAdapter.setCurrentPosition(position);
        }
        scene.pageCounter.setCurrentNum(position + 1);
        ViewAnimator8.fadeIn(scene.pageCounter, 0L, 0.0f, null, 7);
        // Page 0 always shows the preview and drops any pending direction, so the next idle state
        // changes nothing.
        if (position == 0) {
            lastPage = 0;
            scene.showOrHidePreview(true);
            pendingScroll = false;
        }
        // Visibility 0 is View.VISIBLE, so tracking fires only while the scene view is shown.
        if (scene.mView.getVisibility() == 0) {
            PublishEventTracker.track(
                    scene.editModel, scene.isVisible, position,
                    "video_post_page", "preview_feed");
        }
    }

    /**
     * Colour extraction follows every frame. The direction is decided only when nothing is
     * pending, the page is unchanged and the offset moved; for example, offsets 0.1 then 0.3 give
     * scrollingRight true and hide the preview.
     */
    @Override
    public final void onPageScrolled(int position, float offset, int offsetDelta) {
        ImageDynamicBgColorController controller = scene.colorController;
        if (controller != null) {
            controller.updateExtractColor(offset, position);
        }
        if (!pendingScroll && currentPosition == position && lastOffset != offset) {
            scrollingRight = lastOffset < offset;
            if (scene.isVisible) {
                scene.showOrHidePreview(!scrollingRight);
                pendingScroll = true;
            }
        }
        // Saved after the check so the next frame compares against this one.
        currentPosition = position;
        lastOffset = offset;
    }
}
