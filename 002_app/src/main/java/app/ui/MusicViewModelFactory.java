/*
 * Supplies the string "assem_" followed by the Java class name that TypeMapper maps the stored
 * component to, for example "assem_a.B" for class a.B; it is rebuilt on every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class MusicViewModelFactory implements Function0 {
    public final ComponentType kClass;

    public MusicViewModelFactory(AssemComponent assemComponent) {
        this.kClass = assemComponent;
    }

    @Override
    public final Object invoke() {
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("assem_")
                .append(TypeMapper.javaClassOf(this.kClass).getName()));
    }
}
