/*
 * Renders one action button inside a ConstraintLayout and routes taps to the model's event
 * handler. The constructor inflates the layout and renders the initial state. bind re-renders for
 * a new state and rebinds the button's listeners, while the container listener keeps the state
 * passed to the constructor.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import online.lihon.tiktok.R

class TucButtonView(
    context: Context,
    state: TucButtonState,
    val config: TucComponent<TucButtonState>
) : ConstraintLayout(context, null), ViewBinder<TucButtonState> {

    private val button: ButtonView

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.icm, this)
        button = findViewById(R.id.i8m)
        renderButton(state)
        view.bindClickListener {
            // The model must implement TucHandler, or this cast throws on the first tap.
            val handler = state.model as TucHandler
            handler.processEvent(config, TucActionEvent.onClick())
        }
    }

    fun renderButton(state: TucButtonState) {
        setBackgroundResource(R.drawable.fl6)
        isClickable = true
        button.isVisible = true
        val model = state.model
        button.text = model.title
        // PRIMARY maps to variant 0; every other style, including SECONDARY, maps to 2.
        button.setButtonVariant(
            when (model.style) {
                TucButtonStyle.PRIMARY -> 0
                else -> 2
            }
        )
        button.bindClick {
            val handler = model as TucHandler
            handler.processEvent(config, TucActionEvent.onClick())
        }
        button.bindDebouncingClick {
            model.onClick(this@TucButtonView)
        }
    }

    override fun bind(component: TucComponent<*>, model: TucButtonState) {
        renderButton(model)
    }
}
