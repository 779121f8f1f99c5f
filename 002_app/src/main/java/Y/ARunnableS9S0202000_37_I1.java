/*
 * Defers a request to show the keyboard, and drops it if it has gone stale by the time it runs.
 * Both types call KeyboardHelper.doShowKeyboard(mode, view) under the same two conditions: the tag
 * captured at construction must still equal the helper's focusToken, and the view must be attached
 * to a window. The two branches differ only in their TraceLogger label. Ignorable throwables are
 * swallowed and all others are rethrown.
 */
package Y;

import app.ExceptionFilter;
import app.KeyboardHelper;
import app.TraceLogger;

import android.view.View;

public class ARunnableS9S0202000_37_I1 implements Runnable {

    public final int type;

    /**
     * A snapshot of focusToken; if the helper's token changes before run(), the equality check
     * fails and no keyboard is shown.
     */
    public int tag;
    public Object keyboardHelper;
    public Object view;
    public int mode;

    public static final void runShowKeyboardOnFocus(ARunnableS9S0202000_37_I1 i) {
        TraceLogger.begin("KeyboardHelper@a1f.showKeyboard$1$onWindowFocusChanged$1");
        try {
            // Requiring attachment keeps doShowKeyboard from being called for a view that has been
            // removed since the runnable was posted.
            if (i.tag == ((KeyboardHelper) i.keyboardHelper).focusToken && ((View) i.view).isAttachedToWindow()) {
                ((KeyboardHelper) i.keyboardHelper).doShowKeyboard(i.mode, (View) i.view);
            }
        } catch (Throwable t) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
        }
        TraceLogger.end("KeyboardHelper@a1f.showKeyboard$1$onWindowFocusChanged$1");
    }

    public static final void runShowKeyboard(ARunnableS9S0202000_37_I1 i) {
        TraceLogger.begin("KeyboardHelper@a1f.showKeyboard$2");
        try {
            if (i.tag == ((KeyboardHelper) i.keyboardHelper).focusToken && ((View) i.view).isAttachedToWindow()) {
                ((KeyboardHelper) i.keyboardHelper).doShowKeyboard(i.mode, (View) i.view);
            }
        } catch (Throwable t) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
        }
        TraceLogger.end("KeyboardHelper@a1f.showKeyboard$2");
    }

    /**
     * Argument order differs from the fields: i goes to tag, i2 to mode, and i3 to type.
     */
    public ARunnableS9S0202000_37_I1(int i, int i2, View view, KeyboardHelper keyboardHelper, int i3) {
        this.type = i3;
        this.tag = i;
        this.keyboardHelper = keyboardHelper;
        this.view = view;
        this.mode = i2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                runShowKeyboardOnFocus(this);
                break;
            case 1:
                runShowKeyboard(this);
                break;
        }
    }

    @Override // java.lang.Object
    public String toString() {
        return new StringBuilder().append(this.type).append("_").append(super.toString()).toString();
    }
}
