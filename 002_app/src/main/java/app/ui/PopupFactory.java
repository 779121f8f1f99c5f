/*
 * Makes TextPopup blocks that carry a fixed title and subtitle. The first constructor argument
 * becomes the title and the second the subtitle, and each createPopup call returns a new instance.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupBlock;

public final class PopupFactory implements PopupViewFactory {
    public final String subtitle;
    public final String title;

    public PopupFactory(String str, String str2) {
        this.title = str;
        this.subtitle = str2;
    }

    @Override // X.PopupViewFactory
    public final PopupBlock createPopup(Context context, PopupActionHandler popupActionHandler, UniversalPopupBlock universalPopupBlock) {
        return new TextPopup(context, popupActionHandler, universalPopupBlock, this.title, this.subtitle);
    }
}
