/*
 * Declares what an input view exposes: its root View, chat, skill label and input view abilities,
 * and an InputHost config. It also covers creating an InputHandle from a main host, attaching a
 * ComposeView, refreshing input and release.
 */
package app.ui;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import com.ss.android.ugc.aweme.tako.botpage.bottombox.TakoInputViewUIAbility;
import com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2.skilllabel.ISkillLabelAbilityV2;
import com.ss.android.ugc.aweme.tako.ui.TakoChatUIAbility;

public interface TakoInputView {
    View getRootView();

    InputHandle createInputHandle(InputHost mainHost);
    TakoChatUIAbility getChatAbility();
    ISkillLabelAbilityV2 getSkillLabelAbility();

    InputHost getInputConfig();
    TakoInputViewUIAbility getInputViewAbility();
    void attachComposeView(ComposeView view);
    void refreshInput();
    void release();
}
