/*
 * Converts a stored TaskState2 into a CreateState. It copies the task fields into an
 * AICreateTaskInfo, then picks the subtype from the status string. FINISHED gives Finished with
 * the task result attached, CANCELED gives the shared Canceled instance, FAILED gives Failed, and
 * any other status gives NullState.
 */
package app.ui;

import com.ss.android.ugc.aweme.aikit.api.create.model.CreateState;

import java.util.Collections;
import java.util.List;

public final class CreateStateConverter {
    public static final CreateState toCreateState(TaskState2 taskState) {
        String str = taskState.id;
        String str2 = taskState.creationId;
        String str3 = taskState.serverTaskId;
        String str4 = taskState.taskType;
        String str5 = taskState.status;
        // isAsync is stored in a form that AsyncTaskChecker turns into a boolean.
        boolean parseBoolean = AsyncTaskChecker.parseBoolean(taskState.isAsync);
        int i = taskState.progress;
        long j = taskState.remainTime;
        long j2 = taskState.createTime;
        int i2 = taskState.errorCode;
        String str6 = taskState.errorMsg;
        String str7 = taskState.errorSource;
        String str8 = taskState.failReasonMsg;
        Integer num = taskState.legacyValue;
        // The result list, duration and payload slots are passed as null, 0 and null, and the last
        // argument is passed through unchanged.
        AICreateTaskInfo aICreateTaskInfo = new AICreateTaskInfo(str, str2, str3, str4, str5, parseBoolean, null, i, j, j2, 0L, i2, str6, str7, str8, new LegacyInfo(num), null, 66624);
        String str9 = taskState.status;
        // A null status throws NullPointerException from the string switch instead of returning
        // NullState.
        switch (str9) {
            // Started and stopped tasks are both reported as running
            case "STARTED":
                break;
            case "STOPPED":
                break;
            case "FINISHED": {
                // The result is wrapped as a one-element list even when it is null.
                List singletonList = Collections.singletonList(taskState.result);
                String str10 = aICreateTaskInfo.id;
                String str11 = aICreateTaskInfo.creationId;
                String str12 = aICreateTaskInfo.serverTaskId;
                String str13 = aICreateTaskInfo.taskType;
                String str14 = aICreateTaskInfo.status;
                boolean z = aICreateTaskInfo.isAsync;
                int i3 = aICreateTaskInfo.progress;
                long j3 = aICreateTaskInfo.remainTime;
                long j4 = aICreateTaskInfo.createTime;
                long j5 = aICreateTaskInfo.duration;
                int i4 = aICreateTaskInfo.errorCode;
                String str15 = aICreateTaskInfo.errorMsg;
                String str16 = aICreateTaskInfo.errorSource;
                String str17 = aICreateTaskInfo.failReasonMsg;
                LegacyInfo legacyInfo = aICreateTaskInfo.legacyInfo;
                AigcSourceHolder aigcSourceHolder = aICreateTaskInfo.businessPayload;
                // Rebuilds the info with only the result list filled in. Every other field,
                // including duration and payload, is read from the first info, which the other
                // branches still use unchanged.
                AICreateTaskInfo aICreateTaskInfo2 = new AICreateTaskInfo(str10, str11, str12, str13, str14, z, singletonList, i3, j3, j4, j5, i4, str15, str16, str17, legacyInfo, aigcSourceHolder);
                return new CreateState.Finished(aICreateTaskInfo2);
            }
            case "CANCELED":
                return CreateState.Canceled.INSTANCE;
            case "FAILED":
                return new CreateState.Failed(aICreateTaskInfo);
            default:
                return CreateState.NullState.INSTANCE;
        }
        // Only the STARTED and STOPPED cases break out of the switch and reach this line.
        return new CreateState.Running(aICreateTaskInfo);
    }
}
