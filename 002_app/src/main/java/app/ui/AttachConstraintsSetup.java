/*
 * Configures a groupable element spec when run as a one-argument Kotlin lambda. It binds the
 * element to four layout groups and registers a MarginConstraints action, built from the held
 * host, to run when the element attaches.
 */
package app.ui;

import com.bytedance.ies.sdk.widgets.ElementSpecImplKt;
import com.bytedance.ies.sdk.widgets.GroupableElementSpecImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AttachConstraintsSetup extends Lambda implements Function1 {
    /**
     * Host passed to MarginConstraints, which reads the host's defaultMargin when the attach
     * action runs.
     */
    public final DataChannelHost context;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        GroupableElementSpecImpl groupableElementSpecImpl = (GroupableElementSpecImpl) obj;
        // The group ids are boxed and passed to ListFactory.listOf in this order, and the
        // resulting list goes to bindGroups.
        groupableElementSpecImpl.bindGroups(ListFactory.listOf(Integer.valueOf(ExtendedScreenGroupBottom.bottomInnerGroup), Integer.valueOf(CommonGroups.toolbarBottomGroup), Integer.valueOf(CommonGroups.bottomGroup), Integer.valueOf(CommonGroups.toolbarGroup)));
        ElementSpecImplKt.onAttach(groupableElementSpecImpl, new MarginConstraints(this.context));
        return Unit.INSTANCE;
    }

    public AttachConstraintsSetup(DataChannelHost dataChannelHost) {
        super(1);
        this.context = dataChannelHost;
    }
}
