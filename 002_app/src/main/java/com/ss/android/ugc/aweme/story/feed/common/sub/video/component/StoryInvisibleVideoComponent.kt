/*
 * Sets the alpha of a story video's play address so that the video can be hidden, shown again or
 * faded in. Each callback gets the cell's Aweme through getAweme and runs its body with that Aweme
 * as the receiver. The invisible flag, set by onVideoInvisible and onVideoVisible, blocks
 * fadeInVideo. The video cached in onBind is the only target of the alpha changes. One shared 0→1
 * ValueAnimator drives the fade, and hideVideo ends it. onParentSet registers this component as
 * the StoryInvisibleVideoAbility on its host, and onDestroy unregisters it.
 */
package com.ss.android.ugc.aweme.story.feed.common.sub.video.component

import android.animation.ValueAnimator
import com.ss.android.ugc.aweme.feed.assem.ability.IVideoCellAbility
import com.ss.android.ugc.aweme.feed.collection.story.ability.StoryInvisibleVideoAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.Video
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.feed.platform.cell.BaseCellLogicComponent
import shared.AbilityLocator
import shared.FeatureFlags
import shared.StringBuilderUtils
import shared.invoke
import shared.lazyUnsafe
import shared.lazyValue

class StoryInvisibleVideoComponent : BaseCellLogicComponent(), StoryInvisibleVideoAbility {
    val lazyMode = FeatureFlags.lazyMode
    val lazyHolder = if (lazyMode < 0) lazyValue { Any() } else null
    val cellAbilityLazy = lazyUnsafe { abilityBy(IVideoCellAbility::class.java) }
    val descriptionViewLazy = lazyUnsafe { cellAbilityLazy.value?.getDescriptionView() }
    val abilityLazy = lazyUnsafe { findAbilityHost() }
    /**
     * Created once and reused for every fade, so its 0→1 range maps straight onto alpha.
     */
    val animatorLazy = lazyValue { ValueAnimator.ofFloat(0f, 1f) }
    /**
     * True between onVideoInvisible and onVideoVisible; while it is true, fadeInVideo does
     * nothing.
     */
    var invisible = false
    /**
     * Null until onBind runs, so every alpha change before binding is skipped by the safe calls.
     */
    var video: Video? = null

    override fun bindContent() {
    }

    override fun onVideoInvisible() {
        getAweme().invoke {
            invisible = true
            video?.withPlayAddr { playAddr ->
                playAddr.setVideoAlpha(0f)
            }
        }
    }

    override fun onVideoVisible() {
        getAweme().invoke {
            invisible = false
            // If a fade is in progress, alpha resumes at the animator's current value (for example
            // 0.4) instead of jumping to 1.
            video?.withPlayAddr { playAddr ->
                playAddr.setVideoAlpha(if (animator.isRunning) animator.animatedValue as Float else 1f)
            }
        }
    }

    override fun fadeInVideo(position: Int) {
        getAweme().invoke {
            if (invisible) {
                return@invoke
            }
            // Stories that are not new fade from 0 to 1 over 200 ms; new stories get full alpha at
            // once.
            if (!isStoryNew) {
                // Checking isRunning means a second call during a fade does not restart it.
                if (!animator.isRunning) {
                    animator.addUpdateListener { animation ->
                        val value = animation.animatedValue as Float
                        video?.withPlayAddr { playAddr ->
                            playAddr.setVideoAlpha(value)
                        }
                    }
                    animator.duration = 200
                    animator.start()
                }
            } else {
                video?.withPlayAddr { playAddr ->
                    playAddr.setVideoAlpha(1f)
                }
            }
        }
    }

    override fun hideVideo(position: Int) {
        getAweme().invoke {
            // end() jumps to the final value 1 and fires the update listener, so alpha must be set
            // to 0 after it, not before.
            if (animator.isRunning) {
                animator.end()
            }
            video?.withPlayAddr { playAddr ->
                playAddr.setVideoAlpha(0f)
            }
        }
    }

    override fun onVideoPlayStart() {
        getAweme().invoke { video?.withPlayAddr { playAddr ->
            playAddr.setVideoAlpha(1f)
        } }
    }

    override fun onHolderSelected(position: Int, aweme: Aweme?) {
        StringBuilderUtils.release(
            StringBuilderUtils.obtain().append("onHolderSelected, position: ").append(position).append(", aid: ")
                .append(aweme?.aid).append(", authorUid: ")
                .append(aweme?.authorUid)
        )
        aweme.invoke {
            // A selected story that is not new starts fully transparent, ready for fadeInVideo.
            if (!isStoryNew) {
                video?.withPlayAddr { playAddr ->
                    playAddr.setVideoAlpha(0f)
                }
            }
        }
    }

    override fun onBind(model: Any) {
        (model as VideoItemParams).aweme.invoke {
            // The qualified this is needed because, inside the block, video refers to the Aweme's
            // own video.
            this@StoryInvisibleVideoComponent.video = this.video
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        abilityLazy.value?.also { ability ->
            AbilityLocator.unregister(ability, StoryInvisibleVideoAbility::class.java, null)
        }
    }

    override fun onParentSet() {
        super.onParentSet()
        // The host is resolved lazily once, so onDestroy unregisters from the same host it
        // registered with.
        abilityLazy.value?.also { ability ->
            AbilityLocator.register(ability, this, StoryInvisibleVideoAbility::class.java, null, null)
        }
    }

    val animator: ValueAnimator
        get() = animatorLazy.value

    /**
     * Reads the Aweme from the current cell item's data, cast to VideoItemParams.
     */
    fun getAweme(): Aweme? = (cellItem?.data as VideoItemParams).aweme
}
