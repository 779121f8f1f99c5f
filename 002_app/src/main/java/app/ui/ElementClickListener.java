/*
 * On each click, calls the host's sl with the element's action and the extra string fixed at
 * construction, passed as the third argument.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupBlockElement;

/**
 * 点击时执行元素的动作，并附带额外参数。
 */
public final class ElementClickListener implements View.OnClickListener {
    public final PopupActionHandler host;
    public final UniversalPopupBlockElement element;
    public final String extra;

    public ElementClickListener(PopupActionHandler host, UniversalPopupBlockElement element, String extra) {
        this.host = host;
        this.element = element;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        // The same extra is sent on every click, since it is fixed at construction.
        this.host.sl(this.element.action, null, this.extra);
    }
}
