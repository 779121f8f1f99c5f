package com.ss.android.ugc.aweme.account.loginapproval

import app.ui.ActionButton2
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.EventTracker2
import app.ui.FragmentHost
import app.ui.PageAnnotation
import app.ui.ParamBuilder
import app.ui.PowerHostDispatcher
import app.ui.ServiceLocator3
import app.ui.UserService2
import app.ui.ViewUtils

import listeners.ClickListener2

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView

import java.util.Locale

import kotlin.jvm.internal.AFwS198S0000000_27_I1

import online.lihon.tiktok.R

/** 设备认证确认联系方式页 */
@PageAnnotation
class ConfirmContactFragment : BaseFragment(), FragmentHost {
    var closeIcon: TuxIconView? = null
    var unlinkButton: ActionButton2? = null
    var titleView: TuxTextView? = null
    var mode: String = "phone"
    var maskedValueView: TuxTextView? = null
    var maskedValue: String? = null
    var subtitleView: TuxTextView? = null
    var enterFrom: String? = null
    var confirmButton: ActionButton2? = null

    override fun onHostDestroy() {}

    override fun onHostRestoreState(bundle: Bundle?) {}

    override fun onHostAttach(activity: android.app.Activity?) {}

    // 上报返回事件后离开当前页面
    override fun onHostBackPressed() {
        trackExit("back")
        goBackOrMain()
    }

    override fun onCreate(bundle: Bundle?) {
        initComponents(AFwS198S0000000_27_I1.`get$arr$`(25))
        super.onCreate(bundle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View? {
        val root = ViewUtils.inflate(inflater, R.layout.xd, container, false)
        // 绑定 ViewTree 所有者，出错时仍返回布局
        runCatching {
            root?.apply {
                ViewTreeLifecycleOwner.set(this, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(this, this@ConfirmContactFragment)
                setTag(R.id.view_tree_saved_state_registry_owner, this@ConfirmContactFragment)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return root
    }

    // 按 mode 切换手机号/邮箱文案，优先展示当前账号绑定的值
    fun bindContent() {
        val isPhone = mode != "email"
        if (isPhone) {
            titleView?.text = getString(2131831109)
            subtitleView?.text = getString(2131831108)
            confirmButton?.text = getString(2131831106)
            unlinkButton?.text = getString(2131831107)
        } else {
            titleView?.text = getString(2131831102)
            subtitleView?.text = getString(2131831101)
            confirmButton?.text = getString(2131831099)
            unlinkButton?.text = getString(2131831100)
        }

        val user = (ServiceLocator3.userService() as UserService2).getCurUser()
        val value = when {
            isPhone -> user?.getBindPhone()
            else -> user?.getEmail()
        }?.takeIf { it.isNotBlank() } ?: maskedValue
        maskedValueView?.text = value.orEmpty()
    }

    override fun onActivityFinish() {}

    override fun onActivityKeyDown(keyCode: Int, event: KeyEvent?): Boolean? = null

    override fun onActivityKeyLongPress(keyCode: Int, event: KeyEvent?): Boolean? = null

    override fun onActivityKeyUp(keyCode: Int, event: KeyEvent?): Boolean? = null

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        parseIntent(activity?.intent)
        closeIcon = view.findViewById<TuxIconView>(R.id.bsg)
        titleView = view.findViewById<TuxTextView>(R.id.title)
        subtitleView = view.findViewById<TuxTextView>(R.id.g0e)
        maskedValueView = view.findViewById<TuxTextView>(R.id.orn)
        confirmButton = view.findViewById<ActionButton2>(R.id.dvm)
        unlinkButton = view.findViewById<ActionButton2>(R.id.unlink_button)

        bindContent()

        closeIcon?.let {
            ViewUtils.setOnClick(it, ClickListener2(this, 40))
        }
        confirmButton?.let {
            ViewUtils.setOnButtonClick(it, ClickListener2(this, 41))
        }
        unlinkButton?.let {
            ViewUtils.setOnButtonClick(it, ClickListener2(this, 42))
        }

        val tracker = ParamBuilder().apply {
            putEncoded("enter_from", enterFrom)
            putEncoded("mode", mode)
        }
        EventTracker2.onEvent("device_approval_confirm_contact_show", tracker.values)
    }

    // 新 Intent 到达时重新解析参数并刷新文案
    override fun onHostNewIntent(intent: Intent?) {
        parseIntent(intent)
        bindContent()
    }

    override fun onHostActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        PowerHostDispatcher.dispatchActivityResult(this, requestCode, resultCode, data)
    }

    override fun onHostVisibilityChanged(visible: Boolean) {}

    // 依次从 Intent extra、Intent data 的查询参数和 arguments 中读取页面参数
    fun parseIntent(intent: Intent?) {
        val args = arguments
        val modeValue = intent?.let {
            (try { it.getStringExtra("mode") } catch (e: Exception) { null })
                ?: it.data?.let { data ->
                    UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(data, "mode")
                }
        }
            ?: args?.getString("mode")
            ?: "phone"
        mode = modeValue.lowercase(Locale.ROOT)
        maskedValue = intent?.let {
            (try { it.getStringExtra("masked_value") } catch (e: Exception) { null })
                ?: it.data?.let { data ->
                    UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(data, "masked_value")
                }
        }
            ?: args?.getString("masked_value")

        enterFrom = intent?.let {
            (try { it.getStringExtra("enter_from") } catch (e: Exception) { null })
                ?: it.data?.let { data ->
                    UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(data, "enter_from")
                }
                ?: (try { it.getStringExtra("from") } catch (e: Exception) { null })
                ?: it.data?.let { data ->
                    UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(data, "from")
                }
        }
            ?: args?.getString("enter_from")
            ?: args?.getString("from")
    }

    // 任务栈根页面时跳转主页，否则直接关闭
    fun goBackOrMain() {
        val activity = activity
        val shouldReturn = activity?.isTaskRoot == true

        if (shouldReturn) {
            val route = SmartRouter.buildRoute(context, "aweme://main")
            route.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            route.open()
        } else {
            activity?.finish()
        }
    }

    // 上报退出事件
    fun trackExit(action: String) {
        val tracker = ParamBuilder().apply {
            putEncoded("enter_from", enterFrom)
            putEncoded("mode", mode)
            putEncoded("action", action)
        }
        EventTracker2.onEvent("device_approval_confirm_contact_exit", tracker.values)
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiQvKiAmJjFiJSHELIOSA0ISstOT8hJzMtJWEQJysqID0+CyoiPS4wPAM+KCg+LSs4"
    }
}
