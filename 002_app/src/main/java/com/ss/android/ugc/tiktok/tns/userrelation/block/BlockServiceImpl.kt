/*
 * Implements IBlockService by building dialogs and sheets with the app's dialog builders, loading
 * strings by resource id and passing caller callbacks into listener objects. showBlockLimitDialog
 * chooses among a toast, a plain message dialog and a confirm sheet. The choice depends on a
 * static time-limit flag, a remote setting and the minutes since a stored timestamp. The unblock
 * and block-settings sheets share a BooleanRef between their parts and the positive listener.
 * observeBlockState subscribes to a block handle and routes success and error through the given
 * context. A sheet is only shown when the context resolves to an activity with a fragment manager.
 * Otherwise it is built but not displayed.
 */
package com.ss.android.ugc.tiktok.tns.userrelation.block

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ui.AccessoryHolder
import app.ui.AttrResolver
import app.ui.BlockConfirmCancelListener
import app.ui.BlockManagerHolder
import app.ui.BlockPrefs
import app.ui.BlockToggleListener
import app.ui.BlockTypeHolder
import app.ui.BooleanRef
import app.ui.ConfirmDialogBuilder
import app.ui.ContextUtils
import app.ui.DensityUtils
import app.ui.DialogBuilder3
import app.ui.DialogHelper3
import app.ui.DialogShower
import app.ui.DpConverter
import app.ui.EventBinder
import app.ui.GradientDrawableBuilder
import app.ui.HostActivity
import app.ui.InsetSize
import app.ui.ResourceStrings3
import app.ui.SettingsManager2
import app.ui.SheetItem
import app.ui.SwitchAccessory
import app.ui.ToastBuilder
import app.ui.ToggleAccessory
import app.ui.ViewUtils
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.offline.compliance.debug.IComplianceDebugService
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.tiktok.tns.userrelation.api.block.IBlockService
import com.ss.android.ugc.tiktok.tns.userrelation.block.api.BlockManager
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AFwS170S0000000_11_I1
import kotlin.jvm.internal.AwS137S1100000_11_I1
import kotlin.jvm.internal.AwS2S2301000_24_I1
import kotlin.jvm.internal.AwS35S1000000_11_I1
import kotlin.jvm.internal.AwS376S0200000_11_I1
import kotlin.jvm.internal.AwS379S0200000_14_I1
import kotlin.jvm.internal.AwS389S0200000_24_I1
import kotlin.jvm.internal.AwS43S0500000_24_I1
import kotlin.jvm.internal.AwS514S0100000_11_I1
import kotlin.jvm.internal.AwS558S0100000_24_I1
import online.lihon.tiktok.R

class BlockServiceImpl : IBlockService {
    override fun showBlockLimitDialog(activity: HostActivity) {
        val blockPrefs = BlockPrefs()
        // The static flag is checked first. When it is set, only a toast is shown and neither the
        // preferences nor the setting are read.
        if (BlockPrefs.isTimeLimited) {
            ToastBuilder(activity).apply {
                setTextRes(2131827919)
            }.show()
        } else {
            val sharedPreferences = blockPrefs.sp
            // The stored value is in seconds. The difference from the current seconds is divided
            // by 60 to give whole minutes. A missing key defaults to 0, which makes the elapsed
            // value the minutes since the epoch.
            val elapsedTime = (System.currentTimeMillis() / 1000 - 
                sharedPreferences.getLong("block_limit_dialog_timestamp", 0L)) / 60

            // The reset runs only when the compliance debug service is found.
            ServiceManager.get().getService(IComplianceDebugService::class.java)?.reset()
            
            // A plain message dialog appears when the setting is false or fewer than 480 minutes
            // have passed. For example, with now at 100000 s and 90000 s stored, 166 minutes gives
            // the dialog. With 70000 s stored, 500 minutes gives the confirm sheet if the setting
            // is true.
            if (!SettingsManager2.instance().getBoolean(31744, "enable_release_block_for_users", true, false) || 
                elapsedTime < 480) {
                val dialogBuilder = DialogBuilder3(activity).apply {
                    setMessageRes(2131846231)
                    DialogHelper3.setCancelListener(this, AwS558S0100000_24_I1(activity, 744))
                }
                val dialogShower = DialogShower(dialogBuilder)
                dialogShower.show()
            } else {
                val confirmDialogBuilder = ConfirmDialogBuilder().apply {
                    title = activity.getString(2131827923)
                    setMessage(activity.getString(2131827922))
                    // The positive listener receives the same blockPrefs instance whose sheet
                    // field is set below.
                    setPositive(activity.getString(2131827917), AwS389S0200000_24_I1(blockPrefs, activity, 186))
                    setNegative(activity.getString(2131827916), AwS558S0100000_24_I1(activity, 742))
                    cancelable = true
                }
                val sheet: TuxSheet? = confirmDialogBuilder.build().dialog
                // Stored on blockPrefs before showing. The show is skipped when the builder yields
                // a null dialog.
                blockPrefs.sheet = sheet
                sheet?.show(activity.getSupportFragmentManager(), "BlockLimitDialog")
            }
        }
    }

    /**
     * Types 1 and 2 map to two different resource strings. Any other value, including 0, returns
     * defaultValue unchanged.
     */
    override fun getBlockLabel(user: User, defaultValue: String): CharSequence {
        return when {
            user.fpBlockByType == 1 -> ResourceStrings3.getString(2131821743)
            user.fpBlockByType == 2 -> ResourceStrings3.getString(2131821742)
            else -> defaultValue
        }
    }

    override fun showUnblockDialog(context: Context, nickname: String, onCancel: Function0<Unit>, onConfirm: Function1<Boolean, Unit>) {
        val booleanRef = BooleanRef()
        val builder = ConfirmDialogBuilder().apply {
            title = context.getString(2131838702, nickname)
            setMessage(context.getString(2131838701, nickname))
            autoDismiss = true
            setPositive(context.getString(R.string.unBlock), AwS379S0200000_14_I1(onConfirm, booleanRef, 122))
            setNegative(context.getString(2131838698), AwS558S0100000_24_I1(onCancel, 745))
            cancelable = true
        }
        val dialog = builder.build()
        dialog.setMode(0)
        val sheet = dialog.dialog
        // The sheet is shown only if the context resolves to an activity with a non-null fragment
        // manager. Otherwise nothing appears and no callback runs.
        val activity = ContextUtils.findActivity(context)
        activity?.getSupportFragmentManager()?.let { 
            sheet.show(it, "block_user_sheet") 
        }
    }

    override fun showBlockSettingsSheet(context: Context, nickname: String, content: String, onConfirm: Function1<Boolean, Unit>) {
        // Shared state: it is set from the switch's build result, handed to the toggle listener,
        // and later passed with onConfirm to the positive listener.
        val booleanRef = BooleanRef()
        val builder = ConfirmDialogBuilder().apply {
            title = ViewUtils.formatString(context.getString(2131838697), arrayOf<Any>(nickname))
            setItems(arrayOf(
                SheetItem(R.raw.icon_danmu_slash_fill, null, context.getString(2131838691), AttrResolver.resolveColor(R.attr.a2d, context), 2),
                SheetItem(R.raw.icon_bell_slash_fill, null, context.getString(2131838692), AttrResolver.resolveColor(R.attr.a2d, context), 2),
                SheetItem(R.raw.icon_eye_fill, null, context.getString(2131838693), AttrResolver.resolveColor(R.attr.a2d, context), 2),
                SheetItem(R.raw.icon_gear_fill, null, context.getString(2131838694), AttrResolver.resolveColor(R.attr.a2d, context), 2)
            ))
        }
        val accessoryHolder = AccessoryHolder(context, null, 6).apply {
            setBackground(
                GradientDrawableBuilder().apply {
                    radius = DpConverter.dp(8)
                    color = AttrResolver.resolveColor(R.attr.a21, context)
                    colorAttr = R.attr.a21
                }.build(context)
            )
            setWithSeparator(false)
            setSubtitle(context.getString(2131838696))
            setTitle(context.getString(2131838695))

            val switchAccessory: ToggleAccessory = SwitchAccessory(context).apply {
                // The switch starts on only when the lazily held type equals 1. The value is cast
                // to Number, so it must be numeric.
                setOn((BlockTypeHolder.lazyType.value as Number).toInt() == 1)
                booleanRef.element = build()
                setOnToggle(BlockToggleListener(booleanRef))
            }
            setAccessory(switchAccessory)
            setInset(InsetSize.PADDING_16)
        }

        // Width -1 and height -2 are MATCH_PARENT and WRAP_CONTENT. Margins are 32dp on both
        // sides, 0 at the top and 16dp at the bottom, converted to pixels.
        val layoutParams: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(-1, -2).apply {
            setMargins(
                DensityUtils.toPx(DpConverter.dp(32)),
                0,
                DensityUtils.toPx(DpConverter.dp(32)),
                DensityUtils.toPx(DpConverter.dp(16))
            )
        }
        ViewUtils.setLayoutParams(accessoryHolder, layoutParams)
        
        builder.customContent = accessoryHolder
        builder.autoDismiss = true
        // Set after the custom content, so the positive action carries the same booleanRef the
        // switch writes to.
        builder.setPositive(context.getString(R.string.eq1), AwS379S0200000_14_I1(onConfirm, booleanRef, 121))
        
        val dialog = builder.build()
        // Set on the built dialog rather than the builder, with content passed to the listener.
        dialog.dialog.confirmListener = BlockConfirmCancelListener(content)
        dialog.setMode(0)
        
        val sheet = dialog.dialog
        val activity = ContextUtils.findActivity(context)
        activity?.getSupportFragmentManager()?.let { 
            sheet.show(it, "block_user_sheet") 
        }
    }

    override fun observeBlockState(context: Context, userId: String, source: String, onSuccess: AwS514S0100000_11_I1, onError: AFwS170S0000000_11_I1) {
        BlockManager.javaClass
        // If no handle is returned for this user, nothing is subscribed and neither callback ever
        // runs. Otherwise the error listener, the default scheduler and the success listener are
        // bound in that order, each callback paired with context.
        BlockManagerHolder.getBlockHandle(userId, 2, source)?.let { handle ->
            EventBinder.bind(handle, AwS376S0200000_11_I1(context, onError, 23), EventBinder.defaultScheduler, AwS376S0200000_11_I1(context, onSuccess, 24))
        }
    }

    override fun showUnblockConfirm(context: Context?, user: User, cancelString: String?, content: Function0<Unit>, onUnblockSuccess: Function1<Throwable, Unit>) {
        // A null context shows nothing and calls neither callback.
        context?.let {
            val title = it.getResources().getString(2131821680, user.uniqueId)
            // A null or empty cancelString falls back to a default resource message. Any other
            // value is used as the message text as it is.
            val message = if (TextUtils.isEmpty(cancelString)) 
                it.getResources().getString(2131821678) 
            else 
                cancelString

            val builder = DialogBuilder3(it).apply {
                setTitle(title)
                setMessage(message)
                // The cancel listener receives the context twice, plus the user, onUnblockSuccess
                // and content. The dialog itself does not call those callbacks directly.
                DialogHelper3.setCancelListener(this, AwS43S0500000_24_I1(it, user, onUnblockSuccess, it, content, 4))
            }
            DialogShower(builder).show()
        }
    }

    override fun showBlockConfirm(context: Context, user: User, cancelString: String, reason: String, onBlock: AwS137S1100000_11_I1, onBlockFailed: AwS35S1000000_11_I1) {
        // The title is formatted with user.uniqueId. Every caller value except the user goes only
        // into the cancel listener.
        val builder = DialogBuilder3(context).apply {
            setTitle(context.getResources().getString(2131821735, user.uniqueId))
            setMessage(context.getResources().getString(2131821733))
            DialogHelper3.setCancelListener(this, AwS2S2301000_24_I1(cancelString, reason, onBlockFailed, context, onBlock, 1))
        }
        DialogShower(builder).show()
    }
}
