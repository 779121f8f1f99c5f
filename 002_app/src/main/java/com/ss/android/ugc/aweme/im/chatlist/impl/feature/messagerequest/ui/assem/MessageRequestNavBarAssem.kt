/*
 * Builds the message request page's navigation bar once its view exists. The bar gets a back
 * chevron on the left, an empty title, and four right-side actions, all set up in one
 * NavActionsBuilder and applied with a single setNavActions call. Only the option icon starts
 * visible. The risky icon, cancel button and edit icon are created hidden, and each carries a tag
 * that appears in tagList. The assem also resolves the page, list and nav bar view models and
 * subscribes to each on the dispatcher from DispatcherProvider.
 */
package com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.ui.assem

import X.AssemHostScope
import X.AssemLazyValue
import X.AssemVMFactory
import X.ButtonStyle
import X.DispatcherProvider
import X.FeatureToggle17
import X.MessageRequestConfig
import X.NavAction
import X.NavActionsBuilder
import X.NavBarIconConfig
import X.NavBarItemModel
import X.NavBarTextConfig
import X.StringResolver
import X.VMCreationPolicies
import X.ViewModelFactory
import android.view.View
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.vm.MessageRequestListVMV2
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.vm.MessageRequestNavBarVM
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.vm.MessageRequestPageVM
import online.lihon.tiktok.R

class MessageRequestNavBarAssem : UIContentAssem() {

    val navBarLazy = lazy { findViewById<View>(R.id.ms8) }
    /**
     * The configuration is resolved lazily through a ViewModelFactory under the key
     * message_request_fragment_config.
     */
    val fragmentConfig = AssemLazyValue<MessageRequestConfig>(
        checkSupervisorPrepared(),
        ViewModelFactory(this, MessageRequestConfig::class.java, "message_request_fragment_config")
    )

    val pageVM: MessageRequestPageVM by AssemVMFactory.create(
        this,
        AssemVMFactory.ownerScope(this, MessageRequestPageVM::class),
        AssemHostScope,
        VMCreationPolicies.DEFAULT,
        { MessageRequestPageVM::class.java.name },
        { it },
        null,
        true
    )

    val listVM: MessageRequestListVMV2 by AssemVMFactory.create(
        this,
        AssemVMFactory.ownerScope(this, MessageRequestListVMV2::class),
        AssemHostScope,
        VMCreationPolicies.DEFAULT,
        { MessageRequestListVMV2::class.java.name },
        { it },
        null,
        true
    )

    private val navBarVM: MessageRequestNavBarVM by AssemVMFactory.create(
        this,
        AssemVMFactory.ownerScope(this, MessageRequestNavBarVM::class),
        AssemHostScope,
        VMCreationPolicies.DEFAULT,
        { MessageRequestNavBarVM::class.java.name },
        { it },
        null,
        true
    )

    /**
     * Holds the same four tags given to the right actions, in a different order from the array
     * passed to setRightActions.
     */
    val tagList = listOf("tag_right_risky", "tag_right_cancel", "tag_right_option", "tag_right_edit")

    /**
     * A non-null cast runs on each access, so a missing view or a view of another type makes the
     * access throw.
     */
    val tuxNavBar: TuxNavBar
        get() = navBarLazy.value as TuxNavBar


    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val navBar = tuxNavBar
        val navActions = NavActionsBuilder()

        val backIcon = NavBarIconConfig()
        backIcon.applyDefaults()
        backIcon.iconRes = R.raw.icon_chevron_left_ltr
        backIcon.setOnClick { }
        navActions.setLeftActions(arrayOf<NavAction>(backIcon))

        val title = NavBarItemModel()
        title.text = ""
        navActions.title = title

        val riskyIcon = NavBarIconConfig()
        riskyIcon.applyDefaults()
        riskyIcon.iconRes = R.raw.icon_bubble_left_eye
        riskyIcon.tag = "tag_right_risky"
        riskyIcon.setOnClick { }
        riskyIcon.visible = false

        val optionIcon = NavBarIconConfig()
        optionIcon.tag = "tag_right_option"
        // The horizontal-lines icon is used only when the new style is off and FeatureToggle17 is
        // active. For example, with the new style on, the ellipsis icon shows whatever the toggle
        // says.
        val newStyle = FeatureToggle17.isNewStyleEnabled(false)
        if (!newStyle && FeatureToggle17.isActive()) {
            optionIcon.applyDefaults()
            optionIcon.iconRes = R.raw.icon_lines_horizontal_decrease_alt
            optionIcon.setOnClick { }
        } else {
            optionIcon.applyDefaults()
            optionIcon.iconRes = R.raw.icon_ellipsis_horizontal
            optionIcon.setOnClick { }
        }

        val cancelButton = NavBarTextConfig()
        // The label comes from a string resource id resolved through StringResolver.
        cancelButton.title = StringResolver.getString(2131821894)
        cancelButton.style = ButtonStyle.SECONDARY
        cancelButton.setOnClick { }
        cancelButton.tag = "tag_right_cancel"
        cancelButton.visible = false

        val editIcon = NavBarIconConfig()
        editIcon.applyDefaults()
        editIcon.iconRes = R.raw.icon_lines_horizontal_decrease_alt
        editIcon.setOnClick { }
        editIcon.tag = "tag_right_edit"
        editIcon.visible = false

        // The right actions are passed in this order: risky, option, cancel, edit.
        navActions.setRightActions(arrayOf<NavAction>(riskyIcon, optionIcon, cancelButton, editIcon))
        navActions.showDivider = false
        // All actions reach the bar in one call, after every action is configured.
        navBar.setNavActions(navActions)

        subscribe(pageVM, DispatcherProvider.dispatcher(), null) {
        }

        subscribe(listVM, DispatcherProvider.dispatcher(), null) {
        }

        subscribe(navBarVM, DispatcherProvider.dispatcher(), null) {
        }
    }
}
