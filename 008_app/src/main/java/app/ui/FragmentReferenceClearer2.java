/*
 * Clears a shared fragment reference by setting its element to null. Code that reads the same
 * holder afterwards, such as the sticker panel opener, then finds no fragment and skips
 * navigation.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FragmentReferenceClearer2 extends LambdaBase implements Function0<Unit> {
    public final ObjectHolder<Fragment> fragmentRef;

    public FragmentReferenceClearer2(ObjectHolder<Fragment> objectHolder) {
        super(0);
        this.fragmentRef = objectHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        this.fragmentRef.element = null;
        return Unit.INSTANCE;
    }
}
