/*
 * Snapshots the playground assem's mode, recording flag, panel visibility and permission into a
 * four-item list, in that order.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.creative.record.impl.playground.IMRecordPlaygroundAssem;

import kotlin.jvm.functions.Function0;

public final class PlaygroundStateSupplier implements Function0 {
    public final IMRecordPlaygroundAssem assem;

    public PlaygroundStateSupplier(IMRecordPlaygroundAssem iMRecordPlaygroundAssem) {
        this.assem = iMRecordPlaygroundAssem;
    }

    @Override
    public final Object invoke() {
        IMRecordPlaygroundAssem iMRecordPlaygroundAssem = this.assem;
        DelegatedProperty<Object>[] properties = IMRecordPlaygroundAssem.delegatedProperties;
        // Each value comes from its own getPlaygroundState call. The list positions follow the
        // argument order, so reordering the arguments changes which index holds which value.
        return CollectionHelper.listOfFour(iMRecordPlaygroundAssem.getPlaygroundState().getMode(), iMRecordPlaygroundAssem.getPlaygroundState().isRecording(), iMRecordPlaygroundAssem.getPlaygroundState().isPanelVisible(), iMRecordPlaygroundAssem.getPlaygroundState().hasPermission());
    }
}
