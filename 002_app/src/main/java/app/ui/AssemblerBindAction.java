/*
 * Callback that takes an Assembler and attaches the captured decoration edit assem to it, hosted
 * on the captured view.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.editorpreview.DecorationEditAssem;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AssemblerBindAction extends LambdaBase implements Function1 {
    public final DecorationEditAssem assem;
    public final View view;

    public AssemblerBindAction(DecorationEditAssem decorationEditAssem, View view) {
        super(1);
        this.assem = decorationEditAssem;
        this.view = view;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Assembler) obj).attach(this.assem, new AssemViewHost(this.view));
        return Unit.INSTANCE;
    }
}
