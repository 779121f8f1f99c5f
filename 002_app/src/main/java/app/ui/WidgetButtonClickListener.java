/*
 * Forwards every click on the attached view to the widget's onActionClick; the view argument is
 * not used.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.gameanchor.mirror.widget.GameCastWidget;

public final class WidgetButtonClickListener implements View.OnClickListener {
    public final GameCastWidget widget;

    public WidgetButtonClickListener(GameCastWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onClick(View view) {
        this.widget.onActionClick();
    }
}
