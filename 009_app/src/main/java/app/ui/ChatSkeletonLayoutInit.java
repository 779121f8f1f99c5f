/*
 * Configures an assembler scope for the chat skeleton layout. It casts the scope to
 * AssemblerScopeCoreImpl and sets assemClass to what _02qW.LIZ returns for
 * ChatCustomizeSkeletonLayoutAssembler.class. A scope of any other implementation makes the cast
 * throw.
 */
package app.ui;

import com.ss.android.ugc.aweme.ui.preview.ChatCustomizeSkeletonLayoutAssembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import X._02pH;
import X._02qW;
import X._02qa;

public final class ChatSkeletonLayoutInit extends _02pH implements Function1<AssemblerScopeCore, Unit> {
    @Override
    public final Unit invoke(AssemblerScopeCore scope) {
        ((AssemblerScopeCoreImpl) scope).assemClass = (_02qa) _02qW.LIZ(ChatCustomizeSkeletonLayoutAssembler.class);
        return Unit.INSTANCE;
    }

    public ChatSkeletonLayoutInit() {
        super(1);
    }
}
