/*
 * TransitionCardView holder that hands over its two binders as lambdas.
 */
package app.ui

import android.view.View

class ProgressViewHolder(
    itemView: View,
    firstBinder: FirstBinder,
    secondBinder: SecondBinder,
) : TransitionCardView(itemView, { firstBinder }, { secondBinder })
