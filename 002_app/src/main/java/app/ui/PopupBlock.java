/*
 * Base for popup blocks, keeping the context, action handler and block model that subclasses read
 * when createView builds their view. Layout type defaults to "fullscreen", and setActionsEnabled
 * does nothing unless a subclass overrides it.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupBlock;

import java.util.List;

public abstract class PopupBlock {
    public final PopupActionHandler actionHandler;
    public final Context context;
    public final UniversalPopupBlock block;
    public String layoutType;

    public abstract FrameLayout createView();

    public List<String> getExtraKeys() {
        return _02td.INSTANCE;
    }

    public void setActionsEnabled(boolean z) {
    }

    public PopupBlock(Context context2, PopupActionHandler popupActionHandler, UniversalPopupBlock universalPopupBlock) {
        this.context = context2;
        this.actionHandler = popupActionHandler;
        this.block = universalPopupBlock;
        this.layoutType = "fullscreen";
    }
}
