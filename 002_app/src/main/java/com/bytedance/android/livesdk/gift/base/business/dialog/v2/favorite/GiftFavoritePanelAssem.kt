/*
 * Builds the gift favorite editing panel when its view is created. It finds the child views and
 * wires the close, save, tips and action clicks to the view model. It fills two four-column grids
 * from the view model's current state: an editable favorite list with drag reordering, and a
 * featured list. After that first fill, subscriptions on the view model keep both adapters, the
 * action view's enabled flag and the featured count area in step with later changes. Panel
 * parameters come from an ability lookup and the view model from an assem factory, both read
 * through the two getters at the bottom.
 */
package com.bytedance.android.livesdk.gift.base.business.dialog.v2.favorite

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import app.AbilityLazy
import app.AbilityLocator
import app.AbilityProvider
import app.ui.ActionButton3
import app.ui.AlphaViewWrapper
import app.ui.AssemVMFactory
import app.DefaultViewModelScope
import app.DragTouchHelper
import app.ui.EventFactory
import app.FavoriteActionEvent
import app.FavoriteDragCallback
import app.FavoriteGiftAdapter
import app.ui.FavoriteGiftController
import app.ui.FavoriteGiftItem
import app.FavoriteItemAnimator
import app.FavoriteListEvent
import app.FavoritePanelParams
import app.FavoriteSelectionEvent
import app.FavoriteVmInitializer
import app.FeaturedCountEvent
import app.ui.FeaturedGiftTracker
import app.FeaturedListEvent
import app.FeaturedSpanSizeLookup
import app.ui.GiftRecyclerView
import app.ResourceUtils
import app.StyledTextView
import app.ui.SubscribeHelper
import app.ViewModelKeys
import app.ViewUtils
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import online.lihon.tiktok.R

class GiftFavoritePanelAssem : UIContentAssem() {

    var containerLayout: FrameLayout? = null
    var favoriteRecyclerView: GiftRecyclerView? = null
    var featuredRecyclerView: GiftRecyclerView? = null
    var favoriteActionView: StyledTextView? = null
    var titleTextView: ActionButton3? = null
    var emptyStateLayout: LinearLayout? = null
    var dividerView: View? = null
    var featuredTextView: StyledTextView? = null
    var favoriteAdapter: FavoriteGiftAdapter? = null
    var featuredAdapter: FavoriteGiftAdapter? = null
    /**
     * getFavoriteViewModel reads value from this one holder; the key lambda supplies the class's
     * fully qualified Java name.
     */
    val favoriteViewModelLazy: AssemVMLazy<GiftFavoriteViewModel> = GiftFavoriteViewModel::class.let { viewModelClass ->
        AssemVMFactory.lazyViewModel(
            this,
            AssemVMFactory.viewModelOwner(this, viewModelClass),
            DefaultViewModelScope.INSTANCE,
            ViewModelKeys.DEFAULT,
            { viewModelClass.java.name },
            FavoriteVmInitializer.INSTANCE,
            null,
            true
        )
    }
    /**
     * Background color, the maxed flag and the button type all come from this FavoritePanelParams
     * ability, read through getFavoritePanelState.
     */
    val panelStateProvider = AbilityLazy<FavoritePanelParams>(
        checkSupervisorPrepared(),
        AbilityProvider(this, FavoritePanelParams::class.java, null)
    )
    /**
     * This single controller is given to both adapters as their click listener, so taps in the
     * favorite and featured grids reach the same handler.
     */
    val favoriteGiftController = FavoriteGiftController(this)

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    override fun onParentSet() {
        super.onParentSet()
        // Registers this assem with the ability locator as soon as it gets a parent.
        AbilityLocator.attach(this)
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        // Later lookups go through containerLayout with safe calls, so if this id is missing those
        // steps are skipped rather than failing.
        containerLayout = rootView.findViewById(R.id.i6y)
        val panelParams = getFavoritePanelState()

        // The background changes only when the params carry a color; a null value keeps the
        // layout's own background.
        panelParams.backgroundColorValue?.let { bgColor ->
            containerLayout?.setBackgroundColor(bgColor)
        }

        containerLayout?.run {
            findViewById<TextView?>(R.id.i6l)?.text = ResourceUtils.getString(2131843233)
        }

        containerLayout?.run {
            findViewById<AlphaViewWrapper?>(R.id.i6j)?.let { closeView ->
                ViewUtils.setAlphaClickListener(closeView, View.OnClickListener {
                    getFavoriteViewModel().closePanel()
                })
            }
        }

        favoriteActionView = containerLayout?.findViewById(R.id.i6k)

        // The action view's enabled state follows the selection event, so it turns on or off as
        // the selection changes without further code here.
        SubscribeHelper.selectSubscribe(
            this,
            getFavoriteViewModel(),
            FavoriteSelectionEvent.INSTANCE,
            null,
            { enabled: Boolean ->
                favoriteActionView?.isEnabled = enabled
            },
            6
        )

        // The label is chosen once, while the view is built. The click handler below reuses that
        // string, so a later change to isFavoriteMaxed does not change the toast text.
        val actionButtonLabel = if (getFavoritePanelState().isFavoriteMaxed) {
            ResourceUtils.getString(2131845085)
        } else {
            ResourceUtils.getString(2131845084)
        }

        favoriteActionView?.let { actionView ->
            ViewUtils.setTextClickListener(actionView, View.OnClickListener {
                // A tap on the action view only shows the chosen label as a short toast.
                Toast.makeText(getContext_2(), actionButtonLabel, Toast.LENGTH_SHORT).show()
            })
        }

        titleTextView = rootView.findViewById<ActionButton3?>(R.id.eyy).apply {
            this?.setText(ResourceUtils.getString(2131842285))
        }

        titleTextView?.let { button ->
            ViewUtils.setButtonClickListener(button, View.OnClickListener {
                // The view stored as titleTextView is the one that triggers saveFavorites.
                getFavoriteViewModel().saveFavorites()
            })
        }

        // Both lists are read from the state as it is now, so the adapters are filled before the
        // subscriptions below deliver later changes.
        val favoriteList = getFavoriteViewModel().getState_2().favoriteList
        val featuredList = getFavoriteViewModel().getState_2().featuredList

        // --- Favorite List Setup ---

        rootView.findViewById<TextView?>(R.id.i7c)?.setText(ResourceUtils.getString(2131845075))
        rootView.findViewById<LiveIconView?>(R.id.i7d)?.let { iconView ->
            ViewUtils.setIconClickListener(iconView, View.OnClickListener {
                getFavoriteViewModel().showFavoriteTips()
            })
        }

        favoriteRecyclerView = rootView.findViewById(R.id.h37)

        val context = getContext_2()
        // Four columns with vertical scrolling turned off, so the favorite grid never scrolls
        // within itself.
        val unscrollableGridLayoutManager = object : GridLayoutManager(context, 4) {
            override fun canScrollVertically(): Boolean = false
        }
        favoriteRecyclerView?.layoutManager = unscrollableGridLayoutManager
        // The favorite adapter runs in edit mode, unlike the featured adapter built below with the
        // same controller.
        favoriteAdapter = FavoriteGiftAdapter(
            isFavoriteListInEditMode = true,
            clickListener = favoriteGiftController
        )
        favoriteAdapter?.submitItems(favoriteList)
        favoriteRecyclerView?.adapter = favoriteAdapter
        favoriteRecyclerView?.itemAnimator = FavoriteItemAnimator()

        // The non-null assertion holds because the adapter was assigned just above. The drag
        // callback operates on that adapter, so the adapter must exist before the helper is
        // attached.
        val touchHelper = DragTouchHelper(FavoriteDragCallback(favoriteAdapter!!))
        touchHelper.attach(favoriteRecyclerView)

        // Each later favorite list replaces the adapter's items; the initial list was already
        // submitted above.
        SubscribeHelper.selectSubscribe(
            this,
            getFavoriteViewModel(),
            FavoriteListEvent.INSTANCE,
            null,
            { list: List<FavoriteGiftItem> ->
                favoriteAdapter?.submitItems(list)
            },
            6
        )

        // --- Featured List Setup ---
        featuredAdapter = FavoriteGiftAdapter(
            isFavoriteListInEditMode = false,
            clickListener = favoriteGiftController
        )
        featuredAdapter?.submitItems(featuredList)

        featuredRecyclerView = rootView.findViewById(R.id.h4d)

        // This grid also has four columns, but FeaturedSpanSizeLookup sets how many spans each
        // featured item takes, and normal scrolling is kept.
        val layoutManager = GridLayoutManager(getContext_2(), 4).apply {
            spanSizeLookup = FeaturedSpanSizeLookup()
        }
        featuredRecyclerView?.layoutManager = layoutManager
        featuredRecyclerView?.adapter = featuredAdapter
        featuredRecyclerView?.itemAnimator = FavoriteItemAnimator()

        featuredRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            }
        })

        SubscribeHelper.selectSubscribe(
            this,
            getFavoriteViewModel(),
            FeaturedListEvent.INSTANCE,
            null,
            { list: List<FavoriteGiftItem> ->
                featuredAdapter?.submitItems(list)
            },
            6
        )

        dividerView = rootView.findViewById(R.id.gaw)
        featuredTextView = rootView.findViewById(R.id.i6_)
        emptyStateLayout = rootView.findViewById(R.id.i69)
        // The count text is set here, and again in the subscription below whenever the count is
        // under 4.
        featuredTextView?.text = getFavoriteViewModel().getFeaturedCountText()

        // With 4 or more featured gifts, the divider, the count text and the empty-state area are
        // hidden. For example, a count of 3 leaves them as laid out, while a count of 4 hides all
        // three.
        if (getFavoriteViewModel().getFeaturedCount() >= 4) {
            dividerView?.let { ViewUtils.setViewVisibility(View.GONE, it) }
            featuredTextView?.let { ViewUtils.setTextViewVisibility(it, View.GONE) }
            emptyStateLayout?.let { ViewUtils.setLayoutVisibility(View.GONE, it) }
        }

        // On each event the count is read from the view model, not from the event value. A count
        // of 2 refreshes the text and shows the three views; a count of 5 hides them and leaves
        // the text as it was.
        SubscribeHelper.selectSubscribe(
            this,
            getFavoriteViewModel(),
            FeaturedCountEvent.INSTANCE,
            null,
            { _: Any? ->
                if (getFavoriteViewModel().getFeaturedCount() < 4) {
                    featuredTextView?.text = getFavoriteViewModel().getFeaturedCountText()
                    dividerView?.visibility = View.VISIBLE
                    featuredTextView?.visibility = View.VISIBLE
                    emptyStateLayout?.visibility = View.VISIBLE
                } else {
                    dividerView?.visibility = View.GONE
                    featuredTextView?.visibility = View.GONE
                    emptyStateLayout?.visibility = View.GONE
                }
            },
            6
        )

        // buttonType from the params is attached to the show event along with the base and tracker
        // params, and the event is sent each time the view is created.
        val buttonType = getFavoritePanelState().buttonType
        EventFactory.create("edit_featured_area_edit_panel_show").apply {
            this.addBaseParams()
            FeaturedGiftTracker.appendParams(this)
            this.putParam(buttonType, "button_type")
        }.send()

        SubscribeHelper.selectSubscribe(
            this,
            getFavoriteViewModel(),
            FavoriteActionEvent.INSTANCE,
            null,
            { _: Any? -> },
            6
        )
    }

    /**
     * All code reaches the view model through this getter, so every caller reads from the same
     * lazy holder.
     */
    fun getFavoriteViewModel(): GiftFavoriteViewModel {
        return favoriteViewModelLazy.value
    }

    /**
     * Returns the params from the ability holder; onViewCreated calls it several times instead of
     * keeping the result.
     */
    fun getFavoritePanelState(): FavoritePanelParams {
        return panelStateProvider.value
    }
}
