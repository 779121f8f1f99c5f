package app.ui;

import Y.ConsumerDispatcher4;

import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.android.livesdk.chatroom.detail.RoomApi;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

/**
 * Base implementation for an async remote room fetch task.
 */
public abstract class RoomFetchTask {
    public final RoomFetchCallback callback;
    public Disposable3 disposable;
    public Room room;
    public Pair<Integer, String> error;
    public boolean loading;

    /**
     * Creates a task with the given callback.
     */
    public RoomFetchTask(RoomFetchCallback callback) {
        this.callback = callback;
    }

    /**
     * Stores error and notifies callback.
     */
    public final void fail(int code, String message) {
        // Clears loading before notifying, so the callback may call start again.
        this.error = new Pair<>(code, message);
        this.loading = false;
        callback.onError(code, message);
    }

    /**
     * Starts the task if not already running.
     */
    public final void start() {
        // A start while loading is ignored; fail and cancel clear the flag so the task can run
        // again.
        if (loading) return;
        loading = true;
        // Only UserRoomFetchTask can start; another subclass throws ClassCastException here.
        UserRoomFetchTask task = (UserRoomFetchTask) this;
        RoomApi api = (RoomApi) LiveApiClient.getService(RoomApi.class);
        // Prefers the name known to the user service, else the one given to the task.
        String name = !TextUtils.isEmpty(UserService.getInstance().user().getUserName(task.userId))
                ? UserService.getInstance().user().getUserName(task.userId) : task.fallbackName;
        // Request runs on the worker scheduler, results arrive on main; the disposable is kept for
        // cancel.
        disposable = (Disposable3) api.fetchUserRoom(task.userId, name)
                .subscribeOn(WorkerScheduler.get())
                .observeOn(MainScheduler.get())
                .subscribe(new ConsumerDispatcher4(task, 6), new ConsumerDispatcher4(task, 7));
    }

    /**
     * Cancels any in-flight request and resets state.
     */
    public final void cancel() {
        // Room and error stay untouched; an already disposed request is not disposed again.
        this.loading = false;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
