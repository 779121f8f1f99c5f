/*
 * Fills a search card's time label. onViewCreated caches the label view from the inflated layout.
 * onBind, called directly or through bindWithPayloads, reads the Aweme from a SearchItem, writes
 * the formatted creation time and hides the label for ads. When a LocalTestApi service reports
 * search UI auto-test mode, onBind then blanks the text. onViewCreated must run before any bind,
 * because onBind reads timeView.
 */
package com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components;

import ui.AssemBindable;
import app.ui.SearchItem;
import app.ui.TimeFormatter3;
import app.ui.ViewHolder2;
import ui.ViewModeHelper;
import ui.ViewUtils;

import android.content.Context;
import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.local_test.LocalTestApi;

import java.util.List;

import online.lihon.tiktok.R;

public final class SearchCardCreateTimeAssem extends ReusedUISlotAssem<SearchCardBottomBarAssem> implements AssemBindable {
    public TuxTextView timeView;

    @Override
    public final boolean canBind(Object obj) {
        return true;
    }

    @Override
    public final void onBind(Object obj) {
        Aweme aweme = ((SearchItem) obj).getAweme();
        // While the assem has no context, binding is skipped entirely and the previous text stays
        // in place.
        if (getContext() != null) {
            TuxTextView tuxTextView = this.timeView;
            if (tuxTextView == null) {
                tuxTextView = null;
            }
            // The value is cast to long before the multiply by 1000. So 2,500,000 seconds becomes
            // 2,500,000,000 ms without overflowing int, whose maximum is 2,147,483,647.
            Context context = tuxTextView.getContext();
            // Create time is in seconds, the formatter takes milliseconds.
            tuxTextView.setText(
                    TimeFormatter3.formatTime(((long) aweme.getCreateTime()) * 1000, context)
            );
            // Hidden for ads.
            ViewUtils.setVisibility(tuxTextView, aweme.isAd() ? 8 : 0);
            // The test check runs after the text is set. In auto-test mode the label ends up empty
            // but keeps the visibility chosen above.
            LocalTestApi localTestApi = ServiceManager.get().getService(LocalTestApi.class);
            if (localTestApi != null && localTestApi.shouldCompatibleWithSearchUIAutoTest()) {
                TuxTextView tuxTextView2 = this.timeView;
                (tuxTextView2 == null ? null : tuxTextView2).setText("");
            }
        }
    }

    @Override
    public final void onViewCreated(View view) {
        this.timeView = (TuxTextView) view.findViewById(R.id.video_holder_time_label);
    }

    @Override
    public final void unBind() {
    }

    @Override
    public final Context wrapContext(Context context) {
        if (ViewModeHelper.useHostContext()) {
            return getView().getContext();
        }
        return context;
    }

    @Override
    public final void preBind(Object obj) {
    }

    @Override
    public final void onRecycled() {
    }

    @Override
    public final void bindWithPayloads(ViewHolder2 viewHolder2, List list) {
        // Ignores the payload list and does a full rebind. The holder itself goes to onBind, which
        // casts it to SearchItem, so the holder must be one.
        onBind(viewHolder2);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.f87;
    }
}
