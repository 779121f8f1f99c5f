/*
 * Same deferred binding as SlotAttachAction, except that the SlotBindAction is built with
 * forceRebind true. When the assembler applies it, the builder's attachedData is set to REBIND in
 * addition to the view, position, holder and scope. Invoking this action binds the captured
 * container through the assembler and returns Unit, so it can serve wherever a Function0 is
 * expected.
 */
package app.ui;

import android.view.View;

import com.bytedance.assem.arch.core.Assembler;
import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.feed.platform.container.core.BaseContainer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SlotAttachActionForced extends ArityLambda implements Function0 {
        public final ReusedUIAssem $container;
        public final AssemHost $holder;
        public final View $view;
        public final int $position;
        public final ComponentMode $scope;
        public final Assembler assembler;

        public SlotAttachActionForced(Assembler assembler, BaseContainer container, ReusedUISlotAssem holder, View view, int position, ComponentMode scope) {
            super(0);
            this.assembler = assembler;
            this.$container = container;
            this.$holder = holder;
            this.$view = view;
            this.$position = position;
            this.$scope = scope;
        }

        @Override
        public Object invoke() {
            // The final true argument is the only difference from SlotAttachAction; it is what
            // makes SlotBindAction write REBIND.
            this.assembler.bindReusedAssem(
                    $container,
                    new SlotBindAction(
                            $view,
                            $position,
                            $holder,
                            $scope,
                            true
                    )
            );
            return Unit.INSTANCE;
        }
    }
