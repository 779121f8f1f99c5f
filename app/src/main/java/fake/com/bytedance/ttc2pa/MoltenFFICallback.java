/*
 * Callback that CallbackEntryImpl runs with type and method ids, returning a BufferCallStatus.
 */
package fake.com.bytedance.ttc2pa;

public interface MoltenFFICallback {
    BufferCallStatus onInvoke(long typeId, long methodId, RustBuffer.ByValue returnBuffer);

    Object getCallbackObj();
}
