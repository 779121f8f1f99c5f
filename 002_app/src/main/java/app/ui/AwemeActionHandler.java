/*
 * Action contract exposing a label and a handle method for an Aweme, with two callbacks.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.jvm.functions.Function0;

public interface AwemeActionHandler {
    String getLabel();

    void handle(Aweme aweme, int i, Function0 function0, ActionCallback callback);
}
