package com.ss.android.ugc.aweme.pcs.course

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import common.AttrResolver
import common.BundleHelper
import app.ui.LiveBaseActivity
import common.ThemeFlags
import app.ui.ThemeHelper
import common.ThemeVersion
import common.ThemeVersionProvider
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet
import com.ss.android.ugc.aweme.pcs.course.coursedetailpage.view.PcsCourseDetailFragment
import com.ss.android.ugc.aweme.pcs.course.musicpeelpage.ui.PcsCourseMusicPeelFragment
import com.ss.android.ugc.aweme.pcs.course.videoplayerpage.fragment.PcsCourseVideoPlayFragment
import kotlin.jvm.internal.AFwS209S0000000_34_I1
import online.lihon.tiktok.R

class PcsVideoActivity : LiveBaseActivity() {

    override fun isReplayList(): Boolean = true

    fun showFragmentFromIntent(intent: Intent?) {
        if (intent == null) return
        val showEntrance = try {
            intent.getStringExtra("show_entrance")
        } catch (_: Exception) {
            null
        } ?: ""
        val enterFrom = try {
            intent.getStringExtra("enter_from")
        } catch (_: Exception) {
            null
        } ?: ""
        val fragmentType = try {
            intent.getStringExtra("fragment_type")
        } catch (_: Exception) {
            null
        } ?: ""

        val anchorId = intent.getLongExtra("anchor_id", -1L)
        val secAnchorId = try {
            intent.getStringExtra("sec_anchor_id")
        } catch (_: Exception) {
            null
        } ?: ""
        val isFullPage = intent.getBooleanExtra("is_full_page", false)

        var fragment: Fragment? = null

        when (fragmentType) {
            "pcs_course_detail" -> {
                val courseId = intent.getLongExtra("course_id", -1L)
                val joinRoomId = intent.getLongExtra("room_id", 0L)
                val hasPurchased = intent.getBooleanExtra("has_purchased", false)
                fragment = PcsCourseDetailFragment.create(
                    showEntrance = showEntrance,
                    enterFrom = enterFrom,
                    courseId = courseId,
                    anchorId = anchorId,
                    secAnchorId = secAnchorId,
                    joinRoomId = joinRoomId,
                    isFullPage = isFullPage,
                    hasPurchased = hasPurchased,
                    false,
                )
            }

            "pcs_course_music_peel" -> {
                val courseId = intent.getLongExtra("course_id", -1L)
                val videoId = intent.getLongExtra("video_id", -1L)
                val playerIntent = try {
                    intent.getStringExtra("player_intent")
                } catch (_: Exception) {
                    null
                } ?: ""

                fragment = PcsCourseMusicPeelFragment.create(
                    showEntrance = showEntrance,
                    courseId = courseId,
                    videoId = videoId,
                    anchorId = anchorId,
                    playerIntent = playerIntent,
                )
            }

            "pcs_course_video_player" -> {
                val courseId = intent.getLongExtra("course_id", -1L)
                val videoIds = intent.getLongArrayExtra("video_id_list")?.toList().orEmpty()
                val selectedPosition = intent.getIntExtra("selected_position", 0)
                val bundle = Bundle()
                BundleHelper.putString("enter_from", showEntrance, bundle)
                bundle.putLong("course_id", courseId)
                bundle.putLong("anchor_id", anchorId)
                bundle.putLongArray("video_id_list", videoIds.toLongArray())
                bundle.putInt("selected_position", selectedPosition)
                fragment = PcsCourseVideoPlayFragment().apply { arguments = bundle }
            }
        }

        if (fragment == null) return

        val transaction = supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.hf,
                R.anim.hc,
                R.anim.hb,
                R.anim.hg,
            )

        if (supportFragmentManager.findFragmentById(R.id.om7) == null) {
            transaction.add(R.id.om7, fragment, null)
        } else {
            transaction.replace(R.id.om7, fragment).addToBackStack(fragmentType)
        }
        transaction.commit()
    }

    override fun isLiveContainer(): Boolean = true

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        runCatching {
            HonorActivityResourcesLancet.refreshResources(this)
        }
    }

    override fun isDarkModeSupported(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.pcs.course.PcsVideoActivity", "onCreate", true)
        activityConfiguration(AFwS209S0000000_34_I1.`get$arr$`(118))
        super.onCreate(savedInstanceState)
        if (ThemeHelper.INSTANCE.isNightMode(this)) {
            setTheme(R.style.y1)
        }
        setContentView(R.layout.dg_)
        val view = findViewById<View>(R.id.om7)
        val backgroundColor = AttrResolver.getColorInt(R.attr.f2l, this)
        backgroundColor?.let { view.setBackgroundColor(it) }
        showFragmentFromIntent(intent)
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.pcs.course.PcsVideoActivity", "onCreate", false)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        showFragmentFromIntent(intent)
    }

    override fun setTheme(resId: Int) {
        super.setTheme(resId)
        if (ThemeFlags.supportNewTheme() != 0) {
            when (resId) {
                R.style.a_0, R.style.a_1, R.style.a_2, R.style.a9z -> {
                    // ignored
                }

                else -> {
                    val isBgLight = AttrResolver.getBoolean(R.attr.g5f, this) == -1
                    val isFontDark = AttrResolver.getBoolean(R.attr.g5g, this) != 0

                    if (isBgLight) {
                        theme.applyStyle(R.style.a_1, true)
                    } else {
                        theme.applyStyle(R.style.a_0, true)
                    }

                    if (isFontDark) {
                        theme.applyStyle(R.style.a_2, true)
                    } else {
                        theme.applyStyle(R.style.a9z, true)
                    }
                }
            }
        }

        when (ThemeVersionProvider.theme()) {
            ThemeVersion.V1 -> {
                theme.applyStyle(R.style.a_4, true)
            }

            ThemeVersion.V2 -> {
                theme.applyStyle(R.style.a_5, true)
            }

            else -> {
                // ignored
            }
        }
    }

    public override fun onResume() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.pcs.course.PcsVideoActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.pcs.course.PcsVideoActivity", "onResume", false)
    }

    public override fun onStart() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.pcs.course.PcsVideoActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.pcs.course.PcsVideoActivity", "onStart", false)
    }

    override fun onStop() {
        super.onStop()
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            // Dispatch a pre-draw pass on the decor view.
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (_: Throwable) {
            }
        }
        try {
            window.decorView.viewTreeObserver.dispatchOnPreDraw()
        } catch (_: Throwable) {
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.pcs.course.PcsVideoActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjUvHELIOSOmEwJzA+Oip9GCY/HyY3LSoNKjs6Piw4MA=="
    }
}
