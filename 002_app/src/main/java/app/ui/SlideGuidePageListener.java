/*
 * Watches a two-page slide-guide pager and keeps the assem's slideCompleted flag and the second
 * page's hint icon in step with the drag. While scrolling, reaching page 1 or dragging page 0 past
 * the threshold marks the slide done and shows a tick. Dragging back under it clears the flag and
 * shows an arrow. When page 1 is selected or the scroll state becomes 0 or 2, the assem checks the
 * result and updates its guide, then the flag is cleared.
 */
package app.ui;

import android.view.View;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.api.component.photomode.CommercePhotoSlideGuideAssem;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

import online.lihon.tiktok.R;

public final class SlideGuidePageListener implements PageChangeListener {
    public final SlideHintAdapter adapter;

    public SlideGuidePageListener(CommercePhotoSlideGuideAssem assem,
                                  SlideHintAdapter adapter, VideoItemParams params) {
        this.assem = assem;
        this.adapter = adapter;
    }

    public final CommercePhotoSlideGuideAssem assem;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The icon exists only after the adapter has created page 1. Until then icon updates are
        // skipped, but the flag still changes.
        View secondView = adapter.secondPageView;
        TuxIconView tuxIconView;
        if (secondView != null) {
            tuxIconView = (TuxIconView) secondView.findViewById(R.id.video_slide_ad_hint_icon);
        } else {
            tuxIconView = null;
        }
        if (position == 1) {
            assem.slideCompleted = true;
            if (tuxIconView != null) {
                tuxIconView.setIconRes(R.raw.icon_tick_circle_fill);
            }
        } else if (position == 0) {
            // The slide counts as done once the page is dragged further than 110dp
            float threshold = UnitConverter.dpToPx(110.0F, assem.getAssemContext());
            float offset = positionOffsetPixels;
            if (offset > threshold) {
                assem.slideCompleted = true;
                if (tuxIconView != null) {
                    tuxIconView.setIconRes(R.raw.icon_tick_circle_fill);
                }
            } else if (offset < threshold && positionOffsetPixels >= 0) {
                assem.slideCompleted = false;
                if (tuxIconView != null) {
                    tuxIconView.setIconRes(R.raw.icon_arrow_left_circle_ltr);
                }
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (position == 1) {
            // The flag is set true before checkSlideResult, so selecting page 1 always counts as a
            // completed slide. It is then cleared and the icon reset for the next attempt.
            assem.slideCompleted = true;
            assem.checkSlideResult();
            assem.updateSlideGuide();
            assem.slideCompleted = false;
            View secondView = adapter.secondPageView;
            if (secondView != null) {
                TuxIconView tuxIconView = (TuxIconView) secondView.findViewById(R.id.video_slide_ad_hint_icon);
                if (tuxIconView != null) {
                    tuxIconView.setIconRes(R.raw.icon_arrow_left_circle_ltr);
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // State 0 checks the result, clears the flag and resets the icon to the arrow. State 2
        // does the same apart from leaving the icon as it is. Other states do nothing.
        if (state == 0) {
            assem.checkSlideResult();
            assem.updateSlideGuide();
            assem.slideCompleted = false;
            View secondView = adapter.secondPageView;
            if (secondView != null) {
                TuxIconView tuxIconView = (TuxIconView) secondView.findViewById(R.id.video_slide_ad_hint_icon);
                if (tuxIconView != null) {
                    tuxIconView.setIconRes(R.raw.icon_arrow_left_circle_ltr);
                }
            }
        } else if (state == 2) {
            assem.checkSlideResult();
            assem.updateSlideGuide();
            assem.slideCompleted = false;
        }
    }
}
