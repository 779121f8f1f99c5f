/*
 * Component contract that keeps a current key, loads a bitmap for a key through a callback, and
 * can be enabled or disabled. It also tries to show content on an activity, builds a string
 * parameter map that is also passed to a callback, and releases itself.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Bitmap;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface PrefetchHost extends ApiComponent {
    void setKey(String key);

    void loadImage(String key, Function1<? super Bitmap, Unit> callback);

    void setEnabled(boolean enabled);

    String getKey();

    boolean tryShow(Activity activity, boolean flag, int type);

    void removeKey(String key);

    Map<String, String> getParams(boolean flag, String key, Function1<? super Map<String, String>, Unit> callback);

    void release();
}
