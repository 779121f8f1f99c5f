/*
 * Prepares the service from ServiceLocator5 and, on success, runs RecorderSuccessSetter while
 * holding VoiceMessageRecorder.stateLock. If prepare or the setter throws an Exception,
 * RecorderInitSetter runs under the same lock instead. The shared INSTANCE lets callers schedule
 * one Runnable object repeatedly.
 */
package app.ui;

public final class PrepareVesdkTask implements Runnable {
    public static final PrepareVesdkTask INSTANCE = new PrepareVesdkTask();

    @Override
    public final void run() {
        TraceLogger.begin("IMVoiceMessageRecorderImpl@a046.prepareVESDK$2");
        try {
            try {
                ServiceLocator5.getInstance().prepare();
                RecordLockUtils.runWithLock(new RecorderSuccessSetter());
            } catch (Exception unused) {
                RecorderInitSetter fallback = new RecorderInitSetter();
                synchronized (VoiceMessageRecorder.stateLock) {
                    fallback.invoke();
                }
            }
        } catch (Throwable th) {
            // Ignorable throwables, including any thrown by the fallback, are swallowed and the
            // trace is still ended. Any other throwable is rethrown before TraceLogger.end runs.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("IMVoiceMessageRecorderImpl@a046.prepareVESDK$2");
    }
}
