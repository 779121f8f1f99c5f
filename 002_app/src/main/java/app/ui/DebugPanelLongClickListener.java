/*
 * Long-press handler that opens FilterActivity with two Language labels, one whose English text is
 * "E-Commerce" and one whose English text is "Comment"; a single shared INSTANCE serves every
 * view.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.ies.abmock.debugtool.Language;
import com.bytedance.ies.abmock.debugtool.filter.FilterActivity;

public final class DebugPanelLongClickListener implements View.OnLongClickListener {
    public static final DebugPanelLongClickListener INSTANCE = new DebugPanelLongClickListener();

    @Override
    public final boolean onLongClick(View view) {
        String str = "电商";
        String str2 = "\u8bc4\u8bba\u9762\u677f\uff08\u6240\u6709\u9875\u9762\uff09";
        FilterActivity.Companion companion = FilterActivity.Companion;
        // The pressed view's own context launches the screen, so the listener needs no stored
        // reference.
        Context context = view.getContext();
        Language language = new Language();
        language.chinese = str;
        language.english = "E-Commerce";
        Language language2 = new Language();
        language2.chinese = str2;
        language2.english = "Comment";
        companion.startActivity(context, language, language2);
        // Returning true tells Android the long press was consumed.
        return true;
    }
}
