/*
 * Returns the ServiceA from the StickerAssemblyHolder's context on each call, storing nothing in
 * this class.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider4 extends Lambda implements Function0<ServiceA> {
    public final StickerAssemblyHolder holder;

    public ViewModelStoreProvider4(StickerAssemblyHolder stickerAssemblyHolder) {
        super(0);
        this.holder = stickerAssemblyHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ServiceA invoke() {
        return this.holder.context.getServiceA();
    }
}
