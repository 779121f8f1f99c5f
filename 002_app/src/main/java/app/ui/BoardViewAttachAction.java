/*
 * Attach callback for a board view's config that passes the view to the assembly's effect delegate
 * together with the assembly's context, and skips the call entirely when the assembly has no
 * context, so a view bound after the host lost its context is never attached.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.audience.virtual.AudienceDecorationVirtualMeasureAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoardViewAttachAction extends AbstractLambda implements Function1 {
    public final AudienceDecorationVirtualMeasureAssem assembly;

    public BoardViewAttachAction(AudienceDecorationVirtualMeasureAssem decorationVirtualMeasureAssem) {
        super(1);
        this.assembly = decorationVirtualMeasureAssem;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        BoardView boardView = (BoardView) obj;
        Context context = assembly.getContext_2();
        if (context != null) {
            assembly.effectDelegate().attachBoardView(boardView, context);
        }
        return Unit.INSTANCE;
    }
}
