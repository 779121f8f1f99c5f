/*
 * Sets up an Assembler for the ChatCustomizeFragment given at construction. invoke binds one
 * skeleton assem and then three child assems to that same fragment: the title bar, the message
 * list and the bottom sheet. Each binder object carries its own spec setup, so this class only
 * decides which parts are bound and in what order. It returns Unit once the four bind calls
 * finish.
 */
package app.ui;

import com.bytedance.assem.arch.core.Assembler;
import com.ss.android.ugc.aweme.ui.ChatCustomizeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChatCustomizeAssemblerBinder extends LambdaBase implements Function1<Assembler, Unit> {
    public final ChatCustomizeFragment fragment;

    public ChatCustomizeAssemblerBinder(ChatCustomizeFragment chatCustomizeFragment) {
        super(1);
        this.fragment = chatCustomizeFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Assembler assembler) {
        Assembler assembler2 = assembler;
        assembler2.bindSkeletonAssem(this.fragment, new ChatCustomizeSkeletonBinder());
        assembler2.bindChildAssem(this.fragment, new ChatCustomizeTitleBarBinder());
        assembler2.bindChildAssem(this.fragment, new ChatCustomizeMessageListBinder());
        assembler2.bindChildAssem(this.fragment, new ChatCustomizeBottomSheetBinder());
        return Unit.INSTANCE;
    }
}
