/*
 * Shows a play-full-song action button from layout dwq with a 6dp rounded background coloured from
 * the br attribute, and hands the button to a subscriber of MusicDetailViewModel state. The aweme
 * id, process id and music source come either from lazy providers, when argsMode is negative, or
 * from the host fragment's arguments, which are read once and cached in the public fields.
 */
package com.ss.android.ugc.aweme.music.v2.assem.button

import android.view.View
import app.ui.ActionButton2
import app.ui.AssemVMFactory
import app.ui.DefaultStateHolder
import app.ui.DpConverter
import app.ui.DslBuilderHolder
import app.ui.FeatureFlags52
import app.ui.FragmentUtils3
import app.ui.GradientDrawableBuilder
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.MusicStateHolder
import app.ui.NoopComponentMarker
import com.bytedance.assem.arch.dynamic.DynamicAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.music.v2.viewmodel.MusicDetailViewModel
import Y.AObjectS95S0100000_30_I1
import kotlin.jvm.internal.AwS221S0300000_30_I1
import kotlin.jvm.internal.AwS533S0100000_30_I1
import online.lihon.tiktok.R

class MusicPlayFullSongButtonAssem : DynamicAssem() {

    @JvmField
    var processId: String? = null

    @JvmField
    var musicFrom: String? = null

    var extra: Int? = null

    @JvmField
    var awemeId: String? = null

    // A negative mode reads the fragment arguments through the lazy providers
    val argsMode: Int = FeatureFlags52.mode

    /**
     * Each lazy provider exists only in negative mode; the getters rely on this pairing when they
     * apply !! to it.
     */
    val awemeIdLazy: LazyValue<*>? = if (argsMode < 0) LazyFactory.create(AwS533S0100000_30_I1(this, 624)) else null

    val processIdLazy: LazyValue<*>? = if (argsMode < 0) LazyFactory.create(AwS533S0100000_30_I1(this, 627)) else null

    val extraLazy: LazyValue<*>? = if (argsMode < 0) LazyFactory.create(AwS533S0100000_30_I1(this, 625)) else null

    val musicFromLazy: LazyValue<*>? = if (argsMode < 0) LazyFactory.create(AwS533S0100000_30_I1(this, 626)) else null

    val musicDetailVMLazy: AssemVMLazy

    init {
        val vmClass = MusicDetailViewModel::class
        // Keyed by this assem and the view model class; the instance is resolved only when
        // onViewCreated reads value.
        musicDetailVMLazy = AssemVMFactory.create(
            this,
            AssemVMFactory.createKey(this, vmClass),
            NoopComponentMarker,
            DslBuilderHolder.DEFAULT,
            AObjectS95S0100000_30_I1(vmClass, 59),
            DefaultStateHolder,
            null,
            true
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.dwq
    }

    override fun onViewCreated(view: View) {
        prepareView()
        // The layout root must be an ActionButton2, or this cast throws.
        val button = view as ActionButton2
        val bgBuilder = GradientDrawableBuilder()
        bgBuilder.radius = DpConverter.dp(6)
        bgBuilder.attrColor = R.attr.br
        button.background = bgBuilder.build(button.context)

        val vm = musicDetailVMLazy.value
        // The subscriber is given this assem, the root view and the button, so state updates reach
        // the same button styled above.
        vm.asyncSubscribe(
            MusicStateHolder,
            subscriber = AwS221S0300000_30_I1(this, view, button, 15)
        )
    }

    fun getAwemeId(): String {
        if (argsMode < 0) {
            return awemeIdLazy!!.value as String
        }
        // A missing fragment or argument caches an empty string, so the lookup runs only once and
        // later argument changes are not seen. For example, with no aweme_id argument every call
        // returns "".
        if (awemeId == null) {
            val fragment = FragmentUtils3.findFragment(this)
            awemeId = fragment?.arguments?.getString("aweme_id") ?: ""
        }
        return awemeId!!
    }

    fun getProcessId(): String {
        if (argsMode < 0) {
            return processIdLazy!!.value as String
        }
        if (processId == null) {
            val fragment = FragmentUtils3.findFragment(this)
            processId = fragment?.arguments?.getString("process_id") ?: ""
        }
        return processId!!
    }

    fun getMusicFrom(): String {
        if (argsMode < 0) {
            return musicFromLazy!!.value as String
        }
        if (musicFrom == null) {
            val fragment = FragmentUtils3.findFragment(this)
            musicFrom = fragment?.arguments?.getString("extra_music_from") ?: ""
        }
        return musicFrom!!
    }

    companion object
}
