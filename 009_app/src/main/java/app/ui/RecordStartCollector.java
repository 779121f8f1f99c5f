/*
 * When a true value arrives, applies the cert provider's fallback cert to the recorder and shows
 * the panel, but only while the assem is active and has not applied it yet.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.creative.record.impl.record.base.core.IMRecordCoreAssem;
import com.ss.android.ugc.aweme.record.def.controller.IMRecordCoreViewModel;

import kotlin.Unit;

public final class RecordStartCollector<T> implements FlowCollector {
    public final IMRecordCoreAssem assem;

    public RecordStartCollector(IMRecordCoreAssem assem) {
        this.assem = assem;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // False values are ignored. The value must be a Boolean, or the cast throws.
        if (((Boolean) value).booleanValue()) {
            IMRecordCoreAssem coreAssem = this.assem;
            // Runs only once while the assem is active.
            if (coreAssem.isActive && !coreAssem.hasApplied) {
                IMRecordCoreViewModel viewModel = coreAssem.getCoreViewModel();
                viewModel.getRecorder().applyCert(((CertProvider) viewModel.certProvider.getValue()).getFallbackCert());
                // The flag is set before the panel is shown, so a later true value does not apply
                // the cert again.
                this.assem.hasApplied = true;
                ((PanelModel3) this.assem.getCoreViewModel().panelModel.getValue()).show();
            }
        }
        return Unit.INSTANCE;
    }
}
