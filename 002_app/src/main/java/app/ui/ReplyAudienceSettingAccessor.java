/*
 * Singleton property reference reading the setting field of a TitleState, described by name and
 * JVM getter signature.
 */
package app.ui;

public final class ReplyAudienceSettingAccessor extends PropertyRefBase {
    public static final ReplyAudienceSettingAccessor INSTANCE = new ReplyAudienceSettingAccessor();

    public ReplyAudienceSettingAccessor() {
        super(TitleState.class, "setting", "getSetting()Lcom/ss/android/ugc/aweme/im/ai/api/bot/ReplyAudienceSetting;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Non-TitleState receivers throw ClassCastException.
        return ((TitleState) obj).setting;
    }
}
