/*
 * Function1 reducer that turns a BulletinAutoPlayState into a copy whose first property records an
 * outcome: a SuccessResult holding the code on success, otherwise an ErrorResult.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

import X._02pH;

public final class BulletinAutoPlayErrorState extends _02pH implements Function1 {
    public final boolean $isSuccess;
    public final int $code;
    public final Throwable $e;

    public BulletinAutoPlayErrorState(int code, Throwable e, boolean isSuccess) {
        super(1);
        this.$isSuccess = isSuccess;
        this.$code = code;
        this.$e = e;
    }

    @Override
    public final Object invoke(Object obj) {
        BulletinAutoPlayState setState = (BulletinAutoPlayState) obj;
        // Copies the state with only the first property replaced (mask 2 keeps the second).
        if (this.$isSuccess) {
            return BulletinAutoPlayState.copy$default(setState, new SuccessResult<>(this.$code), null, 2);
        }
        // On failure the code is dropped and only the throwable is kept.
        Throwable e = this.$e;
        // A null throwable is replaced with new Throwable("unknown"), so the ErrorResult never
        // wraps null.
        return BulletinAutoPlayState.copy$default(setState, new ErrorResult<>(e == null ? new Throwable("unknown") : e), null, 2);
    }
}
