/*
 * Conversation listener that ignores every callback except onEvent, which starts a wallpaper
 * update job. Each qualifying event launches a WallpaperUpdateTask on the IO dispatcher, using the
 * stored continuation as the launch scope and handing the task the repository, chatroom id, that
 * same continuation and the wallpaperState holder. Every task started by one collector shares that
 * single holder, so they all read and write the same state.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.customize.wallpaper.conv.ChatroomWallpaperRepositoryImpl;

import java.util.List;

public final class WallpaperUpdateCollector implements AvatarAssets {
    public final String chatroomId;
    public final ResultEmitter<WallpaperResult> continuation;
    public final ChatroomWallpaperRepositoryImpl repository;
    public final ValueHolder<WorkHandle> wallpaperState;

    /**
     * The continuation is cast to a ResultEmitter of WallpaperResult; this generic cast is
     * unchecked, so a mismatched type only shows up later where results are used.
     */
    public WallpaperUpdateCollector(final ResultEmitter<? super WallpaperResult> continuation, final ChatroomWallpaperRepositoryImpl repository, final String chatroomId, final ValueHolder<WorkHandle> wallpaperState) {
        super();
        this.continuation = (ResultEmitter<WallpaperResult>) continuation;
        this.repository = repository;
        this.chatroomId = chatroomId;
        this.wallpaperState = wallpaperState;
    }

    /**
     * No-op, as are all the item, state and batch callbacks below; only onEvent does any work.
     */
    @Override
    public final void onItemAdded(final Conversation conversation) {
    }

    @Override
    public final void onItemRemoved(final Conversation conversation) {
    }

    @Override
    public final void onItemsReplaced(final List<ConversationMember> list) {
    }

    @Override
    public final void onItemsCleared(List<ConversationMember> list) {
    }

    @Override
    public final void onItemsFiltered(final List<ConversationMember> list) {
    }

    @Override
    public final void onNamedItemsChanged(String type, List<ConversationMember> list) {
    }

    @Override
    public final void onItemUpdated(final Conversation conversation) {
    }

    @Override
    public final void onItemMoved(final Conversation conversation) {
    }

    @Override
    public final void onTaggedEvent(final int c, final String s) {
    }

    @Override
    public final void onStateChanged(ConvInfo info) {
    }

    @Override
    public final void onBatchEvent(final int c, final String s, final List list) {
    }

    @Override
    public final int getVersion() {
        return 0;
    }

    @Override
    public final void onEvent(final int c, final Conversation conversation) {
        // Code 10 is skipped; any other code, repeated or not, launches a fresh task, so two
        // matching events start two tasks.
        if (c != 10) {
            TaskDispatcher coroutineDispatcher = Dispatchers2.DEFAULT;
            CoroutineLauncher.launch(continuation, IoDispatcher.INSTANCE.dispatcher(), null, new WallpaperUpdateTask(this.repository, this.chatroomId, this.continuation, this.wallpaperState, null), 2);
        }
    }
}
