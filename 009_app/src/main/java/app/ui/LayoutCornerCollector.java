/*
 * Applies each emitted triple of container size, rectangle and corner style to a FrameLayout and
 * the CornerView inside it. The layout takes its size from the container. The corner view is
 * placed at the rectangle shifted into the container's coordinates, and then its radius is
 * updated. Each of the three writes happens only when the new value differs from the current one,
 * which avoids needless relayout and redraw.
 */
package app.ui;

import android.widget.FrameLayout;

import X._03Fx;
import X._03X3;
import X._059h;

import kotlin.Unit;

public final class LayoutCornerCollector<T> implements _03Fx {
    public final FrameLayout layout;
    public final CornerView cornerView;

    public LayoutCornerCollector(FrameLayout layout, CornerView cornerView) {
        this.layout = layout;
        this.cornerView = cornerView;
    }

    @Override
    public final Object emit(Object value, _03X3 continuation) {
        // A value that is not a _059h, or whose members are not of the expected types, throws
        // ClassCastException.
        _059h triple = (_059h) value;
        ContainerSize size = (ContainerSize) triple.getFirst();
        ViewRect rect = (ViewRect) triple.getSecond();
        CornerStyle style = (CornerStyle) triple.getThird();

        FrameLayout.LayoutParams params = LayoutParamsUtils.fromSize(size);
        if (!LayoutParamsUtils.isSame(layout.getLayoutParams(), params)) {
            ViewUtils.setLayoutParams(layout, params);
        }

        // Subtracting the container's top and left makes the rectangle relative to the layout. For
        // example, rect top 300 and left 40 inside a container at top 100 and left 10 give 200 and
        // 30.
        ViewRect iLayout = ViewRect.copy(rect, rect.top - size.top, rect.left - size.left, 43);
        FrameLayout.LayoutParams lp = LayoutParamsUtils.fromRect(iLayout);
        if (!LayoutParamsUtils.isSame(cornerView.getLayoutParams(), lp)) {
            ViewUtils2.checkView(cornerView);
            cornerView.setLayoutParams(lp);
        }

        // The view is invalidated only after a real change, so it redraws with the new radius. An
        // equal radius skips both calls.
        if (cornerView.getCornerRadius() != style.radius) {
            cornerView.setCornerRadius(style.radius);
            cornerView.invalidate();
        }

        return Unit.INSTANCE;
    }
}
