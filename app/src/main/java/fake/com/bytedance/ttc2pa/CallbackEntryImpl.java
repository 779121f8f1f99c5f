/*
 * Single native entry point for callbacks. It finds the MoltenFFICallback registered under
 * instanceId in CallbackInstance, runs it, writes its result buffer into outBuf and returns its
 * status code to native code.
 */
package fake.com.bytedance.ttc2pa;

import fake.d.c;

public final class CallbackEntryImpl implements CallbackEntry {

    public static final class Companion {

        public Companion() {
        }

        public final CallbackEntry getEntry() {
            return CallbackEntryImpl.entry;
        }
    }

    public static final Companion Companion = new Companion();

    public static final CallbackEntry entry = new CallbackEntryImpl();

    public static final CallbackEntry getEntry() {
        return Companion.getEntry();
    }

    @Override
    public int invoke(long typeId, long instanceId, long callId, RustBuffer.ByValue params, RustBufferByReference outBuf) {
        c.b(params, "params");
        c.b(outBuf, "outBuf");
        CallbackInstance instance = CallbackInstance.INSTANCE;
        MoltenFFICallback cb = instance.getInstance(instanceId);
        // An unknown instanceId throws a RuntimeException rather than returning an error code.
        if (cb == null) {
            throw new RuntimeException("No registered callback<TypeId(" + typeId + "), InstanceId(" + instanceId + ")>");
        }
        // callId 0 removes the registration, yet the callback already fetched still runs this one
        // last time.
        if (callId == 0) {
            instance.unregisterInstance(instanceId);
        }
        BufferCallStatus cbRet = cb.onInvoke(typeId, callId, params);
        outBuf.setValue(cbRet.data);
        return cbRet.code;
    }
}
