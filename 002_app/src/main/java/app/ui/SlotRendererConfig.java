/*
 * Config holding an optional two-argument renderer that receives a slot assem and an integer. The
 * renderer starts as null until a caller assigns it.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SlotRendererConfig implements AddYoursDetailParams {
    public Function2<? super ReusedUISlotAssem<?>, ? super Integer, Unit> renderer;

    public SlotRendererConfig() {
        this(null);
    }

    public SlotRendererConfig(Object object) {
        this.renderer = null;
    }
}
