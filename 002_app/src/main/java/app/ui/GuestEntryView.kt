/*
 * Renders one guest's input row: a header label, a title dropdown, first and last name fields and
 * three error labels, all driven by the guest copy held here. A title selection or typing replaces
 * guest with an updated copy, reruns updateValidation and hands another copy to onChanged. bind
 * loads an item with updating set, so the text watchers ignore those writes. updateValidation
 * derives every error flag from guest, active, required and namePattern, and runs after each edit
 * and from the required and namePattern setters.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.bytedance.tux.input.TuxTextView
import java.util.UUID
import online.lihon.tiktok.R

/**
 * 게스트 한 명의 입력 행. 타이틀 dropdown 과 이름·성 입력 필드, 필드별 에러 문구를 가진다.
 */
class GuestEntryView @JvmOverloads constructor(
    context: Context
) : LinearLayout(context, null, 0) {

    /** true 면 입력이 없는 행에도 빈 필드·미선택 타이틀 에러를 건다. */
    var required: Boolean = true
        set(value) {
            // Revalidates at once, so changing required on an active, empty row shows or clears
            // the blank errors right away.
            field = value
            updateValidation()
        }

    val headerLabel = FormLabel(context)
    val dropdown = DropdownField(context, null, 6)
    val firstNameField = InputView(14, context, null, false)
    val firstNameError = createErrorLabel()
    val lastNameField = InputView(14, context, null, false)
    val lastNameError = createErrorLabel()
    val generalError = createErrorLabel()

    /**
     * An empty guest with a random id until bind replaces it.
     */
    var guest = GuestInfo(UUID.randomUUID().toString(), null, "", "")
    /**
     * True only inside bind, so loaded values are not reported as user edits.
     */
    var updating = false

    /** true 가 된 뒤에만 빈 필드·미선택 타이틀을 에러로 본다. */
    var active = false

    var namePattern: String = "^[a-zA-Z ]{3,60}$"
        set(value) {
            if (field == value) return
            field = value
            updateValidation()
        }

    var onChanged: ((GuestInfo) -> Unit)? = null

    init {
        orientation = VERTICAL
        addView(headerLabel, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        dropdown.setPlaceholderText(context.getString(2131859439))
        dropdown.setEndIcon(R.raw.icon_chevron_down)
        ViewCalls.setOnClick(dropdown, View.OnClickListener { anchor ->
            // 타이틀 선택 메뉴
            val entries = GuestTitle.entries
            val options = entries.map { context.getString(it.displayRes) }
            showOptionMenu(anchor, options) { position ->
                active = true
                // position indexes the same entries order used to build options, so menu item n
                // maps to entry n.
                val title = entries[position]
                guest = guest.copy(title = title)
                dropdown.showError = false
                // The dropdown error is cleared before the chosen text is shown; the revalidation
                // below can now flag blank name fields, because active is true.
                dropdown.refresh()
                dropdown.setText(context.getString(title.displayRes))
                onChanged?.invoke(guest.copy())
                updateValidation()
            }
        })
        addView(dropdown, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = Rounding.roundToInt(Dimens.dpToPx(6))
        })

        firstNameField.setPlaceholderText(context.getString(2131859433))
        addView(firstNameField, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = Rounding.roundToInt(Dimens.dpToPx(10))
        })
        firstNameError.text = context.getString(2131859434)
        addView(firstNameError, fullWidthParams())

        lastNameField.setPlaceholderText(context.getString(2131859444))
        addView(lastNameField, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = Rounding.roundToInt(Dimens.dpToPx(10))
        })
        lastNameError.text = context.getString(2131859445)
        addView(lastNameError, fullWidthParams())

        generalError.text = context.getString(2131859447)
        addView(generalError, fullWidthParams())

        InputView.addTextWatcher(firstNameField) {
            // Stores the new text, revalidates, then reports a copy; while updating is true the
            // change is ignored entirely.
            if (!updating) {
                guest = guest.copy(firstName = it)
                updateValidation()
                onChanged?.invoke(guest.copy())
            }
        }
        InputView.addTextWatcher(lastNameField) {
            if (!updating) {
                guest = guest.copy(lastName = it)
                updateValidation()
                onChanged?.invoke(guest.copy())
            }
        }
    }

    fun bind(item: GuestInfo) {
        // Keeps a copy rather than the caller's instance.
        guest = item.copy()
        updating = true
        // A null title leaves the dropdown text as it was.
        guest.title?.let { dropdown.setText(context.getString(it.displayRes)) }
        InputView.setTextValue(firstNameField, guest.firstName)
        InputView.setTextValue(lastNameField, guest.lastName)
        updating = false
        updateValidation()
    }

    fun setLabel(label: CharSequence, isRequired: Boolean) {
        // Blank labels, including all-space ones, hide the header; GuestListView passes an empty
        // label, so its rows show no header.
        if (label.isBlank()) {
            val oldVisibility = headerLabel.visibility
            headerLabel.visibility = View.GONE
            VisibilityNotifier.onVisibilityChanged(oldVisibility, View.GONE, headerLabel)
        } else {
            val oldVisibility = headerLabel.visibility
            headerLabel.visibility = View.VISIBLE
            VisibilityNotifier.onVisibilityChanged(oldVisibility, View.VISIBLE, headerLabel)
            headerLabel.setName(label.toString())
            headerLabel.setHasRequiredMark(isRequired)
        }
    }

    /**
     * 타이틀·이름 검증 결과를 각 필드와 에러 문구에 반영한다. 빈 필드와 미선택 타이틀은 [active] 이고
     * [required] 이거나 입력이 하나라도 있을 때만 에러로 본다. 이름·성이 모두 채워지면 [namePattern] 검증을 건다.
     */
    fun updateValidation() {
        val hasAnyInput = guest.hasAnyInput()
        val firstBlank = guest.firstName.isBlank()
        val lastBlank = guest.lastName.isBlank()

        // Blank-field and title errors need active plus either required or some input, so an
        // untouched optional row stays clean.
        val titleError = active && (required || hasAnyInput) && guest.title == null
        val firstBlankError = active && (required || hasAnyInput) && firstBlank
        val lastBlankError = active && (required || hasAnyInput) && lastBlank
        val firstInvalidChar = hasInvalidNameChars(guest.firstName)
        val lastInvalidChar = hasInvalidNameChars(guest.lastName)
        // The pattern check needs both names non-blank and free of disallowed characters, so "Jo3"
        // shows only the field-level character error, never the general message.
        val invalidName = !firstBlank && !lastBlank &&
                FormValidator.nameError(guest.firstName, guest.lastName, namePattern) != null &&
                !firstInvalidChar && !lastInvalidChar

        dropdown.showError = titleError
        dropdown.refresh()
        // 3 is set whenever any error applies to the field and 0 otherwise; invalidName marks both
        // fields because the pattern check takes both names together.
        firstNameField.setValidationStatus(
            if (firstBlankError || firstInvalidChar || invalidName) 3 else 0
        )
        lastNameField.setValidationStatus(
            if (lastBlankError || lastInvalidChar || invalidName) 3 else 0
        )
        ViewCalls.setVisibility(firstNameError, if (firstInvalidChar) View.VISIBLE else View.GONE)
        ViewCalls.setVisibility(lastNameError, if (lastInvalidChar) View.VISIBLE else View.GONE)
        // 잘못된 글자 에러는 필드별 문구로만 띄우고 generalError 에는 넣지 않는다.
        ViewCalls.setVisibility(generalError, if (titleError || firstBlankError || lastBlankError || invalidName) {
            View.VISIBLE
        } else {
            View.GONE
        })
    }

    /**
     * Every error label starts hidden; updateValidation alone decides when each one shows.
     */
    fun createErrorLabel(): TuxTextView = TuxTextView(context, null, 6, 0).apply {
        setTuxFont(62)
        setTextColor(ThemeAttrs.resolveColor(R.attr.a2e, context) ?: 0)
        ViewCalls.setVisibility(this, View.GONE)
    }

    companion object {
        @JvmStatic
        fun fullWidthParams(): LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // Builds a new params object on each call, so each error label gets its own instance.
            topMargin = Rounding.roundToInt(Dimens.dpToPx(6))
        }

        /**
         * ASCII 알파벳/공백/하이픈/아포스트로피 "밖"의 글자가 섞였는지.
         */
        @JvmStatic
        fun hasInvalidNameChars(value: String): Boolean = value.any { ch ->
            when {
                // Checks each character: only ASCII letters, space, hyphen and apostrophe pass, so
                // "O'Neil-Smith" gives false, "José" gives true and an empty string gives false.
                ch in 'a'..'z' -> false
                ch in 'A'..'Z' -> false
                ch == ' ' || ch == '-' || ch == '\'' -> false
                else -> true
            }
        }
    }
}
