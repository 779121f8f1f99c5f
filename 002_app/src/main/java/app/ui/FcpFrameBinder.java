/*
 * Gives the Fcp node protocol object a new, empty FrameLayout as its slot view inside an
 * AssemBuilder. The frame is built with the container view's context, so it shares that view's
 * theme and resources.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.feed.platform.cell.interact.info.annotation.FcpAnnotationContainer;
import com.ss.android.ugc.feed.platform.componentmanager.FcpNodeProtocol;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FcpFrameBinder extends LambdaBase implements Function1 {
    public final FcpAnnotationContainer container;

    public final FcpNodeProtocol protocol;

    public FcpFrameBinder(FcpAnnotationContainer container, FcpNodeProtocol protocol) {
        super(1);
        this.container = container;
        this.protocol = protocol;
    }

    @Override
    public Object invoke(Object arg) {
        AssemBuilder builder = (AssemBuilder) arg;
        View v = this.container.getContainerView();
        Context context = v.getContext();
        // A new frame is made on every invoke, so repeated calls never share a view.
        FrameLayout frameLayout = new FrameLayout(context);
        builder.view = frameLayout;
        // A view made in code has no id until one is set, so this is View.NO_ID here.
        builder.viewId = frameLayout.getId();
        // The protocol object must also be a ReusedUISlotAssem, or this cast throws
        // ClassCastException.
        builder.assem = (ReusedUISlotAssem<? extends ActualReceiver>) this.protocol;
        builder.mode = AssemDefaultPolicy.STANDARD;
        return Unit.INSTANCE;
    }
}
