/*
 * Holds a JS module class, a name and an instance. toString renders "[SimpleName - name]", for
 * example "[FooModule - foo]".
 */
package app.ui;

import com.bytedance.vmsdk.jsbridge.JSModule;

public final class ModuleEntry {
    public Class<? extends JSModule> moduleClass;
    public String name;
    public Object instance;

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("[");
        // moduleClass must be set before toString is called.
        sb.append(this.moduleClass.getSimpleName());
        sb.append(" - ");
        sb.append(this.name);
        sb.append("]");
        return StringBuilderUtils.finish(sb);
    }
}
