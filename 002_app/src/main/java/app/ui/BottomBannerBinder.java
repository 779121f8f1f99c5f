/*
 * Fills an AssemBuilder for a bottom banner slot. The banner view comes from the interact
 * component, the slot assem is the priority protocol object, and the entry gets a category extra.
 * It runs as a one-argument function whose argument must be an AssemBuilder.
 */
package app.ui;

import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.feed.platform.cell.interact.bottom.InteractBottomBannerComponent;
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityProtocol;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BottomBannerBinder extends LambdaBase implements Function1 {
    public final InteractBottomBannerComponent component;
    public final BottomBarPriorityProtocol protocol;

    public BottomBannerBinder(InteractBottomBannerComponent comp, BottomBarPriorityProtocol proto) {
        super(1);
        this.component = comp;
        this.protocol = proto;
    }

    @Override
    public Object invoke(Object arg) {
        AssemBuilder builder = (AssemBuilder) arg;
        View view = this.component.createBannerView();
        builder.view = view;
        // The id is read from the view just created, so it is whatever id createBannerView gave
        // it.
        builder.viewId = view.getId();
        // The protocol object must also be a ReusedUISlotAssem, or this cast throws
        // ClassCastException.
        builder.assem = (ReusedUISlotAssem<? extends ActualReceiver>) this.protocol;
        builder.mode = AssemDefaultPolicy.STANDARD;
        Pair[] pairs = new Pair[]{
            new Pair("category", "bottom_banner")
        };
        builder.extras = MapUtils2.mapOfPairs(pairs);
        return Unit.INSTANCE;
    }
}
