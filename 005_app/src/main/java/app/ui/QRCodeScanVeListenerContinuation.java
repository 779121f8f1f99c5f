/*
 * Coroutine body that turns a batch of scanner results into QR candidates and shows one of them on
 * the scan screen. It keeps only VEBachQRCodeResult entries with retCode 0, usable text and
 * non-empty bounds from the assem. It then works out an anchor point on screen and lets a
 * QrCodeClosestSelector built from that point pick among the candidates. The picked result goes to
 * showResult with its text, recomputed bounds and type. create copies both captured fields onto a
 * new continuation, and invoke runs create then invokeSuspend.
 */
package app.ui;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.assem.arch.core.UIAssem;
import com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.qrcode.QRCodeScanAssem;
import com.ss.android.vesdk.algorithm.VEAlgorithmResult;
import com.ss.android.vesdk.algorithm.VEBachQRCodeResult;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.b0;

import X._02td;
import X._038C;
import X._03W0;
import X._03X3;
import X._03X7;
import X._03Y4;
import X._03aS;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.qrcode.QRCodeScanAssem$veScanListener$1$1", f = "QRCodeScanAssem.kt", l = {}, m = "invokeSuspend")
public final class QRCodeScanVeListenerContinuation extends _03X7 implements Function2<_03W0, _03X3<? super Unit>, Object> {
    // The assem both supplies the layout views for the anchor and receives the final showResult
    // call.
    public final QRCodeScanAssem $tmp0_rcvr;
    public final List<VEAlgorithmResult> $results;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("QRCodeScanAssem@1793.veScanListener$1$1");
        _03Y4.LJFF();
        _03aS.LIZIZ(obj);
        QRCodeScanAssem qRCodeScanAssem = this.$tmp0_rcvr;
        List<VEAlgorithmResult> list = this.$results;
        String str = "";
        Rect topRect = null;
        List arrayList;
        if (list != null) {
            ArrayList<VEBachQRCodeResult> arrayList2 = new ArrayList<>();
            for (Object obj2 : list) {
                if (obj2 instanceof VEBachQRCodeResult) {
                    arrayList2.add((VEBachQRCodeResult) obj2);
                }
            }
            ArrayList arrayList3 = new ArrayList();
            arrayList = arrayList3;
            for (VEBachQRCodeResult vEBachQRCodeResult : arrayList2) {
                // Only retCode 0 entries are considered; any other code skips the entry even if it
                // carries text.
                if (vEBachQRCodeResult.retCode == 0) {
                    String result = vEBachQRCodeResult.getResult();
                    if (result == null) {
                        result = str;
                    }
                    // An entry is kept only when b0.LJJJJIZL returns false for its text and
                    // resultBounds yields a non-null, non-empty rect; for example, a zero-width
                    // rect is rejected by isEmpty.
                    if (!b0.LJJJJIZL(result)) {
                        Rect resultBounds = qRCodeScanAssem.resultBounds(vEBachQRCodeResult);
                        if (resultBounds != null && !resultBounds.isEmpty()) {
                            arrayList3.add(new QrCodeCandidate(vEBachQRCodeResult, result, resultBounds));
                        }
                    }
                }
            }
        } else {
            // A null results list skips filtering and uses _02td.INSTANCE as the candidate list.
            arrayList = _02td.INSTANCE;
        }
        // With no candidates, nothing is shown and the anchor is never computed.
        if (!arrayList.isEmpty()) {
            ConstraintLayout constraintLayout = qRCodeScanAssem.getContainer();
            QrCodePoint qrCodePoint;
            // Preferred point: centre of the free area between the top view and the bottom panel,
            // else the centre of the scan view, else the centre of the container.
            computePoint:
            {
                // With no container layout, the anchor is the centre of the assem's container
                // view; for example, 1080x2340 gives (540, 1170).
                if (constraintLayout == null) {
                    qrCodePoint = new QrCodePoint(((UIAssem) qRCodeScanAssem).getContainerView().getWidth() / 2.0F,
                            ((UIAssem) qRCodeScanAssem).getContainerView().getHeight() / 2.0F);
                } else {
                    // The free-area path needs a laid-out container; a zero width or height drops
                    // straight to the scan-view fallback below.
                    if (constraintLayout.getWidth() > 0 && constraintLayout.getHeight() > 0) {
                        // The horizontal bounds are inset 20 dp from each side. If 20 dp converts
                        // to 60 px, a 1080 px layout gives left 60 and right 1020. A layout
                        // narrower than both insets makes right <= left and skips to the fallback.
                        float left = DpConverter.toPx(DpValue.of(20));
                        float right = constraintLayout.getWidth() - DpConverter.toPx(DpValue.of(20));
                        if (!(right <= left)) {
                            View topView = constraintLayout.findViewById(2114060492);
                            // Visibility 0 is View.VISIBLE; an absent or hidden top view leaves
                            // topRect null, so the area starts at the layout top.
                            if (topView != null && topView.getVisibility() == 0) {
                                topRect = QRCodeScanAssem.boundsInLayout(topView, constraintLayout);
                            }
                            View bottomView = qRCodeScanAssem.bottomLimitView;
                            Rect bottomRect;
                            int bottomEdge;
                            // The bottom edge is the top of the visible bottom-limit view, else
                            // the top of bottomContainer, else the full layout height.
                            if (bottomView == null || bottomView.getVisibility() != 0
                                    || (bottomRect = QRCodeScanAssem.boundsInLayout(bottomView, constraintLayout)) == null) {
                                ConstraintLayout bottomContainer = qRCodeScanAssem.bottomContainer();
                                if (bottomContainer == null) {
                                    bottomEdge = constraintLayout.getHeight();
                                } else {
                                    bottomRect = QRCodeScanAssem.boundsInLayout(bottomContainer, constraintLayout);
                                    bottomEdge = bottomRect.top;
                                }
                            } else {
                                bottomEdge = bottomRect.top;
                            }
                            // The vertical bounds are inset 12 dp below the top view and above the
                            // bottom edge. If 12 dp is 36 px, a top view ending at 300 and a
                            // bottom edge at 1800 give top 336 and bottom 1764. Combined with the
                            // horizontal example, the anchor is (540, 1050).
                            float top = (topRect != null ? topRect.bottom : 0) + DpConverter.toPx(DpValue.of(12));
                            float bottom = bottomEdge - DpConverter.toPx(DpValue.of(12));
                            if (!(bottom <= top)) {
                                RectF area = new RectF(left, top, right, bottom);
                                if (!area.isEmpty()) {
                                    qrCodePoint = new QrCodePoint(area.centerX(), area.centerY());
                                    // Leaving the labelled block skips both the scan-view and the
                                    // container fallbacks.
                                    break computePoint;
                                }
                            }
                        }
                    }
                    // Reached when no free area could be formed; the anchor becomes the exact
                    // centre of the visible, laid-out scan area view, else the container centre.
                    View scanView = qRCodeScanAssem.scanAreaView;
                    ConstraintLayout scanContainer;
                    Rect scanRect;
                    if (scanView != null && scanView.getVisibility() == 0 && scanView.getWidth() > 0 && scanView.getHeight() > 0
                            && (scanContainer = qRCodeScanAssem.getContainer()) != null
                            && (scanRect = QRCodeScanAssem.boundsInLayout(scanView, scanContainer)) != null
                            && !scanRect.isEmpty()) {
                        qrCodePoint = new QrCodePoint(scanRect.exactCenterX(), scanRect.exactCenterY());
                    } else {
                        qrCodePoint = new QrCodePoint(constraintLayout.getWidth() / 2.0F, constraintLayout.getHeight() / 2.0F);
                    }
                }
            }
            QrCodeAnchor qrCodeAnchor = new QrCodeAnchor<>(qrCodePoint);
            QrCodeAnchorHolder qrCodeAnchorHolder = new QrCodeAnchorHolder<>(qrCodeAnchor);
            // The selector gets the anchor, wrapped twice, and the assem; a null pick leaves the
            // screen unchanged.
            QrCodeCandidate qrCodeCandidate = (QrCodeCandidate) _038C.LJL(new QrCodeClosestSelector<>(qrCodeAnchorHolder, qRCodeScanAssem), arrayList);
            if (qrCodeCandidate != null) {
                VEBachQRCodeResult vEBachQRCodeResult2 = qrCodeCandidate.result;
                if (vEBachQRCodeResult2 != null) {
                    String result2 = vEBachQRCodeResult2.getResult();
                    String obj3 = result2 != null ? result2 : str;
                    int type = vEBachQRCodeResult2.type;
                    QRCodeScanAssem assem = this.$tmp0_rcvr;
                    // The bounds are recomputed from the result here rather than taken from the
                    // candidate; the type is passed through unchanged.
                    assem.showResult(obj3, assem.resultBounds(vEBachQRCodeResult2), type);
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("QRCodeScanAssem@1793.veScanListener$1$1");
        return unit;
    }

    public QRCodeScanVeListenerContinuation(QRCodeScanAssem qRCodeScanAssem, List<VEAlgorithmResult> list, _03X3<? super QRCodeScanVeListenerContinuation> continuation) {
        super(2, (_03X3) continuation);
        this.$tmp0_rcvr = qRCodeScanAssem;
        this.$results = list;
    }

    @Override
    public final _03X3<Unit> create(Object obj, _03X3<?> continuation) {
        return new QRCodeScanVeListenerContinuation(this.$tmp0_rcvr, this.$results, (_03X3<? super QRCodeScanVeListenerContinuation>) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((QRCodeScanVeListenerContinuation) create(obj, (_03X3) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
