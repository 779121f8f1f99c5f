/*
 * View contract with callbacks for when its Size is ready and when it changes, plus bind.
 */
package app.ui;

import android.util.Size;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface SizeAwareView extends ApiComponent {
    void setOnSizeReady(Function1<? super Size, Unit> callback);

    void setOnSizeChanged(Function1<? super Size, Unit> callback);

    void bind();
}
