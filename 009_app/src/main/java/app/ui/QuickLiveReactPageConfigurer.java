/*
 * Registers the assems of the quick live react record page on an Assembler. Three view assems
 * (exit, dock bar and top notice) and one core assem for beauty are added, all against the page
 * assem held since construction.
 */
package app.ui;

import com.bytedance.assem.arch.core.Assembler;
import com.ss.android.ugc.aweme.im.creative.record.impl.record.quicklivereact.IMQuickLiveReactRecordPageAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import X._02pH;

public final class QuickLiveReactPageConfigurer extends _02pH implements Function1<Assembler, Unit> {
    public final IMQuickLiveReactRecordPageAssem pageAssem;

    @Override
    public final Unit invoke(Assembler assembler) {
        // The exit initializer is registered first and the beauty core assem last, following the
        // order of these calls.
        assembler.addViewAssem(pageAssem, new RecordExitAssemInit());
        IMQuickLiveReactRecordPageAssem assem = pageAssem;
        // Unlike the other initializers, the dock bar installer is built with the page assem
        // itself.
        assembler.addViewAssem(assem, new QuickLiveDockBarInstaller(assem));
        assembler.addViewAssem(pageAssem, new QuickLiveTopNoticeAssemInit());
        assembler.addCoreAssem(pageAssem, new QuickLiveBeautyAssemInit());
        return Unit.INSTANCE;
    }

    public QuickLiveReactPageConfigurer(IMQuickLiveReactRecordPageAssem pageAssem) {
        super(1);
        this.pageAssem = pageAssem;
    }
}
