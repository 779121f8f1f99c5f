/*
 * Shows or hides a bottom-bar banner for a feed item and, when it is shown, fills in its text and
 * click handlers. onViewCreated must run first: it finds the container, text view and click
 * layout, and it starts the container hidden. onBind then reuses those fields and skips any that
 * were not found. On each bind, the item's eligibility decides whether the container becomes
 * visible with composed, styled text or is hidden. The text is an optional description from the
 * item's content model followed by a fixed label, and the label is drawn bold and in a theme
 * color.
 */
package com.ss.android.ugc.feed.platform.cell.interact.bottom.bar;

import app.ui.AnimatorCollector;
import shared.AttrResolver;
import shared.ContentClickListener;
import shared.HighQualityChecker;
import shared.LayoutClickListener;
import shared.StringBuilderUtils;
import shared.ViewUtils;

import android.content.res.Resources;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.feed.model.ContentModel;
import com.ss.android.ugc.aweme.feed.model.CustomBizInfo;
import com.ss.android.ugc.aweme.feed.model.HighQualityBoostInfo;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent;

import kotlin.text.b0;

import online.lihon.tiktok.R;

public final class PhotoModeHighQualityBottomBarAssem extends BaseCellSlotComponent {
    /**
     * The latest item passed to onBind. It is stored before the eligibility check, so it is set
     * even when the banner ends up hidden.
     */
    public VideoItemParams boundParams;
    public ViewGroup container;
    public FrameLayout clickLayout;
    public TuxTextView textView;
    public long lastBoundId = -1;

    /**
     * Every bind starts from the eligibility test. A reused view that showed the banner for an
     * earlier item is hidden again when the new item does not qualify.
     */
    @Override
    public final void onBind(Object obj) {
        VideoItemParams data = (VideoItemParams) obj;
        this.boundParams = data;
        this.lastBoundId = -1L;
        if (HighQualityChecker.isEligible(data.getAweme())) {
            ViewGroup viewGroup = this.container;
            if (viewGroup != null) {
                // 0 is the value of View.VISIBLE. Here it is applied to the container only after
                // the item passed the check.
                ViewUtils.setVisibility(0, viewGroup);
            }
            TextView textView = this.textView;
            if (textView != null) {
                ContentModel contentModel = data.getAweme().getContentModel();
                CustomBizInfo customBizInfo;
                HighQualityBoostInfo highQualityBoostInfo;
                String highQualityTxt;
                // Walks the content model, custom business info and boost info, any of which may
                // be null. A null at any step leaves no description, so the text falls back to the
                // label alone.
                if (contentModel != null && (customBizInfo = contentModel.customBizInfo) != null
                        && (highQualityBoostInfo = customBizInfo.highQualityBoostInfo) != null) {
                    highQualityTxt = highQualityBoostInfo.description;
                } else {
                    highQualityTxt = null;
                }
                Object[] array = new Object[0];
                // The fixed label that ends every form of the text. It is also the range that the
                // spans below style.
                String string = getContentView().getResources().getString(2131835309);
                Integer num = (Object) highQualityTxt instanceof Integer ? (Integer) (Object) highQualityTxt : null;
                String string2 = null;
                if (num != null) {
                    Resources resources = getContentView().getResources();
                    AnimatorCollector spread = new AnimatorCollector(2);
                    spread.addSpread(array);
                    spread.add(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(' ').append(string)));
                    string2 = resources.getString(num.intValue(), spread.toArray(new Object[spread.size()]));
                }
                // With the description "Top pick" and label L, the text becomes "Top pick L",
                // joined by one space. With no description, the text is just L.
                if (string2 == null) {
                    if (!(highQualityTxt instanceof String) || highQualityTxt == null) {
                        string2 = string;
                    } else {
                        string2 = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(highQualityTxt).append(' ').append(string));
                    }
                }
                // Highlight the trailing label in the accent color and in bold
                SpannableString spannableString = new SpannableString(string2);
                int start = b0.LJJJJJL(spannableString, string, 0, 6);
                // The color comes from a theme attribute of the current context. When it resolves
                // to null, no color span is built.
                Integer highlightColor = AttrResolver.resolveColor(R.attr.a2g, getContentView().getContext());
                ForegroundColorSpan foregroundColorSpan = null;
                if (highlightColor != null) {
                    int intValue = highlightColor.intValue();
                    foregroundColorSpan = new ForegroundColorSpan(intValue);
                }
                // Both spans cover string.length() characters from start. Flag 33 is
                // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not styled.
                // Any exception from setSpan is swallowed, so the text is still set, just without
                // that style.
                try {
                    spannableString.setSpan(foregroundColorSpan, start, string.length() + start, 33);
                } catch (Throwable unused) {
                }
                // Style 1 is Typeface.BOLD.
                StyleSpan styleSpan = new StyleSpan(1);
                try {
                    spannableString.setSpan(styleSpan, start, string.length() + start, 33);
                } catch (Throwable unused2) {
                }
                textView.setText(spannableString);
            }
            // Click listeners are attached again on every eligible bind, and each new listener
            // holds this component.
            FrameLayout frameLayout = this.clickLayout;
            if (frameLayout != null) {
                ViewUtils.setClickListener(frameLayout, new LayoutClickListener(this));
            }
            ViewUtils.attachClickListener(new ContentClickListener(this), getContentView());
            return;
        }
        // For an ineligible item only the container is hidden. Text and listeners from an earlier
        // bind stay in place but cannot be seen.
        ViewGroup viewGroup2 = this.container;
        if (viewGroup2 != null) {
            ViewUtils.setVisibility(8, viewGroup2);
        }
    }

    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);
        // Any of the three views may be absent from the inflated layout. The fields are then left
        // null, and onBind checks each one before use.
        ViewGroup viewGroup = (ViewGroup) view.findViewById(R.id.uuy);
        this.container = viewGroup;
        if (viewGroup != null) {
            // Starts hidden so nothing shows until a bind finds the item eligible.
            ViewUtils.setVisibility(8, viewGroup);
        }
        this.textView = (TuxTextView) view.findViewById(R.id.za1);
        this.clickLayout = (FrameLayout) view.findViewById(R.id.ea1);
    }

    /**
     * The layout inflated for this slot. The view ids looked up in onViewCreated come from it.
     */
    @Override
    public final int getLayoutId() {
        return R.layout.b8a;
    }
}
