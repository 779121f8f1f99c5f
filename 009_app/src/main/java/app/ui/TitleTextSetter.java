/*
 * Callback that sets the given string as the text of the TextView it obtains from the scene's
 * frameStripView through getValue on each call.
 */
package app.ui;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 标题文本设置器
 */
public final class TitleTextSetter
        extends Lambda implements Function1<String, Unit> {

    public final VideoTrimScene scene;

    @Override
    public final Object invoke(Object o) {
        String text = (String) o;
        TextView view = (TextView) scene.frameStripView.getValue();
        view.setText(text);
        return Unit.INSTANCE;
    }

    public TitleTextSetter(VideoTrimScene scene) {
        super(1);
        this.scene = scene;
    }
}
