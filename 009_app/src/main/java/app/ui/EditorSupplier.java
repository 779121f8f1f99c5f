/*
 * Each call returns whatever NleEditorFactory.create() returns. Any caching of the editor depends
 * on how this supplier is used.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEEditor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EditorSupplier extends Lambda implements Function0<NLEEditor> {

    public EditorSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final NLEEditor invoke() {
        return NleEditorFactory.create();
    }
}
