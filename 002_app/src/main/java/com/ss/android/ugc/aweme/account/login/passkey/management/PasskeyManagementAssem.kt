/*
 * Builds the passkey management content. onViewCreated finds the host activity and prepares a
 * description text whose link phrase is clickable, colored, bold and followed by a chevron icon.
 * It also sets up the credential list, a loading dialog, an empty-state model and two prebuilt
 * dialogs, then subscribes to three events of PasskeyManagementViewModel. onStart reads that view
 * model's state. Every lateinit field is set only in onViewCreated and only when a host is found,
 * so all of them depend on that call.
 */
package com.ss.android.ugc.aweme.account.login.passkey.management

import android.graphics.Rect
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.assem.arch.view.UIContentAssem
import app.ui.ActionButton2
import app.ui.AssemVMFactory
import common.AttrResolver
import common.ClosePageEvent
import common.CredentialAdapter
import common.CredentialsLoadedEvent
import common.DefaultVMArgs
import app.ui.DialogBuilder3
import app.ui.DialogHelper3
import app.ui.DialogShower
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.DrawableBuilder
import app.ui.FragmentUtils3
import app.ui.IconSpan
import app.ui.LinkMovementHelper
import common.LinkSpan
import app.ui.LoadingDialog3
import app.ui.NoopComponentMarker
import app.ui.NullListener
import common.ShowDialogEvent
import common.StatusModel
import common.StringBuilderUtils
import app.ui.SubscribeHelper
import app.ui.TuxIconParams
import common.ViewModelDefaults
import common.ViewUtils
import online.lihon.tiktok.R

class PasskeyManagementAssem : UIContentAssem() {
    /**
     * Created through AssemVMFactory, with the view model's class name supplied as its key.
     */
    val vm: PasskeyManagementViewModel by run {
        val modelClass = PasskeyManagementViewModel::class
        AssemVMFactory.create(
            this,
            AssemVMFactory.ownerProvider(this, modelClass),
            NoopComponentMarker,
            ViewModelDefaults.DEFAULT,
            { modelClass.java.name },
            DefaultVMArgs,
            null,
            true
        )
    }
    /**
     * These five views are found under LJJIZ() on first use and then cached, so none may be read
     * before that root view exists.
     */
    private val titleView by lazy { LJJIZ().findViewById<TextView>(R.id.title) }
    private val subtitleView by lazy { LJJIZ().findViewById<TextView>(R.id.subtitle) }
    private val descriptionView by lazy { LJJIZ().findViewById<TextView>(R.id.description) }
    private val recyclerView by lazy { LJJIZ().findViewById<RecyclerView>(R.id.recycler_view) }
    private val addButton by lazy { LJJIZ().findViewById<ActionButton2>(R.id.add_button) }
    private lateinit var loadingView: LoadingDialog3
    private lateinit var emptyStateData: StatusModel
    private lateinit var confirmDeleteDialog: DialogShower
    private lateinit var secondaryDialog: DialogShower
    private lateinit var prefixText: String
    private lateinit var linkText: android.text.SpannableStringBuilder

    // onStart has a body, so the assem framework must dispatch it
    override fun get_assem_onStart_isOnStartEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val activity = FragmentUtils3.findHost(this)
        // With no host nothing below runs and every lateinit field stays unset; reading one later
        // throws UninitializedPropertyAccessException.
        if (activity != null) {
            val word = activity.getString(2131821321)
            val word2 = activity.getString(2131821322)
            // word2 must occur inside word: if indexOf returns -1, substring(0, -1) throws and the
            // rest of the setup is skipped. prefixText keeps the text before the phrase.
            val idx = word.indexOf(word2)
            val prefix = word.substring(0, idx)
            this.prefixText = prefix
            val combined = StringBuilderUtils.obtain()
            combined.append(word)
            // The trailing space gives the chevron a character to sit on. Example: a 20-char word
            // with a 6-char word2 at 14 gives end = 20 and a 21-char builder, so the icon span
            // covers 20..21, which is the added space.
            combined.append(' ')
            val builder1 = StringBuilderUtils.release(combined)
            val sb = SpannableStringBuilder(builder1)
            val idx2 = word.indexOf(word2)
            val end = idx2 + word2.length
            val params = TuxIconParams().apply {
                iconRes = R.raw.icon_chevron_right_fill_ltr
                tintAttr = R.attr.a2g
            }
            val drawable = params.build(activity)
            val arr1DP = DpConverter.dp(1.5)
            val arr1px = DimenUtils.toPx(arr1DP)
            val arr2DP = DpConverter.dp(1.5)
            val arr2px = DimenUtils.toPx(arr2DP)
            val arr2DP2 = DpConverter.dp(10.5)
            val arr2px2 = DimenUtils.toPx(arr2DP2)
            val arr3DP = DpConverter.dp(10.5)
            // Bounds run from 1.5dp to 10.5dp on both axes, so the chevron is drawn 9dp square and
            // inset 1.5dp from the span's origin.
            val rect = Rect(
                arr1px,
                arr2px,
                arr2px2,
                DimenUtils.toPx(arr3DP)
            )
            drawable.bounds = rect
            val spanIcon = IconSpan(drawable, 2)
            try {
                // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does not
                // join the span. Each setSpan has its own try, so a bad range drops only that
                // span.
                sb.setSpan(spanIcon, end, end + 1, 33)
            } catch (e: Throwable) {
                // no-op
            }
            val spanLink = LinkSpan(this)
            try {
                // The link, color and bold spans all cover idx2 to end, which is exactly the word2
                // phrase and not the chevron after it.
                sb.setSpan(spanLink, idx2, end, 33)
            } catch (e: Throwable) {
                // no-op
            }
            val colorRes = AttrResolver.resolveColor(R.attr.a2g, activity)
            // If the a2g color cannot be resolved, the phrase keeps the default text color but
            // still gets the link and bold spans.
            if (colorRes != null) {
                val span2 = ForegroundColorSpan(colorRes)
                try {
                    sb.setSpan(span2, idx2, end, 33)
                } catch (e: Throwable) {
                    // no-op
                }
            }
            // Style 1 is Typeface.BOLD.
            val span3 = StyleSpan(1)
            try {
                sb.setSpan(span3, idx2, end, 33)
            } catch (e: Throwable) {
                // no-op
            }
            this.linkText = sb
            this.descriptionView.setMovementMethod(LinkMovementHelper)
            // LinearLayoutManager(activity) lays the credentials out as a vertical list.
            val layout = LinearLayoutManager(activity)
            val adapter = CredentialAdapter(
                LJJIZ().context
            )
            this.recyclerView.setLayoutManager(layout)
            this.recyclerView.setAdapter(adapter)
            ViewUtils.setOnClickListener(this.addButton, View.OnClickListener { })
            val loading = LoadingDialog3(activity)
            this.loadingView = loading
            // Non-cancelable, so back presses and outside taps cannot dismiss it; only code can
            // close it.
            loading.setCancelable(false)
            // Built once and kept in emptyStateData. Both action lambdas are empty and the close
            // action is NullListener.
            val status = StatusModel()
            val icon = DrawableBuilder().apply {
                iconRes = R.drawable.ns
            }.build(activity)
            status.statusType = 2
            status.icon = icon
            status.title = activity.getString(2131821297)
            status.message = activity.getString(2131821296)
            status.primaryAction = { }
            status.secondaryAction = { }
            status.closeAction = NullListener
            this.emptyStateData = status
            val dlg1 = DialogBuilder3(activity)
            dlg1.setTitle(activity.getString(2131821315))
            dlg1.setMessage(activity.getString(2131821316))
            DialogHelper3.configure(dlg1) { }
            dlg1.setOnCancel { }
            // Both dialogs are built once here and wrapped in DialogShower, so each later display
            // reuses the same builder.
            this.confirmDeleteDialog = DialogShower(dlg1)
            val dlg2 = DialogBuilder3(activity)
            dlg2.setTitle(activity.getString(2131821290))
            dlg2.setMessage(activity.getString(2131821291))
            DialogHelper3.configure(dlg2) { }
            dlg2.setOnCancel { }
            this.secondaryDialog = DialogShower(dlg2)
            val vm1 = this.vm
            // The three subscriptions pass the same arguments and differ only in the event: dialog
            // requests, loaded credentials and page close.
            SubscribeHelper.subscribe(
                this,
                vm1,
                ShowDialogEvent,
                null,
                { },
                6
            )
            val vm2 = this.vm
            SubscribeHelper.subscribe(
                this,
                vm2,
                CredentialsLoadedEvent,
                null,
                { },
                6
            )
            val vm3 = this.vm
            SubscribeHelper.subscribe(
                this,
                vm3,
                ClosePageEvent,
                null,
                { },
                6
            )
        }
    }

    /**
     * Runs withState after super.onStart each time the assem starts.
     */
    override fun onStart() {
        super.onStart()
        val model = this.vm
        model.withState { }
    }
}
