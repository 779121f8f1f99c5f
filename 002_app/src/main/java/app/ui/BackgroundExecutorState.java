package app.ui;

public final class BackgroundExecutorState {
    public static boolean executorsPaused;
}
