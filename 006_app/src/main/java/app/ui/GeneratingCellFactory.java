/*
 * Chat message repository for messages that are still being generated. It holds ten
 * caller-supplied callbacks for retry, fetch, regenerate, cancel, progress, completion, update,
 * removal and error reporting, and passes itself to the cell factory and to each converter it
 * creates. Its intercept step returns the protocol list unchanged and reports the
 * SERVER_GENERATING ordering. Cells are drawn through a message renderer that wraps a default
 * renderer and are bound to AIRemixGeneratingCell. A static helper logs a trace event when media
 * info for a received message fails.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.ies.powerlist.PowerCell;
import com.ss.android.ugc.airemix.impl.chatpage.messages.cell.generating.AIRemixGeneratingCell;
import com.ss.android.ugc.tools.chat.data.IcAigcCommonMessageCard;
import com.ss.android.ugc.tools.chat.data.TaskInfo;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

public final class GeneratingCellFactory implements ChatMessageRepository<InterceptOrder, GeneratingCellModel> {

    /**
     * Takes the same first four arguments as the three request callbacks below, but returns Unit
     * and does not take a Continuation.
     */
    public final Function4<String, AigcContext, TaskInfo, IcAigcCommonMessageCard, Unit> onRetryClick;
    /**
     * Completion and progress updates share one shape: two strings, a Long and an Integer.
     */
    public final Function4<String, String, Long, Integer, Unit> onCompleteUpdate;
    public final Function2<String, IcAigcCommonMessageCard, Unit> onMessageUpdate;
    /**
     * Fetch does not suspend; it returns a state flow of a string result directly for the given
     * string.
     */
    public final Function1<String, StateFlow2<Result4<String>>> onRequestFetch;
    /**
     * The retry, regenerate and cancel requests take a Continuation as their last argument, the
     * Kotlin calling shape for a suspend function. That is why they return Object: either the
     * result's state flow or the coroutine suspension marker.
     */
    public final Function5<String, AigcContext, TaskInfo, IcAigcCommonMessageCard, Continuation<? super StateFlow2<? extends Result4<String>>>, Object> onRetryRequest;
    public final Function2<String, IcAigcCommonMessageCard, Unit> onMessageRemove;
    public final Function3<String, AigcContext, IcAigcCommonMessageCard, Unit> onErrorReport;
    public final Function4<String, String, Long, Integer, Unit> onProgressUpdate;
    public final Function5<String, AigcContext, TaskInfo, IcAigcCommonMessageCard, Continuation<? super StateFlow2<? extends Result4<String>>>, Object> onRegenerateRequest;
    public final Function5<String, AigcContext, TaskInfo, IcAigcCommonMessageCard, Continuation<? super StateFlow2<? extends Result4<String>>>, Object> onCancelRequest;

    public GeneratingCellFactory(
        @NonNull Function4<? super String, ? super AigcContext, ? super TaskInfo, ? super IcAigcCommonMessageCard, Unit> onRetryClick,
        @NonNull Function1<? super String, ? extends StateFlow2<? extends Result4<String>>> onRequestFetch,
        @NonNull Function5<? super String, ? super AigcContext, ? super TaskInfo, ? super IcAigcCommonMessageCard, ? super Continuation<? super StateFlow2<? extends Result4<String>>>, ? extends Object> onRetryRequest,
        @NonNull Function5<? super String, ? super AigcContext, ? super TaskInfo, ? super IcAigcCommonMessageCard, ? super Continuation<? super StateFlow2<? extends Result4<String>>>, ? extends Object> onRegenerateRequest,
        @NonNull Function5<? super String, ? super AigcContext, ? super TaskInfo, ? super IcAigcCommonMessageCard, ? super Continuation<? super StateFlow2<? extends Result4<String>>>, ? extends Object> onCancelRequest,
        @NonNull Function4<? super String, ? super String, ? super Long, ? super Integer, Unit> onProgressUpdate,
        @NonNull Function4<? super String, ? super String, ? super Long, ? super Integer, Unit> onCompleteUpdate,
        @NonNull Function2<? super String, ? super IcAigcCommonMessageCard, Unit> onMessageUpdate,
        @NonNull Function2<? super String, ? super IcAigcCommonMessageCard, Unit> onMessageRemove,
        @NonNull Function3<? super String, ? super AigcContext, ? super IcAigcCommonMessageCard, Unit> onErrorReport
    ) {
        // Unchecked casts narrow the wildcard parameter types to the exact field types. Generics
        // are erased, so no runtime check happens here.
        this.onRetryClick = (Function4<String, AigcContext, TaskInfo, IcAigcCommonMessageCard, Unit>) onRetryClick;
        this.onRequestFetch = (Function1<String, StateFlow2<Result4<String>>>) (Function1) onRequestFetch;
        this.onRetryRequest = (Function5<String, AigcContext, TaskInfo, IcAigcCommonMessageCard, Continuation<? super StateFlow2<? extends Result4<String>>>, Object>) (Function5) onRetryRequest;
        this.onRegenerateRequest = (Function5<String, AigcContext, TaskInfo, IcAigcCommonMessageCard, Continuation<? super StateFlow2<? extends Result4<String>>>, Object>) (Function5) onRegenerateRequest;
        this.onCancelRequest = (Function5<String, AigcContext, TaskInfo, IcAigcCommonMessageCard, Continuation<? super StateFlow2<? extends Result4<String>>>, Object>) (Function5) onCancelRequest;
        this.onProgressUpdate = (Function4<String, String, Long, Integer, Unit>) onProgressUpdate;
        this.onCompleteUpdate = (Function4<String, String, Long, Integer, Unit>) onCompleteUpdate;
        this.onMessageUpdate = (Function2<String, IcAigcCommonMessageCard, Unit>) onMessageUpdate;
        this.onMessageRemove = (Function2<String, IcAigcCommonMessageCard, Unit>) onMessageRemove;
        this.onErrorReport = (Function3<String, AigcContext, IcAigcCommonMessageCard, Unit>) onErrorReport;
        // The factory receives this before cellRenderer and ordering are assigned. Its constructor
        // must not read those two fields, since they are still null at that point.
        this.cellFactory = new GeneratingCellMessageFactory<>(this);
        this.cellRenderer = new MessageRenderer(new DefaultRenderer());
        // Fixed ordering that getInterceptOrdering returns.
        this.ordering = InterceptOrder.SERVER_GENERATING;
    }

    @NonNull
    @Override
    public Enum getInterceptOrdering() {
        return ordering;
    }

    @Nullable
    @Override
    public List<AigcProtocol> intercept(@Nullable List<AigcProtocol> list) {
        // Pass-through step: the same list, including null, comes back unchanged, so this
        // repository adds, drops or reorders nothing at the intercept stage.
        return list;
    }

    /**
     * Created once in the constructor and returned by getCellFactory on every call.
     */
    public final MessageFactory2<GeneratingCellModel> cellFactory;

    public final MessageRenderer cellRenderer;

    public final InterceptOrder ordering;

    public static void reportMediaInfoFailed(
        @NonNull AigcProtocol aiMessage,
        @NonNull String displayType,
        @Nullable String resourceId
    ) {
        // The log id comes from the message's local extension map. When it is absent, it is sent
        // as an empty string, and so is a null resourceId, so those two entries never hold null.
        Object msgLogId = aiMessage.message.getLocalExt().get("s:get_msg_log_id");
        AiRemixTraceLogger.INSTANCE.logEvent(
            "chat",
            "receive_message_mediainfo_failed",
            String.valueOf(aiMessage.message.getConversationShortId()),
            MapUtils2.toMap(
                new Pair[] {
                    new Pair("message_id", String.valueOf(aiMessage.getMessageId())),
                    new Pair("display_type", displayType),
                    new Pair("resource_id", resourceId != null ? resourceId : ""),
                    new Pair("get_msg_log_id", msgLogId != null ? msgLogId : "")
                }
            )
        );
    }

    @NonNull
    @Override
    public MessageFactory2<GeneratingCellModel> getCellFactory() {
        return cellFactory;
    }

    @NonNull
    @Override
    public MessageRenderer getCellRenderer() {
        return cellRenderer;
    }

    @NonNull
    public MessageConverter convert() {
        // Builds a new converter on every call, each bound to this repository.
        return new MessageConverter(this);
    }

    @NonNull
    @Override
    public Class<? extends PowerCell<GeneratingCellModel>> getWithCell() {
        // Cell class the list uses to display generating models.
        return AIRemixGeneratingCell.class;
    }
}
