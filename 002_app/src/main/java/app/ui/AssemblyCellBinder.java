/*
 * Fills a SlotViewState for one cell slot. invoke first copies label, extraLabel and order from
 * the container's current bind-state cell holder. It then asks the registry to create the slot
 * view for the captured position, parent, holder and ability. Last, it records the view, its id,
 * the holder as a slot assem and the CONTAINER_SLOT scope.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.feed.platform.cell.RootCellCommonAbility;
import com.ss.android.ugc.feed.platform.container.core.BaseContainer;
import com.ss.android.ugc.feed.platform.container.core.VContainerProtocol;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AssemblyCellBinder extends ArityLambda implements Function1 {
        /**
         * Read on every invoke, so a cell holder that changes after construction is picked up.
         */
        public final BaseContainer<? extends VContainerProtocol, ? extends ChatContentType> $this_container;
        public final AssemRegistry $registry;
        public final int $position;
        public final ViewGroup $parent;
        public final ReusedUIAssem<? extends ChatContentType> $holder;
        public final RootCellCommonAbility $ability;

        public AssemblyCellBinder(BaseContainer<? extends VContainerProtocol, ? extends ChatContentType> container, AssemRegistry registry, int position, ViewGroup parent, ReusedUIAssem<? extends ChatContentType> holder, RootCellCommonAbility ability) {
            super(1);
            $this_container = container;
            $registry = registry;
            $position = position;
            $parent = parent;
            $holder = holder;
            $ability = ability;
        }

        @Override
        public Object invoke(Object o) {
            SlotViewState $receiver = (SlotViewState) o;
            ReusedUIAssem<? extends ChatContentType> holder = $holder;
            RootCellCommonAbility ability = $ability;

            // The bind state's cell holder is read and null-checked again for each field. When
            // there is no holder, label, extraLabel and order all become null, replacing
            // SlotViewState's defaults of 0 for order and extraLabel.
            CellHolder holderTmp = $this_container.getBindState().cellHolder;
            $receiver.label = (holderTmp != null) ? holderTmp.label : null;
            CellHolder holderTmp2 = $this_container.getBindState().cellHolder;
            $receiver.extraLabel = (holderTmp2 != null) ? holderTmp2.extraLabel : null;
            CellHolder holderTmp3 = $this_container.getBindState().cellHolder;
            // order is boxed from the holder's int. For example, order 3 becomes Integer 3.
            $receiver.order = (holderTmp3 != null) ? Integer.valueOf(holderTmp3.order) : null;

            // getId is called on the result right away, so createSlotView is expected to return a
            // view rather than null.
            View view = $registry.createSlotView($position, $parent, holder, ability);
            $receiver.view = view;
            $receiver.viewId = view.getId();
            // This is a checked cast to ReusedUISlotAssem, so a holder that is not a slot assem
            // fails here with ClassCastException.
            $receiver.slotAssem = (ReusedUISlotAssem<? extends ChatContentType>) holder;
            $receiver.scope = ComponentMode.CONTAINER_SLOT;
            return Unit.INSTANCE;
        }
    }
