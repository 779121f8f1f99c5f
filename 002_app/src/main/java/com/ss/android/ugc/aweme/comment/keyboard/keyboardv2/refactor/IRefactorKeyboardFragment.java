/*
 * Fragment-level callbacks for pause and resume, keyboard height changes given as a float and an
 * int, and handled activity results together with a list of comment images.
 */
package com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor;

import android.content.Intent;

import com.ss.android.ugc.aweme.comment.api.LimitRootAbility;
import com.ss.android.ugc.aweme.comment.model.CommentImageModel;

import java.util.List;

public interface IRefactorKeyboardFragment extends LimitRootAbility {
    void onFragmentPause();

    void onFragmentResume();

    void onKeyboardHeightChanged(float f, int i);

    void onActivityResultHandled(int requestCode, int resultCode, Intent intent, List<CommentImageModel> list);
}
