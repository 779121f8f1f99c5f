/*
 * Filters raw detections down to placeable QR codes and passes at most one to the scan assem's
 * onCaptureRequest. A code is kept if it is a VEBachQRCodeResult with retCode 0, b0.LJJJJIZL
 * returns false for its text, and it has a non-empty bounding rect. A focus point comes from the
 * on-screen layout: the centre of the free area between the top view and the bottom controls, else
 * the centre of the scan frame, else the container centre. Candidates are ranked by a comparator
 * chain built on that point, and FocusPointComparator breaks ties. The lowest-ranked candidate is
 * sent on.
 */
package app.ui;

import Y.AComparatorS489S0100000_28_I1;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ss.android.ugc.aweme.ecommerce.search.vision.record.qrcode.VisualSearchQRCodeScanAssem;
import com.ss.android.vesdk.algorithm.AlgorithmResult;
import com.ss.android.vesdk.algorithm.VEBachQRCodeResult;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.b0;

import online.lihon.tiktok.R;

public final class VisualSearchQRCodeResultHandler implements QRCodeResultListener {
    public final VisualSearchQRCodeScanAssem scanAssem;

    public VisualSearchQRCodeResultHandler(VisualSearchQRCodeScanAssem assem) {
        this.scanAssem = assem;
    }

    /**
     * A null list, an empty list or one where every item is rejected ends with no capture request.
     */
    @Override
    public final void onQRCodesDetected(List<AlgorithmResult> list) {
        VisualSearchQRCodeScanAssem assem = this.scanAssem;
        Rect topRect = null;
        List candidates;
        if (list != null) {
            ArrayList<VEBachQRCodeResult> codeResults = new ArrayList<>();
            for (AlgorithmResult item : list) {
                // Other AlgorithmResult subtypes are ignored.
                if (item instanceof VEBachQRCodeResult) {
                    codeResults.add((VEBachQRCodeResult) item);
                }
            }

            ArrayList<ScanResult> found = new ArrayList<>();
            candidates = found;
            for (VEBachQRCodeResult item : codeResults) {
                // Any retCode other than 0 drops the result.
                if (item.retCode == 0) {
                    String text = item.getResult();
                    // A null text is treated as empty before the b0.LJJJJIZL test.
                    if (text == null) {
                        text = "";
                    }

                    if (!b0.LJJJJIZL(text)) {
                        Rect rect = assem.boundingRect(item);
                        // The assem must give a non-empty bounding rect, or the code is dropped.
                        if (rect != null && !rect.isEmpty()) {
                            found.add(new ScanResult(item, text, rect));
                        }
                    }
                }
            }
        } else {
            // A shared empty list lets the null case reach the same isEmpty check.
            candidates = EmptyList.INSTANCE;
        }

        if (!candidates.isEmpty()) {
            QRCodeFocusPoint focusPoint;
            // Prefer the centre of the free area between the top bar and the bottom controls
            resolveFocus: {
                // Needs a laid-out container. Otherwise control falls to the scan-frame fallback
                // below.
                if (assem.getContainerView().getWidth() > 0 && assem.getContainerView().getHeight() > 0) {
                    // A 20dp inset on each side. If 20dp is 60px, a 1080px container gives left 60
                    // and right 1020.
                    float left = PixelUtils.toPixels(DimenUtils.dp(20));
                    float right = assem.getContainerView().getWidth() - PixelUtils.toPixels(DimenUtils.dp(20));
                    // A container no wider than both insets falls through to the frame fallback.
                    if (!(right <= left)) {
                        View topView = assem.getContainerView().findViewById(R.id.isk);
                        // Visibility 0 is View.VISIBLE. A missing or hidden top view leaves
                        // topRect null, so the free area starts at the container top.
                        if (topView != null && topView.getVisibility() == 0) {
                            topRect = assem.getViewRect(topView);
                        }
                        View bottomView = assem.bottomView;
                        Rect bottomRect;
                        int bottom;
                        // The bottom edge is the top of a visible bottomView with a known rect.
                        // Failing that, it is the top of the bottom layout, and failing that, the
                        // container height.
                        if (bottomView == null || bottomView.getVisibility() != 0 || (bottomRect = assem.getViewRect(bottomView)) == null) {
                            ConstraintLayout layout = assem.getBottomLayout();
                            if (layout == null) {
                                bottom = assem.getContainerView().getHeight();
                            } else {
                                bottomRect = assem.getViewRect(layout);
                                bottom = bottomRect.top;
                            }
                        } else {
                            bottom = bottomRect.top;
                        }
                        // Adds a 12dp gap on each side. If 12dp is 36px, a top view ending at 200
                        // and controls starting at 1800 give the range 236 to 1764, with centre y
                        // 1000.
                        float top = (topRect != null ? topRect.bottom : 0) + PixelUtils.toPixels(DimenUtils.dp(12));
                        float bottomLimit = bottom - PixelUtils.toPixels(DimenUtils.dp(12));
                        // If the gaps meet or cross, there is no free area and the frame fallback
                        // runs.
                        if (!(bottomLimit <= top)) {
                            RectF area = new RectF(left, top, right, bottomLimit);
                            if (!area.isEmpty()) {
                                focusPoint = new QRCodeFocusPoint(area.centerX(), area.centerY());
                                // Leaving the labelled block skips both fallbacks.
                                break resolveFocus;
                            }
                        }
                    }
                }
                // First fallback: the exact centre of a visible, laid-out scan frame whose rect is
                // known and non-empty.
                View frameView = assem.scanFrameView;
                Rect frameRect;
                if (frameView != null && frameView.getVisibility() == 0 && frameView.getWidth() > 0 && frameView.getHeight() > 0
                        && (frameRect = assem.getViewRect(frameView)) != null && !frameRect.isEmpty()) {
                    focusPoint = new QRCodeFocusPoint(frameRect.exactCenterX(), frameRect.exactCenterY());
                } else {
                    // Last fallback: the container centre. This is (0,0) when the container has no
                    // size yet.
                    focusPoint = new QRCodeFocusPoint(assem.getContainerView().getWidth() / 2.0F, assem.getContainerView().getHeight() / 2.0F);
                }
            }

            // The focus point is wrapped in one comparator, and that comparator is wrapped in a
            // second.
            AComparatorS489S0100000_28_I1 focusComparator = new AComparatorS489S0100000_28_I1(focusPoint, 6);

            AComparatorS489S0100000_28_I1 comparator = new AComparatorS489S0100000_28_I1(focusComparator, 7);

            // FocusPointComparator adds the md5Hex tie-break on top of the chain, and the
            // lowest-ordered candidate is taken.
            ScanResult selected = (ScanResult) ListUtils3.minWithOrNull(new FocusPointComparator<>(comparator, assem), candidates);

            if (selected != null) {
                VEBachQRCodeResult result = selected.result;
                if (result != null) {
                    String text = result.getResult();
                    if (text == null) {
                        text = "";
                    }

                    int type = result.type;
                    VisualSearchQRCodeScanAssem target = this.scanAssem;
                    // Sends the text, a bounding rect fetched again from the raw result, and its
                    // type.
                    target.onCaptureRequest(text, target.boundingRect(result), type);
                }
            }

        }
    }
}
