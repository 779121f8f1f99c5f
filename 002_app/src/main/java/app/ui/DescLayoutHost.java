/*
 * Declares what a description layout holder must provide: attaching a view, binding an Aweme with
 * its item context and display parameters, storing and reading several android.text.Layout
 * objects, setting line limits, and reporting visibility, expansion and truncation.
 */
package app.ui;

import android.text.Layout;
import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.model.PostModeEntranceMechanism;

import kotlin.Pair;

public interface DescLayoutHost {
    void attachView(View view);

    /**
     * bindAll takes the whole display state in one call, and because expanded is a boxed Boolean,
     * implementers can receive null as a value distinct from true or false.
     */
    void bindAll(Aweme aweme, ItemContext itemContext, boolean selected, int position, Boolean expanded, int maxWidth, float textSize, LifecycleState2 lifecycleState, boolean reused, String enterFrom, String eventType, String source);

    void bindAweme(Aweme aweme);

    Pair<Integer, Integer> computeOffsets(Aweme aweme, StateCopyKey key);

    void clearLayouts();

    Layout getDescLayout();

    Layout getEllipsizedLayout();

    int getMaxLines();

    Layout getSubtitleLayout();

    Layout getTextLayout();

    Layout getTitleLayout();

    TextLayoutView getTitleView();

    boolean hasTextLayout();

    boolean isDescVisible();

    boolean isTitleExpanded();

    boolean isTruncated();

    void refresh();

    void setDescLayout(Layout layout);

    void setMaxLines(int maxLines);

    void setMinLines(int minLines);

    void setSubtitleLayout(Layout layout);

    void setTagLayout(Layout layout);

    void setTextLayout(Layout layout);

    void setTitleLayout(Layout layout);

    boolean shouldShowPostMode(Aweme aweme, PostModeEntranceMechanism postModeEntranceMechanism, Boolean forced, String source);

    /**
     * The color is a boxed Integer, so implementers must handle a null color argument.
     */
    void updateSpan(int start, int end, Integer color);
}
