/*
 * Stores the second event argument into RuntimeRegistry.father_surfaceView and then calls
 * RuntimeRegistry.cpuState(); the first argument is ignored.
 */
package app.ui;

public final class RuntimeEventCallback implements RuntimeEventListener {
    public RuntimeEventCallback() {
    }

    @Override
    public final void onRuntimeEvent(Object obj, Object obj2) {
        RuntimeRegistry.father_surfaceView = (CpuState) obj2;
        RuntimeRegistry.cpuState();
    }
}
