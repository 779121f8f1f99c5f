/*
 * Sends each EffectController2 call to the effect controller of the recorder in delayedRecorder,
 * or holds it back until that recorder reaches RecorderReady. Methods with no result share one
 * locked pattern. They first take an unlocked shortcut when lockFreeWhenReady is set and the state
 * is already ready. Otherwise they take recorder.lock, read the state again, and either forward
 * the call or hand a lambda to pendingOperations through enqueue, putProperty, addListener or
 * removeListener. Methods with a result read the state once with no lock: a ready recorder answers
 * directly, and otherwise reportNotReady is called and a fixed default is returned, sometimes
 * after queueing the call.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import com.bef.effectsdk.message.MessageCenter
import com.ss.android.medialib.presenter.IStickerRequestCallback
import com.ss.android.ttve.model.VEFrame
import com.ss.android.ugc.asve.recorder.effect.composer.ComposerInfo
import com.ss.android.vesdk.VEARCoreParam
import com.ss.android.vesdk.VERecorder
import com.ss.android.vesdk.VETouchPointer
import com.ss.android.vesdk.filterparam.VEBaseFilterParam
import com.ss.android.vesdk.filterparam.VEEffectFilterParam

/**
 * Forwards effect calls to the recorder's effect controller once the recorder is ready.
 * Until then, calls are queued or stored under their key and getters return a default value.
 */
class EffectControllerProxy(@JvmField val delayedRecorder: DelayedRecorder) : EffectController2 {

    /**
     * Passes a track key and area type to the controller. This is the first of the result-less
     * methods built on the shortcut-then-lock pattern, so the steps below are explained once here.
     * Later methods of that shape differ mainly in whether they defer with enqueue, putProperty,
     * addListener or removeListener.
     */
    override fun setTrackParam(trackKey: Int, trackAreaType: String) {
        val recorder = delayedRecorder
        // This unlocked read is used only to decide whether the shortcut applies. Every other
        // decision in the method is made from the second read inside the lock.
        val current = recorder.state
        // Both conditions must hold to skip the lock. With lockFreeWhenReady off, even a ready
        // recorder goes through the synchronized block, where the RecorderReady branch forwards
        // the call while the lock is held, so other holders of recorder.lock wait for the
        // controller call to finish.
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.setTrackParam(trackKey, trackAreaType)
            // Without this return the call would run a second time through the locked block below.
            return
        }
        // Holding recorder.lock makes the state check and the deferral one step with respect to
        // every other block synchronized on that lock, including the locked parts of the other
        // methods in this class.
        synchronized(recorder.lock) {
            // The state is read again because it can change between the unlocked read and
            // acquiring the lock. If it became RecorderReady in that gap, this when forwards at
            // once instead of deferring.
            when (val state = recorder.state) {
                // RecorderIdle is matched by equality rather than with is, so it is a single
                // object. The Idle and Preparing branches do identical work. putProperty files the
                // deferred call under a fixed key instead of queueing it, and the lambda is
                // written against its controller parameter because there is no controller to
                // capture yet.
                RecorderIdle -> recorder.pendingOperations.putProperty("effect.beautyFaceType") {
                    it.setTrackParam(trackKey, trackAreaType)
                }
                is RecorderPreparing -> recorder.pendingOperations.putProperty("effect.beautyFaceType") {
                    it.setTrackParam(trackKey, trackAreaType)
                }
                is RecorderReady -> state.recorder.effectController.setTrackParam(trackKey, trackAreaType)
            }
        }
    }

    /**
     * Applies a make-up tag with intensity and duration and returns the controller's Int. This is
     * the first method with a result, and its pattern has no shortcut, no lock and no second state
     * read. The single unlocked read decides everything, whatever lockFreeWhenReady holds.
     */
    override fun setFaceMakeUp(tag: String, intensity: Float, duration: Float): Int {
        val recorder = delayedRecorder
        // The same key is passed to reportNotReady and to enqueue, so the report and the queued
        // entry share one name.
        val key = "effect.setFaceMakeUp"
        // This when is used as a statement. Only its RecorderReady branch returns, and the other
        // two branches fall through to the fixed result at the end.
        when (val state = recorder.state) {
            RecorderIdle -> {
                // Every not-ready call is reported before it is queued, in both the Idle and the
                // Preparing state.
                recorder.reportNotReady(key)
                // The queued lambda produces the controller's Int when it is replayed. By then
                // this method has already returned 0, so that later result never reaches this
                // caller.
                recorder.pendingOperations.enqueue(key) { it.setFaceMakeUp(tag, intensity, duration) }
            }
            is RecorderPreparing -> {
                recorder.reportNotReady(key)
                recorder.pendingOperations.enqueue(key) { it.setFaceMakeUp(tag, intensity, duration) }
            }
            is RecorderReady -> return state.recorder.effectController.setFaceMakeUp(tag, intensity, duration)
        }
        // A caller gets 0 for every deferred call, so it cannot tell a deferred call from a ready
        // call whose controller also returned 0.
        return 0
    }

    /**
     * Updates one composer node value. path and nodeKey may be null and are passed on unchanged in
     * every branch, including inside the queued lambda.
     */
    override fun updateComposerNode(path: String?, nodeKey: String?, value: Float): Int {
        val recorder = delayedRecorder
        val key = "effect.updateComposerNode"
        when (val state = recorder.state) {
            RecorderIdle -> {
                recorder.reportNotReady(key)
                recorder.pendingOperations.enqueue(key) { it.updateComposerNode(path, nodeKey, value) }
            }
            is RecorderPreparing -> {
                recorder.reportNotReady(key)
                recorder.pendingOperations.enqueue(key) { it.updateComposerNode(path, nodeKey, value) }
            }
            is RecorderReady -> return state.recorder.effectController.updateComposerNode(path, nodeKey, value)
        }
        // As in setFaceMakeUp, 0 means deferred or a real 0 from the controller.
        return 0
    }

    /**
     * Two-argument reshape. It uses the same key as the three-argument overload below for both the
     * report and the queue, so pending calls of both overloads carry one name.
     */
    override fun setReshape(reshapeName: String, intensity: Float): Int {
        val recorder = delayedRecorder
        val key = "effect.setReshape"
        when (val state = recorder.state) {
            RecorderIdle -> {
                recorder.reportNotReady(key)
                recorder.pendingOperations.enqueue(key) { it.setReshape(reshapeName, intensity) }
            }
            is RecorderPreparing -> {
                recorder.reportNotReady(key)
                recorder.pendingOperations.enqueue(key) { it.setReshape(reshapeName, intensity) }
            }
            is RecorderReady -> return state.recorder.effectController.setReshape(reshapeName, intensity)
        }
        return 0
    }

    /**
     * Three-argument reshape with a second intensity. Apart from the extra argument it matches the
     * two-argument overload, including the shared key and the 0 returned while not ready.
     */
    override fun setReshape(reshapeName: String, intensity: Float, secondIntensity: Float): Int {
        val recorder = delayedRecorder
        val key = "effect.setReshape"
        when (val state = recorder.state) {
            RecorderIdle -> {
                recorder.reportNotReady(key)
                recorder.pendingOperations.enqueue(key) { it.setReshape(reshapeName, intensity, secondIntensity) }
            }
            is RecorderPreparing -> {
                recorder.reportNotReady(key)
                recorder.pendingOperations.enqueue(key) { it.setReshape(reshapeName, intensity, secondIntensity) }
            }
            is RecorderReady -> return state.recorder.effectController.setReshape(reshapeName, intensity, secondIntensity)
        }
        return 0
    }

    /**
     * Sets playback and record levels for a sticker identified by effect path and tag. It defers
     * with enqueue, the queueing form, rather than with putProperty's keyed storage.
     */
    override fun setStickerAudioLevel(playbackLevel: Int, recordLevel: Int, effectPath: String, stickerTag: String) {
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.setStickerAudioLevel(playbackLevel, recordLevel, effectPath, stickerTag)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                // Neither deferring branch calls reportNotReady. The locked methods defer without
                // reporting, unlike most methods with a result.
                RecorderIdle -> recorder.pendingOperations.enqueue("effect.slamSetInputText") {
                    it.setStickerAudioLevel(playbackLevel, recordLevel, effectPath, stickerTag)
                }
                is RecorderPreparing -> recorder.pendingOperations.enqueue("effect.slamSetInputText") {
                    it.setStickerAudioLevel(playbackLevel, recordLevel, effectPath, stickerTag)
                }
                is RecorderReady -> state.recorder.effectController.setStickerAudioLevel(
                    playbackLevel,
                    recordLevel,
                    effectPath,
                    stickerTag
                )
            }
        }
    }

    /**
     * Returns a resource type for an effect path and content key. While not ready it still queues
     * the call but returns 0 at once, so a real type only comes from a call made while the state
     * is RecorderReady.
     */
    override fun getResourceType(effectPath: String, contentKey: String): Int {
        val recorder = delayedRecorder
        val key = "effect.animateImageToPreview"
        when (val state = recorder.state) {
            RecorderIdle -> {
                recorder.reportNotReady(key)
                // The Int this lambda yields on replay is not delivered through this method.
                recorder.pendingOperations.enqueue(key) { it.getResourceType(effectPath, contentKey) }
            }
            is RecorderPreparing -> {
                recorder.reportNotReady(key)
                recorder.pendingOperations.enqueue(key) { it.getResourceType(effectPath, contentKey) }
            }
            is RecorderReady -> return state.recorder.effectController.getResourceType(effectPath, contentKey)
        }
        return 0
    }

    /**
     * Returns a size array for a path and key. While not ready nothing is queued: the call is
     * reported and an empty IntArray is returned, so a caller reading element 0 of that result
     * gets an ArrayIndexOutOfBoundsException.
     */
    override fun getEffectSize(path: String, key: String): IntArray {
        val recorder = delayedRecorder
        // A name other than key keeps the method's own key parameter in view, and that parameter
        // is forwarded in the RecorderReady branch.
        val callKey = "effect.checkComposerNodeExclusion"
        return when (val state = recorder.state) {
            RecorderIdle -> {
                recorder.reportNotReady(callKey)
                // A new empty array is made on each not-ready call and is not kept here.
                IntArray(0)
            }
            is RecorderPreparing -> {
                recorder.reportNotReady(callKey)
                IntArray(0)
            }
            is RecorderReady -> state.recorder.effectController.getEffectSize(path, key)
        }
    }

    /**
     * Returns the effect version string. While not ready it reports and returns an empty string,
     * and nothing is queued.
     */
    override fun getEffectVersion(): String {
        val recorder = delayedRecorder
        val key = "effect.getComposerNodes"
        return when (val state = recorder.state) {
            RecorderIdle -> {
                recorder.reportNotReady(key)
                ""
            }
            is RecorderPreparing -> {
                recorder.reportNotReady(key)
                ""
            }
            is RecorderReady -> state.recorder.effectController.getEffectVersion()
        }
    }

    /**
     * Passes a ColorCorrectionParam to the controller and returns its Int. While not ready it
     * reports and returns -1 without queueing, so the argument is not kept for later.
     */
    override fun addEffectState(state: ColorCorrectionParam): Int {
        val recorder = delayedRecorder
        val key = "effect.setBMFColorCorrectionParam"
        // The parameter is named state, so the recorder's state is bound to current here. That
        // keeps the parameter visible for the RecorderReady branch.
        return when (val current = recorder.state) {
            RecorderIdle -> {
                recorder.reportNotReady(key)
                -1
            }
            is RecorderPreparing -> {
                recorder.reportNotReady(key)
                -1
            }
            is RecorderReady -> current.recorder.effectController.addEffectState(state)
        }
    }

    /**
     * Registers a CherEffectParamCallback. While not ready the listener goes to addListener with a
     * separate registration lambda, so what is stored and how it is later registered are passed
     * apart.
     */
    override fun setEffectListener(listener: CherEffectParamCallback) {
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.setEffectListener(listener)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                // The lambda registers whatever item it is given on whatever controller it is
                // given; it does not capture listener. The listener itself is passed as the last
                // argument.
                RecorderIdle -> recorder.pendingOperations.addListener(
                    "effect.cherEffectParamCallbacks",
                    { controller, item -> controller.setEffectListener(item) },
                    listener
                )
                is RecorderPreparing -> recorder.pendingOperations.addListener(
                    "effect.cherEffectParamCallbacks",
                    { controller, item -> controller.setEffectListener(item) },
                    listener
                )
                is RecorderReady -> state.recorder.effectController.setEffectListener(listener)
            }
        }
    }

    /**
     * Loads stickers by an Int and an optional roiRect array. The queued lambda holds the same
     * array object, so changes the caller makes to it before replay are seen by the replayed call.
     */
    override fun loadStickers(sticker: Int, roiRect: Array<String>?): Int {
        val recorder = delayedRecorder
        val key = "effect.appendComposerNodes"
        when (val state = recorder.state) {
            RecorderIdle -> {
                recorder.reportNotReady(key)
                recorder.pendingOperations.enqueue(key) { it.loadStickers(sticker, roiRect) }
            }
            is RecorderPreparing -> {
                recorder.reportNotReady(key)
                recorder.pendingOperations.enqueue(key) { it.loadStickers(sticker, roiRect) }
            }
            is RecorderReady -> return state.recorder.effectController.loadStickers(sticker, roiRect)
        }
        // 0 for a deferred load, matching the other queueing methods with an Int result.
        return 0
    }

    /**
     * Removes composer nodes of a type. The nodes array may be null and is held by reference in
     * the queued lambda until replay.
     */
    override fun removeComposerNodes(type: Int, nodes: Array<String>?): Int {
        val recorder = delayedRecorder
        val key = "effect.removeComposerNodes"
        when (val state = recorder.state) {
            RecorderIdle -> {
                recorder.reportNotReady(key)
                recorder.pendingOperations.enqueue(key) { it.removeComposerNodes(type, nodes) }
            }
            is RecorderPreparing -> {
                recorder.reportNotReady(key)
                recorder.pendingOperations.enqueue(key) { it.removeComposerNodes(type, nodes) }
            }
            is RecorderReady -> return state.recorder.effectController.removeComposerNodes(type, nodes)
        }
        return 0
    }

    /**
     * Returns the controller's colour-correction parameters. While not ready each call builds a
     * new ColorCorrectionParam. This method keeps no reference to it and queues nothing, so
     * changes to it go nowhere.
     */
    override fun getEffectState(): ColorCorrectionParam {
        val recorder = delayedRecorder
        val key = "effect.getBMFColorCorrectionParam"
        return when (val state = recorder.state) {
            RecorderIdle -> {
                recorder.reportNotReady(key)
                ColorCorrectionParam()
            }
            is RecorderPreparing -> {
                recorder.reportNotReady(key)
                ColorCorrectionParam()
            }
            is RecorderReady -> state.recorder.effectController.getEffectState()
        }
    }

    /**
     * Sets the effect list, possibly null. The queued lambda keeps the same list reference. If the
     * list behind it is mutable and changes before replay, the replayed call sees the changed
     * contents.
     */
    override fun setEffectList(effectParmList: List<VEEffectFilterParam>?) {
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.setEffectList(effectParmList)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                RecorderIdle -> recorder.pendingOperations.enqueue("effect.preloadEffects") {
                    it.setEffectList(effectParmList)
                }
                is RecorderPreparing -> recorder.pendingOperations.enqueue("effect.preloadEffects") {
                    it.setEffectList(effectParmList)
                }
                is RecorderReady -> state.recorder.effectController.setEffectList(effectParmList)
            }
        }
    }

    /**
     * Sets a nullable result callback. Although the argument is a callback, deferral uses enqueue
     * rather than addListener.
     */
    override fun setResultCallback(callback: ResultCallback34?) {
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.setResultCallback(callback)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                RecorderIdle -> recorder.pendingOperations.enqueue("effect.slamGetTextLimitCount") {
                    it.setResultCallback(callback)
                }
                is RecorderPreparing -> recorder.pendingOperations.enqueue("effect.slamGetTextLimitCount") {
                    it.setResultCallback(callback)
                }
                is RecorderReady -> state.recorder.effectController.setResultCallback(callback)
            }
        }
    }

    /**
     * Asks for text paragraph content, which the callback receives; this method returns nothing.
     * While not ready the request is queued with the callback captured, so the request is not made
     * to any controller before replay.
     */
    override fun getSlamTextParagraphContent(callback: SlamTextParagraphCallback?) {
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.getSlamTextParagraphContent(callback)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                RecorderIdle -> recorder.pendingOperations.enqueue("effect.slamGetTextParagraphContent") {
                    it.getSlamTextParagraphContent(callback)
                }
                is RecorderPreparing -> recorder.pendingOperations.enqueue("effect.slamGetTextParagraphContent") {
                    it.getSlamTextParagraphContent(callback)
                }
                is RecorderReady -> state.recorder.effectController.getSlamTextParagraphContent(callback)
            }
        }
    }

    /**
     * Sets the auto flag. Before readiness it is kept through putProperty under a fixed key rather
     * than queued.
     */
    override fun setAutoFocus(auto: Boolean) {
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.setAutoFocus(auto)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                RecorderIdle -> recorder.pendingOperations.putProperty("effect.effectBGM") { it.setAutoFocus(auto) }
                is RecorderPreparing -> recorder.pendingOperations.putProperty("effect.effectBGM") { it.setAutoFocus(auto) }
                is RecorderReady -> state.recorder.effectController.setAutoFocus(auto)
            }
        }
    }

    /**
     * Switches composer mode on or off. It uses the keyed putProperty deferral like the other
     * simple setters.
     */
    override fun setComposerMode(enable: Boolean) {
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.setComposerMode(enable)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                RecorderIdle -> recorder.pendingOperations.putProperty("effect.composerMode") { it.setComposerMode(enable) }
                is RecorderPreparing -> recorder.pendingOperations.putProperty("effect.composerMode") { it.setComposerMode(enable) }
                is RecorderReady -> state.recorder.effectController.setComposerMode(enable)
            }
        }
    }

    /**
     * Sets the language, which may be null. null is passed through unchanged to the controller or
     * into the stored lambda.
     */
    override fun setSlamLanguage(language: String?) {
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.setSlamLanguage(language)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                RecorderIdle -> recorder.pendingOperations.putProperty("effect.slamLanguage") { it.setSlamLanguage(language) }
                is RecorderPreparing -> recorder.pendingOperations.putProperty("effect.slamLanguage") { it.setSlamLanguage(language) }
                is RecorderReady -> state.recorder.effectController.setSlamLanguage(language)
            }
        }
    }

    /**
     * Sets a Float volume. It is deferred through putProperty under a fixed key.
     */
    override fun setVolume(volume: Float) {
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.setVolume(volume)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                RecorderIdle -> recorder.pendingOperations.putProperty("effect.beautyFaceBrightIntensity") {
                    it.setVolume(volume)
                }
                is RecorderPreparing -> recorder.pendingOperations.putProperty("effect.beautyFaceBrightIntensity") {
                    it.setVolume(volume)
                }
                is RecorderReady -> state.recorder.effectController.setVolume(volume)
            }
        }
    }

    /**
     * The Boolean parameter has the same name as the method. Inside the lambdas the bare name
     * refers to that parameter, while it.pauseEffectAudio is the controller's method.
     */
    override fun pauseEffectAudio(pauseEffectAudio: Boolean) {
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.pauseEffectAudio(pauseEffectAudio)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                RecorderIdle -> recorder.pendingOperations.putProperty("effect.pauseEffectAudio") {
                    it.pauseEffectAudio(pauseEffectAudio)
                }
                is RecorderPreparing -> recorder.pendingOperations.putProperty("effect.pauseEffectAudio") {
                    it.pauseEffectAudio(pauseEffectAudio)
                }
                is RecorderReady -> state.recorder.effectController.pauseEffectAudio(pauseEffectAudio)
            }
        }
    }

    /**
     * Sets a nullable frame listener. When not ready, the listener goes to removeListener under
     * the same key that setStateListener uses with addListener.
     */
    override fun setFrameListener(listener: FrameListener3?) {
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.setFrameListener(listener)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                RecorderIdle -> recorder.pendingOperations.removeListener(listener, "effect.nativeFaceInfoCallbacks")
                is RecorderPreparing -> recorder.pendingOperations.removeListener(listener, "effect.nativeFaceInfoCallbacks")
                is RecorderReady -> state.recorder.effectController.setFrameListener(listener)
            }
        }
    }

    /**
     * Single-argument filter setter. Its stored key differs from the one used by the two-argument
     * setFilter overload further down, so the two overloads are kept under separate keys.
     */
    override fun setFilter(filterPath: String?) {
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.setFilter(filterPath)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                RecorderIdle -> recorder.pendingOperations.putProperty("effect.filterSingle") { it.setFilter(filterPath) }
                is RecorderPreparing -> recorder.pendingOperations.putProperty("effect.filterSingle") { it.setFilter(filterPath) }
                is RecorderReady -> state.recorder.effectController.setFilter(filterPath)
            }
        }
    }

    /**
     * Passes an effect path name, possibly null. It is deferred through putProperty under a fixed
     * key.
     */
    override fun setEffectPath(esName: String?) {
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.setEffectPath(esName)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                RecorderIdle -> recorder.pendingOperations.putProperty("effect.musicNodes") { it.setEffectPath(esName) }
                is RecorderPreparing -> recorder.pendingOperations.putProperty("effect.musicNodes") { it.setEffectPath(esName) }
                is RecorderReady -> state.recorder.effectController.setEffectPath(esName)
            }
        }
    }

    /**
     * Passes a region (x, y, width, height), a config string and output dimensions, and returns
     * the controller's Int.
     */
    override fun initPipeline(
        x: Int,
        y: Int,
        width: Int,
        height: Int,
        config: String,
        outputWidth: Int,
        outputHeight: Int
    ): Int {
        // While not ready this reports and returns -1 without queueing anything, so none of these
        // arguments are kept for a later pipeline setup.
        val recorder = delayedRecorder
        val key = "effect.initBMFColorCorrection"
        return when (val state = recorder.state) {
            RecorderIdle -> {
                recorder.reportNotReady(key)
                -1
            }
            is RecorderPreparing -> {
                recorder.reportNotReady(key)
                -1
            }
            is RecorderReady -> state.recorder.effectController.initPipeline(
                x,
                y,
                width,
                height,
                config,
                outputWidth,
                outputHeight
            )
        }
    }

    /**
     * Registers a nullable focus listener. While not ready it goes to addListener under its own
     * key, with a lambda that calls setFocusListener on the controller passed to it.
     */
    override fun setFocusListener(listener: FocusListener?) {
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.setFocusListener(listener)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                RecorderIdle -> recorder.pendingOperations.addListener(
                    "effect.skeletonResultCallbacks",
                    { controller, item -> controller.setFocusListener(item) },
                    listener
                )
                is RecorderPreparing -> recorder.pendingOperations.addListener(
                    "effect.skeletonResultCallbacks",
                    { controller, item -> controller.setFocusListener(item) },
                    listener
                )
                is RecorderReady -> state.recorder.effectController.setFocusListener(listener)
            }
        }
    }

    /**
     * Registers a landmark listener. Its addListener key is the same one removeStreamListener
     * passes to removeListener, which is how a pending add and a pending remove refer to one list;
     * both must keep the same string.
     */
    override fun setStreamListener(callback: LandMarkDetectListener?) {
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.setStreamListener(callback)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                RecorderIdle -> recorder.pendingOperations.addListener(
                    "effect.landMarkDetectListeners",
                    { controller, item -> controller.setStreamListener(item) },
                    callback
                )
                is RecorderPreparing -> recorder.pendingOperations.addListener(
                    "effect.landMarkDetectListeners",
                    { controller, item -> controller.setStreamListener(item) },
                    callback
                )
                is RecorderReady -> state.recorder.effectController.setStreamListener(callback)
            }
        }
    }

    /**
     * Returns a frame for a JSON parameter string. While not ready it reports and returns null
     * without queueing, and the VEFrame? return type makes callers handle that null.
     */
    override fun getFrame(jsonParams: String?): VEFrame? {
        val recorder = delayedRecorder
        val key = "effect.getFrameByConfig"
        return when (val state = recorder.state) {
            RecorderIdle -> {
                recorder.reportNotReady(key)
                null
            }
            is RecorderPreparing -> {
                recorder.reportNotReady(key)
                null
            }
            is RecorderReady -> state.recorder.effectController.getFrame(jsonParams)
        }
    }

    /**
     * Sets two audio flags and a mute flag together. The three values travel in one lambda stored
     * under one key, so they are never deferred separately.
     */
    override fun setAudioEffectOutput(audioEnabled1: Boolean, audioEnabled2: Boolean, mute: Boolean) {
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.setAudioEffectOutput(audioEnabled1, audioEnabled2, mute)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                RecorderIdle -> recorder.pendingOperations.putProperty("effect.audioGraphOutput") {
                    it.setAudioEffectOutput(audioEnabled1, audioEnabled2, mute)
                }
                is RecorderPreparing -> recorder.pendingOperations.putProperty("effect.audioGraphOutput") {
                    it.setAudioEffectOutput(audioEnabled1, audioEnabled2, mute)
                }
                is RecorderReady -> state.recorder.effectController.setAudioEffectOutput(audioEnabled1, audioEnabled2, mute)
            }
        }
    }

    /**
     * Passes one Boolean to setPlaying. Each not-ready call is queued through enqueue rather than
     * kept by key.
     */
    override fun setPlaying(shouldHideKeyBoard: Boolean) {
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.setPlaying(shouldHideKeyBoard)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                RecorderIdle -> recorder.pendingOperations.enqueue("effect.slamNotifyHideKeyBoard") {
                    it.setPlaying(shouldHideKeyBoard)
                }
                is RecorderPreparing -> recorder.pendingOperations.enqueue("effect.slamNotifyHideKeyBoard") {
                    it.setPlaying(shouldHideKeyBoard)
                }
                is RecorderReady -> state.recorder.effectController.setPlaying(shouldHideKeyBoard)
            }
        }
    }

    /**
     * Sets a nullable observer. It is queued with enqueue, not addListener, so removeListener
     * under any key shown here does not refer to it.
     */
    override fun setEffectObserver(frameObser: EffectItem10?) {
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.setEffectObserver(frameObser)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                RecorderIdle -> recorder.pendingOperations.enqueue("effect.getPreviewFrame") {
                    it.setEffectObserver(frameObser)
                }
                is RecorderPreparing -> recorder.pendingOperations.enqueue("effect.getPreviewFrame") {
                    it.setEffectObserver(frameObser)
                }
                is RecorderReady -> state.recorder.effectController.setEffectObserver(frameObser)
            }
        }
    }

    /**
     * Takes a non-null EffectParam and stores it by key through putProperty while not ready.
     */
    override fun setProcessCallback(callback: EffectParam) {
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.setProcessCallback(callback)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                RecorderIdle -> recorder.pendingOperations.putProperty("effect.faceDetectExtParam") {
                    it.setProcessCallback(callback)
                }
                is RecorderPreparing -> recorder.pendingOperations.putProperty("effect.faceDetectExtParam") {
                    it.setProcessCallback(callback)
                }
                is RecorderReady -> state.recorder.effectController.setProcessCallback(callback)
            }
        }
    }

    /**
     * Sets the enabled flag, deferred through putProperty under a fixed key.
     */
    override fun setEnabled(enable: Boolean) {
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.setEnabled(enable)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                RecorderIdle -> recorder.pendingOperations.putProperty("effect.audioDeviceType") { it.setEnabled(enable) }
                is RecorderPreparing -> recorder.pendingOperations.putProperty("effect.audioDeviceType") { it.setEnabled(enable) }
                is RecorderReady -> state.recorder.effectController.setEnabled(enable)
            }
        }
    }

    /**
     * Removes the given composer nodes. Both the list and its elements may be null, and they are
     * forwarded or captured without any check here.
     */
    override fun removeNodes(composerInfos: List<ComposerInfo?>?) {
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.removeNodes(composerInfos)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                RecorderIdle -> recorder.pendingOperations.enqueue("effect.removeNodes") { it.removeNodes(composerInfos) }
                is RecorderPreparing -> recorder.pendingOperations.enqueue("effect.removeNodes") { it.removeNodes(composerInfos) }
                is RecorderReady -> state.recorder.effectController.removeNodes(composerInfos)
            }
        }
    }

    /**
     * Returns the prepared effect list. While not ready it reports and returns null, which callers
     * can tell apart from an empty list returned by a ready controller.
     */
    override fun getPreparedEffectList(): List<VEEffectFilterParam>? {
        val recorder = delayedRecorder
        val key = "effect.getPreparedEffectList"
        return when (val state = recorder.state) {
            RecorderIdle -> {
                recorder.reportNotReady(key)
                null
            }
            is RecorderPreparing -> {
                recorder.reportNotReady(key)
                null
            }
            is RecorderReady -> state.recorder.effectController.getPreparedEffectList()
        }
    }

    /**
     * Sends a message made of an Int, two Longs and a String. Each not-ready call is queued
     * through enqueue with its own copies of the primitive values.
     */
    override fun sendEffectMsg(data: Int, arg1: Long, arg2: Long, msg: String) {
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.sendEffectMsg(data, arg1, arg2, msg)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                RecorderIdle -> recorder.pendingOperations.enqueue("effect.sendEffectMsg") {
                    it.sendEffectMsg(data, arg1, arg2, msg)
                }
                is RecorderPreparing -> recorder.pendingOperations.enqueue("effect.sendEffectMsg") {
                    it.sendEffectMsg(data, arg1, arg2, msg)
                }
                is RecorderReady -> state.recorder.effectController.sendEffectMsg(data, arg1, arg2, msg)
            }
        }
    }

    /**
     * Adds a bitmap overlay and returns the controller's Int, or 0 once the call is queued.
     */
    override fun addBitmapOverlay(bitmap: Bitmap?): Int {
        val recorder = delayedRecorder
        val key = "effect.setSlamFace"
        when (val state = recorder.state) {
            RecorderIdle -> {
                recorder.reportNotReady(key)
                // The queued lambda holds a reference to the Bitmap until it is replayed, so that
                // Bitmap must stay usable until then.
                recorder.pendingOperations.enqueue(key) { it.addBitmapOverlay(bitmap) }
            }
            is RecorderPreparing -> {
                recorder.reportNotReady(key)
                recorder.pendingOperations.enqueue(key) { it.addBitmapOverlay(bitmap) }
            }
            is RecorderReady -> return state.recorder.effectController.addBitmapOverlay(bitmap)
        }
        return 0
    }

    /**
     * Sets the detection interval, deferred by key through putProperty.
     */
    override fun setDetectInterval(detectInterval: Int) {
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.setDetectInterval(detectInterval)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                RecorderIdle -> recorder.pendingOperations.putProperty("effect.detectInterval") {
                    it.setDetectInterval(detectInterval)
                }
                is RecorderPreparing -> recorder.pendingOperations.putProperty("effect.detectInterval") {
                    it.setDetectInterval(detectInterval)
                }
                is RecorderReady -> state.recorder.effectController.setDetectInterval(detectInterval)
            }
        }
    }

    /**
     * Sets the low-power hand detection flag, deferred by key through putProperty.
     */
    override fun setHandDetectLowpower(detect: Boolean) {
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.setHandDetectLowpower(detect)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                RecorderIdle -> recorder.pendingOperations.putProperty("effect.handDetectLowpower") {
                    it.setHandDetectLowpower(detect)
                }
                is RecorderPreparing -> recorder.pendingOperations.putProperty("effect.handDetectLowpower") {
                    it.setHandDetectLowpower(detect)
                }
                is RecorderReady -> state.recorder.effectController.setHandDetectLowpower(detect)
            }
        }
    }

    /**
     * Sets the mirror flag, deferred by key through putProperty.
     */
    override fun setMirror(mirror: Boolean) {
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.setMirror(mirror)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                RecorderIdle -> recorder.pendingOperations.putProperty("effect.largeMattingModel") { it.setMirror(mirror) }
                is RecorderPreparing -> recorder.pendingOperations.putProperty("effect.largeMattingModel") { it.setMirror(mirror) }
                is RecorderReady -> state.recorder.effectController.setMirror(mirror)
            }
        }
    }

    /**
     * Sets a nullable listener for one output index. The pending key is built from the index so
     * each index is stored separately.
     */
    override fun setOutput(listener: DetectListener?, index: Int) {
        // Built before the state check. With index 2 the stored key becomes
        // effect.detectListener:2, so calls for indices 2 and 3 do not share a key, while repeat
        // calls for index 2 do.
        val listenerKey = "detectListener:$index"
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.setOutput(listener, index)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                RecorderIdle -> recorder.pendingOperations.putProperty("effect.$listenerKey") {
                    it.setOutput(listener, index)
                }
                is RecorderPreparing -> recorder.pendingOperations.putProperty("effect.$listenerKey") {
                    it.setOutput(listener, index)
                }
                is RecorderReady -> state.recorder.effectController.setOutput(listener, index)
            }
        }
    }

    /**
     * Removes a track filter by type and returns the controller's Int.
     */
    override fun removeTrackFilter(type: Int): Int {
        val recorder = delayedRecorder
        val key = "effect.removeTrackFilter"
        when (val state = recorder.state) {
            RecorderIdle -> {
                recorder.reportNotReady(key)
                recorder.pendingOperations.enqueue(key) { it.removeTrackFilter(type) }
            }
            is RecorderPreparing -> {
                recorder.reportNotReady(key)
                recorder.pendingOperations.enqueue(key) { it.removeTrackFilter(type) }
            }
            is RecorderReady -> return state.recorder.effectController.removeTrackFilter(type)
        }
        // Unlike most queueing methods, a deferred call here returns -1 rather than 0. A caller
        // that treats negative values as failure will see a queued removal as failed even though
        // it will be replayed.
        return -1
    }

    /**
     * Restores effects from three parallel arrays. All three are captured by reference in the
     * queued lambda, so they should not be changed before replay if the recorded values are
     * wanted.
     */
    override fun recoverCherEffect(durations: Array<String>, entries: DoubleArray, flags: BooleanArray) {
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.recoverCherEffect(durations, entries, flags)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                RecorderIdle -> recorder.pendingOperations.enqueue("effect.recoverCherEffect") {
                    it.recoverCherEffect(durations, entries, flags)
                }
                is RecorderPreparing -> recorder.pendingOperations.enqueue("effect.recoverCherEffect") {
                    it.recoverCherEffect(durations, entries, flags)
                }
                is RecorderReady -> state.recorder.effectController.recoverCherEffect(durations, entries, flags)
            }
        }
    }

    /**
     * Clears all nodes. It takes no arguments, and each not-ready call is queued as its own call.
     */
    override fun clearAllNodes() {
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.clearAllNodes()
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                RecorderIdle -> recorder.pendingOperations.enqueue("effect.clearAllNodes") { it.clearAllNodes() }
                is RecorderPreparing -> recorder.pendingOperations.enqueue("effect.clearAllNodes") { it.clearAllNodes() }
                is RecorderReady -> state.recorder.effectController.clearAllNodes()
            }
        }
    }

    /**
     * Flushes effects. It is queued through enqueue when not ready, with no arguments to capture.
     */
    override fun flushEffects() {
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.flushEffects()
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                RecorderIdle -> recorder.pendingOperations.enqueue("effect.unBindEffectAudioProcessor") {
                    it.flushEffects()
                }
                is RecorderPreparing -> recorder.pendingOperations.enqueue("effect.unBindEffectAudioProcessor") {
                    it.flushEffects()
                }
                is RecorderReady -> state.recorder.effectController.flushEffects()
            }
        }
    }

    /**
     * Registers a nullable render callback. Its addListener key is shared with
     * removeRenderCallback's removeListener, so the two must keep the same string.
     */
    override fun setRenderCallback(listener: FaceInfoListener?) {
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.setRenderCallback(listener)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                RecorderIdle -> recorder.pendingOperations.addListener(
                    "effect.facerResultCallbacks",
                    { controller, item -> controller.setRenderCallback(item) },
                    listener
                )
                is RecorderPreparing -> recorder.pendingOperations.addListener(
                    "effect.facerResultCallbacks",
                    { controller, item -> controller.setRenderCallback(item) },
                    listener
                )
                is RecorderReady -> state.recorder.effectController.setRenderCallback(listener)
            }
        }
    }

    /**
     * Turns the feature on or off, deferred by key through putProperty.
     */
    override fun enableSlam(enable: Boolean) {
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.enableSlam(enable)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                RecorderIdle -> recorder.pendingOperations.putProperty("effect.enableSlam") { it.enableSlam(enable) }
                is RecorderPreparing -> recorder.pendingOperations.putProperty("effect.enableSlam") { it.enableSlam(enable) }
                is RecorderReady -> state.recorder.effectController.enableSlam(enable)
            }
        }
    }

    /**
     * Sets nodes of a type from a nullable list. The list reference is captured in the queued
     * lambda.
     */
    override fun setNodesByType(list: List<ComposerInfo>?, type: Int) {
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.setNodesByType(list, type)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                RecorderIdle -> recorder.pendingOperations.enqueue("effect.setNodesByType") { it.setNodesByType(list, type) }
                is RecorderPreparing -> recorder.pendingOperations.enqueue("effect.setNodesByType") { it.setNodesByType(list, type) }
                is RecorderReady -> state.recorder.effectController.setNodesByType(list, type)
            }
        }
    }

    /**
     * Replaces composer nodes and returns the controller's Int, or 0 when queued. The counts are
     * passed alongside the arrays without being checked here against the array sizes; the
     * controller receives them exactly as given.
     */
    override fun mergeEffects(oldNodes: Array<String>?, oldCount: Int, newNodes: Array<String>?, newCount: Int): Int {
        val recorder = delayedRecorder
        val key = "effect.replaceComposerNodes"
        when (val state = recorder.state) {
            RecorderIdle -> {
                recorder.reportNotReady(key)
                recorder.pendingOperations.enqueue(key) { it.mergeEffects(oldNodes, oldCount, newNodes, newCount) }
            }
            is RecorderPreparing -> {
                recorder.reportNotReady(key)
                recorder.pendingOperations.enqueue(key) { it.mergeEffects(oldNodes, oldCount, newNodes, newCount) }
            }
            is RecorderReady -> return state.recorder.effectController.mergeEffects(oldNodes, oldCount, newNodes, newCount)
        }
        return 0
    }

    /**
     * Sets one Boolean through setDetectEnabled, deferred by key.
     */
    override fun setDetectEnabled(enabled: Boolean) {
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.setDetectEnabled(enabled)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                RecorderIdle -> recorder.pendingOperations.putProperty("effect.muteStickerBGM") { it.setDetectEnabled(enabled) }
                is RecorderPreparing -> recorder.pendingOperations.putProperty("effect.muteStickerBGM") { it.setDetectEnabled(enabled) }
                is RecorderReady -> state.recorder.effectController.setDetectEnabled(enabled)
            }
        }
    }

    /**
     * Sets the flip flag, deferred by key through putProperty.
     */
    override fun setFlip(flip: Boolean) {
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.setFlip(flip)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                RecorderIdle -> recorder.pendingOperations.putProperty("effect.bmfColorCorrection") { it.setFlip(flip) }
                is RecorderPreparing -> recorder.pendingOperations.putProperty("effect.bmfColorCorrection") { it.setFlip(flip) }
                is RecorderReady -> state.recorder.effectController.setFlip(flip)
            }
        }
    }

    /**
     * Sets a Double speed, deferred by key through putProperty.
     */
    override fun setSpeed(speed: Double) {
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.setSpeed(speed)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                RecorderIdle -> recorder.pendingOperations.putProperty("effect.videoBgSpeed") { it.setSpeed(speed) }
                is RecorderPreparing -> recorder.pendingOperations.putProperty("effect.videoBgSpeed") { it.setSpeed(speed) }
                is RecorderReady -> state.recorder.effectController.setSpeed(speed)
            }
        }
    }

    /**
     * Adds an effect filter and returns the controller's Int, or 0 once the call is deferred. It
     * is the one method with a result whose two not-ready branches differ.
     */
    override fun addEffectFilter(effectParam: VEEffectFilterParam): Int {
        val recorder = delayedRecorder
        when (val state = recorder.state) {
            RecorderIdle -> {
                // The key is written as a literal twice here rather than held in a local, so both
                // uses must change together.
                recorder.reportNotReady("effect.switchEffect")
                recorder.pendingOperations.enqueue("effect.switchEffect") { it.addEffectFilter(effectParam) }
            }
            // While preparing the call is only queued, without the not-ready report
            is RecorderPreparing -> recorder.pendingOperations.enqueue("effect.switchEffect") {
                it.addEffectFilter(effectParam)
            }
            is RecorderReady -> return state.recorder.effectController.addEffectFilter(effectParam)
        }
        return 0
    }

    /**
     * Sets values for parallel paths, keys and values arrays, each possibly null. All three are
     * captured by reference until replay, and nothing here checks that their lengths match.
     */
    override fun setEffectValues(type: Int, paths: Array<String>?, keys: Array<String>?, values: FloatArray?) {
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.setEffectValues(type, paths, keys, values)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                RecorderIdle -> recorder.pendingOperations.enqueue("effect.updateMultiComposerNodes") {
                    it.setEffectValues(type, paths, keys, values)
                }
                is RecorderPreparing -> recorder.pendingOperations.enqueue("effect.updateMultiComposerNodes") {
                    it.setEffectValues(type, paths, keys, values)
                }
                is RecorderReady -> state.recorder.effectController.setEffectValues(type, paths, keys, values)
            }
        }
    }

    /**
     * Registers a nullable state listener through addListener. Its key is also the one
     * setFrameListener passes to removeListener.
     */
    override fun setStateListener(callback: NativeFaceInfoCallback?) {
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.setStateListener(callback)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                RecorderIdle -> recorder.pendingOperations.addListener(
                    "effect.nativeFaceInfoCallbacks",
                    { controller, item -> controller.setStateListener(item) },
                    callback
                )
                is RecorderPreparing -> recorder.pendingOperations.addListener(
                    "effect.nativeFaceInfoCallbacks",
                    { controller, item -> controller.setStateListener(item) },
                    callback
                )
                is RecorderReady -> state.recorder.effectController.setStateListener(callback)
            }
        }
    }

    /**
     * Passes a touch point with event and touch types. Each not-ready call is queued as its own
     * entry through enqueue, not kept by key.
     */
    override fun setSlamTouchType(x: Float, y: Float, eventType: Int, touchType: Int) {
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.setSlamTouchType(x, y, eventType, touchType)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                RecorderIdle -> recorder.pendingOperations.enqueue("effect.slamProcessTouchEventByType") {
                    it.setSlamTouchType(x, y, eventType, touchType)
                }
                is RecorderPreparing -> recorder.pendingOperations.enqueue("effect.slamProcessTouchEventByType") {
                    it.setSlamTouchType(x, y, eventType, touchType)
                }
                is RecorderReady -> state.recorder.effectController.setSlamTouchType(x, y, eventType, touchType)
            }
        }
    }

    /**
     * Registers a MessageCenter listener. It uses the same addListener key that
     * removeMessageListener passes to removeListener, so the two must keep the same string.
     */
    override fun setMessageListener(listener: MessageCenter.Listener?) {
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.setMessageListener(listener)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                RecorderIdle -> recorder.pendingOperations.addListener(
                    "effect.messageListeners",
                    { controller, item -> controller.setMessageListener(item) },
                    listener
                )
                is RecorderPreparing -> recorder.pendingOperations.addListener(
                    "effect.messageListeners",
                    { controller, item -> controller.setMessageListener(item) },
                    listener
                )
                is RecorderReady -> state.recorder.effectController.setMessageListener(listener)
            }
        }
    }

    /**
     * Passes nullable AR core parameters, deferred by key through putProperty.
     */
    override fun setARCoreParam(arCoreParam: VEARCoreParam?) {
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.setARCoreParam(arCoreParam)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                RecorderIdle -> recorder.pendingOperations.putProperty("effect.arCoreParam") { it.setARCoreParam(arCoreParam) }
                is RecorderPreparing -> recorder.pendingOperations.putProperty("effect.arCoreParam") { it.setARCoreParam(arCoreParam) }
                is RecorderReady -> state.recorder.effectController.setARCoreParam(arCoreParam)
            }
        }
    }

    /**
     * Passes a rotation as x and y. Each not-ready call is queued through enqueue.
     */
    override fun setSlamRotation(x: Float, y: Float) {
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.setSlamRotation(x, y)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                RecorderIdle -> recorder.pendingOperations.enqueue("effect.slamProcessRotationEvent") {
                    it.setSlamRotation(x, y)
                }
                is RecorderPreparing -> recorder.pendingOperations.enqueue("effect.slamProcessRotationEvent") {
                    it.setSlamRotation(x, y)
                }
                is RecorderReady -> state.recorder.effectController.setSlamRotation(x, y)
            }
        }
    }

    /**
     * Sets a nullable sticker request callback. Although it is a callback, it is deferred through
     * putProperty by key, not through addListener.
     */
    override fun setStickerRequestCallback(callback: IStickerRequestCallback?) {
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.setStickerRequestCallback(callback)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                RecorderIdle -> recorder.pendingOperations.putProperty("effect.stickerRequestCallback") {
                    it.setStickerRequestCallback(callback)
                }
                is RecorderPreparing -> recorder.pendingOperations.putProperty("effect.stickerRequestCallback") {
                    it.setStickerRequestCallback(callback)
                }
                is RecorderReady -> state.recorder.effectController.setStickerRequestCallback(callback)
            }
        }
    }

    /**
     * Replaces nodes using two nullable lists and a type. Both list references are captured in the
     * queued lambda.
     */
    override fun replaceNodes(composerInfos1: List<ComposerInfo>?, composerInfos2: List<ComposerInfo>?, type: Int) {
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.replaceNodes(composerInfos1, composerInfos2, type)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                RecorderIdle -> recorder.pendingOperations.enqueue("effect.replaceNodes") {
                    it.replaceNodes(composerInfos1, composerInfos2, type)
                }
                is RecorderPreparing -> recorder.pendingOperations.enqueue("effect.replaceNodes") {
                    it.replaceNodes(composerInfos1, composerInfos2, type)
                }
                is RecorderReady -> state.recorder.effectController.replaceNodes(composerInfos1, composerInfos2, type)
            }
        }
    }

    /**
     * Passes parameter strings and frames and returns the controller's Int, or 0 once queued. The
     * frame list is held by reference until replay.
     */
    override fun renderFrames(params: List<String>?, loadFrames: List<VEFrame>?): Int {
        val recorder = delayedRecorder
        val key = "effect.animateImagesToPreviewWithEmpty"
        when (val state = recorder.state) {
            RecorderIdle -> {
                recorder.reportNotReady(key)
                recorder.pendingOperations.enqueue(key) { it.renderFrames(params, loadFrames) }
            }
            is RecorderPreparing -> {
                recorder.reportNotReady(key)
                recorder.pendingOperations.enqueue(key) { it.renderFrames(params, loadFrames) }
            }
            is RecorderReady -> return state.recorder.effectController.renderFrames(params, loadFrames)
        }
        return 0
    }

    /**
     * Sets parameters for a path from a MutableMap. The map is captured by reference, so entries
     * the caller changes before replay are what the replayed call sees.
     */
    override fun setParams(path: String?, map: MutableMap<Int, Float>?) {
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.setParams(path, map)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                RecorderIdle -> recorder.pendingOperations.putProperty("effect.reshapeParam") { it.setParams(path, map) }
                is RecorderPreparing -> recorder.pendingOperations.putProperty("effect.reshapeParam") { it.setParams(path, map) }
                is RecorderReady -> state.recorder.effectController.setParams(path, map)
            }
        }
    }

    /**
     * Attaches a nullable Context. The queued lambda keeps that Context reachable until the call
     * is replayed.
     */
    override fun attachContext(context: Context?) {
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.attachContext(context)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                RecorderIdle -> recorder.pendingOperations.enqueue("effect.bindEffectAudioProcessor") {
                    it.attachContext(context)
                }
                is RecorderPreparing -> recorder.pendingOperations.enqueue("effect.bindEffectAudioProcessor") {
                    it.attachContext(context)
                }
                is RecorderReady -> state.recorder.effectController.attachContext(context)
            }
        }
    }

    /**
     * Returns the controller's GLES version. While not ready it reports and returns 2.0f, which a
     * caller cannot tell apart from a ready controller that answers 2.0f.
     */
    override fun getGLESVersion(): Float {
        val recorder = delayedRecorder
        val key = "effect.getGLESVersion"
        return when (val state = recorder.state) {
            RecorderIdle -> {
                recorder.reportNotReady(key)
                2.0f
            }
            is RecorderPreparing -> {
                recorder.reportNotReady(key)
                2.0f
            }
            is RecorderReady -> state.recorder.effectController.getGLESVersion()
        }
    }

    /**
     * Returns a name for an index. While not ready it reports and returns null without queueing.
     */
    override fun getEffectName(index: Int): String? {
        val recorder = delayedRecorder
        val key = "effect.getEffectETData"
        return when (val state = recorder.state) {
            RecorderIdle -> {
                recorder.reportNotReady(key)
                null
            }
            is RecorderPreparing -> {
                recorder.reportNotReady(key)
                null
            }
            is RecorderReady -> state.recorder.effectController.getEffectName(index)
        }
    }

    /**
     * Two-argument filter setter with an intensity. It is stored under a key separate from the
     * single-argument overload.
     */
    override fun setFilter(filterPath: String?, filterIntensity: Float) {
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.setFilter(filterPath, filterIntensity)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                RecorderIdle -> recorder.pendingOperations.putProperty("effect.filterSingleWithIntensity") {
                    it.setFilter(filterPath, filterIntensity)
                }
                is RecorderPreparing -> recorder.pendingOperations.putProperty("effect.filterSingleWithIntensity") {
                    it.setFilter(filterPath, filterIntensity)
                }
                is RecorderReady -> state.recorder.effectController.setFilter(filterPath, filterIntensity)
            }
        }
    }

    /**
     * Returns the player state. While not ready it reports and returns null; nothing is queued.
     */
    override fun getPlayerState(): PlayerState5? {
        val recorder = delayedRecorder
        val key = "effect.getVideoController"
        return when (val state = recorder.state) {
            RecorderIdle -> {
                recorder.reportNotReady(key)
                null
            }
            is RecorderPreparing -> {
                recorder.reportNotReady(key)
                null
            }
            is RecorderReady -> state.recorder.effectController.getPlayerState()
        }
    }

    /**
     * Adds a resource and models path. Unlike the other locked methods, it uses if/else instead of
     * an early return, so every path reaches the final return 0.
     */
    override fun addResourcePath(resourcesPath: String?, modelsPath: String?): Int {
        // With resourcesPath "/res" the stored key is effect.effectConfig:/res. A null path yields
        // effect.effectConfig:null through the string template, so all null-path calls share one
        // key.
        val cacheKey = "effectConfig:$resourcesPath"
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.addResourcePath(resourcesPath, modelsPath)
        } else {
            synchronized(recorder.lock) {
                when (val state = recorder.state) {
                    RecorderIdle -> recorder.pendingOperations.putProperty("effect.$cacheKey") {
                        it.addResourcePath(resourcesPath, modelsPath)
                    }
                    is RecorderPreparing -> recorder.pendingOperations.putProperty("effect.$cacheKey") {
                        it.addResourcePath(resourcesPath, modelsPath)
                    }
                    is RecorderReady -> state.recorder.effectController.addResourcePath(resourcesPath, modelsPath)
                }
            }
        }
        // 0 in every state. Even when ready, the controller's Int from addResourcePath is not
        // passed back to the caller.
        return 0
    }

    /**
     * Returns a filter intensity for a path. While not ready it reports and returns 0f, the same
     * value a ready controller may give.
     */
    override fun getFilterIntensity(path: String?): Float {
        val recorder = delayedRecorder
        val key = "effect.getFilterIntensity"
        return when (val state = recorder.state) {
            RecorderIdle -> {
                recorder.reportNotReady(key)
                0f
            }
            is RecorderPreparing -> {
                recorder.reportNotReady(key)
                0f
            }
            is RecorderReady -> state.recorder.effectController.getFilterIntensity(path)
        }
    }

    /**
     * Returns the effect session. While not ready it reports and returns null without queueing.
     */
    override fun getEffectSession(): EffectSession3? {
        val recorder = delayedRecorder
        val key = "effect.getEffectFrameCostStatistics"
        return when (val state = recorder.state) {
            RecorderIdle -> {
                recorder.reportNotReady(key)
                null
            }
            is RecorderPreparing -> {
                recorder.reportNotReady(key)
                null
            }
            is RecorderReady -> state.recorder.effectController.getEffectSession()
        }
    }

    /**
     * Replaces nodes of a type from a nullable list. The list reference is held by the queued
     * lambda until replay.
     */
    override fun replaceNodesByType(list: List<ComposerInfo>?, type: Int) {
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.replaceNodesByType(list, type)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                RecorderIdle -> recorder.pendingOperations.enqueue("effect.replaceNodesByType") {
                    it.replaceNodesByType(list, type)
                }
                is RecorderPreparing -> recorder.pendingOperations.enqueue("effect.replaceNodesByType") {
                    it.replaceNodesByType(list, type)
                }
                is RecorderReady -> state.recorder.effectController.replaceNodesByType(list, type)
            }
        }
    }

    /**
     * Begins a composer transition. While not ready it reports and returns
     * CameraDefaults2.defaultComposerTransition(), so the caller always gets a non-null
     * ComposerTransition but one not obtained from any recorder.
     */
    override fun beginComposerTransition(): ComposerTransition {
        val recorder = delayedRecorder
        val key = "effect.beginComposerTransition"
        return when (val state = recorder.state) {
            RecorderIdle -> {
                recorder.reportNotReady(key)
                CameraDefaults2.defaultComposerTransition()
            }
            is RecorderPreparing -> {
                recorder.reportNotReady(key)
                CameraDefaults2.defaultComposerTransition()
            }
            is RecorderReady -> state.recorder.effectController.beginComposerTransition()
        }
    }

    /**
     * Resets effects. Each not-ready call is queued through enqueue with nothing captured.
     */
    override fun resetEffects() {
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.resetEffects()
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                RecorderIdle -> recorder.pendingOperations.enqueue("effect.resetEffectFrameCostStatistics") {
                    it.resetEffects()
                }
                is RecorderPreparing -> recorder.pendingOperations.enqueue("effect.resetEffectFrameCostStatistics") {
                    it.resetEffects()
                }
                is RecorderReady -> state.recorder.effectController.resetEffects()
            }
        }
    }

    /**
     * Removes a nullable render callback. While not ready it goes to removeListener under the key
     * that setRenderCallback uses with addListener.
     */
    override fun removeRenderCallback(listener: FaceInfoListener?) {
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.removeRenderCallback(listener)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                RecorderIdle -> recorder.pendingOperations.removeListener(listener, "effect.facerResultCallbacks")
                is RecorderPreparing -> recorder.pendingOperations.removeListener(listener, "effect.facerResultCallbacks")
                is RecorderReady -> state.recorder.effectController.removeRenderCallback(listener)
            }
        }
    }

    /**
     * Sets a left and right filter split at a position with one intensity per side. All five
     * values travel in one stored lambda under one key.
     */
    override fun setVideoColorFilter(
        leftFilter: String?,
        rightFilter: String?,
        position: Float,
        leftIntensity: Float,
        rightIntensity: Float
    ) {
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.setVideoColorFilter(
                leftFilter,
                rightFilter,
                position,
                leftIntensity,
                rightIntensity
            )
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                RecorderIdle -> recorder.pendingOperations.putProperty("effect.filterSlideWithIntensity") {
                    it.setVideoColorFilter(leftFilter, rightFilter, position, leftIntensity, rightIntensity)
                }
                is RecorderPreparing -> recorder.pendingOperations.putProperty("effect.filterSlideWithIntensity") {
                    it.setVideoColorFilter(leftFilter, rightFilter, position, leftIntensity, rightIntensity)
                }
                is RecorderReady -> state.recorder.effectController.setVideoColorFilter(
                    leftFilter,
                    rightFilter,
                    position,
                    leftIntensity,
                    rightIntensity
                )
            }
        }
    }

    /**
     * Sets a frame listener with size, flags, a callback and a swap flag. Its queue key is shared
     * with startRecord, setFrameCallback and takeScreenshot, so pending calls of all four methods
     * carry the same name.
     */
    override fun setFrameListenerWithSwap(
        width: Int,
        height: Int,
        withEffect: Boolean,
        enable: Boolean,
        callback: EffectCallback6?,
        swap: Boolean
    ) {
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.setFrameListenerWithSwap(width, height, withEffect, enable, callback, swap)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                RecorderIdle -> recorder.pendingOperations.enqueue("effect.shotScreen") {
                    it.setFrameListenerWithSwap(width, height, withEffect, enable, callback, swap)
                }
                is RecorderPreparing -> recorder.pendingOperations.enqueue("effect.shotScreen") {
                    it.setFrameListenerWithSwap(width, height, withEffect, enable, callback, swap)
                }
                is RecorderReady -> state.recorder.effectController.setFrameListenerWithSwap(
                    width,
                    height,
                    withEffect,
                    enable,
                    callback,
                    swap
                )
            }
        }
    }

    /**
     * Force-resets nodes of a type from a nullable list. It is queued through enqueue while not
     * ready.
     */
    override fun forceResetNodes(list: List<ComposerInfo>?, type: Int) {
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.forceResetNodes(list, type)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                RecorderIdle -> recorder.pendingOperations.enqueue("effect.forceResetNodes") { it.forceResetNodes(list, type) }
                is RecorderPreparing -> recorder.pendingOperations.enqueue("effect.forceResetNodes") { it.forceResetNodes(list, type) }
                is RecorderReady -> state.recorder.effectController.forceResetNodes(list, type)
            }
        }
    }

    /**
     * Passes keys and frames and returns the controller's Int, or 0 once queued. Both lists are
     * captured by reference.
     */
    override fun addFrameSequence(loadKeyList: List<String>?, sequenceList: List<VEFrame>?): Int {
        val recorder = delayedRecorder
        val key = "effect.animateImagesToPreview"
        when (val state = recorder.state) {
            RecorderIdle -> {
                recorder.reportNotReady(key)
                recorder.pendingOperations.enqueue(key) { it.addFrameSequence(loadKeyList, sequenceList) }
            }
            is RecorderPreparing -> {
                recorder.reportNotReady(key)
                recorder.pendingOperations.enqueue(key) { it.addFrameSequence(loadKeyList, sequenceList) }
            }
            is RecorderReady -> return state.recorder.effectController.addFrameSequence(loadKeyList, sequenceList)
        }
        return 0
    }

    /**
     * Passes two coordinates, two deltas and a factor. Each not-ready call is queued as its own
     * entry through enqueue.
     */
    override fun setColorAdjust(
        x: Float,
        y: Float,
        deltaX: Float,
        deltaY: Float,
        factor: Float
    ) {
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.setColorAdjust(x, y, deltaX, deltaY, factor)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                RecorderIdle -> recorder.pendingOperations.enqueue("effect.slamProcessPanEvent") {
                    it.setColorAdjust(x, y, deltaX, deltaY, factor)
                }
                is RecorderPreparing -> recorder.pendingOperations.enqueue("effect.slamProcessPanEvent") {
                    it.setColorAdjust(x, y, deltaX, deltaY, factor)
                }
                is RecorderReady -> state.recorder.effectController.setColorAdjust(x, y, deltaX, deltaY, factor)
            }
        }
    }

    /**
     * Passes an x and y point. Each not-ready call is queued through enqueue rather than kept by
     * key.
     */
    override fun setFocus(x: Float, y: Float) {
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.setFocus(x, y)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                RecorderIdle -> recorder.pendingOperations.enqueue("effect.slamProcessTouchEvent") { it.setFocus(x, y) }
                is RecorderPreparing -> recorder.pendingOperations.enqueue("effect.slamProcessTouchEvent") { it.setFocus(x, y) }
                is RecorderReady -> state.recorder.effectController.setFocus(x, y)
            }
        }
    }

    /**
     * Passes an x and y offset. Unlike setFocus just above, it is deferred by key through
     * putProperty.
     */
    override fun setTouchOffset(x: Float, y: Float) {
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.setTouchOffset(x, y)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                RecorderIdle -> recorder.pendingOperations.putProperty("effect.beautyFaceIntensity") { it.setTouchOffset(x, y) }
                is RecorderPreparing -> recorder.pendingOperations.putProperty("effect.beautyFaceIntensity") { it.setTouchOffset(x, y) }
                is RecorderReady -> state.recorder.effectController.setTouchOffset(x, y)
            }
        }
    }

    /**
     * Resets listener status. It is queued as a call with no arguments.
     */
    override fun resetListenerStatus() {
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.resetListenerStatus()
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                RecorderIdle -> recorder.pendingOperations.enqueue("effect.resetListenerStatus") { it.resetListenerStatus() }
                is RecorderPreparing -> recorder.pendingOperations.enqueue("effect.resetListenerStatus") { it.resetListenerStatus() }
                is RecorderReady -> state.recorder.effectController.resetListenerStatus()
            }
        }
    }

    /**
     * Removes a MessageCenter listener. While not ready it goes to removeListener under the key
     * setMessageListener uses with addListener.
     */
    override fun removeMessageListener(listener: MessageCenter.Listener?) {
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.removeMessageListener(listener)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                RecorderIdle -> recorder.pendingOperations.removeListener(listener, "effect.messageListeners")
                is RecorderPreparing -> recorder.pendingOperations.removeListener(listener, "effect.messageListeners")
                is RecorderReady -> state.recorder.effectController.removeMessageListener(listener)
            }
        }
    }

    /**
     * Passes two crop ratio values. Each not-ready call is queued through enqueue.
     */
    override fun setCropRatio(cropRatioX: Float, cropRatioY: Float) {
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.setCropRatio(cropRatioX, cropRatioY)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                RecorderIdle -> recorder.pendingOperations.enqueue("effect.slamProcessScaleEvent") {
                    it.setCropRatio(cropRatioX, cropRatioY)
                }
                is RecorderPreparing -> recorder.pendingOperations.enqueue("effect.slamProcessScaleEvent") {
                    it.setCropRatio(cropRatioX, cropRatioY)
                }
                is RecorderReady -> state.recorder.effectController.setCropRatio(cropRatioX, cropRatioY)
            }
        }
    }

    /**
     * Dispatches a touch pointer with a parameter and returns the controller's Boolean. It shares
     * its queue key with processTouchEvent below, but unlike that method it also calls
     * reportNotReady.
     */
    override fun dispatchTouch(touchPointer: VETouchPointer?, param: Int): Boolean {
        val recorder = delayedRecorder
        val key = "effect.processTouchEvent"
        when (val state = recorder.state) {
            RecorderIdle -> {
                recorder.reportNotReady(key)
                recorder.pendingOperations.enqueue(key) { it.dispatchTouch(touchPointer, param) }
            }
            is RecorderPreparing -> {
                recorder.reportNotReady(key)
                recorder.pendingOperations.enqueue(key) { it.dispatchTouch(touchPointer, param) }
            }
            is RecorderReady -> return state.recorder.effectController.dispatchTouch(touchPointer, param)
        }
        // false is returned for a deferred touch, so a caller reading false as not handled treats
        // a queued touch that way.
        return false
    }

    /**
     * Processes a touch at x and y. It defers silently under the same key that dispatchTouch
     * reports and queues with.
     */
    override fun processTouchEvent(x: Float, y: Float) {
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.processTouchEvent(x, y)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                RecorderIdle -> recorder.pendingOperations.enqueue("effect.processTouchEvent") { it.processTouchEvent(x, y) }
                is RecorderPreparing -> recorder.pendingOperations.enqueue("effect.processTouchEvent") { it.processTouchEvent(x, y) }
                is RecorderReady -> state.recorder.effectController.processTouchEvent(x, y)
            }
        }
    }

    /**
     * Adds a track filter from a module, track index, nullable filter parameter, lookup and order,
     * and returns the controller's Int.
     */
    override fun addTrackFilter(
        effectModule: Int,
        trackIndex: Int,
        filterParam: VEBaseFilterParam?,
        filterLookup: Int,
        filterOrder: Int
    ): Int {
        val recorder = delayedRecorder
        val key = "effect.addTrackFilter"
        when (val state = recorder.state) {
            RecorderIdle -> {
                recorder.reportNotReady(key)
                recorder.pendingOperations.enqueue(key) {
                    it.addTrackFilter(effectModule, trackIndex, filterParam, filterLookup, filterOrder)
                }
            }
            is RecorderPreparing -> {
                recorder.reportNotReady(key)
                recorder.pendingOperations.enqueue(key) {
                    it.addTrackFilter(effectModule, trackIndex, filterParam, filterLookup, filterOrder)
                }
            }
            is RecorderReady -> return state.recorder.effectController.addTrackFilter(
                effectModule,
                trackIndex,
                filterParam,
                filterLookup,
                filterOrder
            )
        }
        // -1 for a deferred add, like removeTrackFilter, rather than the 0 most queueing methods
        // return.
        return -1
    }

    /**
     * Passes two crop size values. Each not-ready call is queued through enqueue.
     */
    override fun setCropSize(cropSizeX: Float, cropSizeY: Float) {
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.setCropSize(cropSizeX, cropSizeY)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                RecorderIdle -> recorder.pendingOperations.enqueue("effect.slamProcessDoubleClickEvent") {
                    it.setCropSize(cropSizeX, cropSizeY)
                }
                is RecorderPreparing -> recorder.pendingOperations.enqueue("effect.slamProcessDoubleClickEvent") {
                    it.setCropSize(cropSizeX, cropSizeY)
                }
                is RecorderReady -> state.recorder.effectController.setCropSize(cropSizeX, cropSizeY)
            }
        }
    }

    /**
     * Passes an Int frame rate, deferred by key through putProperty.
     */
    override fun setFrameRate(frameRate: Int) {
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.setFrameRate(frameRate)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                RecorderIdle -> recorder.pendingOperations.putProperty("effect.forceAlgorithmExecuteCount") {
                    it.setFrameRate(frameRate)
                }
                is RecorderPreparing -> recorder.pendingOperations.putProperty("effect.forceAlgorithmExecuteCount") {
                    it.setFrameRate(frameRate)
                }
                is RecorderReady -> state.recorder.effectController.setFrameRate(frameRate)
            }
        }
    }

    /**
     * Adds nodes of a type in one batch from a nullable list. The whole list is captured as one
     * queued call.
     */
    override fun batchAddNodes(list: List<ComposerInfo>?, type: Int) {
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.batchAddNodes(list, type)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                RecorderIdle -> recorder.pendingOperations.enqueue("effect.batchAddNodes") { it.batchAddNodes(list, type) }
                is RecorderPreparing -> recorder.pendingOperations.enqueue("effect.batchAddNodes") { it.batchAddNodes(list, type) }
                is RecorderReady -> state.recorder.effectController.batchAddNodes(list, type)
            }
        }
    }

    /**
     * Returns the controller's Long. While not ready it reports and returns -1L without queueing.
     */
    override fun getTimestamp(): Long {
        val recorder = delayedRecorder
        val key = "effect.getEffectHandler"
        return when (val state = recorder.state) {
            RecorderIdle -> {
                recorder.reportNotReady(key)
                -1L
            }
            is RecorderPreparing -> {
                recorder.reportNotReady(key)
                -1L
            }
            is RecorderReady -> state.recorder.effectController.getTimestamp()
        }
    }

    /**
     * Turns effects on or off, deferred by key through putProperty.
     */
    override fun enableEffect(enable: Boolean) {
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.enableEffect(enable)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                RecorderIdle -> recorder.pendingOperations.putProperty("effect.enableEffect") { it.enableEffect(enable) }
                is RecorderPreparing -> recorder.pendingOperations.putProperty("effect.enableEffect") { it.enableEffect(enable) }
                is RecorderReady -> state.recorder.effectController.enableEffect(enable)
            }
        }
    }

    /**
     * Initialises with a Context and two model directory paths, all nullable. The queued lambda
     * keeps the Context reachable until replay.
     */
    override fun initEngine(context: Context?, faceModelDirPath: String?, platformModelDirPath: String?) {
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.initEngine(context, faceModelDirPath, platformModelDirPath)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                RecorderIdle -> recorder.pendingOperations.enqueue("effect.setCustomGifBg") {
                    it.initEngine(context, faceModelDirPath, platformModelDirPath)
                }
                is RecorderPreparing -> recorder.pendingOperations.enqueue("effect.setCustomGifBg") {
                    it.initEngine(context, faceModelDirPath, platformModelDirPath)
                }
                is RecorderReady -> state.recorder.effectController.initEngine(context, faceModelDirPath, platformModelDirPath)
            }
        }
    }

    /**
     * Removes a landmark listener. While not ready it goes to removeListener under the key
     * setStreamListener uses with addListener.
     */
    override fun removeStreamListener(listener: LandMarkDetectListener?) {
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.removeStreamListener(listener)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                RecorderIdle -> recorder.pendingOperations.removeListener(listener, "effect.landMarkDetectListeners")
                is RecorderPreparing -> recorder.pendingOperations.removeListener(listener, "effect.landMarkDetectListeners")
                is RecorderReady -> state.recorder.effectController.removeStreamListener(listener)
            }
        }
    }

    /**
     * Starts recording with size, two flags and an output callback. It is queued under the key
     * shared with setFrameListenerWithSwap, setFrameCallback and takeScreenshot.
     */
    override fun startRecord(width: Int, height: Int, withEffect: Boolean, enable: Boolean, out: EffectCallback6?) {
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.startRecord(width, height, withEffect, enable, out)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                RecorderIdle -> recorder.pendingOperations.enqueue("effect.shotScreen") {
                    it.startRecord(width, height, withEffect, enable, out)
                }
                is RecorderPreparing -> recorder.pendingOperations.enqueue("effect.shotScreen") {
                    it.startRecord(width, height, withEffect, enable, out)
                }
                is RecorderReady -> state.recorder.effectController.startRecord(width, height, withEffect, enable, out)
            }
        }
    }

    /**
     * Stops recording. It takes no arguments and is queued through enqueue while not ready.
     */
    override fun stopRecord() {
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.stopRecord()
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                RecorderIdle -> recorder.pendingOperations.enqueue("effect.regFaceInfoCallback") { it.stopRecord() }
                is RecorderPreparing -> recorder.pendingOperations.enqueue("effect.regFaceInfoCallback") { it.stopRecord() }
                is RecorderReady -> state.recorder.effectController.stopRecord()
            }
        }
    }

    /**
     * Returns the controller's EffectStickerLagInfo. While not ready it reports and returns null
     * without queueing.
     */
    override fun getRecorder(): EffectStickerLagInfo? {
        val recorder = delayedRecorder
        val key = "effect.getEffectStickerLagInfo"
        return when (val state = recorder.state) {
            RecorderIdle -> {
                recorder.reportNotReady(key)
                null
            }
            is RecorderPreparing -> {
                recorder.reportNotReady(key)
                null
            }
            is RecorderReady -> state.recorder.effectController.getRecorder()
        }
    }

    /**
     * Sets a frame callback with two type values. It is queued under the key shared with the other
     * frame-capture methods.
     */
    override fun setFrameCallback(type1: Int, type2: Int, out: EffectCallback6?) {
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.setFrameCallback(type1, type2, out)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                RecorderIdle -> recorder.pendingOperations.enqueue("effect.shotScreen") {
                    it.setFrameCallback(type1, type2, out)
                }
                is RecorderPreparing -> recorder.pendingOperations.enqueue("effect.shotScreen") {
                    it.setFrameCallback(type1, type2, out)
                }
                is RecorderReady -> state.recorder.effectController.setFrameCallback(type1, type2, out)
            }
        }
    }

    /**
     * Ends preview. It takes no arguments and is queued through enqueue while not ready.
     */
    override fun endPreview() {
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.endPreview()
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                RecorderIdle -> recorder.pendingOperations.enqueue("effect.unRegisterSkeletonResultCallback") {
                    it.endPreview()
                }
                is RecorderPreparing -> recorder.pendingOperations.enqueue("effect.unRegisterSkeletonResultCallback") {
                    it.endPreview()
                }
                is RecorderReady -> state.recorder.effectController.endPreview()
            }
        }
    }

    /**
     * Takes a screenshot with size, two flags, an effect callback, a VERecorder frame callback and
     * a swap flag. Both callbacks are captured in the queued lambda and stay reachable until
     * replay.
     */
    override fun takeScreenshot(
        width: Int,
        height: Int,
        withEffect: Boolean,
        effectCallback: EffectCallback6?,
        enable: Boolean,
        callback: VERecorder.IVEFrameShotScreenCallback?,
        swap: Boolean
    ) {
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.takeScreenshot(width, height, withEffect, effectCallback, enable, callback, swap)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                RecorderIdle -> recorder.pendingOperations.enqueue("effect.shotScreen") {
                    it.takeScreenshot(width, height, withEffect, effectCallback, enable, callback, swap)
                }
                is RecorderPreparing -> recorder.pendingOperations.enqueue("effect.shotScreen") {
                    it.takeScreenshot(width, height, withEffect, effectCallback, enable, callback, swap)
                }
                is RecorderReady -> state.recorder.effectController.takeScreenshot(
                    width,
                    height,
                    withEffect,
                    effectCallback,
                    enable,
                    callback,
                    swap
                )
            }
        }
    }

    /**
     * Sets a custom video background from a Context and three nullable paths. The Context stays
     * referenced by the queued lambda until replay.
     */
    override fun setCustomVideoBg(context: Context?, path: String?, metaDataPath: String?, extraPath: String?) {
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.setCustomVideoBg(context, path, metaDataPath, extraPath)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                RecorderIdle -> recorder.pendingOperations.enqueue("effect.setCustomVideoBg") {
                    it.setCustomVideoBg(context, path, metaDataPath, extraPath)
                }
                is RecorderPreparing -> recorder.pendingOperations.enqueue("effect.setCustomVideoBg") {
                    it.setCustomVideoBg(context, path, metaDataPath, extraPath)
                }
                is RecorderReady -> state.recorder.effectController.setCustomVideoBg(context, path, metaDataPath, extraPath)
            }
        }
    }

    /**
     * Sets a blend level and type and returns the controller's Int, or 0 once the call is queued.
     */
    override fun setBlendLevel(blend: Float, blendType: Int): Int {
        val recorder = delayedRecorder
        val key = "effect.setBeautyIntensity"
        when (val state = recorder.state) {
            RecorderIdle -> {
                recorder.reportNotReady(key)
                recorder.pendingOperations.enqueue(key) { it.setBlendLevel(blend, blendType) }
            }
            is RecorderPreparing -> {
                recorder.reportNotReady(key)
                recorder.pendingOperations.enqueue(key) { it.setBlendLevel(blend, blendType) }
            }
            is RecorderReady -> return state.recorder.effectController.setBlendLevel(blend, blendType)
        }
        return 0
    }

    /**
     * Stores a text value under a render cache key. The pending key includes that cache key, so
     * different cache keys are stored separately.
     */
    override fun setRenderCacheString(renderCacheKey: String?, textValue: String?) {
        // With renderCacheKey "title" the stored key becomes effect.renderCacheString:title. A
        // null renderCacheKey gives effect.renderCacheString:null, shared by all null-key calls.
        val cacheKey = "renderCacheString:$renderCacheKey"
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.setRenderCacheString(renderCacheKey, textValue)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                RecorderIdle -> recorder.pendingOperations.putProperty("effect.$cacheKey") {
                    it.setRenderCacheString(renderCacheKey, textValue)
                }
                is RecorderPreparing -> recorder.pendingOperations.putProperty("effect.$cacheKey") {
                    it.setRenderCacheString(renderCacheKey, textValue)
                }
                is RecorderReady -> state.recorder.effectController.setRenderCacheString(renderCacheKey, textValue)
            }
        }
    }

    /**
     * Passes a nullable list of prepared effects. The list reference is captured in the queued
     * lambda until replay.
     */
    override fun setPreparedEffects(list: List<VEEffectFilterParam>?) {
        val recorder = delayedRecorder
        val current = recorder.state
        if (recorder.lockFreeWhenReady && current is RecorderReady) {
            current.recorder.effectController.setPreparedEffects(list)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                RecorderIdle -> recorder.pendingOperations.enqueue("effect.releasePreloadedEffects") {
                    it.setPreparedEffects(list)
                }
                is RecorderPreparing -> recorder.pendingOperations.enqueue("effect.releasePreloadedEffects") {
                    it.setPreparedEffects(list)
                }
                is RecorderReady -> state.recorder.effectController.setPreparedEffects(list)
            }
        }
    }
}
