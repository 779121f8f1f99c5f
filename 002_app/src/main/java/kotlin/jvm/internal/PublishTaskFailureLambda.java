/*
 * Implements a one-argument function object whose behaviour is picked by kind: kind 0 wires a
 * child assem into the assembler passed in, and kind 1 rewrites a publish state after a task
 * fails. The four capture fields serve both cases with different types, so each handler's casts
 * hold only if the instance was built by the constructor taking that handler's types. For kind 1,
 * the failed task is found by creation id and replaced with a FailedTask in a copied list, and the
 * view model then gets a new state and an update trigger. Any other kind makes invoke return null.
 */
package kotlin.jvm.internal;

import app.StringBuilderUtils;
import app.LambdaBase;
import app.ListUtils;
import app.ui.ListUtils3;
import app.ui.SubscribeOptions;
import app.ui.AssemTarget;
import app.ui.PublishStatus;
import app.ui.FriendsV3PublishState;
import app.ui.PublishFeatureFlag2;
import app.ui.PublishingTask;
import app.ui.CompletedTask;
import app.ui.FailedTask;
import app.ui.PublishTask;
import app.ui.PublishOpType;
import app.ui.PublishParams3;

import com.bytedance.assem.arch.core.Assembler;
import com.bytedance.assem.arch.reused.ReusedAssem;
import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel.FriendsV3PublishStatusViewModel;
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kotlin lambda with two cases: key 0 subscribes a child assem to its parent assem,
 * key 1 marks the matching publish task as failed and updates the publish status.
 */
public class PublishTaskFailureLambda extends LambdaBase implements Function1 {
    /**
     * Selects the handler in invoke: 0 for subscribeChildAssem, 1 for handleTaskFailed, and
     * anything else yields null.
     */
    public final int kind;
    /**
     * Holds a ReusedUIAssem for kind 0, or the failed PublishModel for kind 1, whose creationId is
     * compared against each task.
     */
    public Object latestPublishingTask;
    /**
     * Holds the ReusedAssem to bind for kind 0, or the PublishParams3 stored into the FailedTask
     * for kind 1.
     */
    public Object childAssem;
    /**
     * Holds the AssemTarget passed to slot binding for kind 0, or the
     * FriendsV3PublishStatusViewModel that receives the new state for kind 1.
     */
    public Object parentAssem;
    public String stringKey;

    public PublishTaskFailureLambda(ReusedUIAssem latestPublishingTask, ReusedAssem childAssem,
                                    AssemTarget parentAssem, String stringKey, int i) {
        super(1);
        this.kind = i;
        this.latestPublishingTask = latestPublishingTask;
        this.childAssem = childAssem;
        this.parentAssem = parentAssem;
        this.stringKey = stringKey;
    }

    /**
     * The third argument goes to stringKey and the fourth to parentAssem, so argument order
     * differs from field order here.
     */
    public PublishTaskFailureLambda(PublishModel publishModel, PublishParams3 publishParams,
                                    String str1, FriendsV3PublishStatusViewModel friendsV3PublishStatusViewModel, int i) {
        super(1);
        this.kind = i;
        this.latestPublishingTask = publishModel;
        this.childAssem = publishParams;
        this.stringKey = str1;
        this.parentAssem = friendsV3PublishStatusViewModel;
    }

    /**
     * Subscribes the held UI assem to child state before binding; a slot child is bound with a
     * DispatchLambda11 carrying the target and key, and any other child through a BoundFunction1
     * wrapping it.
     */
    public static final Object subscribeChildAssem(PublishTaskFailureLambda _this, Object obj) {
        Assembler onAssemTargetAttached = (Assembler) obj;
        ((ReusedUIAssem) _this.latestPublishingTask).subscribeChildAssemState(onAssemTargetAttached, new SubscribeOptions(true));
        ReusedAssem childAssem = (ReusedAssem) _this.childAssem;
        if (childAssem instanceof ReusedUISlotAssem) {
            onAssemTargetAttached.bindSlotAssem((ReusedUIAssem) _this.latestPublishingTask, new DispatchLambda11(childAssem, (AssemTarget) _this.parentAssem, _this.stringKey, 4));
        } else {
            onAssemTargetAttached.bindAssem((ReusedUIAssem) _this.latestPublishingTask, new BoundFunction1(childAssem, 427));
        }
        return Unit.INSTANCE;
    }

    public static final Object handleTaskFailed(PublishTaskFailureLambda _this, Object obj) {
        FriendsV3PublishState oneState = (FriendsV3PublishState) obj;
        Iterator it = oneState.taskList.iterator();
        int i = 0;
        // Linear search for the first task with the same creationId; i ends at -1 when none
        // matches, and then nothing is changed and Unit is returned.
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            }
            if (Intrinsics.areEqual(((PublishTask) it.next()).getModel().creationId, ((PublishModel) _this.latestPublishingTask).creationId)) {
                break;
            }
            i++;
        }
        if (i >= 0) {
            // Works on a copy of the task list, and the FailedTask keeps the old task's id at the
            // same index; for example, tasks [A, B, C] with B failing give [A, Failed(B), C].
            ArrayList mutableList = new ArrayList(oneState.taskList);
            PublishTask remove = (PublishTask) ListProtector.get(mutableList, i);
            PublishModel publishModel = (PublishModel) _this.latestPublishingTask;
            String id = remove.getId();
            PublishParams3 params = (PublishParams3) _this.childAssem;
            String map = _this.stringKey;
            FailedTask failedTask = new FailedTask(publishModel, id, params, map);
            ListProtector.set(mutableList, i, failedTask);
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("onPublishTaskFailed, newTaskList=").append(ListUtils3.joinToString(mutableList, null, null, null, 0, null, ResourceStrings.get$arr$(646), 31)));
            // Publishing wins over complete; with neither the status is none.
            PublishStatus status = null;
            for (Object task : mutableList) {
                if (task instanceof PublishingTask) {
                    status = PublishStatus.PUBLISHING;
                    break;
                }
            }
            // Example: [Completed, Failed] gives COMPLETE, while [Failed] alone gives NONE.
            if (status == null) {
                status = PublishStatus.NONE;
                for (Object task : mutableList) {
                    if (task instanceof CompletedTask) {
                        status = PublishStatus.COMPLETE;
                        break;
                    }
                }
            }
            Objects.toString(status);
            // With the flag on, the progress map is copied without the entry keyed by the failed
            // index, and the display index is recomputed from the current one with
            // indexOfLastPublished.
            if (PublishFeatureFlag2.isEnabled()) {
                int i3 = oneState.currentDisplayIndex;
                Map progressMap = oneState.taskProgressMap;
                Map linkedHashMap = new LinkedHashMap(progressMap);
                linkedHashMap.remove(Integer.valueOf(i));
                int lastPublished = FriendsV3PublishStatusViewModel.indexOfLastPublished(i3, mutableList);
                ((FriendsV3PublishStatusViewModel) _this.parentAssem).setState(new PublishViewState(status, linkedHashMap, lastPublished, mutableList, 2));
            } else {
                // Otherwise the count is size minus publishing tasks plus one; for [Publishing,
                // Failed, Completed] that is 3 - 1 + 1 = 3. The counter throws through
                // throwCountOverflow if the int wraps negative.
                int size = mutableList.size();
                int publishingCount = 0;
                for (Object task : mutableList) {
                    if (task instanceof PublishingTask && ++publishingCount < 0) {
                        ListUtils.throwCountOverflow();
                        throw null;
                    }
                }
                ((FriendsV3PublishStatusViewModel) _this.parentAssem).setState(new PublishCountState(size - publishingCount + 1, mutableList, status, 2));
            }
            ((FriendsV3PublishStatusViewModel) _this.parentAssem).triggerUpdate(mutableList, PublishOpType.FAILED, failedTask);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each handler casts obj, so a value of the wrong type ends in a ClassCastException.
        int i = this.kind;
        if (i == 0) {
            return subscribeChildAssem(this, obj);
        }
        if (i != 1) {
            return null;
        }
        return handleTaskFailed(this, obj);
    }
}
