/*
 * Provides two TriFunction callbacks for a notification setting row. They act only on the captured
 * adapter, holder and checked value, not on the three call arguments. When the holder's position
 * lies inside the adapter's item list, both replace the holder's settingData with a copy whose
 * status is !checked and write that copy into the list at the same position. Id 1 also clears the
 * holder's pending flag first and afterwards calls notifyItemChanged for that position.
 */
package kotlin.jvm.internal;

import app.ui.CategoryAdapter;
import app.ui.LambdaBase;
import app.ui.LogConfig;
import app.ui.Logger4;
import app.ui.NotificationSettingHolder;
import app.ui.TriFunction;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.notification.bean.UnSubscribeSettingsData;

import java.util.List;

import kotlin.Unit;

public class AwS107S0210000_15_I1 extends LambdaBase implements TriFunction {
    public final int $id;
    public Object adapter;
    /**
     * Toggle value captured at creation. The stored status is its negation, so true stores false.
     */
    public boolean checked;
    public Object item;

    public AwS107S0210000_15_I1(CategoryAdapter categoryAdapter, NotificationSettingHolder notificationSettingHolder, boolean z, int i) {
        super(3);
        this.$id = i;
        this.adapter = categoryAdapter;
        this.item = notificationSettingHolder;
        this.checked = z;
    }

    /**
     * A null item list counts as size 0, so the check fails and nothing changes. For example, 3
     * items with position 3 also skip.
     */
    public static final Object applyToggle(AwS107S0210000_15_I1 self, Object obj, Object obj2, Object obj3) {
        List<UnSubscribeSettingsData> list = ((CategoryAdapter) self.adapter).items;
        if ((list != null ? list.size() : 0) > ((NotificationSettingHolder) self.item).position) {
            int level = LogConfig.level;
            Logger4.debug("SystemNotificationSettingAdapter", "update data");
            NotificationSettingHolder notificationSettingHolder = (NotificationSettingHolder) self.item;
            UnSubscribeSettingsData unSubscribeSettingsData = notificationSettingHolder.settingData;
            // A null settingData skips the update and leaves both the holder and the list
            // untouched.
            if (unSubscribeSettingsData != null) {
                boolean z = self.checked;
                CategoryAdapter categoryAdapter = (CategoryAdapter) self.adapter;
                // The same copy object goes into both the holder and the list, keeping the two in
                // step.
                UnSubscribeSettingsData updated = notificationSettingHolder.settingData = UnSubscribeSettingsData.copyWithStatus(unSubscribeSettingsData, !z);
                List list2 = categoryAdapter.items;
                if (list2 != null) {
                    ListProtector.set(list2, notificationSettingHolder.position, updated);
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Follows the same steps as applyToggle, plus clearing the pending flag before the update and
     * notifying the adapter after the list write.
     */
    public static final Object applyToggleAndNotify(AwS107S0210000_15_I1 self, Object obj, Object obj2, Object obj3) {
        List<UnSubscribeSettingsData> list = ((CategoryAdapter) self.adapter).items;
        if ((list != null ? list.size() : 0) > ((NotificationSettingHolder) self.item).position) {
            int level = LogConfig.level;
            Logger4.debug("SystemNotificationSettingAdapter", "update data");
            NotificationSettingHolder notificationSettingHolder = (NotificationSettingHolder) self.item;
            UnSubscribeSettingsData unSubscribeSettingsData = notificationSettingHolder.settingData;
            if (unSubscribeSettingsData != null) {
                boolean z = self.checked;
                CategoryAdapter categoryAdapter = (CategoryAdapter) self.adapter;
                notificationSettingHolder.setPending(false);
                UnSubscribeSettingsData updated = notificationSettingHolder.settingData = UnSubscribeSettingsData.copyWithStatus(unSubscribeSettingsData, !z);
                List list2 = categoryAdapter.items;
                if (list2 != null) {
                    ListProtector.set(list2, notificationSettingHolder.position, updated);
                }
                // Reached only when settingData was non-null, so a skipped update sends no change
                // notification.
                categoryAdapter.notifyItemChanged(notificationSettingHolder.position);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Id 0 updates the data without notifying, and id 1 also notifies the adapter; other ids
        // return null.
        switch (this.$id) {
            case 0:
                return applyToggle(this, obj, obj2, obj3);
            case 1:
                return applyToggleAndNotify(this, obj, obj2, obj3);
            default:
                return null;
        }
    }
}
