/*
 * Supplies the ConstraintLayout found by a fixed id inside the assem's root view, casting the
 * assem to ReusedUIAssem to reach getView.
 */
package app.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.ss.android.ugc.aweme.nows.feed.ui.NowAreaMonitorAssem;

import kotlin.jvm.functions.Function0;

public final class AreaMonitorContainerProvider extends LambdaBase implements Function0<ConstraintLayout> {
    public final NowAreaMonitorAssem assem;

    @Override
    public final ConstraintLayout invoke() {
        // findViewById yields null when no view has that id, and the null is returned as is.
        return ((ReusedUIAssem) assem).getView().findViewById(1678115289);
    }

    public AreaMonitorContainerProvider(NowAreaMonitorAssem assem) {
        super(0);
        this.assem = assem;
    }
}
