/*
 * One Function1 class implements six state callbacks, chosen by the final kind field. Kind 0
 * pushes photo progress into an AssemViewModel, while kinds 1 to 5 receive a FriendsV3PublishState
 * and either return a copied state or drive a FriendsV3PublishStatusViewModel. primary, secondary
 * and index are untyped slots whose meaning depends on kind, and four constructors fill them.
 * Kinds 4 and 5 look up the task whose model creationId matches the given PublishModel. If no task
 * matches, they queue a callback that adds it and then queue themselves again with withState;
 * otherwise they build a new task list and call setState, kind 4 sometimes with a kind 3 instance
 * of this class.
 */
package kotlin.jvm.internal;

import X.FriendsV3PublishState;
import X.LambdaBase;
import X.ParamsResolver;
import X.ProgressData;
import X.PublishStatus;
import X.PublishTask;
import X.PublishingTask;
import X.StringBuilderUtils;

import android.graphics.Bitmap;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel.FriendsV3PublishStatusViewModel;
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel;
import com.ss.android.ugc.aweme.ui.feed.collection.PhotoSlideComponentInCollection;
import com.ss.android.ugc.aweme.ui.feed.photos.assem.FeedPhotoSlideComponent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class PublishCountState extends LambdaBase implements Function1 {

    /**
     * Despite the name, this holds a progress value in kinds 3, 4 and 5, a photo position in kind
     * 0 and a count in kinds 1 and 2.
     */
    public int index;
    public Object primary;
    public Object secondary;
    /**
     * Selects the case in invoke; each case casts primary and secondary on the assumption that the
     * matching constructor was used.
     */
    public final int kind;

    // kind 3: the task to publish, the updated task list and the progress
    public PublishCountState(int progress, PublishTask nextTask, List publishTasks, int kind) {
        // Arity 1 matches Function1; all four constructors pass it and none checks kind.
        super(1);
        this.kind = kind;
        this.primary = nextTask;
        this.secondary = publishTasks;
        this.index = progress;
    }

    // kinds 1 and 2: the task list, the publish status and the count of finished tasks
    public PublishCountState(int index, List publishTasks, PublishStatus status, int kind) {
        super(1);
        this.kind = kind;
        this.index = index;
        this.primary = publishTasks;
        this.secondary = status;
    }

    // kinds 4 and 5: the published model, the view model and the progress
    public PublishCountState(PublishModel model, FriendsV3PublishStatusViewModel viewModel, int index, int kind) {
        super(1);
        this.kind = kind;
        this.primary = model;
        this.secondary = viewModel;
        this.index = index;
    }

    // kind 0: the slide component, the photo index and the collection holder
    public PublishCountState(FeedPhotoSlideComponent component, int progress, PhotoSlideComponentInCollection holder,
            int kind) {
        super(1);
        this.kind = kind;
        this.primary = component;
        this.index = progress;
        this.secondary = holder;
    }

    // kind 0: sets a ProgressData state built from the aweme id, the photo index and the photo count
    public static final Object invokeCase0(PublishCountState lambda, Object viewModel) {
        AssemViewModel vm = (AssemViewModel) viewModel;
        // A null view model is skipped and Unit is still returned.
        if (vm != null) {
            FeedPhotoSlideComponent component = (FeedPhotoSlideComponent) lambda.primary;
            VideoItemParams params = (VideoItemParams) ParamsResolver.resolve(component);
            String aid = params.getAweme().getAid();
            // Position and total are scaled by the same factor, and the position is one-based. For
            // example, index 2 with a duration of 5 gives progress (2+1)*2150 = 6450 and duration
            // 5*2150 = 10750. The 1L forces long arithmetic before the multiply.
            long progress = (lambda.index + 1L) * 2150L;
            PhotoSlideComponentInCollection holder = (PhotoSlideComponentInCollection) lambda.secondary;
            long duration = holder.getPhotoViewModel().getDuration() * 2150L;
            ProgressData data = new ProgressData(aid, progress, duration);

            // The state change is handed over as a ProgressStateReducer of kind 4 built from this
            // data.
            vm.setState(new ProgressStateReducer(data, 4));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                return invokeCase0(this, p0);
            case 1:
                return invokeCase1(this, p0);
            case 2:
                return invokeCase2(this, p0);
            case 3:
                return invokeCase3(this, p0);
            case 4:
                return invokeCase4(this, p0);
            case 5:
                return invokeCase5(this, p0);
            default:
                return null;
        }
    }

    public static final Object invokeCase1(PublishCountState lambda, Object p0) {
        FriendsV3PublishState s = (FriendsV3PublishState) p0;
        int currentIndex = lambda.index;
        List publishTasks = (List) lambda.primary;
        int taskCount = publishTasks.size();
        // The count is capped at the list size, so the pair never shows more done than total; for
        // example, index 5 with 3 tasks gives (3, 3).
        int clampedIndex = Math.min(currentIndex, taskCount);
        Integer first = Integer.valueOf(clampedIndex);
        int totalCount = ((List) lambda.primary).size();
        Pair pair = new Pair(first, Integer.valueOf(totalCount));
        List tasks = (List) lambda.primary;
        PublishStatus status = (PublishStatus) lambda.secondary;
        // Returns a copy and leaves s unchanged; the trailing mask tells copy$default which
        // arguments to take and which fields to keep from s.
        return FriendsV3PublishState.copy$default(s, null, tasks, status, null, pair, 0, null, 0, 100, null, 745);
    }

    /**
     * Identical to kind 1, step for step; the two kinds produce the same state.
     */
    public static final Object invokeCase2(PublishCountState lambda, Object p0) {
        FriendsV3PublishState s = (FriendsV3PublishState) p0;
        int currentIndex = lambda.index;
        List publishTasks = (List) lambda.primary;
        int taskCount = publishTasks.size();
        int clampedIndex = Math.min(currentIndex, taskCount);
        Integer first = Integer.valueOf(clampedIndex);
        int totalCount = ((List) lambda.primary).size();
        Pair pair = new Pair(first, Integer.valueOf(totalCount));
        List tasks = (List) lambda.primary;
        PublishStatus status = (PublishStatus) lambda.secondary;
        return FriendsV3PublishState.copy$default(s, null, tasks, status, null, pair, 0, null, 0, 100, null, 745);
    }

    public static final Object invokeCase3(PublishCountState lambda, Object p0) {
        FriendsV3PublishState s = (FriendsV3PublishState) p0;
        PublishTask nextTask = (PublishTask) lambda.primary;
        List tasks = (List) lambda.secondary;
        int progress = lambda.index;
        // Sets the status to PUBLISHING with the given task, list and progress; kind 4 queues this
        // after swapping a PublishingTask into the list.
        return FriendsV3PublishState.copy$default(s, nextTask, tasks, PublishStatus.PUBLISHING, null, null, 0, null, 0, progress, null, 760);
    }

    public static final Object invokeCase4(PublishCountState lambda, Object p0) {
        FriendsV3PublishState s = (FriendsV3PublishState) p0;
        List publishTasks = s.publishTasks;
        PublishTask currentTask = null;
        // A null task list is treated like a missing task and leads to the add-then-retry path.
        if (publishTasks != null) {
            Iterator iter = publishTasks.iterator();
            PublishModel targetModel = (PublishModel) lambda.primary;
            while (iter.hasNext()) {
                Object listElem = iter.next();
                PublishTask task = (PublishTask) listElem;
                String targetId = targetModel.creationId;
                // Intrinsics.areEqual also treats two null creationIds as equal, and the first
                // match wins.
                if (Intrinsics.areEqual(task.getModel().creationId, targetId)) {
                    currentTask = (PublishTask) listElem;
                    break;
                }
            }
        }

        if (currentTask == null) {
            // no task with this creation id: add it first, then retry this update
            StringBuilder sb = StringBuilderUtils.obtain();
            sb.append("updatePublishProgress, cannot find publishing task, creationId=");
            sb.append(((PublishModel) lambda.primary).creationId);
            StringBuilderUtils.log(sb);

            FriendsV3PublishStatusViewModel vm = (FriendsV3PublishStatusViewModel) lambda.secondary;
            PublishModel model = (PublishModel) lambda.primary;
            // The add callback is queued before the retry, a new kind 4 instance with the same
            // model, view model and progress. If the task is still missing when the retry runs, it
            // queues itself again the same way.
            vm.withState(new PublishModelStateCallback(model, vm, 151));
            FriendsV3PublishStatusViewModel vm2 = (FriendsV3PublishStatusViewModel) lambda.secondary;
            int idx = lambda.index;
            PublishModel model2 = (PublishModel) lambda.primary;
            vm2.withState(new PublishCountState(model2, vm2, idx, 4));
        } else {
            if (!(currentTask instanceof PublishingTask)) {
                StringBuilder sb = StringBuilderUtils.obtain();
                sb.append("updatePublishProgress, publishing task is not publishing, creationId=");
                sb.append(((PublishModel) lambda.primary).creationId);
                StringBuilderUtils.log(sb);

                // copy tasks and replace with PublishingTask
                List tasks = s.publishTasks;
                // The list is copied so the state passed in is never mutated; setState later
                // receives the new list.
                ArrayList mutableList = new ArrayList(tasks);
                PublishTask task = currentTask;
                // The task was just found in this same list, so indexOf locates it by equals and
                // returns a valid position.
                int taskIndex = mutableList.indexOf(task);
                // The task is replaced by a PublishingTask that keeps its old cover and carries
                // the new progress.
                ListProtector.set(mutableList, taskIndex, new PublishingTask((PublishModel) lambda.primary, task.getCover(), lambda.index));

                FriendsV3PublishStatusViewModel vm = (FriendsV3PublishStatusViewModel) lambda.secondary;
                PublishTask newTaskC = currentTask;
                // Queues the kind 3 reducer with the progress, the task as found and the new list.
                vm.setState(new PublishCountState(lambda.index, newTaskC, mutableList, 3));
            } else {
                StringBuilder sb = StringBuilderUtils.obtain();
                sb.append("updatePublishProgress, publishing task is same task, creationId=");
                sb.append(((PublishModel) lambda.primary).creationId);
                StringBuilderUtils.log(sb);

                FriendsV3PublishStatusViewModel vm = (FriendsV3PublishStatusViewModel) lambda.secondary;
                PublishTask publishingTask = currentTask;
                int progress = lambda.index;
                // The task is already publishing, so only its progress is passed on, through a
                // PublishSameTaskState of kind 10.
                vm.setState(new PublishSameTaskState(publishingTask, progress, 10));
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object invokeCase5(PublishCountState lambda, Object p0) {
        FriendsV3PublishState s = (FriendsV3PublishState) p0;
        List tasks = s.publishTasks;
        // Unlike kind 4, this requires a non-null task list; new ArrayList throws
        // NullPointerException on null.
        ArrayList mutableList = new ArrayList(tasks);
        PublishModel targetModel = (PublishModel) lambda.primary;

        Iterator iter = mutableList.iterator();
        int index = 0;
        // -1 means no task matched; the loop stops at the first task whose creationId equals the
        // model's.
        int foundIndex = -1;
        while (iter.hasNext()) {
            PublishTask task = (PublishTask) iter.next();
            String targetId = targetModel.creationId;
            if (Intrinsics.areEqual(task.getModel().creationId, targetId)) {
                foundIndex = index;
                break;
            }
            index++;
        }

        if (foundIndex < 0) {
            // no task with this creation id: add it first, then retry this update
            StringBuilder sb = StringBuilderUtils.obtain();
            sb.append("updatePublishProgress, cannot find publishing task, creationId=");
            sb.append(((PublishModel) lambda.primary).creationId);
            StringBuilderUtils.log(sb);

            FriendsV3PublishStatusViewModel vm = (FriendsV3PublishStatusViewModel) lambda.secondary;
            PublishModel model = (PublishModel) lambda.primary;
            vm.withState(new PublishModelStateCallback(model, vm, 151));
            FriendsV3PublishStatusViewModel vm2 = (FriendsV3PublishStatusViewModel) lambda.secondary;
            int idx = lambda.index;
            PublishModel model2 = (PublishModel) lambda.primary;
            // Retries as kind 5, so progress that arrives before its task exists is applied once
            // the add callback has run.
            vm2.withState(new PublishCountState(model2, vm2, idx, 5));
        } else {
            // update progress map
            Map existingProgress = s.taskProgressMap;
            // The progress map is keyed by the task's position in the list; it is copied so the
            // old state's map stays unchanged.
            LinkedHashMap progressMap = new LinkedHashMap(existingProgress);
            progressMap.put(Integer.valueOf(foundIndex), Integer.valueOf(lambda.index));

            // For example, with foundIndex 1 and currentDisplayIndex 1 the new progress becomes
            // the display progress; with currentDisplayIndex 0 the old displayProgress is kept.
            boolean isCurrentDisplay = foundIndex == s.currentDisplayIndex;
            int displayProgress = isCurrentDisplay ? lambda.index : s.displayProgress;

            PublishTask publishTask = (PublishTask) ListProtector.get(mutableList, foundIndex);
            // Both branches store a PublishingTask with the new progress. A task that was not yet
            // publishing takes the lambda's model and its own cover; one that was keeps its own
            // model and cover.
            if (!(publishTask instanceof PublishingTask)) {
                ListProtector.set(mutableList, foundIndex, new PublishingTask((PublishModel) lambda.primary, publishTask.getCover(), lambda.index));
            } else {
                PublishingTask publishingTask = (PublishingTask) publishTask;
                PublishModel model = publishingTask.model;
                Bitmap cover = publishingTask.cover;
                ListProtector.set(mutableList, foundIndex, new PublishingTask(model, cover, lambda.index));
            }

            StringBuilder sb = StringBuilderUtils.obtain();
            sb.append("updatePublishProgress, taskIndex:");
            sb.append(foundIndex);
            sb.append(" shouldUpdateDisplay:");
            sb.append(isCurrentDisplay);
            sb.append(" progress:");
            sb.append(lambda.index);
            StringBuilderUtils.log(sb);

            FriendsV3PublishStatusViewModel vm3 = (FriendsV3PublishStatusViewModel) lambda.secondary;
            PublishTask currentTask = publishTask;
            Map progressMapCopy = progressMap;
            // The new state is built by a PublishViewState of kind 3 from the task as it was
            // before replacement, the new list, the new map and the display progress.
            vm3.setState(new PublishViewState(currentTask, mutableList, progressMapCopy, displayProgress, 3));
        }
        return Unit.INSTANCE;
    }
}
