/*
 * When a view is given, starts an ExposureCollector block for the owner through CoroutineLauncher
 * with that view. A null view does nothing, and the string key is not used.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExposureViewBinder extends LambdaBase implements Function2<View, String, Unit> {
    public final ExposureTracker owner;

    @Override
    public final Object invoke(Object viewObj, Object key) {
        View v = (View)viewObj;;
        if (v != null) {
                Function2 block = new ExposureCollector(owner, null);
                CoroutineLauncher.launch(v, block);
        }
        return Unit.INSTANCE;
    }

    public ExposureViewBinder(ExposureTracker owner) {
        super(2);
        this.owner = owner;
    }

}
