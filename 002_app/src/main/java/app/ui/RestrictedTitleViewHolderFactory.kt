/*
 * Single shared holder that passes BaseViewHolder the three-argument RestrictedTitleLayout
 * constructor.
 */
package app.ui

object RestrictedTitleViewHolderFactory :
    BaseViewHolder<RestrictedTitleLayout>(::RestrictedTitleLayout)
