/*
 * Watches the editor around the cursor for an @-mention being typed. updateMentionQuery scans
 * backward from the cursor for an @ and either reports the query after it to the panel or may
 * clear the suggestions. On the code path that gets the editor text, it ends by calling
 * syncMentionedUsers, which sends the user ids of every mention span in the text to the panel.
 * mentionStart, mentionLength and lastLength carry state from one call to the next. resetItemViews
 * separately restores the child views of the suggestion list.
 */
package app.ui;

import android.text.Editable;
import android.text.Spanned;
import android.view.View;

import com.ss.android.ugc.aweme.im.ai.canvas.composer.AiComposerVM;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Pair;

import online.lihon.tiktok.R;

import X._04DY;

/**
 * @mention 状态机：检测光标前的 @ 查询并派发至建议面板，
 * 同步已提及用户集合，复位列表项视图。
 */
public final class MentionTracker {

    public final PromptInputController host;
    public final MentionPanelHost panel;
    public final PowerListView listView;

    /**
     * Index of the @ for the active query, or -1 when there is none; only updateMentionQuery sets
     * it.
     */
    public int mentionStart = -1;
    /**
     * Text length seen on the previous call; -1 before the first call, so the first call never
     * counts as growth.
     */
    public int lastLength = -1;
    public int mentionLength = 0;
    /**
     * When true and the text has grown, a call that finds no @ clears the suggestions.
     */
    public boolean pendingRefresh = false;

    public List<MentionCandidate2> candidates;

    public MentionTracker(PromptInputController host, AiComposerVM vm, PowerListView listView) {
        this.host = host;
        this.panel = vm;
        this.listView = listView;
    }

    /**
     * 从光标位置向前扫描检测 @ 字符，提取查询字符串并通知面板。
     */
    public final void updateMentionQuery() {
        // With the gate off no query is tracked, but the mentioned-user set is still refreshed.
        if (!CanvasGateConfig.isEnabled()) {
            syncMentionedUsers();
            return;
        }
        CharSequence text = EditTextUtils.getText(host.editText,
                new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOlLZ7HkjE3sAKDW8C9ByyCFlgj+2LbnAnKlnQU8c4+Ocdi3pc7OVmrrvWrzqpXw4k/bhQIqUjqtM0HtCTlO6F15V6wEw==",
                null));
        if (text == null) {
            text = "";
        }

        int cursorPos = host.editText.getSelectionStart();
        boolean wasInMention = mentionStart >= 0;
        boolean lengthGrew = lastLength >= 0
                && lastLength < text.length();
        boolean typedWhitespace = lengthGrew
                && cursorPos >= 1
                && cursorPos <= text.length()
                && _04DY.LJFF(text.charAt(cursorPos - 1));
        // When no @ is found, suggestions are cleared only if a query was active, a character
        // accepted by _04DY.LJFF was just typed, or the text grew while pendingRefresh is set.
        boolean willClose = wasInMention || typedWhitespace || (lengthGrew && pendingRefresh);
        lastLength = text.length();

        int found = -1;
        // The scan walks left from the character before the cursor. It stops at an @ (found), at a
        // character accepted by _04DY.LJFF, at a U+FFFC, inside a mention span, or at the start of
        // the text.
        int i = cursorPos - 1;
        scan:
        while (cursorPos > 0 && cursorPos <= text.length() && i >= 0) {
            // 位于已有 MentionSpan 内部时停止查找 @
            if (text instanceof Spanned) {
                Spanned spanned = (Spanned) text;
                if (i < spanned.length()) {
                    MentionSpan[] spans = spanned.getSpans(i, i + 1, MentionSpan.class);
                    for (MentionSpan span : spans) {
                        int spanStart = spanned.getSpanStart(span);
                        int spanEnd = spanned.getSpanEnd(span);
                        if (spanStart <= i && i < spanEnd) {
                            if (span != null) {
                                break scan;
                            }
                            break;
                        }
                    }
                }
            }

            char ch = text.charAt(i);
            if (ch == 64) { // @
                found = i;
                break;
            }

            if (_04DY.LJFF(ch) || ch == '\uFFFC') {
                break;
            }

            i--;
        }

        // Example: for the text "hi @bo" with the cursor at 6, the @ is found at 3, so
        // mentionStart is 3 and the query "bo" gives mentionLength 2.
        if (found != -1) {
            // 找到 @，提取查询
            Pair<Integer, String> queryResult = new Pair<>(found,
                    text.subSequence(found + 1, cursorPos).toString());
            mentionStart = queryResult.getFirst();
            mentionLength = queryResult.getSecond().length();
            panel.onMentionQuery(queryResult.getSecond());
            syncMentionedUsers();
        } else {
            // 未找到 @，清除查询状态
            mentionStart = -1;
            mentionLength = 0;
            if (willClose) {
                panel.clearSuggestions();
            }
            syncMentionedUsers();
        }
    }

    /**
     * 复位所有 item 的选中标记与透明度。
     */
    public final void resetItemViews() {
        // Only the children currently attached to the list are reset: the indicator is hidden if
        // it is visible, and the container's alpha goes back to 1.
        int count = listView.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = listView.getChildAt(i);

            View indicator = child.findViewById(R.id.kqp);
            if (indicator != null && indicator.getVisibility() == View.VISIBLE) {
                ViewUtils.setVisibility(View.GONE, indicator);
            }

            View container = child.findViewById(R.id.kqi);
            if (container != null) {
                ViewUtils.setAlpha(container, 1.0f);
            }
        }
    }

    /**
     * 从当前 editText 文本中提取所有 MentionSpan，更新到面板。
     */
    public final void syncMentionedUsers() {
        Editable text = EditTextUtils.getText(host.editText,
                new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOlLZ7HkjE3sAKDW8C9ByyCFlgj+2LbnAnKlnQU8c4+Ocdi3pc7OVmrrvWrzqpXxYA1bC0IilljYxW2WwY3GMSCPgzFaw==",
                null));
        if (text == null) return;

        MentionSpan[] spans = MentionSpanUtils.getMentionSpans(text);
        // The LinkedHashSet drops repeated ids and keeps the order in which they were first seen.
        HashSet<String> ids = new LinkedHashSet<>();
        for (MentionSpan span : spans) {
            ids.add(span.userId);
        }
        panel.setMentionedUserSet(ids);
    }
}
