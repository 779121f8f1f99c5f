/*
 * Starts LoadAvatarDuoContinuation on the io dispatcher in the given assem's lifecycle scope each
 * time it is invoked. The load is therefore cancelled when that lifecycle is destroyed.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.assem.arch.view.UIContentAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StickerServiceLaunchLambda extends LambdaBase implements Function2<UIContentAssem, PowerListView, Unit> {
    public StickerServiceLaunchLambda() {
        // The arity 2 matches the two parameters of Function2.
        super(2);
    }

    @Override
    public Unit invoke(UIContentAssem uiContentAssem, PowerListView powerListView) {
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(uiContentAssem), Dispatchers2.io, null, new LoadAvatarDuoContinuation(null), 2);
        return Unit.INSTANCE;
    }
}
