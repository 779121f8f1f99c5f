/*
 * Input-side ability for mentions: reading text extras, checking whether mentions exist, inserting
 * into an Editable and clearing them.
 */
package com.ss.android.ugc.aweme.upvote.detail.input;

import app.ui.Ability;

import android.text.Editable;

import com.ss.android.ugc.aweme.model.TextExtraStruct;

import java.util.List;

public interface IRepostMentionAbility extends Ability {
    List<TextExtraStruct> getTextExtras();

    boolean hasMentions();

    void insertMention(Editable editable);

    void clearMentions();
}
