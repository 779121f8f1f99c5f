/*
 * Places a FrameLayout, the CornerView inside it and an IndicatorView from each emitted triple of
 * container size, rectangle and corner style. The layout size, the corner view's relative
 * placement and its radius are each written only when they change. The indicator is then sized as
 * a square of the container's width and centred on the corner view's new params. Unlike the corner
 * view, the indicator is repositioned on every emission, and it is expected to be non-null.
 */
package app.ui;

import android.widget.FrameLayout;

import X._03Fx;
import X._03X3;
import X._059h;

import kotlin.Unit;

public final class LayoutCornerIndicatorSnapper<T> implements _03Fx {
    public final FrameLayout layout;
    public final CornerView cornerView;
    public final IndicatorView indicator;

    public LayoutCornerIndicatorSnapper(FrameLayout layout, CornerView view, IndicatorView indicator) {
        this.layout = layout;
        this.cornerView = view;
        this.indicator = indicator;
    }

    @Override
    public final Object emit(Object value, _03X3 continuation) {
        _059h triple = (_059h) value;
        ContainerSize size = (ContainerSize) triple.getFirst();
        ViewRect rect = (ViewRect) triple.getSecond();
        CornerStyle corner = (CornerStyle) triple.getThird();

        // Sizing the outer layout first keeps it in step with the container before the children
        // inside it are placed.
        FrameLayout.LayoutParams outerLp = LayoutParamsUtils.fromSize(size);
        if (!LayoutParamsUtils.isSame(layout.getLayoutParams(), outerLp)) {
            ViewUtils.setLayoutParams(layout, outerLp);
        }

        // The rectangle's top and left are shifted by the container's top and left, so margins are
        // measured inside the layout.
        ViewRect cornerRect = ViewRect.copy(rect, rect.top - size.top, rect.left - size.left, 43);
        FrameLayout.LayoutParams lp = LayoutParamsUtils.fromRect(cornerRect);
        if (!LayoutParamsUtils.isSame(cornerView.getLayoutParams(), lp)) {
            ViewUtils2.checkView(cornerView);
            cornerView.setLayoutParams(lp);
        }

        // A matching radius skips both setCornerRadius and invalidate.
        if (cornerView.getCornerRadius() != corner.radius) {
            cornerView.setCornerRadius(corner.radius);
            cornerView.invalidate();
        }

        // the indicator is a square of the container's width, centred on the corner view
        int padding = (size.width - lp.width) / 2;
        // For example, width 300 and corner width 120 give padding 90. A corner margin of 50 left
        // and 70 top then gives an indicator at -40 left and -20 top.
        int indicatorLeft = lp.leftMargin - padding;
        int indicatorTop = lp.topMargin - padding;

        ViewRect indicatorRect = new ViewRect(size.width, size.width, indicatorTop, indicatorLeft, 40);
        FrameLayout.LayoutParams indicatorLp = LayoutParamsUtils.fromRect(indicatorRect);
        // A null indicator fails here rather than being skipped.
        ViewUtils2.checkView(indicator);
        indicator.setLayoutParams(indicatorLp);

        return Unit.INSTANCE;
    }
}
