/*
 * Adapts a two-argument function call into a view-model dispatch for the big-image style panel. It
 * casts its arguments to a board and a container view, wraps them in an ApplyBoardAction, and
 * sends that through the dialog's view model.
 */
package app.ui;

import android.view.ViewGroup;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.aisummary.panel.AiSummaryBigImageStylePanelDialog;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BigImageStyleAction extends _02pH implements Function2 {
    public final AiSummaryBigImageStylePanelDialog dialog;

    public BigImageStyleAction(AiSummaryBigImageStylePanelDialog dialog) {
        super(2);
        this.dialog = dialog;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object boardObj, Object containerObj) {
        // A call with arguments of other types fails here or on the next line with a
        // ClassCastException.
        AiSummaryBoard board = (AiSummaryBoard) boardObj;
        ViewGroup container = (ViewGroup) containerObj;
        AiSummaryBigImageStylePanelDialog aiSummaryBigImageStylePanelDialog = this.dialog;
        // The enabled flag is computed from the dialog's pager on every call rather than once at
        // construction.
        aiSummaryBigImageStylePanelDialog.getViewModel().dispatch(new ApplyBoardAction(board, container, AiSummaryUtils.isEnabled(aiSummaryBigImageStylePanelDialog.viewPager)));
        return Unit.INSTANCE;
    }
}
