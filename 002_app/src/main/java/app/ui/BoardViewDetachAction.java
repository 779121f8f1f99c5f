/*
 * Detach callback for a board view's config that passes the view to the assembly's effect
 * delegate; unlike the attach callback it needs no context, so it forwards every view it receives.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.audience.virtual.AudienceDecorationVirtualMeasureAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoardViewDetachAction extends AbstractLambda implements Function1 {
    public final AudienceDecorationVirtualMeasureAssem assembly;

    public BoardViewDetachAction(AudienceDecorationVirtualMeasureAssem decorationVirtualMeasureAssem) {
        super(1);
        this.assembly = decorationVirtualMeasureAssem;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        BoardView boardView = (BoardView) obj;
        assembly.effectDelegate().detachBoardView(boardView);
        return Unit.INSTANCE;
    }
}
