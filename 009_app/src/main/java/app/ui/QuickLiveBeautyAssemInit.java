/*
 * Sets the assemClass of an AssemblerScopeCoreImpl to what _02qW.LIZ returns for
 * IMQuickLiveRecordBeautyAssem.class. QuickLiveReactPageConfigurer passes this initializer to
 * addCoreAssem, and any scope of another implementation makes the cast throw.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.creative.record.impl.record.quicklivereact.IMQuickLiveRecordBeautyAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import X._02pH;
import X._02qW;
import X._02qa;

public final class QuickLiveBeautyAssemInit extends _02pH implements Function1<AssemblerScopeCore, Unit> {
    @Override
    public final Unit invoke(AssemblerScopeCore scope) {
        ((AssemblerScopeCoreImpl) scope).assemClass = (_02qa) _02qW.LIZ(IMQuickLiveRecordBeautyAssem.class);
        return Unit.INSTANCE;
    }

    public QuickLiveBeautyAssemInit() {
        super(1);
    }
}
