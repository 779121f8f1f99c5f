/*
 * Lets an Assembler set up the title panel: invoke passes the stored fragment and a
 * TitlePanelBinder wrapping the stored view to the assembler's J53 method, then returns Unit.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AssemblerInitializer2 extends LambdaBase implements Function1<Assembler, Unit> {
    public final Fragment fragment;
    public final View view;

    public AssemblerInitializer2(View view, Fragment fragment) {
        super(1);
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final Object invoke(Object args) {
        ((Assembler) args).J53(this.fragment, new TitlePanelBinder(this.view));
        return Unit.INSTANCE;
    }
}
