/*
 * Binds a groupable element spec to the toolbar-bottom group alone. It registers
 * ToolbarMarginConstraints, built from the held host, as the attach action, so sizing and margins
 * are set when the element attaches.
 */
package app.ui;

import com.bytedance.ies.sdk.widgets.ElementSpecImplKt;
import com.bytedance.ies.sdk.widgets.GroupableElementSpecImpl;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GroupBindAttachAction extends Lambda implements Function1 {
    /**
     * Host that supplies goneMargin and bottomMargin to ToolbarMarginConstraints.
     */
    public final DataChannelHost context;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        GroupableElementSpecImpl groupableElementSpecImpl = (GroupableElementSpecImpl) obj;
        groupableElementSpecImpl.bindGroups(Collections.singletonList(CommonGroups.toolbarBottomGroup));
        ElementSpecImplKt.onAttach(groupableElementSpecImpl, new ToolbarMarginConstraints(this.context));
        return Unit.INSTANCE;
    }

    public GroupBindAttachAction(DataChannelHost dataChannelHost) {
        super(1);
        this.context = dataChannelHost;
    }
}
