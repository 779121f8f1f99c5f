/*
 * Singleton property reference that behaves exactly like ReplyAudienceSettingAccessor: it reads
 * TitleState's setting field.
 */
package app.ui;

public final class ReplyAudienceSettingAccessorB extends PropertyRefBase {
    public static final ReplyAudienceSettingAccessorB INSTANCE = new ReplyAudienceSettingAccessorB();

    public ReplyAudienceSettingAccessorB() {
        super(TitleState.class, "setting", "getSetting()Lcom/ss/android/ugc/aweme/im/ai/api/bot/ReplyAudienceSetting;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Any receiver other than a TitleState throws ClassCastException.
        return ((TitleState) obj).setting;
    }
}
