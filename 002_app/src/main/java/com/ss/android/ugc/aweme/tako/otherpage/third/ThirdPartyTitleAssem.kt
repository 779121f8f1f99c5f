/*
 * Builds the title bar of the third-party bot page. It has a back icon, a menu icon that asks
 * MessageViewModel to show a context menu with log parameters, the bot avatar and the bot name.
 * Bot info comes from the ITakoAIBotUIAbility bound by the host fragment. Log data comes from the
 * ITakoContextAbility load flow. AbilityLookupConfig.mode, read once, decides how both abilities
 * are resolved: through lazies, or through fields filled on first lookup.
 */
package com.ss.android.ugc.aweme.tako.otherpage.third

import android.view.View
import android.widget.TextView
import app.ui.AbilityLocator
import app.ui.AbilityLookupConfig
import app.ui.AssemVMHelper
import app.ui.DefaultVMScope
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.ExtraParamsBuilder
import app.ui.ImageLoader
import app.ui.NoArgsProvider
import app.ui.TextChecks
import app.ui.VMStores
import app.ui.ViewUtils
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.ITakoAIBotUIAbility
import com.ss.android.ugc.aweme.tako.model.AIBotInfo
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import online.lihon.tiktok.R

class ThirdPartyTitleAssem : UISlotAssem() {

    /**
     * Used only when the mode is non-negative. A null lookup result is not kept, so the next call
     * searches again.
     */
    private var cachedContextAbility: ITakoContextAbility? = null
    private var cachedBotUIAbility: ITakoAIBotUIAbility? = null

    // A negative mode resolves abilities through lazies, otherwise they are looked up once and cached
    private val abilityLookupMode: Int = AbilityLookupConfig.mode
    /**
     * This is null for a non-negative mode, and getContextAbility then falls back to the cached
     * field.
     */
    private val contextAbilityLazy: Lazy<ITakoContextAbility?>? =
        if (abilityLookupMode < 0) lazy {
            AbilityLocator.find(AbilityLocator.contextOf(this), ITakoContextAbility::class.java, null)
        } else null
    private val botUIAbilityLazy: Lazy<ITakoAIBotUIAbility?>? =
        if (abilityLookupMode < 0) lazy {
            AbilityLocator.find(AbilityLocator.contextOf(this), ITakoAIBotUIAbility::class.java, null)
        } else null
    /**
     * The key is built from MessageViewModel's class name, and the model is created without
     * arguments.
     */
    private val messageViewModel: MessageViewModel by AssemVMHelper.assemViewModel(
        this,
        AssemVMHelper.keyOf(this, MessageViewModel::class),
        DefaultVMScope,
        VMStores.DEFAULT,
        { MessageViewModel::class.java.name },
        NoArgsProvider,
        null,
        true
    )

    override fun ur() = R.layout.fv7

    /**
     * In negative mode the lazy resolves only once, keeping even a null result. Otherwise a
     * missing ability is looked up again on every call.
     */
    fun getContextAbility(): ITakoContextAbility? {
        if (abilityLookupMode < 0) {
            return contextAbilityLazy?.value
        }
        var ability = cachedContextAbility
        if (ability == null) {
            ability = AbilityLocator.find(AbilityLocator.contextOf(this), ITakoContextAbility::class.java, null)
            cachedContextAbility = ability
        }
        return ability
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        // Values are read once, when the view is created. Later load flow changes do not reach the
        // menu's log parameters. Missing strings become empty, but a missing botId becomes the
        // text "null" because toString is called on a nullable value. Keys from ExtraParamsBuilder
        // replace duplicates, since the right map wins in +.
        val logParams = hashMapOf(
            "enter_from" to (getContextAbility()?.getLoadFlow()?.value?.enterFrom ?: ""),
            "enter_method" to (getContextAbility()?.getLoadFlow()?.value?.enterMethod ?: ""),
            "process_id" to (getContextAbility()?.getLoadFlow()?.value?.processId ?: ""),
            "search_id" to (getContextAbility()?.getLoadFlow()?.value?.searchId ?: ""),
            "bot_id" to getContextAbility()?.getLoadFlow()?.value?.botId.toString(),
        ) + ExtraParamsBuilder(getContextAbility()?.getLoadFlow()?.value?.extraTag).build()
        rootView.findViewById<TuxIconView>(R.id.yju)?.let {
            ViewUtils.setClickListener(it) {
                // finishAfterTransition lets the activity's exit transition play before it closes.
                findActivity(it)?.finishAfterTransition()
            }
        }
        rootView.findViewById<TuxIconView>(R.id.yjw)?.let {
            ViewUtils.setClickListener(it) {
                // This sends the logParams map captured above, not fresh values.
                messageViewModel.sendContextMenuShow(
                    extraLogParams = logParams
                )
            }
        }
        val avatarView = rootView.findViewById<SmartImageView>(R.id.yjt)
        var aiBotInfo: AIBotInfo? = null
        val botUIAbility = if (abilityLookupMode < 0) {
            botUIAbilityLazy?.value
        } else {
            // This uses the same cache-on-first-success pattern as getContextAbility, written
            // inline.
            cachedBotUIAbility
                ?: AbilityLocator.find(AbilityLocator.contextOf(this), ITakoAIBotUIAbility::class.java, null)
                    .also { cachedBotUIAbility = it }
        }
        if (botUIAbility != null) {
            aiBotInfo = botUIAbility.getBotInfo()
            val botAvatar = aiBotInfo?.botAvatar
            // With no avatar URL, the view keeps whatever the layout gives it.
            if (botAvatar != null && TextChecks.isNotEmpty(botAvatar)) {
                val request = ImageLoader.load(botAvatar)
                request.into(avatarView)
                val width = DimenUtils.toInt(DpConverter.toPx(40))
                val height = DimenUtils.toInt(DpConverter.toPx(40))
                // The size is set after into() but before start(), so the request uses the 40 dp
                // bounds.
                request.width = width
                request.height = height
                request.start()
            }
        }
        val nameView = rootView.findViewById<TextView>(R.id.yjs)
        // aiBotInfo stays null when no UI ability was found, leaving the name view unchanged.
        val botName = aiBotInfo?.botName
        if (botName != null && TextChecks.isNotEmpty(botName)) {
            nameView.text = botName
        }
    }
}
