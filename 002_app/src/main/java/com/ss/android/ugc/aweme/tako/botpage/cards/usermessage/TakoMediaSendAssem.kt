/*
 * Binds a sent-message card. At creation it hides two views and the card view, and clears the chat
 * input. After every bind it posts a pass that puts one long-click listener on every view in the
 * card's tree. Each of the three onBind overloads casts its argument to SendCardModel, so binding
 * any other type throws ClassCastException. getActionView picks a view to act as the action anchor
 * and falls back to cardView.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.usermessage

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoSendBaseAssem
import android.view.View
import android.view.ViewGroup
import app.ui.AssemUtils
import common.CardModel
import common.ChatInputView
import common.ChatState
import common.Loading
import common.MediaLongClickListener
import common.SendCardModel
import common.ViewUtils
import online.lihon.tiktok.R

class TakoMediaSendAssem: TakoSendBaseAssem() {

    override fun getLayoutRes(): Int {
        return R.layout.ftu
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        view.findViewById<View>(R.id.f3u)?.let { ViewUtils.setVisibility(View.GONE, it) }
        view.findViewById<View>(R.id.yss)?.let { ViewUtils.setVisibility(View.GONE, it) }
        cardView?.let { ViewUtils.applyVisibility(it, View.GONE) }

        AssemUtils.assemExecute(this, null) {
            getInputView()?.setText("")
        }
    }

    override fun getInputView(): ChatInputView? {
        return getRootView().findViewById(R.id.blf)
    }

    override fun onBind(cxm: CardModel) {
        cxm as SendCardModel
        super.onBind(cxm)

        // Posting delays the walk until the root view runs its message queue. Children added
        // during super.onBind are therefore already in the tree and also get the listener.
        HandlerHook.viewPost(getRootView(), Runnable {
            setLongClickListenerRecursively(getRootView(), MediaLongClickListener(this, cxm))
        })
    }

    override fun onBind(xy: ChatState) {
        xy as SendCardModel
        super.onBind(xy)

        // Same deferred pass as the CardModel overload, with the cast argument passed to the
        // listener.
        HandlerHook.viewPost(getRootView(), Runnable {
            setLongClickListenerRecursively(getRootView(), MediaLongClickListener(this, xy))
        })
    }

    override fun onBind(o: Any) {
        o as SendCardModel
        super.onBind(o)

        // Same deferred pass again, for the untyped overload.
        HandlerHook.viewPost(getRootView(), Runnable {
            setLongClickListenerRecursively(getRootView(), MediaLongClickListener(this, o))
        })
    }

    override fun getLoadingView(): Loading? {
        return getRootView().findViewById(R.id.vqp)
    }

    override fun getActionView(): View? {
        // The first visible container that has at least one visible child
        for (viewId in intArrayOf(R.id.flc, R.id.flo, R.id.fli)) {
            val unit = getRootView().findViewById<ViewGroup>(viewId)
            if (unit != null && unit.visibility == View.VISIBLE && unit.childCount != 0) {
                // A container counts only if one child is VISIBLE. For example, if flo is visible
                // but all its children are GONE, the loop moves on to fli.
                for (i in 0 until unit.childCount) {
                    if (unit.getChildAt(i).visibility == View.VISIBLE) {
                        return unit
                    }
                }
            }
        }

        // Reached when no container passes the check, including when none of the three ids is
        // found in the tree.
        return cardView
    }

    companion object {
        @JvmStatic
        fun setLongClickListenerRecursively(view: View, exe: MediaLongClickListener) {
            // Every node, leaf or group, gets the same listener instance, so a long press anywhere
            // in the card reaches one handler. Any long-click listener set earlier on these views
            // is replaced.
            view.setOnLongClickListener(exe)

            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    val child = view.getChildAt(i)
                    setLongClickListenerRecursively(child, exe)
                }
            }
        }
    }
}
