package app.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import be.BaseComponent
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import kotlin.jvm.internal.AFwS144S0000000_23_I1
import kotlin.jvm.internal.AFwS191S0000000_23_I1
import Y.ARunnableS119S0100000_23_I1

class RevealSocialProofComponent(
    scene: ParentScene,
    override val diContainer: DiContainer,
) : BaseComponent(scene), AudioSlotApi, DiContainerOwner {

    private val shortVideoContext: ShortVideoContext by DiProvider.provide(diContainer, ShortVideoContext::class.java, null)

    private var loadStarted = false
    private var users: List<User>? = null
    private var lastUpdateTime = 0L
    private var isShown = false
    private var isStaticMode = false

    override val primaryProvider: () -> PrimaryProviderType = AFwS144S0000000_23_I1.`get$arr$`(257)
    override val secondaryProvider: () -> SecondaryProviderType = AFwS144S0000000_23_I1.`get$arr$`(258)

    private var visibilityCallback: (Boolean) -> Unit = AFwS191S0000000_23_I1.`get$arr$`(151)

    companion object {
        const val MAX_ITEMS = 8
    }

    // Starts the user load only once per component.
    private fun loadUsers() {
        if (loadStarted) {
            return
        }
        loadStarted = true
        CoroutineLauncher.launch(
            scope = lifecycleScope,
            block = FetchSocialProofCoroutine(this, null),
        )
    }

    // The hosting scene may not have a view yet; any failure means there is none.
    private fun findContentView(): View? {
        return try {
            sceneProvider().invoke().requireView()
        } catch (e: Exception) {
            null
        }
    }

    private fun hideWithAnimation() {
        if (!isShown) return
        isShown = false
        visibilityCallback(false)
        val view = findContentView()
        if (view == null) {
            hide()
            return
        }
        view.animate().alpha(0f).setDuration(250)
            .withEndAction(ARunnableS119S0100000_23_I1(this, 53))
            .start()
    }

    fun showWithAnimation() {
        if (isShown) return
        isShown = true
        show()
        visibilityCallback(true)
        val view = findContentView()
        if (view != null) {
            ViewUtils.setAlpha(view, 0f)
            view.animate().alpha(1f).setDuration(250).start()
        }
    }

    fun asApiHost(): AudioSlotApi = this

    override val apiComponent: ApiComponent
        get() = asApiHost()

    override fun onHidden() {
        isStaticMode = false
        hideWithAnimation()
    }

    override fun onUsersChanged() {
        isStaticMode = true
        if (users != null) {
            showWithAnimation()
        }
    }

    override fun onCreate() {
        super.onCreate()
        hide()
        loadUsers()
        isStaticMode = shortVideoContext.shootMode == 30
    }

    override fun setVisibilityCallback(visibilityCallback: (Boolean) -> Unit) {
        this.visibilityCallback = visibilityCallback
    }
}
