/*
 * Task that applies the engine's log settings with a fixed limit of 100, inside a trace section.
 */
package app.ui;

public final class EngineLogSettingsRunnable implements Runnable {
    public final SettingsEngine engine;
    /**
     * This value is passed as the second argument to applyLogSetting on every run.
     */
    public final int limit = 100;

    public EngineLogSettingsRunnable(SettingsEngine settingsEngine) {
        this.engine = settingsEngine;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SettingsEngine settingsEngine = this.engine;
        int i = this.limit;
        TraceLogger.begin("Engine@f645.triggerLogSettingsDirectly$1L");
        // logSettings is read when run executes, not at construction, so later changes to the
        // engine are used.
        settingsEngine.applyLogSetting(settingsEngine.logSettings, i);
        TraceLogger.end("Engine@f645.triggerLogSettingsDirectly$1L");
    }
}
