/*
 * Callback fired with a Boolean. When the flag is false and b0.LJJJJIZL returns false for the icon
 * info's URL, it loads the icon at the info's path into the ImageView through IconLoader2, with
 * the IconTarget as holder.
 */
package app.ui;

import android.widget.ImageView;

import com.bytedance.ies.effectcreator.swig.EEFeatureIconInfoResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.b0;

public final class LoadIconCallback extends LambdaBase implements Function1<Boolean, Unit> {
    public final EEFeatureIconInfoResult info;
    public final IconTarget holder;
    public final ImageView view;

    @Override
    public final Object invoke(Object obj) {
        // A true argument skips loading completely. The test reads the URL, but the load below
        // takes getSPath.
        if (!((Boolean) obj).booleanValue() && !b0.LJJJJIZL(this.info.getValue().getSUrl())) {
            IconLoader2.instance.load(this.view.getContext(), this.info.getValue().getSPath(), this.view, this.holder, null);
        }
        return Unit.INSTANCE;
    }

    public LoadIconCallback(EEFeatureIconInfoResult eEFeatureIconInfoResult, ImageView imageView, IconTarget iconTarget) {
        super(1);
        this.info = eEFeatureIconInfoResult;
        this.view = imageView;
        this.holder = iconTarget;
    }
}
