/*
 * Renders a session's suggested scripts into a FrameLayout. The frame is cleared first, and the
 * session's configJson is parsed into a SuggestedScriptConfig with a default fallback; an empty
 * line list leaves the frame empty. Otherwise a container layout is inflated and one row is added
 * for each titled line, with a themed title and optional content. The filled container is attached
 * to the frame last.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.android.livesdk.model.SuggestedScriptConfig;
import com.bytedance.android.livesdk.model.SuggestedScriptItem;

import kotlin.text.StringsKt;

import online.lihon.tiktok.R;

public final class SuggestedScriptViewBinder {
    public static void bindScripts(FrameLayout frameLayout, CoHostSession task) {
        ViewUtils.removeAllViews(frameLayout);
        // Clearing first lets a repeated bind replace the earlier content instead of stacking on
        // top of it.
        SuggestedScriptConfig config = (SuggestedScriptConfig) PropHelper.fromJsonOrDefault(SuggestedScriptConfig.class, task.configJson, new SuggestedScriptConfig(0, null, 3, null));
        if (config.lines.isEmpty()) {
            return;
        }
        View view = ViewUtils.inflate(ViewUtils.getInflater(frameLayout.getContext()), R.layout.hpr, frameLayout, false);
        ViewGroup viewGroup = (ViewGroup) view.findViewById(R.id.xtt);
        LayoutInflater layoutInflater = ViewUtils.getInflater(frameLayout.getContext());
        int i = 0;
        for (Object o : config.lines) {
            int i2 = i + 1;
            // Guards the running index against int overflow, as indexed iteration requires.
            if (i < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }
            SuggestedScriptItem suggestedScriptItem = (SuggestedScriptItem) o;
            // A line with a blank title produces no row; if every title is blank, an empty
            // container is still attached.
            if (!StringsKt.isBlank(suggestedScriptItem.title)) {
                View view2 = ViewUtils.inflate(layoutInflater, R.layout.hpu, viewGroup, false);
                TextView textView = (TextView) view2.findViewById(R.id.tv_script_title);
                TextView textView2 = (TextView) view2.findViewById(R.id.tv_script_description);
                Context context = viewGroup.getContext();
                textView.setText(suggestedScriptItem.title);
                Integer titleColor = AttrResolver.resolveColor(R.attr.f4u, context);
                // The color comes from the theme attribute, falling back to ColorUtils3 when
                // resolution returns null.
                textView.setTextColor(titleColor != null ? titleColor.intValue() : ColorUtils3.getColor(R.attr.f4u, context));
                // Blank content hides the description view, so a row can show a title alone.
                if (StringsKt.isBlank(suggestedScriptItem.content)) {
                    ViewUtils4.hide(textView2);
                } else {
                    textView2.setText(suggestedScriptItem.content);
                    Integer contentColor = AttrResolver.resolveColor(R.attr.f4x, context);
                    textView2.setTextColor(contentColor != null ? contentColor.intValue() : ColorUtils3.getColor(R.attr.f4x, context));
                    ViewUtils4.show(textView2);
                }
                viewGroup.addView(view2);
                // Spacer between rows, not after the last one
                if (i < ListUtils.getLastIndex(config.lines)) {
                    View view3 = new View(frameLayout.getContext());
                    // The spacer is full width and 8 dp tall. For lines A, B and C, the container
                    // holds A, spacer, B, spacer, C.
                    ViewUtils.setLayoutParams(view3, new LinearLayout.LayoutParams(-1, ViewHider2.dpToPx(8)));
                    viewGroup.addView(view3);
                }
            }
            i = i2;
        }
        frameLayout.addView(view);
    }
}
