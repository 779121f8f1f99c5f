/*
 * Mutable edit state for an NLE model: validity and pending flags plus a string parameter map, all
 * starting false or null.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;

import java.util.Map;

public final class NleEditState {

    public boolean valid = false;
    public boolean pending = false;
    public NLEModel model = null;
    public Map<String, String> params = null;

    public NleEditState(Object unused) {
    }

    public NleEditState() {
        this(null);
    }
}
