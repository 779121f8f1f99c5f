/*
 * Shows the green screen panel. It inflates the panel layout and subscribes to streams from a
 * GreenScreenOptionsViewModel obtained from the activity. Those subscriptions are kept in a
 * DisposableBag that is disposed when the view is destroyed. DisposableConfig.mode decides whether
 * that bag lives in a lazy delegate or in the public disposables field.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProviders
import online.lihon.tiktok.R

class GreenScreenPanelFragment : BasePanelFragment<GreenScreenPanelViewModel, GreenScreenPanelState>() {
    var disposables: DisposableBag? = null

    // A negative mode keeps the disposables in a lazily created bag
    val disposeMode: Int = DisposableConfig.mode

    private val optionsViewModel by lazy {
        // Obtained from the activity, so the panel shares this view model with anything else in
        // that activity that requests it.
        ViewModelProviders.of(requireActivity()).get(GreenScreenOptionsViewModel::class.java)
    }

    /**
     * Uses requireView(), so its first read must come after the view exists, as it does in
     * onViewCreated.
     */
    private val containerView by lazy {
        requireView().findViewById<FrameLayout>(R.id.hyi)
    }

    private val lazyDisposables = if (disposeMode < 0) lazy {
        DisposableBag()
    } else null

    /**
     * lazyDisposables is non-null exactly when the mode is negative, so the !! holds. In the other
     * mode the bag is created on the first call and then kept in disposables.
     */
    fun getDisposables(): DisposableBag = if (disposeMode < 0) {
        lazyDisposables!!.value
    } else {
        (disposables ?: DisposableBag().also { disposables = it })
    }

    override fun onCreatePanelView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): ViewGroup {
        return SystemApiProxy.inflate(layoutInflater, R.layout.iiz, viewGroup, false) as ViewGroup
    }

    override fun onDestroyView() {
        super.onDestroyView()
        getDisposables().let {
            if (!it.disposed)
                it.dispose()
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        BasePanelFragment.selectSubscribe(this, panelViewModel(), GreenScreenPanelState::selectedEffect) {
        }
        val bag = getDisposables()
        val selectOptionSubject = optionsViewModel.getSelectOptionSubject()
        bag.add(
            HiddenObservable(selectOptionSubject)
                .observeOn(MainThreadScheduler.get())
                .subscribe {
                }
        )
        getDisposables().add(
            optionsViewModel.optionChanges()
                .observeOn(MainThreadScheduler.get())
                .subscribe {
                }
        )
        SystemApiProxy.setOnClickListener(containerView) {
        }
    }

}
