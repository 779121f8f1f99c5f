/*
 * Displays the background-music replacement banner for an item, choosing its wording from whether
 * the item's music has a mid. onViewCreated finds the container, text view and click layout and
 * hides the container. It also subscribes this component to a video view model obtained lazily. On
 * each bind, an eligible item makes the container visible, sets its text through a runnable posted
 * to the text view, and attaches click listeners that hold the bound item. An ineligible item only
 * hides the container.
 */
package com.ss.android.ugc.feed.platform.cell.interact.bottom.bar;

import shared.AssemEventBinder;
import app.ui.HighlightTextRunnable;
import shared.LazyValue;
import shared.MainThreadExecutor;
import app.ui.NoOpFunction2;
import shared.Reflection;
import shared.ReplaceMusicChecker;
import shared.ReplaceMusicContentClickListener;
import shared.ReplaceMusicEventSelector;
import shared.ReplaceMusicLayoutClickListener;
import shared.ReplaceMusicViewModelSelector;
import shared.StringBuilderUtils;
import app.ui.ViewModelLazyFactory;
import shared.ViewUtils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent;

import online.lihon.tiktok.R;

public final class ReplaceMusicBottomBarAssem extends BaseCellSlotComponent {
    /**
     * The view model is resolved lazily. Its first read happens in onViewCreated, when the event
     * subscription is made.
     */
    public final LazyValue viewModelLazy = ViewModelLazyFactory.create(this, Reflection.classOf(VideoViewModel.class), ReplaceMusicViewModelSelector.INSTANCE);
    /**
     * Stored on every bind, before the eligibility check.
     */
    public VideoItemParams boundParams;
    public ViewGroup container;
    public FrameLayout clickLayout;
    public TuxTextView textView;
    public long lastBoundId = -1;

    @Override
    public final void onBind(Object obj) {
        VideoItemParams data = (VideoItemParams) obj;
        this.boundParams = data;
        this.lastBoundId = -1L;
        // Every bind re-runs the check, so a reused view is hidden again for an item that does not
        // qualify.
        if (ReplaceMusicChecker.isEligible(data.getAweme())) {
            ViewGroup viewGroup = this.container;
            if (viewGroup != null) {
                ViewUtils.setVisibility(0, viewGroup);
            }
            // All four strings are loaded on every eligible bind. string4 starts as a formatted
            // string that embeds string3, and is replaced when the item's music has a mid.
            String string = getContentView().getResources().getString(2131835817);
            String string2 = getContentView().getResources().getString(2131835816);
            final String string3 = getContentView().getResources().getString(2131835818);
            String string4 = getContentView().getResources().getString(2131835820, string3);
            Aweme aweme = data.getAweme();
            // Music present with a mid: the text becomes string2, a space, then string. Missing
            // music or a missing mid keeps the formatted string.
            if (aweme.getMusic() != null && aweme.getMusic().getMid() != null) {
                string4 = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(string2).append(' ').append(string));
            }
            Aweme aweme2 = data.getAweme();
            // The sub-string handed to the runnable follows the same rule: string when the music
            // has a mid, string3 otherwise.
            String str = string;
            if (aweme2.getMusic() == null || aweme2.getMusic().getMid() == null) {
                str = string3;
            }
            TuxTextView tuxTextView = this.textView;
            if (tuxTextView != null) {
                // The text is set in a runnable posted to the text view, not directly, so the
                // update runs later on the main thread with the full text and the chosen
                // sub-string.
                MainThreadExecutor.post(tuxTextView, new HighlightTextRunnable(tuxTextView, string4, str, this, tuxTextView));
            }
            FrameLayout frameLayout = this.clickLayout;
            if (frameLayout != null) {
                // Both listeners capture this bind's item. Each eligible bind creates new ones.
                ViewUtils.setClickListener(frameLayout, new ReplaceMusicLayoutClickListener(data, this));
            }
            ViewUtils.attachClickListener(new ReplaceMusicContentClickListener(data, this), getContentView());
            return;
        }
        // An ineligible item only hides the container. Earlier text and listeners stay on the
        // hidden views.
        ViewGroup viewGroup2 = this.container;
        if (viewGroup2 != null) {
            ViewUtils.setVisibility(8, viewGroup2);
        }
    }

    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);
        // Missing views leave their fields null, and onBind checks each one before use. The
        // container starts hidden until an eligible bind.
        ViewGroup viewGroup = (ViewGroup) view.findViewById(R.id.u9c);
        this.container = viewGroup;
        if (viewGroup != null) {
            ViewUtils.setVisibility(8, viewGroup);
        }
        this.textView = (TuxTextView) view.findViewById(R.id.u9d);
        this.clickLayout = (FrameLayout) view.findViewById(R.id.u9a);
        // Subscribes to the view model's events with a no-op handler. This read also forces the
        // lazy view model to be created.
        AssemEventBinder.subscribe(this, (AssemViewModel) this.viewModelLazy.getValue(), ReplaceMusicEventSelector.INSTANCE, null, new NoOpFunction2(), 6);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.bb6;
    }
}
