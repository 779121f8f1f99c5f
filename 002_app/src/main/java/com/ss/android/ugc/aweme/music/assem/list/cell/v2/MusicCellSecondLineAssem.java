/*
 * Replaces the user-count binding so that a missing context or a null string gives empty text
 * instead of null. The layout and view lookup stay those of DefaultSecondLineAssem.
 */
package com.ss.android.ugc.aweme.music.assem.list.cell.v2;

import app.ui.CountFormatter4;

import android.content.Context;
import android.widget.TextView;

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

public final class MusicCellSecondLineAssem extends DefaultSecondLineAssem {
    @Override
    public final void bindUserCount(MusicModel musicModel) {
        String str;
        Context context_2 = getContext_2();
        // The count is formatted only when a context exists. For example, with a null context ""
        // is set on the view.
        if (context_2 == null || (str = context_2.getString(2131840204, CountFormatter4.format(Integer.valueOf(musicModel.getUserCount())))) == null) {
            str = "";
        }
        TextView view = this.textView;
        if (view != null) {
            view.setText(str);
        }
    }
}
