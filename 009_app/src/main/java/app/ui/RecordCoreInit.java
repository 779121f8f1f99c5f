/*
 * Sets only the assem class, IMRecordCoreAssem through _02qW.LIZ, on the scope it receives. Unlike
 * the gesture and permission initializers, it assigns no component ID.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.creative.record.impl.record.base.core.IMRecordCoreAssem;

import X._02pH;
import X._02qW;
import X._02qa;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RecordCoreInit extends _02pH implements Function1<AssemblerScopeCore, Unit> {

    public RecordCoreInit() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        ((AssemSpec) o).assemClass = (_02qa) _02qW.LIZ(IMRecordCoreAssem.class);
        return Unit.INSTANCE;
    }
}
