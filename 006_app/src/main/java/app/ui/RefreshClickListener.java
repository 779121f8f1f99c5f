/*
 * On click, marks the mention panel as refreshing and asks the config's page source operator to
 * refresh.
 */
package app.ui;

import android.view.View;

import com.bytedance.ies.powerlist.page.config.PowerPageSource;

public final class RefreshClickListener implements View.OnClickListener {
    public final MentionPanelScene owner;

    public RefreshClickListener(MentionPanelScene owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // The flag is set before the lookup, so it stays true even when no source or operator
        // exists and no refresh starts.
        this.owner.refreshing = true;
        PowerPageSource source = ((PanelConfig15) ((BaseFragment2) this.owner).getConfigHolder().value).pageSource;
        if (source != null) {
            PagingOperator operator = source.getOperator();
            if (operator != null) {
                operator.refresh();
                return;
            }
        }

    }
}
