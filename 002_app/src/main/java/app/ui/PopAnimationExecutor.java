/*
 * Animation executor for a pop transition. It runs the base execute with any throwable captured in
 * a result object and logged as a stack trace rather than propagated, and it tells its owner to
 * finish the pop when the animation ends.
 */
package app.ui;

import kotlin.Unit;

public final class PopAnimationExecutor extends NavigationAnimationExecutor {
    public final PopAnimationOwner owner;

    public PopAnimationExecutor(PopAnimationOwner popAnimationOwner) {
        this.owner = popAnimationOwner;
    }

    public static final boolean isProgressComplete(float f) {
        // Progress counts as complete at 1.0 or above: 0.99 gives false, while 1.0 and 1.2 give
        // true.
        return f >= 1.0f;
    }

    @Override
    public final void execute() {
        Object wrap;
        try {
            super.execute();
            wrap = Unit.INSTANCE;
            Result2.constructor_impl(wrap);
        } catch (Throwable th) {
            wrap = new ResultFailure(th);
            Result2.constructor_impl(wrap);
        }
        Throwable error = Result2.exceptionOrNull_impl(wrap);
        if (error != null) {
            PopAnimationOwner.logger.error(ThrowableUtils.getStackTrace(error));
        }
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onAnimationFinished() {
        this.owner.finishPop();
    }
}
