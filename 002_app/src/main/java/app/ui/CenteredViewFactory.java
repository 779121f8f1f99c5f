/*
 * Builds a container of the given pixel height that spans its parent's width and holds one
 * StatusView, filling the container and centered in it. The caller's configure callback gets the
 * StatusView after setUp() and before it is added to the container.
 */
package app.ui;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import kotlin.jvm.functions.Function1;

public final class CenteredViewFactory {
    public static FrameLayout create(int heightPx,
                                     Context context,
                                     Function1 configure) {
        FrameLayout container = new FrameLayout(context);
        ViewUtils.setLayoutParams(container,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx));

        StatusView statusView = new StatusView(context, null, 6);
        statusView.setUp();
        // Runs after setUp(), so the callback can change whatever setUp() applied before the view
        // is attached.
        configure.invoke(statusView);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        container.addView(statusView, lp);
        return container;
    }
}
