/*
 * A no-argument function object whose kind, from 0 to 10, selects one factory or lookup body and
 * returns the result as Any?. Several bodies read an activity's _pnsPageId and discard the value
 * before returning a new config object or a shared value. Others build a status string, assemble
 * content languages from three parallel config lists, or ask a debug service whether it is open.
 * The only state is kind.
 */
package Y

import app.ui.BuildChecks
import app.ui.ColorResourceHolder
import app.ui.ColorResources2
import app.ui.ContentLanguage
import app.ui.ContentLanguageCache
import app.ui.ContentLanguageState
import app.ui.LanguageSelectionManager
import app.ui.LivePageConfig
import app.ui.NewUserJourneyState
import app.ui.PageConfig
import app.ui.StringBuilderUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.app.PushCameraBlurActivity
import com.ss.android.ugc.aweme.changeregion.ui.MusCountryListActivity
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.LiveDummyActivity
import com.ss.android.ugc.aweme.offline.gp.newuser.INewUserDebugService
import com.ss.android.ugc.aweme.setting.I18nSettingManageMyAccountActivity
import kotlin.jvm.functions.Function0

class AObjectS54S0000000_30_I1(
    val kind: Int
) : Function0<Any?> {

    init {
        // Reads the provider once so that it is set up before kind 0 is invoked
        if (kind == 0) {
            val provider = ColorResources2.provider
        }
    }

    /**
     * The provider and page id are read, but only ColorResources2.current is returned.
     */
    private fun invoke0(): Any? {
        val stringResources = ColorResources2.provider
        val s = MusCountryListActivity._pnsPageId
        val cs = ColorResources2.current
        return cs
    }

    /**
     * Each call returns a new ContentLanguageState(0), and nothing is cached.
     */
    private fun invoke1(): Any? {
        val i = ContentLanguageState(0)
        return i
    }

    /**
     * This builds a one-line status string such as "isAgeSubmitted=true,
     * isInterestSubmitted=false, isNUJAgeGatePassed=true, isAutoLoginSuccess=false", where the
     * last flag is always false. The text comes from release, and sb is not touched after that.
     */
    private fun invoke10(): Any? {
        val sb = StringBuilderUtils.obtain()
        sb.append("isAgeSubmitted=")
        sb.append(NewUserJourneyState.ageSubmitted)
        sb.append(", isInterestSubmitted=")
        sb.append(NewUserJourneyState.interestSubmitted)
        sb.append(", isNUJAgeGatePassed=")
        sb.append(NewUserJourneyState.ageGatePassed)
        sb.append(", isAutoLoginSuccess=")
        sb.append(false)
        val info = StringBuilderUtils.release(sb)
        return info
    }

    /**
     * The three lists are parallel, so index i of each gives the code, English name and local name
     * of one ContentLanguage. For example, sizes 3, 3, 3 give three entries, while sizes 3, 3, 2
     * fail the check below.
     */
    private fun invoke2(): Any? {
        val manager = LanguageSelectionManager.getConfig()
        val s = manager.getList("code_list", listOf<String>())
        val l1 = s.size
        val manager2 = LanguageSelectionManager.getConfig()
        val s2 = manager2.getList("en_name_list", listOf<String>())
        val l2 = s2.size
        val manager3 = LanguageSelectionManager.getConfig()
        val s3 = manager3.getList("local_name_list", listOf<String>())
        val l3 = s3.size
        return if (l1 == l2 && l2 == l3) {
            // 获取列表数据
            val manager = LanguageSelectionManager.getConfig()
            val s = manager.getList("code_list", listOf<String>())

            // getIndices() 返回一个 Kotlin IntRange，如 0..9
            val range: IntRange = s.indices

            // 映射为新的 List<ContentLanguage>
            range.map { idx ->
                val manager2 = LanguageSelectionManager.getConfig()
                val s2 = manager2.getList("code_list", listOf<String>())
                // Each element is cast to String, so a non-string entry throws ClassCastException.
                val string = ListProtector.get(s2, idx) as String

                val manager3 = LanguageSelectionManager.getConfig()
                val s3 = manager3.getList("en_name_list", listOf<String>())
                val string2 = ListProtector.get(s3, idx) as String

                val manager4 = LanguageSelectionManager.getConfig()
                val s4 = manager4.getList("local_name_list", listOf<String>())
                val string3 = ListProtector.get(s4, idx) as String

                ContentLanguage(string, string2, string3)
            }
        } else {
            // When the sizes differ, a debug build throws, and any other build returns an empty
            // list, so callers then see no languages.
            if (BuildChecks.isDebug()) {
                throw RuntimeException("ContentLanguageConfig content language list size wrong!")
            }
            listOf<String>()
        }
    }

    /**
     * The page id is read and dropped, and a new PageConfig(0) is returned; kind 7 does the same
     * with a different page id.
     */
    private fun invoke3(): Any? {
        val s = PushCameraBlurActivity._pnsPageId
        val i = PageConfig(0)
        return i
    }

    private fun invoke4(): Any? {
        val s = LiveDummyActivity._pnsPageId
        val i = LivePageConfig()
        return i
    }

    private fun invoke5(): Any? {
        val i = ContentLanguageCache(0)
        return i
    }

    /**
     * This returns the shared ColorResourceHolder.defaultValue rather than a copy made here.
     */
    private fun invoke6(): Any? {
        val s = I18nSettingManageMyAccountActivity._pnsPageId
        val intArray = ColorResourceHolder.defaultValue

        return intArray
    }

    private fun invoke7(): Any? {
        val s = I18nSettingManageMyAccountActivity._pnsPageId
        val i = PageConfig(0)
        return i
    }

    /**
     * Kind 8 does nothing and returns Unit.
     */
    private fun invoke8(): Any? {
        return Unit
    }

    /**
     * If the service lookup gives null, the result is false, and otherwise it is the service's
     * isOpen value.
     */
    private fun invoke9(): Boolean {
        val service = pluggableSpi(INewUserDebugService::class.java)
        val svc = service as INewUserDebugService?
        return svc?.isOpen() ?: false
    }

    /**
     * A kind outside 0 to 10 returns null.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> invoke0()
            1 -> invoke1()
            2 -> invoke2()
            3 -> invoke3()
            4 -> invoke4()
            5 -> invoke5()
            6 -> invoke6()
            7 -> invoke7()
            8 -> invoke8()
            9 -> invoke9()
            10 -> invoke10()
            else -> null
        }
    }
}
