/*
 * Builds the third text line of a search music cell. The line starts with the formatted presenter
 * duration, followed by an optional pinned tag and an optional new-release tag, each embedded as a
 * small styled text view. The result is set on thirdLineTextView. The line is shown only when the
 * duration is positive and otherwise hidden while keeping its space.
 */
package com.ss.android.ugc.aweme.music.search.cell;

import app.ui.CountFormatter4;
import app.ui.DpConverter;
import app.ui.NicknameTextSpan;
import helpers.FontTextView;
import app.ui.PinStatus;
import helpers.ViewUtils;
import app.ui.ViewVisibilityHelper;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.music.assem.list.cell.v2.DefaultThirdLineAssem;
import com.ss.android.ugc.aweme.music.model.MusicReleaseInfo;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

public final class SearchMusicCellThirdLineAssem extends DefaultThirdLineAssem {
    @Override // com.ss.android.ugc.aweme.music.assem.list.cell.v2.DefaultThirdLineAssem
    public final void bindThirdLine(PinStatus pinStatus, MusicModel musicModel, boolean firstFlag, boolean secondFlag) {
        // Without a context nothing is rebuilt, so the view keeps whatever text and visibility it
        // had from an earlier bind.
        Context context = getContextOrNull();
        if (context != null) {
            // The duration text always comes first. Tags follow in the order pinned, then new
            // release.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(CountFormatter4.format(musicModel.getPresenterDuration()));
            // Each tag is a view drawn through a span placed on a single space.
            if (pinStatus == PinStatus.PINNED) {
                FontTextView fontTextView = new FontTextView(context, null, 0);
                ViewVisibilityHelper.applyStyle(fontTextView, DpConverter.dpToPx(4));
                fontTextView.setFont(72);
                fontTextView.setText(2131840457);
                NicknameTextSpan nicknameTextSpan = new NicknameTextSpan<>(fontTextView);
                SpannableString pinnedTag = new SpannableString(" ");
                // On the one-character string, start is 0 and end is 1, so the span covers exactly
                // the space.
                int start = pinnedTag.length() - 1;
                int end = pinnedTag.length();
                try {
                    // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE. Any failure is swallowed, and
                    // the plain space is still appended.
                    pinnedTag.setSpan(nicknameTextSpan, start, end, 17);
                } catch (Throwable unused) {
                }
                spannableStringBuilder.append(pinnedTag);
            }
            MusicReleaseInfo musicReleaseInfo = musicModel.getMusicReleaseInfo();
            // Missing release info counts as not new, so the tag is skipped.
            if (musicReleaseInfo != null && musicReleaseInfo.isNewReleaseSong()) {
                FontTextView fontTextView2 = new FontTextView(context, null, 0);
                ViewVisibilityHelper.applyStyle(fontTextView2, DpConverter.dpToPx(4));
                fontTextView2.setFont(72);
                NicknameTextSpan nicknameTextSpan2 = new NicknameTextSpan<>(fontTextView2);
                SpannableString newReleaseTag = new SpannableString(" ");
                int start2 = newReleaseTag.length() - 1;
                int end2 = newReleaseTag.length();
                try {
                    newReleaseTag.setSpan(nicknameTextSpan2, start2, end2, 17);
                } catch (Throwable unused2) {
                }
                spannableStringBuilder.append(newReleaseTag);
            }
            TextView textView = this.thirdLineTextView;
            if (textView != null) {
                textView.setText(spannableStringBuilder);
            }
            TuxTextView tuxTextView = this.thirdLineTextView;
            if (tuxTextView != null) {
                // The text is set even for a zero duration. For example, a duration of 0 gives
                // visibility 4 (View.INVISIBLE), which hides the line but keeps its layout space.
                // Any positive duration gives 0 (View.VISIBLE).
                ViewUtils.setVisibility(tuxTextView, musicModel.getPresenterDuration() > 0 ? 0 : 4);
            }
        }
    }

    public SearchMusicCellThirdLineAssem() {
    }
}
