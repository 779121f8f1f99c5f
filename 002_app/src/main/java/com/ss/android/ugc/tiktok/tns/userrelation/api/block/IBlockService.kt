/*
 * Declares block-related UI entry points. These cover a block-limit notice, unblock and block
 * confirmations, a settings sheet, a label lookup and observing a user's block state. Callers pass
 * a context and callbacks, either as Kotlin function types or as the specific callback classes in
 * the signatures.
 */
package com.ss.android.ugc.tiktok.tns.userrelation.api.block

import android.content.Context
import app.ui.HostActivity
import com.ss.android.ugc.aweme.profile.model.User
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AFwS170S0000000_11_I1
import kotlin.jvm.internal.AwS137S1100000_11_I1
import kotlin.jvm.internal.AwS35S1000000_11_I1
import kotlin.jvm.internal.AwS514S0100000_11_I1

interface IBlockService {
    fun showBlockLimitDialog(context: HostActivity)
    /**
     * In BlockServiceImpl, label is returned unchanged unless the user's fpBlockByType is 1 or 2.
     */
    fun getBlockLabel(user: User, label: String): CharSequence
    /**
     * BlockServiceImpl formats the uid argument into the dialog's title and message.
     */
    fun showUnblockDialog(context: Context, uid: String, onCancel: Function0<Unit>, onConfirm: Function1<Boolean, Unit>)
    fun showBlockSettingsSheet(context: Context, uid: String, content: String, onRestrict: Function1<Boolean, Unit>)
    fun observeBlockState(context: Context, uid: String, errorTip: String, onBlockStateChanged: AwS514S0100000_11_I1, onError: AFwS170S0000000_11_I1)
    fun showUnblockConfirm(context: Context?, user: User, errorTip: String?, onConfirm: Function0<Unit>, onError: Function1<Throwable, Unit>)
    fun showBlockConfirm(context: Context, user: User, errorTip: String, content: String, onConfirm: AwS137S1100000_11_I1, onError: AwS35S1000000_11_I1)
}
