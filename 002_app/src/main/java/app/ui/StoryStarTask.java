/*
 * Menu action for a chat item. isEnabled is false only when the lazily read flag equals 1 and the
 * app is offline or under regression test. execute launches PriorityDebugActionContinuation for
 * the item's conversation on an IO-dispatched scope.
 */
package app.ui;

import online.lihon.tiktok.R;

/**
 * 会话菜单项：点击后在 IO 协程中处理当前会话
 */
public final class StoryStarTask extends MessageRequestTracker {

    public final int titleResId;
    public final int iconResId;

    public StoryStarTask(HostActivity activity, ChatEvent chatEvent, MessageRequestPageKey pageKey) {
        super(activity, chatEvent, pageKey);
        this.titleResId = 2131836587;
        this.iconResId = R.raw.icon_story_star_2;
    }

    @Override
    public final int getIconResId() {
        return iconResId;
    }

    @Override
    public final int getTitleResId() {
        return titleResId;
    }

    @Override
    public final boolean isEnabled() {
        AppContextHolder3 holder = AppContextHolder3.INSTANCE;
        boolean isOfflineOrRegression = holder.isOffline() || holder.isRegressionTest();
        // E.g. flag 1 in a regression test gives false; flag 0 gives true anywhere.
        return ((Number) LazyFlagHolder.flag.getValue()).intValue() != 1 || !isOfflineOrRegression;
    }

    @Override
    public final void execute() {
        Object content = this.item.content;
        Conversation conversation = content instanceof Conversation ? (Conversation) content : null;
        // Items whose content is not a Conversation launch nothing.
        if (conversation != null) {
            CoroutineDispatcher dispatcher = Dispatchers.INSTANCE;
            CoroutineLauncher.launch(CoroutineScopeFactory.create(IoDispatcher.INSTANCE), null, null, new PriorityDebugActionContinuation(conversation, this, null), 3);
        }
    }
}
