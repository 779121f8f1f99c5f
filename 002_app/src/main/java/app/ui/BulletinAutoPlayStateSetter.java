/*
 * Function1 that ignores its argument and asks the captured BulletinAutoPlayViewModel to setState
 * with a BulletinAutoPlayErrorState reducer. That reducer carries the captured success flag, code
 * and throwable and builds the new state from them. It returns Unit.
 */
package app.ui;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinAutoPlayViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import X._02pH;

public final class BulletinAutoPlayStateSetter extends _02pH implements Function1 {
    public final BulletinAutoPlayViewModel $this_setState;
    public final boolean $isSuccess;
    public final int $code;
    public final Throwable $e;

    public BulletinAutoPlayStateSetter(BulletinAutoPlayViewModel bulletinAutoPlayViewModel, boolean isSuccess, int code, Throwable e) {
        super(1);
        this.$this_setState = bulletinAutoPlayViewModel;
        this.$isSuccess = isSuccess;
        this.$code = code;
        this.$e = e;
    }

    @Override
    public final Object invoke(Object obj) {
        AssemViewModel viewModel = this.$this_setState;
        boolean isSuccess = this.$isSuccess;
        int code = this.$code;
        Throwable e = this.$e;
        // The argument order differs from this class's constructor: BulletinAutoPlayErrorState
        // takes code, then throwable, then the flag.
        viewModel.setState(new BulletinAutoPlayErrorState(code, e, isSuccess));
        return Unit.INSTANCE;
    }
}
