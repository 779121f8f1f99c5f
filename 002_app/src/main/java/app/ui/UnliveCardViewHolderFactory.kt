package app.ui

/**
 * Creates holders whose view is built through the UnliveCardLayout constructor.
 */
object UnliveCardViewHolderFactory :
    BaseViewHolder<UnliveCardLayout>(::UnliveCardLayout)
