package app.ui;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.ss.android.ugc.aweme.shortvideo.pugc.PUgcSlotData;

// Supplier that creates an UploadTask from the stored slot state.
public final class UploadTaskFactory<T> implements ValueSupplier {

    // Scope the slot upload runs in.
    public final LaunchScope scope;
    // Holder for the slot view state.
    public final PUgcSlotViewHolder viewHolder;
    // Key identifying the slot.
    public final String slotKey;
    // Slot payload.
    public final PUgcSlotData slotData;
    /**
     * Position of this slot and the total slot count, passed to UploadTask unchanged.
     */
    public final int slotIndex;
    public final int slotCount;

    @Override
    public final Object get() {
        // Builds a new UploadTask on every call from the stored fields. Nothing is cached between
        // calls.
        return new UploadTask(scope, viewHolder, slotKey, slotData, slotIndex, slotCount);
    }

    public UploadTaskFactory(LifecycleCoroutineScope scope, PUgcSlotViewHolder viewHolder, String slotKey, PUgcSlotData slotData, int slotIndex, int slotCount) {
        this.scope = scope;
        this.viewHolder = viewHolder;
        this.slotKey = slotKey;
        this.slotData = slotData;
        this.slotIndex = slotIndex;
        this.slotCount = slotCount;
    }
}
