package app.ui;

public abstract class BaseBroadcastAction implements MviIntent {
}
