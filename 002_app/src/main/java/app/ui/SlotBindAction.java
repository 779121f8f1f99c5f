/*
 * Function1 that configures an AssemBuilder for one slot. It sets the attached view, the position
 * as contentHolder, the host as lifecycleHolder and the scope as subscriptions. With forceRebind
 * true, it also sets attachedData to REBIND; with false, attachedData keeps whatever value it
 * already had.
 */
package app.ui;

import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SlotBindAction extends ArityLambda implements Function1 {
        public final View $view;
        public final int $position;
        public final AssemHost $host;
        public final ComponentMode $scope;
        public final boolean $forceRebind;

        public SlotBindAction(View view, int position, AssemHost host, ComponentMode scope, boolean forceRebind) {
            super(1);
            this.$view = view;
            this.$position = position;
            this.$host = host;
            this.$scope = scope;
            this.$forceRebind = forceRebind;
        }

        @Override
        public Object invoke(Object o) {
            AssemBuilder $this$bind = (AssemBuilder) o;
            $this$bind.attached = $view;
            $this$bind.contentHolder = $position;
            // This checked cast requires the host to be a ReusedUISlotAssem; any other AssemHost
            // throws ClassCastException.
            $this$bind.lifecycleHolder = (ReusedUISlotAssem<? extends ChatContentType>) $host;
            $this$bind.subscriptions = $scope;
            if ($forceRebind) {
                $this$bind.attachedData = VisibilityState2.REBIND;
            }
            return Unit.INSTANCE;
        }
    }
