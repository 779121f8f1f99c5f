/*
 * Sets up the child assems of a UI assem when it is invoked with an Assembler. One configuration
 * always runs. A second one, plus registration of the red-dot ability, runs when that ability is
 * supplied. Two more run only when the Imagine Studio MVP switch is on and a repository is
 * supplied. Each configureAssem call gets the same assem paired with a different bundle of the
 * constructor's abilities, view model, layout and session.
 */
package app.ui

import android.widget.FrameLayout
import com.bytedance.assem.arch.core.Assembler
import com.bytedance.assem.arch.core.UIAssem
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.chatroom.input.components.inputfield.IInputFieldAbility
import com.ss.android.ugc.aweme.im.chatroom.input.components.stickerbtn.IEmojiBtnAbility
import com.ss.android.ugc.aweme.im.chatroom.input.components.stickerbtn.IStickerIconRedDotAbility
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioStatusRepository
import kotlin.jvm.internal.AwS18S0600000_14_I1
import kotlin.jvm.internal.AwS205S0300000_14_I1
import kotlin.jvm.internal.AwS21S0600000_21_I1
import kotlin.jvm.internal.AwS41S0500000_21_I1

class InputAssemInitializer(private val assem: UIAssem, private val redDotAbility: IStickerIconRedDotAbility?, private val repository: MixStudioStatusRepository?, private val emojiAbility: IEmojiBtnAbility, private val viewModel: MarginHolder, private val inputFieldAbility: IInputFieldAbility, private val layout: FrameLayout, private val sessionInfo: SessionInfo) : Function1<Assembler, Unit> {
    override fun invoke(assembler: Assembler) {
        // This runs first and before any early return, so the emoji and input-field setup is in
        // place even when every later branch is skipped.
        assembler.configureAssem(this.assem, AwS41S0500000_21_I1(this.assem, this.emojiAbility, this.viewModel, this.inputFieldAbility, this.layout, 2))
        if (this.redDotAbility != null) {
            val fragment = FragmentUtils3.findFragment(this.assem)
            // Registration needs the assem's fragment; if none is found the ability is not
            // registered, but the configuration below still runs.
            if (fragment != null) {
                val localScope = FragmentUtils2.getAbilityScope(fragment, null)
                AbilityLocator.registerAbility(localScope, this.redDotAbility, IStickerIconRedDotAbility::class.java, null, null)
            }
            assembler.configureAssem(this.assem, AwS205S0300000_14_I1(this.assem, this.emojiAbility, this.layout, 29))
        }
        // Everything below depends on this switch; when it is off, the repository is ignored even
        // if it is non-null.
        if (!ImagineStudioSwitch.isImagineStudioMvpEnabled()) return
        if (this.repository != null) {
            assembler.configureAssem(this.assem, AwS18S0600000_14_I1(this.assem, this.emojiAbility, this.inputFieldAbility, this.viewModel, this.repository, this.layout, 2))
        }
        // The repository is a val, so this check gives the same answer as the one above: both
        // configurations run, or neither does.
        if (this.repository != null) {
            assembler.configureAssem(this.assem, AwS21S0600000_21_I1(this.assem, this.emojiAbility, this.inputFieldAbility, this.sessionInfo, this.repository, this.layout, 2))
        }
    }
}
