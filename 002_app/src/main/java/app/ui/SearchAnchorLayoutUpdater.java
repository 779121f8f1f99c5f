/*
 * Takes a bottom anchor height and lays out a search video card around it. It decides whether the
 * anchor and the title fit on one row. It then sets the bottom bind area's bottom margin from the
 * title height and the anchor height, with a 32dp floor, and tells the assem how far to shift its
 * bottom anchors. When the title is hidden or missing, the margin is reset to 32dp and, if the
 * bind area exists, the shift to 0. AnchorHeightCallback feeds it the container's current total
 * height.
 */
package app.ui;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.assem.SearchVideoBottomAnchorManagerAssem;
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.protocal.ISearchVideoBottomAnchorProtocol;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public final class SearchAnchorLayoutUpdater extends LambdaBase implements Function1 {
    /**
     * Key into ProtocolRegistry for the protocol that reports the anchor's width.
     */
    public final SafTypeMarker anchorKey;
    public final SearchVideoBottomAnchorManagerAssem assem;
    /**
     * Amount subtracted from the shift when anchor and title share a row.
     */
    public final int extraOffset;

    @Override
    public final Object invoke(Object obj) {
        int i;
        int h;
        // Incoming anchor height, in the same pixel units as the margins, later reduced into the
        // shift amount.
        int i2 = ((Number) obj).intValue();
        SafTypeMarker key = this.anchorKey;
        ParamsResolver.resolve(this.assem);
        View view = this.assem.getContainerView();
        Object obj2 = ProtocolRegistry.getProtocols().get(key);
        ISearchVideoBottomAnchorProtocol iSearchVideoBottomAnchorProtocol = null;
        if (obj2 instanceof ISearchVideoBottomAnchorProtocol) {
            iSearchVideoBottomAnchorProtocol = (ISearchVideoBottomAnchorProtocol) obj2;
        }
        // Without a registered protocol the anchor width counts as 0.
        if (iSearchVideoBottomAnchorProtocol != null) {
            h = iSearchVideoBottomAnchorProtocol.getViewWidth(view);
        } else {
            h = 0;
        }
        int measure = ItemWidthMeasurer.measure((CardBindData) ParamsResolver.resolve(this.assem), this.assem.getContainerView());
        // i != 0 when the anchor and the title fit into the row together
        if (h + measure + DimenUtils.toPx(DpConverter.dp(3)) < this.assem.getContainerView().getMeasuredWidth()) {
            ReusedUIAssem titleAssem = this.assem;
            AppCompatTextView tvTitle = (AppCompatTextView) titleAssem.getContainerView().findViewById(R.id.v_h);
            if (tvTitle != null && tvTitle.getVisibility() == 0) {
                Paint paint = tvTitle.getPaint();
                CharSequence text = tvTitle.getText();
                String str;
                if (text == null || (str = text.toString()) == null) {
                    str = "";
                }
                // The title width is its text width plus start and end padding; with a 3dp gap and
                // the item width it must fit the container, e.g. 300 + 9 + 200 = 509 px fits 540
                // px, giving i = 1.
                int width = ((int) paint.measureText(str)) + tvTitle.getPaddingStart() + tvTitle.getPaddingEnd();
                if (width + DimenUtils.toPx(DpConverter.dp(3)) + measure > titleAssem.getContainerView().getMeasuredWidth()) {
                    i = 0;
                } else {
                    i = 1;
                }
            } else {
                // A hidden or missing title leaves the row free, so only the first width check
                // decides.
                i = 1;
            }
        } else {
            i = 0;
        }
        ItemWidthMeasurer.setupTitleWidth(this.assem.getContainerView(), true, null);
        View tvTitle2 = this.assem.getContainerView().findViewById(R.id.v_h);
        if (tvTitle2 != null && tvTitle2.getVisibility() == 0) {
            View bottomBindArea = this.assem.getContainerView().findViewById(R.id.xrr);
            if (bottomBindArea != null) {
                int height;
                // Prefers the laid-out height, then the measured height, then a 26dp default for a
                // title not yet measured.
                if (tvTitle2.getHeight() > 0) {
                    height = tvTitle2.getHeight();
                } else if (tvTitle2.getMeasuredHeight() > 0) {
                    height = tvTitle2.getMeasuredHeight();
                } else {
                    height = DimenUtils.toPx(DpConverter.dp(26));
                }
                // Example at density 3: title 78, anchor 120, 12dp as 36, 3dp as 9 and padding 0
                // give 225 px; any result under 32dp (96 px) is raised to 96.
                int top = height + i2 + DimenUtils.toPx(DpConverter.dp(12)) - DimenUtils.toPx(DpConverter.dp(3)) - bottomBindArea.getPaddingBottom();
                int minMargin = DimenUtils.toPx(DpConverter.dp(32));
                if (top < minMargin) {
                    top = minMargin;
                }
                ViewGroup.LayoutParams layoutParams = bottomBindArea.getLayoutParams();
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams baseBindData = (ViewGroup.MarginLayoutParams) layoutParams;
                    // The params are reapplied only when the margin actually changes, avoiding a
                    // redundant update on repeat calls.
                    if (baseBindData.bottomMargin != top) {
                        baseBindData.bottomMargin = top;
                        ViewUtils.updateLayoutParams(bottomBindArea, baseBindData);
                    }
                }
            }
            // When anchor and title share a row the shift is reduced by extraOffset and clamped at
            // 0, e.g. 120 - 150 gives 0.
            if (i != 0) {
                i2 -= this.extraOffset;
                if (i2 < 0) {
                    i2 = 0;
                }
            }
            this.assem.shiftBottomAnchors(i2);
        } else {
            // Without a visible title the margin falls back to the 32dp floor and the anchors are
            // not shifted; nothing happens if the bind area is missing.
            SearchVideoBottomAnchorManagerAssem searchVideoBottomAnchorManagerAssem = this.assem;
            View bottomBindArea2 = searchVideoBottomAnchorManagerAssem.getContainerView().findViewById(R.id.xrr);
            if (bottomBindArea2 != null) {
                ViewGroup.LayoutParams layoutParams2 = bottomBindArea2.getLayoutParams();
                if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams baseBindData2 = (ViewGroup.MarginLayoutParams) layoutParams2;
                    if (baseBindData2.bottomMargin != DimenUtils.toPx(DpConverter.dp(32))) {
                        baseBindData2.bottomMargin = DimenUtils.toPx(DpConverter.dp(32));
                        ViewUtils.updateLayoutParams(bottomBindArea2, baseBindData2);
                    }
                }
                searchVideoBottomAnchorManagerAssem.shiftBottomAnchors(0);
            }
        }
        return Unit.INSTANCE;
    }

    public SearchAnchorLayoutUpdater(SafTypeMarker k, SearchVideoBottomAnchorManagerAssem searchVideoBottomAnchorManagerAssem, int i) {
        super(1);
        this.anchorKey = k;
        this.assem = searchVideoBottomAnchorManagerAssem;
        this.extraOffset = i;
    }
}
