/*
 * Configures a groupable element spec in three ways. It binds four groups, registers a
 * HotZoneConstraints attach action built from the held host, and adds a CommentWidgetStyleObserver
 * that rewrites constraints on each CommentWidgetStyleChangeEvent.
 */
package app.ui;

import com.bytedance.ies.sdk.widgets.ElementSpecImplKt;
import com.bytedance.ies.sdk.widgets.GroupableElementSpecImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SceneObserverSetup extends Lambda implements Function1 {
    public final DataChannelHost context;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        GroupableElementSpecImpl groupableElementSpecImpl = (GroupableElementSpecImpl) obj;
        groupableElementSpecImpl.bindGroups(ListFactory.listOf(Integer.valueOf(CommonGroups.toolbarBottomGroup), Integer.valueOf(CommonGroups.bottomGroup), Integer.valueOf(CommonGroups.toolbarGroup), Integer.valueOf(CommonGroups.extraGroup)));
        ElementSpecImplKt.onAttach(groupableElementSpecImpl, new HotZoneConstraints(this.context));
        // Each spec gets its own observer instance, which has no fields of its own.
        groupableElementSpecImpl.addSceneObserver(new CommentWidgetStyleObserver());
        return Unit.INSTANCE;
    }

    public SceneObserverSetup(DataChannelHost dataChannelHost) {
        super(1);
        this.context = dataChannelHost;
    }
}
