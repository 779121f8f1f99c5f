/*
 * Runnable that asks a TextSelectFontStyleAssem to refresh its font type layouts inside a trace
 * section. Throwables that ExceptionFilter calls ignorable are swallowed. Any other throwable
 * propagates, and in that case TraceLogger.end is not reached.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.style.font.TextSelectFontStyleAssem;

public final class InitialFontRunnable implements Runnable {
    public final TextSelectFontStyleAssem assem;

    public InitialFontRunnable(TextSelectFontStyleAssem assem) {
        this.assem = assem;
    }

    @Override
    public void run() {
        TraceLogger.begin("TextSelectFontStyleAssem@1bf2.selectInitialFont$2");
        TextSelectFontStyleAssem annotatedReceiver = assem;
        try {
            annotatedReceiver.refreshFontTypeLayouts();
        } catch (Throwable throwable) {
            if (!ExceptionFilter.isIgnorable(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("TextSelectFontStyleAssem@1bf2.selectInitialFont$2");
    }
}
