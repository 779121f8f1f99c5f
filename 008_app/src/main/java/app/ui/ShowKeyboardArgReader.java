/*
 * Reads whether the GifsFragment's arguments ask for the keyboard to be shown, using the
 * key_show_keyboard flag.
 */
package app.ui;

import android.os.BaseBundle;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.gif.GifsFragment;

import kotlin.jvm.functions.Function0;

public final class ShowKeyboardArgReader extends LambdaBase implements Function0<Boolean> {
    public final GifsFragment fragment;

    @Override
    public final Object invoke() {
        GifsFragment f = this.fragment;
        // Missing arguments and arguments without the key both give false, because getBoolean
        // defaults to false.
        boolean showKeyboard = false;
        BaseBundle arguments = f.getArguments();
        if (arguments != null) {
            showKeyboard = arguments.getBoolean("key_show_keyboard");
        }
        // The primitive is boxed to a Boolean to satisfy the Object return type.
        return showKeyboard;
    }

    public ShowKeyboardArgReader(GifsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
