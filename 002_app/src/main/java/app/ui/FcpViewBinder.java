/*
 * One-argument lambda that fills in a ViewConfig for a feed annotation container: it creates a
 * fresh FrameLayout in the context of the container's host view, uses the captured protocol as the
 * content assem, and selects the legacy policy.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.assem.arch.reused.ReusedUIContentAssem;
import com.ss.android.ugc.feed.platform.cell.interact.info.annotation.FcpAnnotationContainer;
import com.ss.android.ugc.feed.platform.componentmanager.FcpNodeProtocol;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FcpViewBinder extends LambdaBase implements Function1 {
    public final FcpAnnotationContainer $container;
    public final FcpNodeProtocol $protocol;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ViewConfig viewConfig = (ViewConfig) obj;
        Context context = this.$container.getHostView().getContext();
        viewConfig.rootView = new FrameLayout(context);
        // The cast requires the captured protocol to be a ReusedUIContentAssem, otherwise invoke
        // throws ClassCastException.
        viewConfig.contentAssem = (ReusedUIContentAssem) this.$protocol;
        viewConfig.policy = AssemDefaultPolicy.LEGACY;
        return Unit.INSTANCE;
    }

    public FcpViewBinder(FcpAnnotationContainer container, FcpNodeProtocol protocol) {
        super(1);
        this.$container = container;
        this.$protocol = protocol;
    }
}
