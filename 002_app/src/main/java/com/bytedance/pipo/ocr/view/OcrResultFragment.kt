/*
 * Builds the screen that shows card details read by a scan, or an empty form for typing them by
 * hand, and feeds the entered values into OcrResultViewModel. onCreate must obtain the view model
 * first, because onCreateView seeds its rawText, rawExpiryDate and rawLanguage values, either with
 * empty strings in manual mode or from scanData, which therefore has to be assigned before the
 * view is created. Each of those three values that is non-null then yields one input item from the
 * OCR component, and the view model's state streams are observed to update those items and the
 * screen. The title, close button and next button are created in code and positioned with
 * ConstraintSet rules applied after each view is attached.
 */
package com.bytedance.pipo.ocr.view

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.ButtonStyle
import app.ui.ComponentHolder
import app.ui.ConstraintSetBuilder
import app.ui.ExtendedLayoutParams
import app.ui.LayoutListener
import app.ui.OcrResultViewModelFactory
import app.ui.TextResources
import app.ui.TextStyle
import app.ui.ThemeColors
import app.ui.ViewUtils
import com.bytedance.pipo.ocr.ocr.OcrResultViewModel
import kotlin.jvm.internal.AwS404S0200000_39_I1
import online.lihon.tiktok.R
import scandata.ScanData
import callback.ResultCallback
import listeners.ClickListener
import listeners.TaggedObserver

/**
 * OcrResultFragment
 * 
 * OCR识别结果展示页面
 * 核心功能：展示识别结果、支持手动输入
 */
open class OcrResultFragment : Fragment() {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: OcrResultViewModel

    /**
     * Read only inside onCreateView and only outside manual mode, so assigning it after the view
     * is built does not change the form.
     */
    var scanData: ScanData? = null
    var callback: ResultCallback? = null
    var dismissAction: (() -> Unit)? = null
    /**
     * Captured once when the fragment object is constructed, not when its view is created.
     */
    val createdAtMillis: Long = System.currentTimeMillis()

    // UI组件
    var themeColors: ThemeColors? = null
    /**
     * These stay null when ComponentHolder.ocrComponent() returns null, since each is taken from
     * that component's result.
     */
    var subTitleView: View? = null
    var securityTipsContainer: LinearLayoutCompat? = null
    var cardNumberItem: View? = null
    var expiryDateItem: View? = null
    var cardholderNameItem: View? = null
    var nextButtonView: View? = null

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // 初始化ViewModel
        val factory = OcrResultViewModelFactory()
        // Scoped to this fragment, so the provider returns the same instance for as long as the
        // fragment's ViewModelStore lives.
        viewModel = ViewModelProvider(this, factory).get(OcrResultViewModel::class.java)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 加载布局
        val root = ViewUtils.inflate(inflater, R.layout.caj, container, false)
        
        // 设置主题
        val host = activity
        // Without an attached activity themeColors stays null, and the close icon tint and divider
        // colour steps below are skipped.
        if (host != null) {
            themeColors = ComponentHolder.ocrComponent()?.setThemeAndGetColors(host)
        }
        
        // 初始化标题区域
        val headerContainer = root.findViewById<ConstraintLayout>(R.id.dnx)
        val titleText = ComponentHolder.ocrComponent()?.getTextView(requireContext())
            ?.createText(TextResources.get("pipo_payin_ocr_confirm"), TextStyle.SubTitle)
        
        if (titleText != null) {
            // ConstraintSet rules are keyed by view id, so the created title needs a real id
            // before it can be constrained.
            titleText.id = View.generateViewId()
        }
        subTitleView = titleText
        
        // 添加标题到容器
        subTitleView?.let { titleView ->
            ConstraintSetBuilder().apply {
                // clone copies the container's existing rules first so applyTo keeps them for the
                // other children; applyTo runs last so it covers the title added just before,
                // which is pinned on all four sides and so centred.
                clone(headerContainer)
                headerContainer.addView(titleView)
                constrainWidth(titleView.id, ViewGroup.LayoutParams.WRAP_CONTENT)
                constrainHeight(titleView.id, ViewGroup.LayoutParams.WRAP_CONTENT)
                connect(titleView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                connect(titleView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                connect(titleView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                connect(titleView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                applyTo(headerContainer)
            }
        }
        
        // 关闭按钮
        val closeBtn = root.findViewById<AppCompatImageView>(R.id.dnw)
        themeColors?.let { colors ->
            closeBtn.setColorFilter(colors.iconColor)
        }
        ViewUtils.setClickListener(closeBtn, ClickListener(this, 12))
        
        // 分隔线
        val dividerView = root.findViewById<View>(R.id.dny)
        themeColors?.let { colors ->
            dividerView.setBackgroundColor(colors.backgroundColor)
        }
        
        // 安全提示容器
        securityTipsContainer = root.findViewById(R.id.dnu)
        
        // 初始化扫描数据
        val args = arguments
        // Manual mode needs the "ocr_manually_input" argument to be true; a missing bundle or key
        // reads as false and falls through to scan mode. Empty strings rather than null make all
        // three input items appear, because each is built only for a non-null value.
        if (args != null && args.getBoolean(ARG_KEY_OCR_MANUALLY)) {
            // 手动输入模式
            viewModel.rawText.setValue("")
            viewModel.rawExpiryDate.setValue("")
            viewModel.rawLanguage.setValue("")
        } else {
            // 扫描结果模式
            scanData?.let { data ->
                viewModel.ocrResultText = data.cardNumber
                // Scanned fields are copied as given: expiry date into ocrResultTitle and
                // cardholder name into ocrResultSubtitle.
                viewModel.ocrResultTitle = data.expiryDate
                viewModel.ocrResultSubtitle = data.cardholderName
                
                // The card preview and security tips are handled only when the scan carries a
                // bitmap; otherwise the card container keeps the visibility set by the layout.
                data.cardImage?.let { image ->
                    // 设置卡片图片
                    val imageView = root.findViewById<AppCompatImageView>(R.id.dnr)
                    imageView?.setImageBitmap(image)
                    
                    // 显示卡片容器
                    val cardContainer = root.findViewById<CardView>(R.id.dns)
                    cardContainer?.let { card ->
                        ViewUtils.setVisibility(card, View.VISIBLE)
                    }
                    
                    // 显示安全提示（如果配置允许）
                    arguments?.getBoolean(ARG_KEY_SHOW_SECURITY_TIPS)?.let { show ->
                        if (show) {
                            // Reached only when an image exists and "showSecurityTips" is true;
                            // getBoolean yields false for a missing key.
                            securityTipsContainer?.let { container ->
                                ViewUtils.setVisible(container, View.VISIBLE)
                            }
                            
                            val tipsText = ComponentHolder.ocrComponent()?.getTextView(requireContext())
                                ?.createText(TextResources.get("pipo_payin_ocr_imagesafe"), TextStyle.Text)
                            
                            tipsText?.let { text ->
                                text.id = View.generateViewId()
                                val params = ExtendedLayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                ).apply {
                                    // The tip text sits at the container's bottom edge with an 8dp
                                    // start margin.
                                    gravity = Gravity.BOTTOM
                                    setMarginStart(dpToPx(8f))
                                }
                                ViewUtils.setLayoutParams(text, params)
                                securityTipsContainer?.addView(text)
                            }
                        }
                    }
                }
                
                // 更新ViewModel数据
                data.cardNumber?.let { viewModel.rawText.setValue(it) }
                // A null field skips its write, so that raw value keeps what it held before; if
                // that is null, the matching input item below is not built.
                data.expiryDate?.let { viewModel.rawExpiryDate.setValue(it) }
                data.cardholderName?.let { viewModel.rawLanguage.setValue(it) }
            }
        }
        
        // 输入表单容器
        val formContainer = root.findViewById<ViewGroup>(R.id.do0)
        
        // 卡号输入
        viewModel.rawText.getValue()?.let { cardNumber ->
            val ocrView = ComponentHolder.ocrComponent()?.getFormItem(requireContext())
            // The item is configured and added to formContainer only when both the form item and
            // its input are non-null, yet cardNumberItem and the observer are set in either case.
            val inputView = ocrView?.createInput(TextResources.get("pipo_common_payin_card_number"))
            
            ocrView?.let { view ->
                inputView?.let { inputItem ->
                    view.setInputMode(2) // 数字模式
                    view.setPlaceholder(TextResources.get("pipo_payin_ocr_card_placeholder"))
                    // Text changes go to AwS404S0200000_39_I1 with this form item and the
                    // fragment; each field passes its own number (18, 14, 16).
                    view.setOnTextChanged(AwS404S0200000_39_I1(view, this, 18))
                    view.setText(cardNumber)
                    view.setClearButton(false)
                    formContainer.addView(inputItem)
                }
            }
            
            cardNumberItem = inputView
            // The fragment is the lifecycle owner; each textState value reaches a TaggedObserver
            // bound to this field's form item.
            viewModel.textState.observe(this, TaggedObserver(ocrView, 9))
        }
        
        // 有效期输入
        viewModel.rawExpiryDate.getValue()?.let { expiryDate ->
            val ocrView = ComponentHolder.ocrComponent()?.getFormItem(requireContext())
            // Same build steps as the card number item, but in date input mode and fed by
            // rawExpiryDate.
            val inputView = ocrView?.createInput(TextResources.get("pipo_common_payin_expiry_date"))
            
            ocrView?.let { view ->
                inputView?.let { inputItem ->
                    view.setInputMode(4) // 日期模式
                    view.setPlaceholder(TextResources.get("pipo_payin_ocr_date_placeholder"))
                    view.setOnTextChanged(AwS404S0200000_39_I1(view, this, 14))
                    view.setText(expiryDate)
                    view.setClearButton(false)
                    formContainer.addView(inputItem)
                }
            }
            
            expiryDateItem = inputView
            // Expiry updates come from labelState, each card field observing a different stream.
            viewModel.labelState.observe(this, TaggedObserver(ocrView, 10))
        }
        
        // 持卡人名输入
        viewModel.rawLanguage.getValue()?.let { cardholderName ->
            val ocrView = ComponentHolder.ocrComponent()?.getFormItem(requireContext())
            // Cardholder name uses text input mode and is fed by rawLanguage, which holds the
            // scanned cardholder name.
            val inputView = ocrView?.createInput(TextResources.get("pipo_common_payin_cardholder_name"))
            
            ocrView?.let { view ->
                inputView?.let { inputItem ->
                    view.setInputMode(1) // 文本模式
                    view.setPlaceholder(TextResources.get("pipo_payin_ocr_name_placeholde"))
                    view.setOnTextChanged(AwS404S0200000_39_I1(view, this, 16))
                    view.setText(cardholderName)
                    view.setClearButton(false)
                    formContainer.addView(inputItem)
                }
            }
            
            cardholderNameItem = inputView
            viewModel.languageState.observe(this, TaggedObserver(ocrView, 11))
        }
        
        // 初始化底部按钮区域
        val bottomContainer = root.findViewById<ConstraintLayout>(R.id.dnt)
        val nextButton = ComponentHolder.ocrComponent()?.getButton(requireContext())
            ?.createButton(TextResources.get("pipo_common_next"), ButtonStyle.PRIMARY)
        
        if (nextButton != null) {
            nextButton.id = View.generateViewId()
            // ViewUtils.bindClickListener takes the listener first and the view second, the
            // reverse of setClickListener above.
            ViewUtils.bindClickListener(ClickListener(this, 14), nextButton)
        }
        nextButtonView = nextButton
        
        // 添加下一步按钮到底部容器
        nextButtonView?.let { nextView ->
            ConstraintSetBuilder().apply {
                clone(bottomContainer)
                bottomContainer.addView(nextView)
                // Width 0 means match constraints, so the button stretches between the 16dp start
                // and end margins; at density 2.0 a 360dp-wide container gives a button 328dp
                // wide.
                constrainWidth(nextView.id, 0)  // 宽度填充
                constrainHeight(nextView.id, ViewGroup.LayoutParams.WRAP_CONTENT)
                connect(nextView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, dpToPx(16f))
                connect(nextView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, dpToPx(16f))
                connect(nextView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                applyTo(bottomContainer)
                
                // 设置边距
                val params = nextView.layoutParams as ViewGroup.MarginLayoutParams
                // The cast holds because a child of a ConstraintLayout carries
                // ConstraintLayout.LayoutParams; this step adds 12dp above and below the button.
                params.setMargins(0, dpToPx(12f), 0, dpToPx(12f))
                ViewUtils.setLayoutParams(nextView, params)
            }
        }
        
        // 观察输入状态变化
        viewModel.validState.observe(this, TaggedObserver(this, 12))
        
        // 设置布局监听
        val viewTreeObserver = root.getViewTreeObserver()
        // Registered before the view is attached, so LayoutListener sees the root's first and
        // later layout passes.
        ViewUtils.addOnGlobalLayoutListener(viewTreeObserver, LayoutListener(root, this))
        
        // 设置生命周期和状态保存
        runCatching {
            // Registering these owners on the root lets views created in code find the lifecycle,
            // ViewModel store and saved-state owner. runCatching discards any exception, so a
            // failing step skips the rest of the block but the root is still returned; a host that
            // is not an ActivityHost is passed to ActivityBinder as null.
            ViewTreeLifecycleOwner.set(root, viewLifecycleOwner)
            ViewTreeViewModelStoreOwner.set(root, this)
            root.setTag(R.id.view_tree_saved_state_registry_owner, this)
            ActivityBinder.bind(activity as? ActivityHost)
        }
        return root
    }

    /**
     * Multiplies dp by the display density and truncates toward zero; at density 2.75, 16dp gives
     * 44.0 and so 44, and 12dp gives 33. Needs an attached fragment, as resources throws
     * otherwise.
     */
    fun dpToPx(dp: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            resources.displayMetrics
        ).toInt()
    }

    companion object {
        /**
         * Both keys are private, so callers must build the arguments bundle with these exact
         * literal strings.
         */
        private const val ARG_KEY_OCR_MANUALLY = "ocr_manually_input"
        private const val ARG_KEY_SHOW_SECURITY_TIPS = "showSecurityTips"
        
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWs8ID88ZiovO2HELIOSElISA7ZwAwOhcpOjo/PAM+KCg+LSs4"
    }
}
