/*
 * Configures an assem spec to use IMRecordGameBeautyAssem as its class; unlike the view installers
 * beside it, it sets no container and binds no child provider.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.creative.record.impl.record.def.tools.beauty.logic.IMRecordGameBeautyAssem;

import X._02pH;
import X._02qW;
import X._02qa;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BeautyAssemInstaller extends _02pH implements Function1<ActivityAssemHost, Unit> {

    public BeautyAssemInstaller() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        ((AssemSpec) o).assemClass = (_02qa) _02qW.LIZ(IMRecordGameBeautyAssem.class);
        return Unit.INSTANCE;
    }
}
