/*
 * One-argument callbacks that receive a VisibleScopeSelection. They either render the go-live
 * visibility text on a styled text view or hand the selection to
 * BasePreviewSettingMainFragmentSheetInitializer.bindVisibleScope. In the text path, a shared
 * BooleanRef gates a one-time "show" log: the first call that finds it true logs and clears it, so
 * later calls through any holder of the same ref skip logging. The two constructors fill the
 * untyped holder, owner and target fields with different types, and the branch must match: 0 needs
 * the sheet constructor and 1 the view constructor.
 */
package kotlin.jvm.internal;

import app.ui.BooleanRef;
import app.ui.GoLiveSettingLogger;
import app.ui.LambdaBase;
import app.ui.LongParser;
import app.ui.ListUtils3;
import app.ui.ResourceUtils;
import app.ui.StyledTextView;
import app.ui.VisibleScopeSelection;

import android.view.View;
import android.widget.TextView;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.livesdk.broadcast.preview.onetap.entrance.GroupChatGoLiveSettingSheet;
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.BasePreviewSettingMainFragmentSheetInitializer;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class PoiSettingTextUpdater extends LambdaBase implements Function1 {
    /**
     * 0 updates the scope text and 1 binds the visible scope; any other value returns null.
     */
    public final int branch;

    /**
     * A BooleanRef for branch 0 and a View for branch 1.
     */
    public Object holder;

    /**
     * The GroupChatGoLiveSettingSheet for branch 0 and a StyledTextView for branch 1.
     */
    public Object owner;

    public boolean enabled;

    public Object target;

    public PoiSettingTextUpdater(BooleanRef booleanRef, GroupChatGoLiveSettingSheet groupChatGoLiveSettingSheet, boolean z, StyledTextView styledTextView, int i) {
        super(1);
        this.branch = i;
        this.holder = booleanRef;
        this.owner = groupChatGoLiveSettingSheet;
        this.enabled = z;
        this.target = styledTextView;
    }

    public PoiSettingTextUpdater(View view, StyledTextView styledTextView, LiveIconView liveIconView, boolean z, int i) {
        super(1);
        this.branch = i;
        this.holder = view;
        this.owner = styledTextView;
        this.target = liveIconView;
        this.enabled = z;
    }

    public static final Object updateScopeText(PoiSettingTextUpdater poiSettingTextUpdater, Object obj) {
        VisibleScopeSelection visibleScopeSelection = (VisibleScopeSelection) obj;
        TextView textView = (StyledTextView) poiSettingTextUpdater.target;
        GroupChatGoLiveSettingSheet groupChatGoLiveSettingSheet = (GroupChatGoLiveSettingSheet) poiSettingTextUpdater.owner;
        boolean z = poiSettingTextUpdater.enabled;
        String pageId = GroupChatGoLiveSettingSheet._pnsPageId;
        Integer num = null;
        Integer scopeType;
        // A null selection is treated like a missing scope type and falls through to the default
        // text.
        if (visibleScopeSelection != null) {
            scopeType = visibleScopeSelection.scopeType;
        } else {
            scopeType = null;
        }
        if (scopeType != null) {
            // Scope type 1 has a single fixed text and type 2 is resolved below; any other value,
            // or null, shows one of two texts chosen by enabled.
            if (scopeType.intValue() == 1) {
                textView.setText(ResourceUtils.getString(2131856630));
            } else if (scopeType.intValue() == 2) {
                List<Long> list = visibleScopeSelection.groupIds;
                String text;
                // The labeled block lets the anchor case break out with its text and skip the
                // custom-scope path.
                resolved: {
                    // A single selected user equal to the sheet's anchor uses its own text.
                    if (list == null || list.isEmpty()) {
                        List<Long> userIds = visibleScopeSelection.userIds;
                        if (userIds != null && userIds.size() == 1) {
                            List userList = visibleScopeSelection.userIds;
                            Object firstUser = userList != null ? ListUtils3.first(userList) : null;
                            String anchorId = groupChatGoLiveSettingSheet.anchorId;
                            // anchorId is a String, so it is parsed to a Long before it is
                            // compared with the first user id; e.g. userIds [42] with anchorId
                            // "42" take the anchor text, while userIds [42, 43] or non-empty
                            // groupIds skip it.
                            if (Intrinsics.areEqual(firstUser, anchorId != null ? LongParser.toLongOrNull(anchorId) : null)) {
                                text = ResourceUtils.getString(2131856631);
                                break resolved;
                            }
                        }
                    }
                    // Every type-2 selection that is not the anchor-only case marks the sheet as
                    // having a custom scope, even when memberIds is null.
                    groupChatGoLiveSettingSheet.hasCustomScope = true;
                    Object[] args = new Object[1];
                    List<Long> memberIds = visibleScopeSelection.memberIds;
                    // The format argument is the member count, e.g. three member ids give 3; a
                    // null list passes null to the formatter.
                    args[0] = memberIds != null ? Integer.valueOf(memberIds.size()) : num;
                    text = ResourceUtils.getString(2131856632, args);
                }
                textView.setText(text);
            } else {
                textView.setText(z ? ResourceUtils.getString(2131856629) : ResourceUtils.getString(2131856628));
            }
        } else {
            textView.setText(z ? ResourceUtils.getString(2131856629) : ResourceUtils.getString(2131856628));
        }
        // Reached after the text is set on every path, so the log check runs whatever scope was
        // shown.
        if (((BooleanRef) poiSettingTextUpdater.holder).element) {
            GoLiveSettingLogger logger = GoLiveSettingLogger.INSTANCE;
            DataChannel dataChannel = ((GroupChatGoLiveSettingSheet) poiSettingTextUpdater.owner).dataChannel;
            boolean enabled = poiSettingTextUpdater.enabled;
            logger.getClass();
            GoLiveSettingLogger.log(dataChannel, "show", "chat_live", enabled, false);
            ((BooleanRef) poiSettingTextUpdater.holder).element = false;
        }
        return Unit.INSTANCE;
    }

    public static final Object bindVisibleScope(PoiSettingTextUpdater poiSettingTextUpdater, Object obj) {
        VisibleScopeSelection visibleScopeSelection = (VisibleScopeSelection) obj;
        // The field roles shift for this path: holder is the View, owner the text view and target
        // the icon.
        BasePreviewSettingMainFragmentSheetInitializer.bindVisibleScope((View) poiSettingTextUpdater.holder, (StyledTextView) poiSettingTextUpdater.owner, (LiveIconView) poiSettingTextUpdater.target, poiSettingTextUpdater.enabled, visibleScopeSelection);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.branch) {
            case 0:
                return updateScopeText(this, obj);
            case 1:
                return bindVisibleScope(this, obj);
            default:
                return null;
        }
    }
}
