/*
 * Runs a body link's action through the host's sl with no extra data, as a zero-argument function
 * that returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupBodyLinkList;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** 点击正文链接时执行该链接的动作。 */
public final class LinkClickAction extends _02pH implements Function0<Unit> {

    public final PopupActionHandler actionHost;
    public final UniversalPopupBodyLinkList link;

    public LinkClickAction(PopupActionHandler actionHost, UniversalPopupBodyLinkList link) {
        // The 0 matches the zero arguments invoke takes.
        super(0);
        this.actionHost = actionHost;
        this.link = link;
    }

    @Override
    public Unit invoke() {
        this.actionHost.sl(this.link.action, null, null);
        return Unit.INSTANCE;
    }
}
