/*
 * Power-list cell that shows a Lemon8 article's comment count as one line of text. Binding reads
 * the count from the Aweme statistics, treating a missing Aweme or missing statistics as zero. It
 * then shows either a fixed string resource or a plural resource filled with a formatted number.
 * Formatting needs the current activity's resources, so when no activity is tracked the zero-count
 * string is shown even for nonzero counts.
 */
package com.ss.android.ugc.aweme.lemon.comment.powercell;

import app.ui.ActivityHolder;
import app.ui.ActivityTracker;
import app.ui.AppContextHolder3;
import app.ui.AuthorUtils;
import helpers.AwemeStatsHelper;
import app.ui.AwemeUpdate;
import helpers.CountFormatter;
import helpers.FeatureFlags;
import app.ui.ListItem2;
import helpers.LongFormatter;
import helpers.NumberFormatter;
import app.ui.TextBuilder;
import helpers.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.ies.powerlist.PowerCell;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeStatistics;

import online.lihon.tiktok.R;

public final class Lemon8CommentCountCell extends PowerCell {
    @Override
    public View onCreateItemView(ViewGroup parent) {
        return ViewUtils.inflate(ViewUtils.getInflater(parent.getContext()), R.layout.dey, parent, false);
    }

    @Override
    public void onBindItemView(ListItem2 item) {
        AwemeUpdate update = (AwemeUpdate) item;
        super.onBindItemView(update);
        // The text view is looked up again on every bind rather than cached.
        TextView textView = itemView.findViewById(R.id.eit);
        AwemeStatsHelper statsHelper = AwemeStatsHelper.instance;
        Aweme article = update.aweme;
        statsHelper.getClass();

        // A null article and null statistics both give 0, which leads to the same text as a real
        // zero count.
        long cmtCount;
        if (article != null) {
            AwemeStatistics stats;
            if ((stats = article.getStatistics()) != null) {
                cmtCount = stats.getCommentCount();
            } else {
                cmtCount = 0;
            }
        } else {
            cmtCount = 0;
        }
        CharSequence text;
        AppContextHolder3 lib;
        lib = AppContextHolder3.instance;
        Context context;
        lib.getClass();
        context = AppContextHolder3.getContext();
        Object extObj = null;
        // Zero uses the application context; only nonzero counts need the current activity.
        if (cmtCount == 0) {
            text = context.getString(2131825260);
        } else {
            ActivityHolder tracker;
            tracker = ActivityTracker.getCurrent();
            if (tracker != null) {
                extObj = tracker.getActivity();
            }
            // The tracked activity is cast to ContextThemeWrapper. With no tracker or no activity,
            // extObj stays null and the zero-count string is used below.
            ContextThemeWrapper current = (ContextThemeWrapper) extObj;
            if (current != null) {
                TextBuilder textBuilder = new TextBuilder();
                String commentString;
                Resources resources = current.getResources();
                int commentCnt = (int) cmtCount;
                String formattedComment;
                // With the flag on, a negative count prints "0", a count on another user's post
                // goes through LongFormatter, and the current user's own post uses CountFormatter.
                // With the flag off, NumberFormatter is used.
                if (FeatureFlags.isEnabled()) {
                    String str;
                    if (cmtCount < 0) {
                        str = "0";
                    } else if (article != null && !AuthorUtils.isCurrentUser(AwemeExtKt.getAuthorUid(article))) {
                        str = String.valueOf(LongFormatter.format(Long.valueOf(cmtCount), null, 0, null, 30));
                    } else {
                        str = CountFormatter.format(cmtCount);
                    }
                    formattedComment = str;
                } else {
                    formattedComment = NumberFormatter.format(cmtCount);
                }
                // The plural form is chosen from the count cast to int, while the shown number is
                // the formatted string, e.g. for 1200 the quantity is 1200 and the text holds the
                // formatter's output.
                commentString = resources.getQuantityString(2131755186, commentCnt, formattedComment);
                textBuilder.builder.append(commentString);
                text = textBuilder.builder;
            } else {
                text = context.getString(2131825260);
            }
        }
        textView.setText(text);
    }
}
