/*
 * Bottom-anchor protocol for photos that AwemeBizExtKt flags as search AI-translation docs.
 * isMatch and getPriorityType both depend only on that flag, so a flagged aweme matches and gets
 * the AI_TRANSLATION type. getPriority stays NO_PRIORITY regardless. The anchor is rendered by
 * SearchPhotoAiTranslationAnchorAssem, and its width is computed from the rendered text rather
 * than from a measure pass. Setup and unbind do nothing. The margin is null, the view width is 0,
 * the params are a new empty map on each call and the extra data is AnchorExtraData(0).
 */
package com.ss.android.ugc.aweme.search.pages.result.common.searchphoto.core.bottomanchors.protocol;

import app.ui.ActualReceiver;
import app.ui.AnchorDisplayMode;
import app.ui.AnchorExtraData;
import app.ui.AnchorMatchContext;
import app.ui.AnchorPriority;
import app.ui.AnchorPriorityType;
import app.ui.AssemClass;
import app.ui.CardContent2;
import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.ui.Reflection;

import android.graphics.Paint;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.bytedance.assem.arch.reused.ReusedUIContentAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class ISearchPhotoAiTranslationAnchorProtocol implements ISearchPhotoBottomAnchorProtocol {
    /**
     * Stateless singleton, so every caller shares this one instance.
     */
    public static final ISearchPhotoAiTranslationAnchorProtocol INSTANCE = new ISearchPhotoAiTranslationAnchorProtocol();

    @Override
    public final List<Integer> getViewIds() {
        // Only this single id is registered, and getAnchorWidth treats the same id as the anchor
        // root.
        return Collections.singletonList(Integer.valueOf(R.id.v_9));
    }

    @Override
    public final void setupView(View view, Function0<Unit> function0) {
    }

    @Override
    public final AnchorDisplayMode getDisplayMode() {
        return AnchorDisplayMode.DEFAULT;
    }

    @Override
    public final void unbindView(View view) {
    }

    @Override
    public final AnchorPriority getPriority(Aweme aweme) {
        return AnchorPriority.NO_PRIORITY;
    }

    @Override
    public final AnchorPriorityType getPriorityType(Aweme aweme) {
        // Only the type varies with the aweme, while getPriority above returns a constant.
        return AwemeBizExtKt.isSearchAiTranslationDoc(aweme) ? AnchorPriorityType.AI_TRANSLATION : AnchorPriorityType.NO_PRIORITY;
    }

    @Override
    public final boolean isMatch(SearchMixFeed searchMixFeed, Aweme aweme, AnchorMatchContext feedConstruct) {
        return AwemeBizExtKt.isSearchAiTranslationDoc(aweme);
    }

    @Override
    public final int getAnchorWidth(View view) {
        AppCompatTextView appCompatTextView;
        View findViewById = view.findViewById(R.id.v_9);
        // Returns 0 when either the anchor root or its text view is absent, so the caller sees no
        // width rather than an error.
        if (findViewById == null || (appCompatTextView = (AppCompatTextView) view.findViewById(R.id.v_a)) == null) {
            return 0;
        }
        View findViewById2 = view.findViewById(R.id.v__);
        Paint paint = appCompatTextView.getPaint();
        CharSequence text = appCompatTextView.getText();
        String str;
        // Null text measures as an empty string, giving a text width of 0.
        if (text == null || (str = text.toString()) == null) {
            str = "";
        }
        // The float width is truncated, so 120.7 px counts as 120.
        int measureText = (int) paint.measureText(str);
        // A visibility of 0 is View.VISIBLE. Only a present, visible optional view adds the 16 dp
        // extra; a view that is gone or invisible adds nothing.
        int extraWidth = (findViewById2 == null || findViewById2.getVisibility() != 0) ? 0 : DimenUtils.toIntPx(DpConverter.toPx((Integer) 16));
        // Example: 12 px start padding, 12 px end padding, 120 px of text and a visible optional
        // view worth 32 px (16 dp at density 2) give 12 + 32 + 120 + 12 = 176.
        return findViewById.getPaddingEnd() + extraWidth + measureText + findViewById.getPaddingStart();
    }

    @Override
    public final Integer getViewMargin(View view) {
        return null;
    }

    @Override
    public final int getViewWidth(View view) {
        return 0;
    }

    @Override
    public final Map<String, String> getAnchorParams(Aweme aweme, CardContent2 cardContent2) {
        return new LinkedHashMap();
    }

    @Override
    public final Object getExtraData(Aweme aweme, SearchMixFeed searchMixFeed) {
        return new AnchorExtraData(0);
    }

    @Override
    public final AssemClass<? extends ReusedUIContentAssem<? extends ActualReceiver>> getAssemClass() {
        return Reflection.kotlinClass(SearchPhotoAiTranslationAnchorAssem.class);
    }
}
