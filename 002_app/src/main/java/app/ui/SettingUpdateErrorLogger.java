/*
 * Consumer that ignores its value and logs, at info level under the "LiveHostAction" tag, that
 * updating the captured setting key failed, followed by the captured int value.
 */
package app.ui;

public final class SettingUpdateErrorLogger implements ValueConsumer {
    public final String settingKey;
    public final int settingValue;

    @Override
    public final void accept(Object t) {
        String key = settingKey;
        int value = settingValue;
        TraceLogger.begin("LiveHostAction@d608.updateSettingItem$2L");
        // Example: key "mute" and value 1 log " update setting item error: mute ,1".
        StringBuilder stringBuilder = StringBuilderUtils.obtain();
        stringBuilder.append(" update setting item error: ");
        stringBuilder.append(key);
        stringBuilder.append(" ,");
        stringBuilder.append(value);
        LogUtil.info("LiveHostAction", StringBuilderUtils.release(stringBuilder));
        TraceLogger.end("LiveHostAction@d608.updateSettingItem$2L");
    }

    public SettingUpdateErrorLogger(String settingKey, int settingValue) {
        super();
        this.settingKey = settingKey;
        this.settingValue = settingValue;
    }
}
