/*
 * Runs one call on a video preload manager, or one config write, chosen by the action number and
 * carrying a single string argument. Actions 1 to 4, 10, 12 and 14 call the manager's method
 * directly. Actions 5 to 9, 11 and 13 build a fresh task with the same target and argument under
 * the matching direct action and hand it to runAsync, so a queued call passes through run twice,
 * first in its post form and then in its direct form. Action 0 applies the string to an
 * AsyncConfigSetter instead. No step catches throwables, so any exception reaches whoever runs the
 * task.
 */
package Y;

import X.AsyncConfigSetter;
import X.TraceLogger;

import com.ss.android.ugc.aweme.video.preload.VideoPreloadManagerAsync;

// Dispatches by action to one preload manager call; the post* variants queue the matching direct call on the manager.
public class VideoPreloadTask implements Runnable {
    /**
     * Fixed at construction; only 0 to 14 are handled, and any other value makes run return
     * without effect.
     */
    public final int action;
    public Object target;
    /**
     * Passed unchanged to the manager or config setter; none of these methods inspects it first.
     */
    public String argument;

    /**
     * Parameters map by position: the first becomes target, the second the string argument and the
     * third the action.
     */
    public VideoPreloadTask(Object type, String context, int data) {
        this.action = data;
        this.target = type;
        this.argument = context;
    }

    public static final void applyConfig(VideoPreloadTask type) {
        // Action 0 needs an AsyncConfigSetter target; every other action casts the target to
        // VideoPreloadManagerAsync.
        AsyncConfigSetter.applyValue((AsyncConfigSetter) type.target, type.argument);
    }

    public static final void setSmartPreloadPlayTaskAlgorithmJson(VideoPreloadTask type) {
        VideoPreloadManagerAsync videoPreloadManagerAsync = (VideoPreloadManagerAsync) type.target;
        String arg = type.argument;
        // Calling getClass throws NullPointerException for a null target before the trace marker
        // begins, so a null target fails before any tracing.
        videoPreloadManagerAsync.getClass();
        TraceLogger.begin("VideoPreloadManagerAsync@f0ac.setSmartPreloadPlayTaskAlgorithmJson$2L$1L");
        // The trace marker brackets only the direct manager call, so its span covers the manager's
        // own work.
        videoPreloadManagerAsync.getManager().setSmartPreloadPlayTaskAlgorithmJson(arg);
        TraceLogger.end("VideoPreloadManagerAsync@f0ac.setSmartPreloadPlayTaskAlgorithmJson$2L$1L");
    }

    public static final void smartPreloadPlayTaskBusinessEvent(VideoPreloadTask type) {
        VideoPreloadManagerAsync videoPreloadManagerAsync = (VideoPreloadManagerAsync) type.target;
        String arg = type.argument;
        videoPreloadManagerAsync.getClass();
        TraceLogger.begin("VideoPreloadManagerAsync@f0ac.smartPreloadPlayTaskBusinessEvent$2L$1L");
        videoPreloadManagerAsync.getManager().smartPreloadPlayTaskBusinessEvent(arg);
        TraceLogger.end("VideoPreloadManagerAsync@f0ac.smartPreloadPlayTaskBusinessEvent$2L$1L");
    }

    public static final void postSmartPreloadBusinessEvent(VideoPreloadTask type) {
        VideoPreloadManagerAsync videoPreloadManagerAsync = (VideoPreloadManagerAsync) type.target;
        String arg = type.argument;
        videoPreloadManagerAsync.getClass();
        TraceLogger.begin("VideoPreloadManagerAsync@f0ac.smartPreloadBusinessEvent$2L");
        // Queues action 14, which later calls smartPreloadBusinessEvent on the manager with the
        // same argument; the trace here spans only the hand-off to runAsync.
        videoPreloadManagerAsync.runAsync(new VideoPreloadTask(videoPreloadManagerAsync, arg, 14));
        TraceLogger.end("VideoPreloadManagerAsync@f0ac.smartPreloadBusinessEvent$2L");
    }

    public static final void removePriorityTaskByContextKey(VideoPreloadTask type) {
        VideoPreloadManagerAsync videoPreloadManagerAsync = (VideoPreloadManagerAsync) type.target;
        String arg = type.argument;
        videoPreloadManagerAsync.getClass();
        TraceLogger.begin("VideoPreloadManagerAsync@f0ac.removePriorityTaskByContextKey$2L$1L");
        videoPreloadManagerAsync.getManager().removePriorityTaskByContextKey(arg);
        TraceLogger.end("VideoPreloadManagerAsync@f0ac.removePriorityTaskByContextKey$2L$1L");
    }

    public static final void postSmartPreloadPlayTaskBusinessEvent(VideoPreloadTask type) {
        VideoPreloadManagerAsync videoPreloadManagerAsync = (VideoPreloadManagerAsync) type.target;
        String arg = type.argument;
        videoPreloadManagerAsync.getClass();
        TraceLogger.begin("VideoPreloadManagerAsync@f0ac.smartPreloadPlayTaskBusinessEvent$2L");
        // Action 10 is the direct play-task business event, so both tasks share the same manager
        // and argument.
        videoPreloadManagerAsync.runAsync(new VideoPreloadTask(videoPreloadManagerAsync, arg, 10));
        TraceLogger.end("VideoPreloadManagerAsync@f0ac.smartPreloadPlayTaskBusinessEvent$2L");
    }

    public static final void smartPreloadBusinessEvent(VideoPreloadTask type) {
        VideoPreloadManagerAsync videoPreloadManagerAsync = (VideoPreloadManagerAsync) type.target;
        String arg = type.argument;
        videoPreloadManagerAsync.getClass();
        TraceLogger.begin("VideoPreloadManagerAsync@f0ac.smartPreloadBusinessEvent$2L$1L");
        videoPreloadManagerAsync.getManager().smartPreloadBusinessEvent(arg);
        TraceLogger.end("VideoPreloadManagerAsync@f0ac.smartPreloadBusinessEvent$2L$1L");
    }

    public static final void makeCurrentScene(VideoPreloadTask type) {
        VideoPreloadManagerAsync videoPreloadManagerAsync = (VideoPreloadManagerAsync) type.target;
        String arg = type.argument;
        videoPreloadManagerAsync.getClass();
        TraceLogger.begin("VideoPreloadManagerAsync@f0ac.makeCurrentScene$2L$1L");
        videoPreloadManagerAsync.getManager().makeCurrentScene(arg);
        TraceLogger.end("VideoPreloadManagerAsync@f0ac.makeCurrentScene$2L$1L");
    }

    public static final void smartTimelinessPreloadBusinessEvent(VideoPreloadTask type) {
        VideoPreloadManagerAsync videoPreloadManagerAsync = (VideoPreloadManagerAsync) type.target;
        String arg = type.argument;
        videoPreloadManagerAsync.getClass();
        TraceLogger.begin("VideoPreloadManagerAsync@f0ac.smartTimelinessPreloadBusinessEvent$2L$1L");
        videoPreloadManagerAsync.getManager().smartTimelinessPreloadBusinessEvent(arg);
        TraceLogger.end("VideoPreloadManagerAsync@f0ac.smartTimelinessPreloadBusinessEvent$2L$1L");
    }

    public static final void setTimelinessPreloadAlgorithmJson(VideoPreloadTask type) {
        VideoPreloadManagerAsync videoPreloadManagerAsync = (VideoPreloadManagerAsync) type.target;
        String arg = type.argument;
        videoPreloadManagerAsync.getClass();
        TraceLogger.begin("VideoPreloadManagerAsync@f0ac.setTimelinessPreloadAlgorithmJson$2L$1L");
        videoPreloadManagerAsync.getManager().setTimelinessPreloadAlgorithmJson(arg);
        TraceLogger.end("VideoPreloadManagerAsync@f0ac.setTimelinessPreloadAlgorithmJson$2L$1L");
    }

    public static final void postSmartTimelinessPreloadBusinessEvent(VideoPreloadTask type) {
        VideoPreloadManagerAsync videoPreloadManagerAsync = (VideoPreloadManagerAsync) type.target;
        String arg = type.argument;
        videoPreloadManagerAsync.getClass();
        TraceLogger.begin("VideoPreloadManagerAsync@f0ac.smartTimelinessPreloadBusinessEvent$2L");
        // Maps to action 3. Post and direct numbers differ by no fixed amount, so each pairing
        // must match run's switch.
        videoPreloadManagerAsync.runAsync(new VideoPreloadTask(videoPreloadManagerAsync, arg, 3));
        TraceLogger.end("VideoPreloadManagerAsync@f0ac.smartTimelinessPreloadBusinessEvent$2L");
    }

    public static final void postMakeCurrentScene(VideoPreloadTask type) {
        VideoPreloadManagerAsync videoPreloadManagerAsync = (VideoPreloadManagerAsync) type.target;
        String arg = type.argument;
        videoPreloadManagerAsync.getClass();
        TraceLogger.begin("VideoPreloadManagerAsync@f0ac.makeCurrentScene$2L");
        // For example, a task with action 6 and argument s queues a new task with action 2 and s.
        // When that task runs, makeCurrentScene calls getManager().makeCurrentScene(s).
        videoPreloadManagerAsync.runAsync(new VideoPreloadTask(videoPreloadManagerAsync, arg, 2));
        TraceLogger.end("VideoPreloadManagerAsync@f0ac.makeCurrentScene$2L");
    }

    public static final void postSetTimelinessPreloadAlgorithmJson(VideoPreloadTask type) {
        VideoPreloadManagerAsync videoPreloadManagerAsync = (VideoPreloadManagerAsync) type.target;
        String arg = type.argument;
        videoPreloadManagerAsync.getClass();
        TraceLogger.begin("VideoPreloadManagerAsync@f0ac.setTimelinessPreloadAlgorithmJson$2L");
        // Queues action 4, the direct timeliness algorithm setter, with the same argument.
        videoPreloadManagerAsync.runAsync(new VideoPreloadTask(videoPreloadManagerAsync, arg, 4));
        TraceLogger.end("VideoPreloadManagerAsync@f0ac.setTimelinessPreloadAlgorithmJson$2L");
    }

    public static final void postSetSmartPreloadPlayTaskAlgorithmJson(VideoPreloadTask type) {
        VideoPreloadManagerAsync videoPreloadManagerAsync = (VideoPreloadManagerAsync) type.target;
        String arg = type.argument;
        videoPreloadManagerAsync.getClass();
        TraceLogger.begin("VideoPreloadManagerAsync@f0ac.setSmartPreloadPlayTaskAlgorithmJson$2L");
        // Queues action 1, the direct play-task algorithm setter, with the same argument.
        videoPreloadManagerAsync.runAsync(new VideoPreloadTask(videoPreloadManagerAsync, arg, 1));
        TraceLogger.end("VideoPreloadManagerAsync@f0ac.setSmartPreloadPlayTaskAlgorithmJson$2L");
    }

    public static final void postRemovePriorityTaskByContextKey(VideoPreloadTask type) {
        VideoPreloadManagerAsync videoPreloadManagerAsync = (VideoPreloadManagerAsync) type.target;
        String arg = type.argument;
        videoPreloadManagerAsync.getClass();
        TraceLogger.begin("VideoPreloadManagerAsync@f0ac.removePriorityTaskByContextKey$2L");
        // Queues action 12, so the removal by context key runs on whatever path runAsync chooses
        // rather than in this call.
        videoPreloadManagerAsync.runAsync(new VideoPreloadTask(videoPreloadManagerAsync, arg, 12));
        TraceLogger.end("VideoPreloadManagerAsync@f0ac.removePriorityTaskByContextKey$2L");
    }

    @Override
    public final void run() {
        // Post cases 5, 6, 7, 8, 9, 11 and 13 create direct cases 3, 2, 4, 1, 12, 14 and 10 in
        // that order. Renumbering a direct case requires changing the post method that creates it.
        switch (this.action) {
            case 0:
                applyConfig(this);
                return;
            case 1:
                setSmartPreloadPlayTaskAlgorithmJson(this);
                return;
            case 2:
                makeCurrentScene(this);
                return;
            case 3:
                smartTimelinessPreloadBusinessEvent(this);
                return;
            case 4:
                setTimelinessPreloadAlgorithmJson(this);
                return;
            case 5:
                postSmartTimelinessPreloadBusinessEvent(this);
                return;
            case 6:
                postMakeCurrentScene(this);
                return;
            case 7:
                postSetTimelinessPreloadAlgorithmJson(this);
                return;
            case 8:
                postSetSmartPreloadPlayTaskAlgorithmJson(this);
                return;
            case 9:
                postRemovePriorityTaskByContextKey(this);
                return;
            case 10:
                smartPreloadPlayTaskBusinessEvent(this);
                return;
            case 11:
                postSmartPreloadBusinessEvent(this);
                return;
            case 12:
                removePriorityTaskByContextKey(this);
                return;
            case 13:
                postSmartPreloadPlayTaskBusinessEvent(this);
                return;
            case 14:
                smartPreloadBusinessEvent(this);
                return;
        }
    }

    @Override
    public String toString() {
        // Prefixes the action number and an underscore to the default object text, which shows
        // which call a queued task will make.
        return this.action + "_" + super.toString();
    }
}
