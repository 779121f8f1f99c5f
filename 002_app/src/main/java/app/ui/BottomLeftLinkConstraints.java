/*
 * Configures a groupable element spec behind a setting. When enableBottomLeftLinkHostOpt is off,
 * it binds the element to two groups and attaches LinkHostMarginConstraints built from the held
 * host. When the setting is on, the spec is returned unchanged.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.performance.WidgetPlaceholderOptV2Setting;
import com.bytedance.ies.sdk.widgets.ElementSpecImplKt;
import com.bytedance.ies.sdk.widgets.GroupableElementSpecImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BottomLeftLinkConstraints extends Lambda implements Function1 {
    /**
     * Host whose defaultMargin LinkHostMarginConstraints reads at attach time.
     */
    public final DataChannelHost context;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        GroupableElementSpecImpl groupableElementSpecImpl = (GroupableElementSpecImpl) obj;
        // The setting is read on each invocation, so a change affects only specs configured
        // afterwards.
        if (!WidgetPlaceholderOptV2Setting.enableBottomLeftLinkHostOpt()) {
            groupableElementSpecImpl.bindGroups(ListFactory.listOf(Integer.valueOf(CommonGroups.bottomGroup), Integer.valueOf(CommonGroups.toolbarGroup)));
            ElementSpecImplKt.onAttach(groupableElementSpecImpl, new LinkHostMarginConstraints(this.context));
        }
        return Unit.INSTANCE;
    }

    public BottomLeftLinkConstraints(DataChannelHost dataChannelHost) {
        super(1);
        this.context = dataChannelHost;
    }
}
