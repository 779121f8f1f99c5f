/*
 * Click listener that selects the stored tab on the interactive top bar widget; a null stored
 * value makes clicks do nothing.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.programmedlive.ui.InteractiveTopBarWidget;

public final class TopBarItemClickListener implements View.OnClickListener {
    public final Integer value;
    public final InteractiveTopBarWidget widget;

    public TopBarItemClickListener(Integer num, InteractiveTopBarWidget interactiveTopBarWidget) {
        this.value = num;
        this.widget = interactiveTopBarWidget;
    }

    @Override
    public final void onClick(View view) {
        Integer num = this.value;
        if (num != null) {
            // value is fixed at construction, so each listener always selects the same tab.
            this.widget.selectTab(num);
        }
    }
}
