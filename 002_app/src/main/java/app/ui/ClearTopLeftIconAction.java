/*
 * Kotlin no-argument function that clears the top-left icon reference on the given inflate object
 * and returns Unit.
 */
package app.ui;

import com.bytedance.tiktok.homepage.mainfragment.inflate.MainFragmentTopLeftIconInflate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearTopLeftIconAction extends Lambda implements Function0 {
    public final MainFragmentTopLeftIconInflate inflate;

    public ClearTopLeftIconAction(MainFragmentTopLeftIconInflate mainFragmentTopLeftIconInflate) {
        // Arity 0 matches the Function0 interface.
        super(0);
        this.inflate = mainFragmentTopLeftIconInflate;
    }

    @Override
    public final Object invoke() {
        this.inflate.topLeftIcon = null;
        return Unit.INSTANCE;
    }
}
