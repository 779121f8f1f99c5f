/*
 * Base for glue slot components that start two flow collections from a lazily created GlueState.
 * The primary task collects primaryCard and the secondary task collects tertiaryCard, each in the
 * lifecycle scope. When AccountGate is enabled, the tasks start only after both onAssemPostCreate
 * and onViewAttached have run, in either order. When it is disabled, onViewCreated posts two
 * ViewRunnables to a background executor instead. shouldSkipPrimaryTask suppresses the primary
 * part on both paths.
 */
package com.ss.android.ugc.aweme.slash.component.glue;

import app.ui.BackgroundExecutor2;
import app.ui.BulletinFlowSource;
import app.ui.AccountGate;
import app.ui.AssemEventLogger;
import app.ui.FlowKt2;
import app.ui.GlueState;
import app.ui.LazyValue3;
import app.ui.PrimaryTask;
import app.ui.SecondaryTask;
import app.ui.SlashScope;
import app.ui.StateSource;
import app.ui.ViewModelFactory;
import app.ui.ViewUtils;

import app.lambda.ViewRunnable;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.slash.component.BaseComponentData;
import com.ss.android.ugc.aweme.slash.component.BaseSlashReusedComponent;
import com.ss.android.ugc.aweme.slash.component.BaseSlashSlotAssemComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class BaseSlashGlueSlotAssemComponent<T extends BaseComponentData> extends BaseSlashSlotAssemComponent<T> {
    /**
     * Paired with viewBound: whichever callback runs second sees the other flag set and starts the
     * tasks.
     */
    public boolean assemPostCreated;
    /**
     * The GlueState view model is built on first getValue by the factory, and the code treats a
     * null value as possible.
     */
    public final LazyValue3 glueState = new LazyValue3<>(checkSupervisorPrepared(), new ViewModelFactory(this, GlueState.class, null));
    public boolean viewBound;

    public final void runInComponentScope(Function1<? super SlashScope, Unit> function1) {
        // Events go to the reused parent's scope when there is one, otherwise to this component's
        // own scope.
        if(getParent() instanceof BaseSlashReusedComponent) {
            AssemEventLogger.withScope(getParent(), function1);
        } else {
            AssemEventLogger.withScope(this, function1);
        }
    }

    public final void startPrimaryTask() {
        // The task is a no-op when the state or its primaryCard is null.
        GlueState value = (GlueState)this.glueState.getValue();
        if(value != null) {
            StateSource primaryCard = value.primaryCard;
            if(primaryCard != null) {
                FlowKt2.collectIn(LifecycleOwnerKt.getLifecycleScope(this), new BulletinFlowSource(new PrimaryTask(this, null), primaryCard));
            }
        }
    }

    public final void startSecondaryTask() {
        GlueState value = (GlueState)this.glueState.getValue();
        if(value != null) {
            // The secondary task collects tertiaryCard, not primaryCard.
            StateSource tertiaryCard = value.tertiaryCard;
            if(tertiaryCard != null) {
                FlowKt2.collectIn(LifecycleOwnerKt.getLifecycleScope(this), new BulletinFlowSource(new SecondaryTask(this, null), tertiaryCard));
            }
        }
    }

    @Override
    public final void onAssemPostCreate() {
        super.onAssemPostCreate();
        assemPostCreated = true;
        // Example: onViewAttached runs first and sets viewBound, then this call finds it true and
        // starts the tasks.
        if(viewBound && AccountGate.isEnabled()) {
            if(!shouldSkipPrimaryTask()) {
                startPrimaryTask();
            }
            startSecondaryTask();
        }
    }

    @Override
    public final void onViewAttached(View view) {
        super.onViewAttached(view);
        viewBound = true;
        if(assemPostCreated && AccountGate.isEnabled()) {
            if(!shouldSkipPrimaryTask()) {
                startPrimaryTask();
            }
            startSecondaryTask();
        }
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // The first runnable is gated the same way as the primary task, while the second is always
        // posted.
        if(!AccountGate.isEnabled()) {
            if(!shouldSkipPrimaryTask()) {
                ViewUtils.post(BackgroundExecutor2.DEFAULT, new ViewRunnable(this, 110));
            }
            ViewUtils.post(BackgroundExecutor2.DEFAULT, new ViewRunnable(this, 111));
        }
    }
}
