/*
 * Declares the AI image edit hooks for comment images: a count, an eligibility check for an Aweme,
 * entry and preview openers that take a session id and a schema flag, and marking a guide as
 * shown.
 */
package com.ss.android.ugc.aweme.comment.image.api;

import app.ui.ImageEditAiHostHolder;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface ICommentImageEditAiHost {

    ImageEditAiHostHolder companion = ImageEditAiHostHolder.INSTANCE;

    int getAiEditCount();

    void openAiEditEntry(Aweme aweme, String sessionId, boolean fromSchema);

    boolean canAiEdit(Aweme aweme);

    void markAiEditGuideShown(String sessionId);

    void openAiEditPreview(Aweme aweme, String sessionId, boolean fromSchema);
}
