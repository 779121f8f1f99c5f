/*
 * Kotlin function reference that exposes InfiniStickerComponent.initStickerService as a
 * two-argument Function2.
 */
package app.ui;

import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.infinisticker.InfiniStickerComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StickerServiceInitFunction extends FunctionReferenceBase implements Function2 {

    public StickerServiceInitFunction(InfiniStickerComponent component) {
        // Arity 2 and the bound component as receiver; the name and signature strings give the
        // target method's JVM descriptor.
        super(2, component, InfiniStickerComponent.class, "initStickerService", "initStickerService(Landroid/widget/FrameLayout;Landroid/widget/FrameLayout;)V", 0);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((InfiniStickerComponent) receiver).initStickerService((FrameLayout) p1, (FrameLayout) p2);
        // The target method returns void, so Unit is returned to satisfy Function2.
        return Unit.INSTANCE;
    }
}
