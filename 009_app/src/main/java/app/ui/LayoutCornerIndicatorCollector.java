/*
 * Applies each emitted size, rectangle and corner style triple to a FrameLayout, the CornerView
 * inside it and an optional IndicatorView. The layout, the corner view's placement and the corner
 * radius are each written only when they change. The indicator, when present, is then placed
 * around the corner view. Its placement is computed from the corner view's freshly built layout
 * params, so it tracks the corner view even when those params were not reapplied.
 */
package app.ui;

import android.widget.FrameLayout;

import X._03Fx;
import X._03X3;
import X._059h;

import kotlin.Unit;

public final class LayoutCornerIndicatorCollector<T> implements _03Fx {
    public final FrameLayout layout;
    public final CornerView cornerView;
    public final IndicatorView indicator;

    public LayoutCornerIndicatorCollector(FrameLayout layout, CornerView cornerView, IndicatorView indicator) {
        this.layout = layout;
        this.cornerView = cornerView;
        this.indicator = indicator;
    }

    @Override
    public final Object emit(Object value, _03X3 continuation) {
        _059h data = (_059h) value;
        ContainerSize size = (ContainerSize) data.getFirst();
        ViewRect rect = (ViewRect) data.getSecond();
        CornerStyle style = (CornerStyle) data.getThird();

        // The container size alone decides the outer layout's params. A size equal to the current
        // params skips the write.
        FrameLayout.LayoutParams layoutParams = LayoutParamsUtils.fromSize(size);
        if (!LayoutParamsUtils.isSame(layout.getLayoutParams(), layoutParams)) {
            ViewUtils.setLayoutParams(layout, layoutParams);
        }

        // The rectangle is made relative to the container by subtracting the container's top and
        // left. For example, rect top 300 inside a container at top 100 gives a top of 200.
        ViewRect cornerRect = ViewRect.copy(rect, rect.top - size.top, rect.left - size.left, 43);
        FrameLayout.LayoutParams cornerParams = LayoutParamsUtils.fromRect(cornerRect);
        if (!LayoutParamsUtils.isSame(cornerView.getLayoutParams(), cornerParams)) {
            ViewUtils2.checkView(cornerView);
            cornerView.setLayoutParams(cornerParams);
        }

        if (cornerView.getCornerRadius() != style.radius) {
            cornerView.setCornerRadius(style.radius);
            cornerView.invalidate();
        }

        // A null indicator skips its placement entirely. The layout and corner view are still
        // updated.
        if (indicator != null) {
            // the indicator is a square of the container's width, centred on the corner view
            int padding = (size.width - cornerParams.width) / 2;
            // For example, container width 200 and corner width 100 give padding 50. A corner left
            // margin of 30 then gives an indicator left of -20, so the indicator extends past the
            // corner on each side.
            int indicatorMarginLeft = cornerParams.leftMargin - padding;
            int indicatorMarginTop = cornerParams.topMargin - padding;

            ViewRect indicatorRect = new ViewRect(
                    size.width, size.width, indicatorMarginTop, indicatorMarginLeft, 40
            );
            FrameLayout.LayoutParams indicatorParams = LayoutParamsUtils.fromRect(indicatorRect);
            // Unlike the corner view, the indicator's params are set on every emission, with no
            // equality check.
            ViewUtils2.checkView(indicator);
            indicator.setLayoutParams(indicatorParams);
        }

        return Unit.INSTANCE;
    }
}
