/*
 * Rebuilds AIGCWorkflowModel objects from a Parcel by reading a single int as a flag, where any
 * non-zero value, such as 1 or -1, means true.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.aigc.AIGCWorkflowModel;

/**
 * AIGC 工作流模型创建器。
 */
public final class AIGCWorkflowModelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new AIGCWorkflowModel(parcel.readInt() != 0);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AIGCWorkflowModel[i];
    }
}
