/*
 * Shows and maintains an anchor-side queue board through the anchor effect board service.
 * showQueueBoard stops any running preview and clears board selection. It then gets the view model
 * for boardId from findOrCreateBoard, builds its view with an icon-prefixed label and a count
 * line, fills the model's audience and source fields, and opens it through openEffectEditor.
 * updateQueueCount later reuses the count TextView that showQueueBoard stored on the view model
 * and reopens the board with a fade, so it depends on findOrCreateBoard returning that same model
 * from the service. unsubscribe turns the board state off and pushes false on the queue status
 * channel.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.bytedance.android.live.effect.api.IEffectService;
import com.bytedance.android.live.liveinteract.multiguestv3.PlaybookQueueEntityStatusChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import online.lihon.tiktok.R;

import org.json.JSONObject;

public final class AnchorQueueBoard {

    public final CoroutineScope2 scope;

    public final DataChannel dataChannel;
    public int type;

    /**
     * Id of the board to show; showQueueBoard does nothing while it is zero or negative, and every
     * lookup and state update here uses it.
     */
    public long boardId;

    /**
     * Text placed after the icon in the title view.
     */
    public String label;

    public final DisposableBag mutex;

    public CoroutineJob job;

    /**
     * Posts an anchor_subscribe_queue_start_result event whose JSON payload holds only is_success,
     * stamped with the wall-clock time of the call.
     */
    public static void reportSubscribeStartResult(boolean result) {
        try {
            long createTime = System.currentTimeMillis();
            JSONObject data = new JSONObject();
            data.put("is_success", result);
            EventPayload3 event = new EventPayload3(data);
            EventBus5.post(new EventRecord(createTime, event, "anchor_subscribe_queue_start_result"));
        } catch (Throwable t) {
            // Any failure, including the checked JSONException from put, is rethrown unchanged as
            // an unchecked throw instead of being wrapped.
            throw sneakyThrow(t);
        }
    }

    public final void showQueueBoard(long current, Context context) {

            // Without a valid board id, no preview is stopped and no view is built.
            if (this.boardId <= 0) {
                return;
            }

            // A running preview on the anchor board service is stopped before the queue board is
            // opened in the editor.
            BoardEffectDelegate boardService = ServiceLocator7.get(IEffectService.class).getEffectBoardService("anchor", "");
            if (boardService != null) {
                boardService.stopPreview();
            }

            BoardController boardManager = ServiceLocator7.get(IEffectService.class).getBoardsDisplayStateManager();
            if (boardManager != null) {
                boardManager.clearSelection();
            }

            // Reusing the model the service already holds keeps avatarView and editPreviewApi
            // pointing at the view built below, which updateQueueCount relies on.
            QueueBoardViewModel viewModel = findOrCreateBoard(this.boardId);

            BoardShowOptions showOptions = new BoardShowOptions();

            String title = this.label;

            View view = BoardViewFactory.create(viewModel, context);
            // 1 and 0 are View.LAYOUT_DIRECTION_RTL and LAYOUT_DIRECTION_LTR, chosen from the
            // current locale direction.
            view.setLayoutDirection(ResourceUtils.isRtl() ? 1 : 0);
            viewModel.avatarView = view;

            TextView titleView = view.findViewById(R.id.cbc);
            if (titleView != null) {
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                SpannableStringBuilder imageBuilder = new SpannableStringBuilder();

                // A right-to-left or left-to-right mark comes first so the icon sits on the
                // correct side, followed by U+FFFC, the object replacement character that the
                // image span draws over.
                imageBuilder.append(ResourceUtils.isRtl() ? '\u200F' : '\u200E');
                imageBuilder.append('\uFFFC');

                Drawable drawable = ResourceUtils.getDrawable(R.drawable.d51);
                if (drawable != null) {
                    // The icon gets a 16dp square bound; when the drawable is missing, the span is
                    // still created with null.
                    drawable.setBounds(0, 0, (int) ResourceUtils.dpToPx(16.0F), (int) ResourceUtils.dpToPx(16.0F));
                }
                CenteredImageSpan span = new CenteredImageSpan(drawable);

                int i = (int) ResourceUtils.dpToPx(4.0F);
                span.spacing = i;

                // The span covers only the last character, the U+FFFC: with a two-character
                // builder, start is 1 and end is 2.
                int start = imageBuilder.length() - 1;
                int end = imageBuilder.length();

                try {
                    // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE; if setting the span fails, the error
                    // is dropped and the title is still shown, only without the icon.
                    imageBuilder.setSpan(span, start, end, 33);
                } catch (Throwable e) {
                }

                ssb.append(imageBuilder);

                ssb.append(title);

                titleView.setText(ssb);
            }

            TextView countView = view.findViewById(R.id.cbb);
            // Stored on the view model even when null, so updateQueueCount writes to this same
            // view later.
            viewModel.editPreviewApi = countView;
            if (countView != null) {
                countView.setText(ResourceUtils.getString(R.string.fmb, current));
            }

            view.requestLayout();

            QueueBoardModel vmModel = viewModel.model;
            // diContainer 0 maps to followers, 1 to subscribers, and any other value to an empty
            // string.
            vmModel.audienceType = (viewModel.diContainer != 0)
                    ? (viewModel.diContainer != 1 ? "" : "subscribers")
                    : "followers";
            vmModel.source = "queue";
            // The model's count field is a string and is reset to "0" on each show.
            vmModel.count = "0";

            BoardEffectDelegate delegate = ServiceLocator7.get(IEffectService.class).getEffectBoardService("anchor", "");
            if (delegate != null) {
                ApiCall call = delegate.openEffectEditor(context, viewModel, showOptions);
                if (call != null) {
                    // The observer is held through a weak reference to this board, and errors go
                    // to EmptyErrorCallback.
                    call.observe(new WeakRef<>(this), EmptyErrorCallback.INSTANCE);
                }
            }
    }

    /**
     * Switches the anchor board state for boardId off and pushes false to
     * PlaybookQueueEntityStatusChannel through k00; each step is skipped when its service or
     * channel is null.
     */
    public final void unsubscribe() {

            BoardEffectDelegate boardService = ServiceLocator7.get(IEffectService.class).getEffectBoardService("anchor", "");
            if (boardService != null) {
                boardService.updateBoardState(this.boardId, false);
            }

            DataChannel channel = this.dataChannel;
            if (channel != null) {
                channel.k00(PlaybookQueueEntityStatusChannel.class, false);
            }
    }

    /**
     * Returns the board the service already holds for this id when it is a QueueBoardViewModel;
     * otherwise builds a new one from type and dataChannel without registering it here.
     */
    public final QueueBoardViewModel findOrCreateBoard(long boardId) {
            BoardEffectDelegate boardService = ServiceLocator7.get(IEffectService.class).getEffectBoardService("anchor", "");
            if (boardService != null) {
                BoardItemView existingBoard = boardService.findBoardById(boardId);
                if (existingBoard != null && existingBoard instanceof QueueBoardViewModel) {
                    return (QueueBoardViewModel) existingBoard;
                }
            }
            return new QueueBoardViewModel(this.type, boardId, this.dataChannel);
    }

    public AnchorQueueBoard(int type, long boardId, DataChannel channel, String label) {
        this.boardId = boardId;
        this.label = label;
        this.type = type;
        this.dataChannel = channel;

        DispatcherSet dispatchers = DispatcherRegistry.INSTANCE;
        // The scope combines the main dispatcher with a main-scope job from JobFactory.
        this.scope = CoroutineScopeFactory.newMainDispatcherScope(MainDispatcherHolder.dispatcher.plus(JobFactory.createMainScope()));

        this.mutex = new DisposableBag();
    }

    /**
     * Refreshes the count line on the view model and reopens the board in the editor with a fade;
     * the result and any errors go to no-op callbacks.
     */
    public final void updateQueueCount(long currentCount, Context context) {
            QueueBoardViewModel viewModel = findOrCreateBoard(this.boardId);

            BoardShowOptions showOptions = new BoardShowOptions();

            String countText = ResourceUtils.getString(R.string.fmb, currentCount);

            TextView textView = viewModel.editPreviewApi;

            // When no count view is stored on the model, the text update is skipped and only the
            // reopen happens.
            if (textView != null) {
                textView.setText(countText);
            }

            showOptions.animation = BoardAnimation.FADE;

            BoardEffectDelegate boardService = ServiceLocator7.get(IEffectService.class).getEffectBoardService("anchor", "");
            if (boardService != null) {
                ApiCall call = boardService.openEffectEditor(context, viewModel, showOptions);
                if (call != null) {
                    call.observe(NoopCallback.INSTANCE, NoopErrorCallback.INSTANCE);
                }
            }
    }

    // Rethrows checked exceptions without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
