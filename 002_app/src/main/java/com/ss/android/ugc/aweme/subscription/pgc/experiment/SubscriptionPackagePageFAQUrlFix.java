/*
 * Singleton holding the boolean setting "pgc_subscription_package_page_faq_url_fix", with a
 * default of true; isEnabled returns the stored value.
 */
package com.ss.android.ugc.aweme.subscription.pgc.experiment;

import com.bytedance.ies.abmock.SettingsManager;

public final class SubscriptionPackagePageFAQUrlFix {
    public static final SubscriptionPackagePageFAQUrlFix INSTANCE;

    public static final boolean DEFAULT;

    public static final boolean isEnabled;


    static {
        INSTANCE = new SubscriptionPackagePageFAQUrlFix();
        // DEFAULT must be assigned before the lookup below; in the reverse order the lookup would
        // receive the field's initial false.
        DEFAULT = true;
        // Later changes to this setting are not reflected, because isEnabled only returns this
        // stored field.
        isEnabled = SettingsManager.getInstance().getBooleanValue("pgc_subscription_package_page_faq_url_fix", DEFAULT);
    }

    private SubscriptionPackagePageFAQUrlFix() {
    }

    public final boolean getDEFAULT() {
        return DEFAULT;
    }

    /**
     * 会员套餐页 FAQ URL 修复开关，类加载时读取一次
     */
    public final boolean isEnabled() {
        return isEnabled;
    }
}
