/*
 * Adapts a callback taking a File to one taking a ResourceResult: each result is turned into a
 * File by ResourceResult.getFile and handed on, and Unit is returned.
 */
package app.ui;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FileResultDispatcher extends Lambda implements Function1 {
    public final Function1<File, Unit> callback;

    public FileResultDispatcher(final FileResultCallback fileResultCallback) {
        super(1);
        this.callback = fileResultCallback;
    }

    @Override
    public final Object invoke(final Object resourceResult) {
        final File file = ResourceResult.getFile((ResourceResult) resourceResult);
        this.callback.invoke(file);
        return Unit.INSTANCE;
    }
}
