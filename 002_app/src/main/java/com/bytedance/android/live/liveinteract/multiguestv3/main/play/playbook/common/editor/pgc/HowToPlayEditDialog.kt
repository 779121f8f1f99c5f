/*
 * Edits how-to-play settings in a sheet that cannot be dismissed by tapping outside it. The
 * settings are a text type chosen with a radio group, a list of bullet rows, and an image
 * reference shown in a preview line. imageUri and imageUrl start from the config and are vars, so
 * the image picker result handler can replace them. updatePreview reads imageUri each time it
 * runs. onViewCreated sets the radio choice, binds the add-image and add-bullet buttons, builds
 * one row per bullet and refreshes the preview. onDestroy clears the shared disposables before the
 * base class runs its own teardown.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.pgc

import app.ui.ActionButton
import app.ui.BottomActionsConfig
import app.ui.DisposableBag
import app.ui.HowToPlayImagePicker
import app.ui.HowToPlaySaveAction
import app.ui.LazyFactory
import app.ui.LazyMode
import app.ui.ListUtils
import app.ui.PlaybookButtonHolder
import app.ui.ResourceUtils
import app.ui.ResultLauncher
import app.ui.SheetOptionsFactory
import app.ui.SheetTitleConfig
import app.ui.StringBuilderUtils
import app.ui.TakePictureContract
import app.ui.ViewExtensions
import app.ui.ViewUtils

import Y.ACListenerS109S0200000_28_I1
import Y.ACListenerS155S0100000_28_I1

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.RadioGroup
import android.widget.TextView

import com.bytedance.android.live.design.view.sheet.SheetOptions
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.BasePlaybookSheetFragment
import com.bytedance.android.livesdk.model.HowToPlayConfig

import kotlin.jvm.internal.AwS393S0200000_28_I1
import kotlin.jvm.internal.AwS531S0100000_28_I1
import kotlin.text.b0

import online.lihon.tiktok.R

class HowToPlayEditDialog(
    config: HowToPlayConfig,
    onSave: AwS393S0200000_28_I1
) : BasePlaybookSheetFragment() {
    /**
     * Starts false when each sheet is created.
     */
    @JvmField
    var saveTriggered = false

    @JvmField
    val config: HowToPlayConfig = config

    @JvmField
    val onSave: (HowToPlayConfig) -> Unit = onSave

    /**
     * Collects subscriptions for the sheet's lifetime; onDestroy clears it.
     */
    @JvmField
    val disposables = DisposableBag()

    @JvmField
    val bulletContainerLazy = LazyFactory.create(LazyMode.NONE, AwS531S0100000_28_I1(this, 1100))

    @JvmField
    val textTypeGroupLazy = LazyFactory.create(LazyMode.NONE, AwS531S0100000_28_I1(this, 1102))

    @JvmField
    val previewViewLazy = LazyFactory.create(LazyMode.NONE, AwS531S0100000_28_I1(this, 1101))

    @JvmField
    var imageUri: String? = config.imageUri

    @JvmField
    var imageUrl: String? = config.imageUrl

    /**
     * Registered in a field initializer, which satisfies the AndroidX rule that result launchers
     * be registered before the fragment is created. Registering later, for example from a click,
     * would fail.
     */
    @JvmField
    val imagePickerLauncher: ResultLauncher<Intent> =
        registerForActivityResult(TakePictureContract(), HowToPlayImagePicker(this))

    /**
     * Each call goes through the lazy field, so the first call must come after the layout is
     * inflated.
     */
    fun getPreviewView(): TextView {
        return previewViewLazy.value as TextView
    }

    fun updatePreview() {
        // When the b0 check on imageUri returns true, the preview is hidden. Otherwise it shows
        // the label, a colon and the URI; for example, a URI of "img1" gives "<label>: img1".
        if (b0.LJJJJIZL(imageUri)) {
            ViewExtensions.hide(getPreviewView())
        } else {
            getPreviewView().text = StringBuilderUtils.release(
                StringBuilderUtils.acquire()
                    .append(ResourceUtils.getString(2131842066))
                    .append(": ")
                    .append(imageUri)
            )
            ViewExtensions.show(getPreviewView())
        }
    }

    /**
     * Both buttons share one style. The action built with 2 comes first and the one built with 1
     * second.
     */
    override fun getBottomActions(): BottomActionsConfig {
        val bottomActionsConfig = BottomActionsConfig()
        bottomActionsConfig.style = 0
        bottomActionsConfig.setActions(
            ListUtils.toList(
                PlaybookButtonHolder(
                    ResourceUtils.getString(2131857129),
                    R.style.playbook_sheet_action_button,
                    HowToPlaySaveAction(this, 2)
                ),
                PlaybookButtonHolder(
                    ResourceUtils.getString(2131856030),
                    R.style.playbook_sheet_action_button,
                    HowToPlaySaveAction(this, 1)
                )
            )
        )
        return bottomActionsConfig
    }

    override fun getTitleConfig(): SheetTitleConfig {
        val titleConfig = SheetTitleConfig()
        // Showing no close icon, together with the options below, leaves the bottom buttons as the
        // visible ways to finish.
        titleConfig.setTitle(ResourceUtils.getString(2131855635))
        titleConfig.showCloseIcon = false
        return titleConfig
    }

    override fun createSheetOptions(context: Context): SheetOptions {
        val create: SheetOptions = SheetOptionsFactory.create(false)
        create.canceledOnTouchOutside = false
        return create
    }

    override fun getLayoutId(): Int = R.layout.dialog_how_to_play_edit

    override fun onDestroy() {
        // Clearing before super releases this sheet's subscriptions before the base class runs its
        // own teardown.
        disposables.clear()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only textType 2 selects the second option; 0, 1 and any other value select the first.
        if (config.textType == 2) {
            (textTypeGroupLazy.value as RadioGroup).check(R.id.how_to_play_type_two)
        } else {
            (textTypeGroupLazy.value as RadioGroup).check(R.id.how_to_play_type_one)
        }
        ViewUtils.bindAction(
            view.findViewById<View>(R.id.how_to_play_add_image) as ActionButton?,
            ACListenerS155S0100000_28_I1(this, 49)
        )
        ViewUtils.bindAction(
            view.findViewById<View>(R.id.how_to_play_add_bullet) as ActionButton?,
            ACListenerS155S0100000_28_I1(this, 50)
        )
        // An empty bullet list still gets one blank row, so the editor always starts with at least
        // one input.
        if (config.bullets.isEmpty()) {
            addBulletRow("")
        } else {
            // Rows are added in list order, so the screen keeps the config's bullet order.
            for (bullet in config.bullets) {
                addBulletRow(bullet)
            }
        }
        updatePreview()
    }

    fun addBulletRow(text: String) {
        // The row is inflated with the container as parent but attachToRoot false, which gives it
        // the container's layout params. addView then appends it at the end.
        val bulletView: View = ViewUtils.inflate(
            ViewUtils.getLayoutInflater(context),
            R.layout.item_how_to_play_bullet,
            bulletContainerLazy.value as ViewGroup,
            false
        )
        (bulletView.findViewById<View>(R.id.how_to_play_bullet_text) as TextView).text = text
        // The delete listener is built with this row's own view, so a tap acts on that row and not
        // on others.
        ViewUtils.bindRemove(
            bulletView.findViewById<View>(R.id.how_to_play_bullet_delete) as ImageButton?,
            ACListenerS109S0200000_28_I1(this, bulletView, 5)
        )
        (bulletContainerLazy.value as ViewGroup).addView(bulletView)
    }

    companion object {
        const val _pnsPageId: String =
            "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSHELIOSwiZz8/KTxiOSMyMScjJiR9KyohJCA9ZiAoIDs8Oms8Lix9ACo7HSADJCQ1DCs6PAElKCM8Lw=="
    }
}
