/*
 * Coroutine body that runs when the user clicks the inbox tab. On a touch-down event it launches
 * one refresh coroutine for each registered InboxHook in the inbox chat list scope. Then, if
 * ChatListFlags.featureEnabled is on, it calls markAllRead on the current chat list page. The body
 * never suspends, so one call runs it to completion and returns Unit. create copies the captured
 * event and cache into a fresh instance, and invoke runs that instance.
 */
package app.ui;

import android.view.MotionEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuspendDebugMetadata(c = "com.ss.android.ugc.aweme.im.chatlist.impl.revamp.common.bridge.CommonInboxChatListBridge$whenUserClickInboxTab$1", f = "CommonInboxChatListBridge.kt", l = {}, m = "invokeSuspend")
public final class InboxTabClickContinuation extends SuspendLambda implements Function2 {
  public final MotionEvent event;
  public final ChatListCache chatListCache;

  public InboxTabClickContinuation(MotionEvent motionEvent, ChatListCache chatListCache,
      Continuation<? super InboxTabClickContinuation> continuation) {
    super(2, continuation);
    this.event = motionEvent;
    this.chatListCache = chatListCache;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((InboxTabClickContinuation) create(p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    TraceLogger.begin("CommonInboxChatListBridge@c9d.whenUserClickInboxTab$1");
    CoroutineIntrinsics.getCoroutineSuspended();
    // Rethrows if the resume value carries a failure, before any work is done.
    ResultUtils.throwOnFailure(result);
    MotionEvent event = this.event;
    // 0 is MotionEvent.ACTION_DOWN
    if (event != null && event.getAction() == 0) {
      for (InboxHook hook : ConversationStats.hooks) {
        // Each hook gets its own launched coroutine, so hooks refresh independently and this body
        // does not wait for them.
        ChatCoroutineLauncher.launch(InboxChatListUtils.getScope(), new InboxHookRefreshContinuation(hook, null));
      }
    }
    // Runs for any event, including a null one or an action other than down; only the hook refresh
    // is limited to touch-down.
    if ((Boolean) ChatListFlags.featureEnabled.getValue()) {
      ChatListRepository chatListRepository = this.chatListCache.currentPage;
      // With no current page, the mark-read step is skipped silently.
      if (chatListRepository != null) {
        chatListRepository.markAllRead();
      }
    }
    Unit unit = Unit.INSTANCE;
    TraceLogger.end("CommonInboxChatListBridge@c9d.whenUserClickInboxTab$1");
    return unit;
  }

  @Override
  public final Continuation<Unit> create(Object s, Continuation<?> completion) {
    Continuation continuation = new InboxTabClickContinuation(this.event, this.chatListCache, (Continuation) completion);
    return (Continuation<Unit>) continuation;
  }
}
