/*
 * Switches between the quick preview scene and the full-page preview scene hosted in one view
 * pager scene. Selecting a tab detaches one scene's view and attaches the other's, logs the tab
 * click, copies the current page across so both pagers show the same image, and updates both tab
 * buttons. Pause, resume and fade calls are forwarded to the child scenes or to the shared
 * container.
 */
package app.ui;

import android.widget.ScrollView;

import com.bytedance.scene.navigation.NavigationScene;
import com.ss.android.ugc.aweme.shortvideo.ui.ImagePublishPreviewScene;
import com.ss.android.ugc.aweme.shortvideo.ui.scene.ImagePublishFullPagePreviewScene;
import com.ss.android.ugc.aweme.shortvideo.ui.scene.ImagePublishPreviewViewPagerScene;

import online.lihon.tiktok.R;

public final class PreviewTabController implements PreviewTabListener {
    public final ImagePublishPreviewViewPagerScene scene;

    public PreviewTabController(ImagePublishPreviewViewPagerScene scene) {
        this.scene = scene;
    }

    /**
     * Tab 0 brings in the quick preview feed; any other value brings in the full page.
     */
    @Override
    public final void onTabSelected(int tab) {
        if (tab == 0) {
            ViewRecycler.detach(scene.getFullPageScene().mView);
            ViewRecycler.attach(scene.getPreviewScene().mView);
            EventParams6 quickTabEvent = PublishEventFactory.create(
                    scene.editModel, "video_post_page");
            quickTabEvent.put("preview_tab_name", "preview_feed");
            EventLogger2.onEvent("click_preview_sub_tab", quickTabEvent.params);
            ImagePublishPreviewScene currentScene = scene.getPreviewScene();
            int fullPage = scene.getFullPageScene().viewPager.getCurrentItem();
            int quickPage = currentScene.viewPager.getCurrentItem();
            // Moves the quick pager to the full pager's page without animation and seeks the
            // editor there; for example, full on 3 and quick on 1 moves quick to 3 and seeks to 3
            // at offset 0.
            if (quickPage != fullPage) {
                currentScene.viewPager.setCurrentItem(fullPage, false);
                currentScene.getEditorViewModel().seekTo(fullPage, 0.0f);
            }
        } else {
            // Marks the full page as selected before its view is attached.
            scene.getFullPageScene().fullPageSelected = true;
            ViewRecycler.detach(scene.getPreviewScene().mView);
            ViewRecycler.attach(scene.getFullPageScene().mView);
            EventParams6 fullTabEvent = PublishEventFactory.create(
                    scene.editModel, "video_post_page");
            fullTabEvent.put("preview_tab_name", "preview_full_page");
            EventLogger2.onEvent("click_preview_sub_tab", fullTabEvent.params);
            int currentPage = scene.getPreviewScene().viewPager.getCurrentItem();
            ContainerLayout fullPager = scene.getFullPageScene().viewPager;
            // Only the full pager is moved here; unlike the quick branch, no seek follows.
            if (currentPage != fullPager.getCurrentItem()) {
                scene.getFullPageScene().viewPager.setCurrentItem(currentPage, false);
            }
            ImagePublishFullPagePreviewScene fullScene = scene.getFullPageScene();
            // scrollBound makes this setup run once per full-page scene. If the content already
            // cannot scroll down, the finish event is logged at once; otherwise a listener logs it
            // when the bottom is reached.
            if (!fullScene.scrollBound) {
                fullScene.scrollBound = true;
                fullScene.scrollView = (ScrollView) fullScene.mView.findViewById(R.id.r6n);
                if (!fullScene.scrollView.canScrollVertically(1)) {
                    EventLogger2.onEvent("scroll_finish_in_preview",
                            PublishEventFactory.create(
                                    fullScene.editModel, "preview_full_page").params);
                } else {
                    fullScene.scrollView.setOnScrollChangeListener(
                            new ScrollFinishListener(fullScene));
                }
            }
        }
        // The buttons are set crosswise: firstTab is selected for tab 1, secondTab for tab 0.
        scene.firstTab.setSelected(tab == 1);
        scene.secondTab.setSelected(tab == 0);
    }

    /**
     * Tab 0 pauses the full-page scene; any other tab pauses the quick preview.
     */
    @Override
    public final void onTabPaused(int tab) {
        if (tab == 0) {
            scene.getFullPageScene().pause();
        } else {
            scene.getPreviewScene().pause();
        }
    }

    /**
     * Tab 0 resumes the full-page scene; any other tab resumes the quick preview.
     */
    @Override
    public final void onTabResumed(int tab) {
        if (tab == 0) {
            scene.getFullPageScene().resume();
        } else {
            scene.getPreviewScene().resumePreview();
        }
    }

    /**
     * Removes this scene from the navigation found for it, and does nothing when none is found.
     */
    @Override
    public final void removeFromNavigation() {
        NavigationScene navigation = FragmentRouter2.find(scene);
        if (navigation != null) {
            navigation.remove(scene);
        }
    }

    /**
     * Fades the container in over 300 ms; skipped while the container view is null.
     */
    @Override
    public final void show() {
        if (scene.containerView != null) {
            ViewAnimator8.fadeIn(
                    scene.containerView, 300L, 0.0f, null, 6);
        }
    }

    /**
     * Fades the container out over 300 ms; skipped while the container view is null.
     */
    @Override
    public final void hide() {
        if (scene.containerView != null) {
            ViewAnimator8.fadeOut(
                    scene.containerView, 300L, null, null, 14);
        }
    }
}
