/*
 * Lays out the bottom anchor of a photo search result. It looks up the protocol registered for the
 * captured marker, reads that protocol's view margin and anchor width, and measures the outreach
 * anchor. It then calls PhotoAnchorWidthMeasurer.applyAnchor either with the protocol margin or
 * with none. The margin is kept when the protocol width, anchor width and a 3 dp gap don't fit in
 * the container. It is also kept when they fit but the visible title's text, padding, gap and
 * anchor width together overflow the container.
 */
package app.ui;

import android.graphics.Paint;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.ss.android.ugc.aweme.search.pages.result.common.searchphoto.core.bottomanchors.assem.SearchPhotoBottomAnchorManagerAssem;
import com.ss.android.ugc.aweme.search.pages.result.common.searchphoto.core.bottomanchors.protocol.ISearchPhotoBottomAnchorProtocol;
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.protocal.ISearchVideoBottomAnchorProtocol;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PhotoAnchorLayoutTask extends LambdaBase implements Function0<Unit> {
    public final SearchPhotoBottomAnchorManagerAssem assem;
    public final SearchEventMarker key;

    public PhotoAnchorLayoutTask(SearchEventMarker key, SearchPhotoBottomAnchorManagerAssem assem) {
        super(0);
        this.key = key;
        this.assem = assem;
    }

    @Override
    public Unit invoke() {
        SearchEventMarker marker = key;
        View anchorView = assem.getContainerView();
        Object protocol = AnchorProtocolRegistry.getProtocols().get(marker);
        // Margin stays null when no photo protocol is registered for the marker, so in that case
        // every applyAnchor call below passes no margin.
        Integer margin = null;
        if (protocol instanceof ISearchPhotoBottomAnchorProtocol) {
            ISearchVideoBottomAnchorProtocol p = (ISearchVideoBottomAnchorProtocol) protocol;
            if (p != null) margin = p.getViewMargin(anchorView);
        }

        SearchEventMarker marker2 = key;
        ParamsResolver.resolve(assem);
        View anchorView2 = assem.getContainerView();
        Object protocol2 = AnchorProtocolRegistry.getProtocols().get(marker2);
        // Defaults to 0 when the registry holds no photo protocol for this marker, so only the
        // measured anchor and the gap count in the fit test.
        int protocolWidth = 0;
        ISearchPhotoBottomAnchorProtocol photoProtocol = null;
        if (protocol2 instanceof ISearchPhotoBottomAnchorProtocol) {
            photoProtocol = (ISearchPhotoBottomAnchorProtocol) protocol2;
        }
        if (photoProtocol != null) {
            protocolWidth = photoProtocol.getAnchorWidth(anchorView2);
        }
        int measuredAnchorWidth = PhotoAnchorWidthMeasurer.measure((OutreachHandler) ParamsResolver.resolve(assem), assem.getContainerView());
        View containerView = assem.getContainerView();
        // Example: a 100 px protocol width, an 80 px anchor and a 9 px gap sum to 189 px. That
        // fits a 300 px container, so the title is checked next; otherwise the margin branch at
        // the end runs.
        if (protocolWidth + measuredAnchorWidth + DimenUtils.toPx(DpConverter.toDp(3)) < containerView.getMeasuredWidth()) {
            ReusedUIAssem uiAssem = assem;
            AppCompatTextView itemTitle = (AppCompatTextView) uiAssem.getContainerView().findViewById(online.lihon.tiktok.R.id.v_h);
            // A missing or hidden title can't crowd the anchor, so the anchor is applied without a
            // margin.
            if (itemTitle != null && itemTitle.getVisibility() == View.VISIBLE) {
                Paint paint = itemTitle.getPaint();
                CharSequence text = itemTitle.getText();
                String textVal = text != null ? text.toString() : "";
                int textW = (int) paint.measureText(textVal);
                int totalWidth = textW + itemTitle.getPaddingStart() + itemTitle.getPaddingEnd() + DimenUtils.toPx(DpConverter.toDp(3)) + measuredAnchorWidth;
                // The title and the anchor overflow the row: keep the protocol's margin
                if (totalWidth > uiAssem.getContainerView().getMeasuredWidth()) {
                    PhotoAnchorWidthMeasurer.applyAnchor(assem.getContainerView(), true, margin, null);
                } else {
                    PhotoAnchorWidthMeasurer.applyAnchor(assem.getContainerView(), true, null, null);
                }
            } else {
                PhotoAnchorWidthMeasurer.applyAnchor(assem.getContainerView(), true, null, null);
            }
        } else {
            PhotoAnchorWidthMeasurer.applyAnchor(assem.getContainerView(), true, margin, null);
        }
        return Unit.INSTANCE;
    }
}
