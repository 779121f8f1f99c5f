/*
 * Immutable view state for a screen that switches fragments by class, starting on
 * RecFriendsFragment with no previous fragment, an empty keyword, no separator and no request to
 * hide the keyboard.
 */
package app.ui

import androidx.fragment.app.Fragment

import com.ss.android.ugc.aweme.relation.ffp.ui.RecFriendsFragment

import kotlin.reflect.KClass

data class FFPMainVMState(
    // 显示的Fragment，默认是推荐
    val showFragment: KClass<out Fragment> = RecFriendsFragment::class,
    // 上一个显示的Fragment
    val prevFragment: KClass<out Fragment>? = null,
    // 搜索内容
    val searchKeyword: String = "",
    // 是否显示分割线
    val showSeparator: Boolean = false,
    // 隐藏键盘
    val hideKeyboard: ValueHolder5<Unit>? = null,
) : ViewState
