/*
 * Builds a vertical section with a companion toggle row on top and a container of per-guest input
 * rows below, all generated from the guests list. rebuildGuests is the only path that turns guests
 * into views: it discards every row and entry view and recreates them, so changes to the list, to
 * maxGuestCount or to firstGuestRequired all go through it. Edits inside a row come back through
 * each entry's onChanged, which replaces the matching item in guests by id, and notifyChanged then
 * reports the toggle state with copied items. While suppressNotify is set, neither onChanged nor
 * onStructureChanged fires.
 */
package app.ui

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.bytedance.tux.input.TuxTextView
import java.util.UUID
import online.lihon.tiktok.R

/**
 * 게스트 목록 입력 뷰. 동행자 토글과 게스트별 이름 입력 행을 관리하며, [maxGuestCount] 가 1보다 크면
 * 게스트 추가/삭제 버튼을 노출한다.
 */
class GuestListView @JvmOverloads constructor(
    context: Context,
) : LinearLayout(context, null, 0) {

    /** 첫 번째 게스트 행이 필수인지. */
    var firstGuestRequired: Boolean = false
        set(value) {
            // Rows are rebuilt only once some exist, so setting this before the first build just
            // stores the value for the next rebuildGuests to read at index 0.
            if (field == value) return
            field = value
            if (guestViews.isNotEmpty()) rebuildGuests()
        }

    /** 동행자 여부 토글. */
    val companionSwitch = ToggleSwitch(context, null, 6)

    /** 게스트 행들을 담는 컨테이너. */
    val guestContainer = LinearLayout(context)

    /**
     * Source of the guest data; guestViews is rebuilt from it and follows the same order after
     * each rebuildGuests.
     */
    val guests = mutableListOf<GuestInfo>()
    val guestViews = mutableListOf<GuestEntryView>()

    /** 추가할 수 있는 게스트 명수 상한 (최소 1). */
    var maxGuestCount: Int = 1
        set(value) {
            // Values below 1 are clamped, so 0 or -3 become 1, which also removes the add and
            // remove buttons because those need a limit above 1.
            val newValue = if (value < 1) 1 else value
            if (field == newValue) return
            field = newValue
            // After init the companion row and the guest container are children, so from then on
            // any real change triggers a rebuild.
            if (childCount > 0) {
                rebuildGuests()
            }
        }

    /** 모든 게스트 행의 이름 필드 검증 패턴. */
    var namePattern: String = "^[a-zA-Z ]{3,60}$"
        set(value) {
            if (field == value) return
            field = value
            // Pushes the pattern into existing rows, whose own setters revalidate; rows built
            // later read it in rebuildGuests.
            guestViews.forEach { it.namePattern = value }
        }

    /**
     * Gets the toggle state and the list from copyGuests, so the receiver does not hold the
     * GuestInfo instances in guests.
     */
    var onChanged: ((hasCompanion: Boolean, guests: List<GuestInfo>) -> Unit)? = null

    /**
     * 게스트 행 구성이 다시 만들어졌을 때 호출된다.
     */
    var onStructureChanged: (() -> Unit)? = null
    /**
     * When true, notifyChanged returns early and rebuildGuests skips onStructureChanged.
     */
    var suppressNotify = false

    init {
        orientation = VERTICAL

        // 동행자 토글 행
        val companionRow = LinearLayout(context)
        companionRow.orientation = HORIZONTAL
        companionRow.gravity = Gravity.CENTER_VERTICAL
        val companionLabel = TuxTextView(context, null, 6, 0)
        companionLabel.setTuxFont(52)
        companionLabel.setTextColor(ThemeAttrs.resolveColor(R.attr.a2a, companionLabel.context) ?: 0)
        companionLabel.text = companionLabel.context.getString(2131859435)
        val labelParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
        labelParams.marginStart = Rounding.roundToInt(Dimens.dpToPx(4))
        companionRow.addView(companionLabel, labelParams)
        companionSwitch.setShape(1)
        ViewCalls.setOnCheckedChangeListener(companionSwitch, CompanionToggleListener(this))
        val switchParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        switchParams.marginStart = Rounding.roundToInt(Dimens.dpToPx(12))
        companionRow.addView(companionSwitch, switchParams)
        addView(companionRow, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        guestContainer.orientation = VERTICAL
        addView(guestContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = Rounding.roundToInt(Dimens.dpToPx(16))
        })
    }

    /**
     * Each item is copied, so the returned list shares no GuestInfo instance with guests.
     */
    fun copyGuests(): List<GuestInfo> =
        guests.map { it.copy() }

    fun notifyChanged() {
        if (suppressNotify) return
        onChanged?.invoke(companionSwitch.isChecked, copyGuests())
    }

    fun rebuildGuests() {
        // Clearing both the container and guestViews first leaves guestViews holding only the rows
        // appended by the loop below, one per guest in list order.
        ViewCalls.removeAllViews(guestContainer)
        guestViews.clear()

        guests.forEachIndexed { index, guest ->
            val row = LinearLayout(context).apply {
                orientation = VERTICAL
                ViewCalls.setLayoutParams(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                    // Only rows after the first get a top gap, so the first row sits directly
                    // under the container's own 16dp margin.
                    if (index > 0) topMargin = Rounding.roundToInt(Dimens.dpToPx(16))
                })
            }

            row.addView(LinearLayout(context).apply {
                orientation = HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                addView(TuxTextView(context, null, 6, 0).apply {
                    setTuxFont(52)
                    setTextColor(ThemeAttrs.resolveColor(R.attr.a2a, context) ?: 0)
                    // The label number is one-based: index 0 shows 1, index 2 shows 3.
                    text = context.getString(2131859438, index + 1)
                }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
                // 여러 명을 받을 수 있을 때만: 첫 행에는 "추가", 나머지 행에는 "삭제" 버튼을 둔다.
                if (maxGuestCount > 1) {
                    addView(TuxTextView(context, null, 6, 0).apply {
                        setTuxFont(51)
                        setTextColor(ThemeAttrs.resolveColor(R.attr.a2g, context) ?: 0)
                        setPadding(
                            Rounding.roundToInt(Dimens.dpToPx(8)),
                            Rounding.roundToInt(Dimens.dpToPx(4)),
                            0,
                            Rounding.roundToInt(Dimens.dpToPx(4))
                        )
                        // Only the first row gets the add button; a click appends an empty guest
                        // with a fresh random id, rebuilds, then notifies. With maxGuestCount 3
                        // and three guests the click does nothing and the button is GONE.
                        if (index == 0) {
                            text = context.getString(2131859419)
                            ViewCalls.setOnClickListener(this, View.OnClickListener {
                                if (guests.size < maxGuestCount) {
                                    guests.add(GuestInfo(UUID.randomUUID().toString(), null, "", ""))
                                    rebuildGuests()
                                    notifyChanged()
                                }
                            })
                            ViewCalls.setVisibility(this, if (guests.size < maxGuestCount) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            })
                        } else {
                            text = context.getString(2131859461)
                            ViewCalls.setOnClickListener(this, View.OnClickListener {
                                // Removes by equality with the guest captured when this row was
                                // built, then rebuilds so the labels renumber and the add button
                                // can reappear.
                                guests.remove(guest)
                                rebuildGuests()
                                notifyChanged()
                            })
                        }
                    }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
                }
            }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

            val entryView = GuestEntryView(context).apply {
                namePattern = this@GuestListView.namePattern
                // Only the first row can be required, and only while firstGuestRequired is true.
                required = firstGuestRequired && index == 0
                setLabel("", false)
                // Looks the item up by id rather than by the captured index; if the guest is no
                // longer in the list, position is -1 and the edit is dropped.
                onChanged = { updated ->
                    val position = guests.indexOfFirst { it.id == guest.id }
                    if (position >= 0) {
                        guests[position] = updated
                        notifyChanged()
                    }
                }
                // bind runs after onChanged is set, but the entry's text watchers skip reporting
                // while bind loads values, so building rows sends no change callbacks.
                bind(guest)
            }
            guestViews.add(entryView)
            val entryParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                topMargin = Rounding.roundToInt(Dimens.dpToPx(6))
            }
            row.addView(entryView,entryParams)
            guestContainer.addView(row)
        }
        // Fires once per rebuild, after every row is attached.
        if (!suppressNotify) onStructureChanged?.invoke()
    }
}
