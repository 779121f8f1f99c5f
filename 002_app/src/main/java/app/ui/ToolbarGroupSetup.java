/*
 * Binds a groupable element spec to three groups and registers ToolbarExpandConstraints, built
 * from the held host, as its attach action. The group list matches the first three ids of
 * SceneObserverSetup, which also adds extraGroup.
 */
package app.ui;

import com.bytedance.ies.sdk.widgets.ElementSpecImplKt;
import com.bytedance.ies.sdk.widgets.GroupableElementSpecImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ToolbarGroupSetup extends Lambda implements Function1 {
    /**
     * Host passed through to ToolbarExpandConstraints for its margins.
     */
    public final DataChannelHost context;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        GroupableElementSpecImpl groupableElementSpecImpl = (GroupableElementSpecImpl) obj;
        groupableElementSpecImpl.bindGroups(ListFactory.listOf(Integer.valueOf(CommonGroups.toolbarBottomGroup), Integer.valueOf(CommonGroups.bottomGroup), Integer.valueOf(CommonGroups.toolbarGroup)));
        ElementSpecImplKt.onAttach(groupableElementSpecImpl, new ToolbarExpandConstraints(this.context));
        return Unit.INSTANCE;
    }

    public ToolbarGroupSetup(DataChannelHost dataChannelHost) {
        super(1);
        this.context = dataChannelHost;
    }
}
