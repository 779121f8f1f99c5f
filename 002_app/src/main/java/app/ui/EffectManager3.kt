/*
 * Implements a recorder engine's effect control by forwarding nearly every call to either a shared
 * handler or the video or audio effect node's own handler, so that effect state is touched on
 * those threads rather than the caller's. Calls that must return data (version, info, processed
 * frames, exclusion checks) use runSafely and read a one-element array that the task fills. Calls
 * that only change state queue a task through ViewUtils.post and return a constant status at once.
 * A few lookups and flags (validity checks, ROI reason, node listeners, enable flags) are handled
 * directly on the calling thread. Many interface methods have empty bodies or fixed return values.
 */
package app.ui

import Y.ARunnableS0S0100005_19_I1
import Y.ARunnableS0S0101002_19_I1
import Y.ARunnableS0S0102104_19_I1
import Y.ARunnableS0S0130000_19_I1
import Y.ARunnableS0S1103000_19_I1
import Y.ARunnableS0S1301000_19_I1
import Y.ARunnableS0S1401000_19_I1
import Y.ARunnableS0S2102000_19_I1
import Y.ARunnableS0S3100001_19_I1
import Y.ARunnableS0S3322000_19_I1
import Y.ARunnableS10S1100000_19_I1
import Y.ARunnableS115S0100000_19_I1
import Y.ARunnableS11S1200000_19_I1
import Y.ARunnableS15S0201000_19_I1
import Y.ARunnableS17S0400000_19_I1
import Y.ARunnableS1S1102000_19_I1
import Y.ARunnableS20S0101000_19_I1
import Y.ARunnableS20S0110000_19_I1
import Y.ARunnableS2S0301000_19_I1
import Y.ARunnableS2S1110000_19_I1
import Y.ARunnableS2S1201000_19_I1
import Y.ARunnableS2S2200000_19_I1
import Y.ARunnableS36S0300000_19_I1
import Y.ARunnableS3S2100000_19_I1
import Y.ARunnableS67S0000000_19_I1
import Y.ARunnableS70S0200000_19_I1
import Y.ARunnableS7S0100002_19_I1

import android.content.Context
import android.content.res.AssetManager
import android.os.Handler
import android.text.TextUtils
import android.view.Surface

import com.ss.ttlivestreamer.core.abnormal_detect.TTLHAbnormalDetectorJava
import com.ss.ttlivestreamer.core.buffer.VideoFrame
import com.ss.ttlivestreamer.core.effect.EffectImageInfo
import com.ss.ttlivestreamer.core.effect.EffectWrapper
import com.ss.ttlivestreamer.core.effect.NativeAudioStrange
import com.ss.ttlivestreamer.core.engine.AudioDeviceModule
import com.ss.ttlivestreamer.core.opengl.GLTexture
import com.ss.ttlivestreamer.core.utils.AVLog
import com.ss.ttlivestreamer.livestreamv2.sdkparams.TTLHABSettingsConfigs

import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The handler is nullable: every post is skipped when it is null, and runSafely is called on it
 * either way. The asyncEnabled flag is stored but not read by any method shown here.
 */
class EffectManager3 constructor(@JvmField val audioDeviceModule: AudioDeviceModule, @JvmField val context: Context, @JvmField val config: ConnectivityMonitor, @JvmField val handler: Handler?, @JvmField val asyncEnabled: Boolean) : RecorderEngine {
    @JvmField var audioEffectNode: AudioEffectNode? = null
    @JvmField var videoEffectNode: VideoEffectNode? = null
    @JvmField var effectWrapper: EffectWrapper? = null
    @JvmField var enabled = false
    @JvmField var released = false
    @JvmField var listener: EffectListener? = null
    @JvmField var roiEnabled = false
    @JvmField var callback: ExtendedMessage? = null
    @JvmField var trackContainer: TrackContainer = DefaultTrackContainer()
    /**
     * Filled only by loadModelNames, at most under the keys face_extra_model_name and
     * matting_model_name. Entries are overwritten and never removed.
     */
    @JvmField val modelNames = HashMap<String, String>()
    @JvmField var orientation: PushOrientation = PushOrientation.VERTICAL
    /**
     * Both rotation and clientState start at -9. setRotation overwrites rotation without checks.
     * setClientState compares against clientState but does not write it itself.
     */
    @JvmField var rotation = -9
    @JvmField var clientState = -9
    /**
     * Copy-on-write, so the list can be iterated while listeners are added. The weak references do
     * not keep a listener object alive.
     */
    @JvmField val listeners = CopyOnWriteArrayList<WeakReference<EffectStateListener>>()
    @JvmField val eventDispatcher = EventDispatcher12(this)

    init {
        // Runs a setup task on the shared handler as soon as the object is built, so any field the
        // task needs must be set before this block.
        handler.runSafely(ARunnableS115S0100000_19_I1(this, 21))
    }

    override fun getAudioEffectNode(): AudioEffectNode? = this.audioEffectNode
    override fun flush() {
        var handler = this.handler
        if (handler != null) {
            // Queued, not run inline. Anything called right after flush cannot assume the flush
            // has happened yet.
            ViewUtils.post(handler, ARunnableS10S1100000_19_I1(this, 3));
        }
    }

    override fun getEffectConfig(): EffectWrapper? = this.effectWrapper
    /**
     * Returns the positive reason value while ROI is active. When inactive, it returns the negated
     * value of the first blocking cause, checked in order: server config disabled, then hardware
     * unsupported, then scene availability. It returns 0 when no video node exists. Example: ROI
     * inactive with roiConfig.enable true and hardwareRoiSupported false gives minus the
     * hardware-support value.
     */
    override fun getRoiSwitchReason(): Int {
        val node = this.videoEffectNode
        if (node != null) {
            return if (node.isRoiActive()) {
                node.roiSwitchReason.value
            } else {
                -(if (!node.roiConfig.enable) RoiSwitchReason.ROI_SWITCH_REASON_SERVER_CONFIG else if (!node.hardwareRoiSupported) RoiSwitchReason.ROI_SWITCH_REASON_HARDWARE_SUPPORT else RoiSwitchReason.ROI_SWITCH_REASON_SCENE_AVAILABLE).value
            }
        }
        return 0
    }

    override fun getSdkVersion(): String? {
        // The task writes into this array slot, so the result is whatever it stored by the time
        // runSafely returns, or the initial element if it stored nothing.
        val result = arrayOf("")
        val handler = this.handler
        handler.runSafely(ARunnableS70S0200000_19_I1(this, result, 11))
        return result[0]
    }

    override fun getModelNames(): Map<String, String> = this.modelNames
    override fun getEffectOutFps(): Double {
        var checker = this.videoEffectNode
        val d = if (checker != null) {
            // Reads a float from preferences stored under the same key name. Missing values
            // default to 0.0, so 0.0 means either no video node or no stored measurement.
            checker.getPrefs("key_effect_out_fps").getFloat("key_effect_out_fps", 0.0f).toDouble()
        } else 0.0
        return d
    }

    override fun getEffectInfo(): String {
        val result = arrayOf("")
        // The task is only run when a wrapper exists. Otherwise the caller gets the array's
        // initial element without touching the handler.
        if (this.effectWrapper != null) {
            val handler = this.handler
            handler.runSafely(ARunnableS70S0200000_19_I1(this, result, 20))
        }
        return result[0]
    }

    override fun getVersion(): String? {
        // Runs on the calling thread, not the handler. isValid already requires a non-null
        // wrapper, and the local copy guards against the field changing in between.
        if (isValid()) {
            val wrapper = effectWrapper
            if (wrapper != null) {
                return wrapper.getFrameProgressParams(128)
            }
        }
        return null
    }

    override fun isHardwareRoiEnabled(): Boolean {
        val node = this.videoEffectNode
        if (node != null) {
            return node.isRoiActive()
        }
        return false
    }

    override fun getEffectAvgTime(): Double {
        var checker = this.videoEffectNode
        val d = if (checker != null) {
            checker.getPrefs("key_effect_avg_time").getFloat("key_effect_avg_time", 0.0f).toDouble()
        } else 0.0
        return d
    }

    /**
     * Only yields a track when the video node has ROI enabled and its own handler exists. The task
     * runs on that node handler and fills the slot, so null comes back in every other case.
     */
    override fun createEffectTrack(): EffectTrack? {
        var node = videoEffectNode
        var effectTrack: EffectTrack? = null
        if (node != null && node.roiEnabled) {
            val handler2 = node.handler
            if (handler2 != null) {
                val tracks = arrayOfNulls<VideoEffectTrack>(1)
                handler2.runSafely(ARunnableS70S0200000_19_I1(node, tracks, 12))
                effectTrack = tracks[0]
            }
        }
        return effectTrack
    }

    override fun isEnable(): Boolean {
        return this.enabled
    }

    override fun isValid(): Boolean {
        val wrapper = this.effectWrapper
        return wrapper != null && wrapper.valid()
    }

    /**
     * Always returns 0, because the pause is only queued here. The return value says nothing about
     * whether the pause succeeded.
     */
    override fun pauseEffect(): Int {
        var handler = this.handler
        if (handler != null) {
            ViewUtils.post(handler, ARunnableS115S0100000_19_I1(this, 31));
        }
        return 0
    }

    override fun prepareEffect() {
        var handler = this.handler
        if (handler != null) {
            ViewUtils.post(handler, ARunnableS115S0100000_19_I1(this, 28));
        }
    }

    @Synchronized
    override fun release() {
        // Synchronized, with this flag checked first, so a second or concurrent release returns
        // without queuing teardown again. The flag is set before teardown is queued, so later
        // calls see it even if the task has not yet run.
        if (this.released) return
        // The callback is dropped on the calling thread only when the memory-leak option is on.
        // Otherwise it stays referenced until teardown.
        if (TTLHABSettingsConfigs.LJI.enableMemoryLeakOpt) this.callback = null
        val builder = StringBuilderUtils.obtain()
        builder.append("Release filterManager ")
        val builder1 = builder.append(this)
        AVLog.ioi("EffectManager", StringBuilderUtils.toString(builder1))
        this.released = true
        val second = this.handler
        if (second != null) {
            ViewUtils.post(second, ARunnableS115S0100000_19_I1(this, 13));
        }
        val recordThread = this.handler
        // After the teardown post, a second task is run through runSafely on the same handler.
        // This task is built without a reference to this manager.
        recordThread.runSafely(ARunnableS67S0000000_19_I1(2))
    }

    override fun resumeEffect(): Int {
        var handler = this.handler
        if (handler != null) {
            ViewUtils.post(handler, ARunnableS115S0100000_19_I1(this, 35));
        }
        return 0
    }

    /**
     * JSONObject throws on null or malformed text, and the exception is swallowed, so such input
     * leaves modelNames unchanged. The contains test is a plain substring check on the whole text.
     * If the key appears only inside a value, optString returns an empty string and that is what
     * gets stored. Example: {"matting_model_name":"m1"} stores matting_model_name to m1 and leaves
     * the face key untouched.
     */
    fun loadModelNames(value: String?) {
        try {
            val extInfo = JSONObject(value)
            var textUtils = TextUtils.isEmpty(value)
            if (!textUtils) {
                val key = "face_extra_model_name"
                val bl = value!!.contains(key, false)
                if (bl) {
                    val name = extInfo.optString("face_extra_model_name")
                    val key2 = "face_extra_model_name"
                    this.modelNames.put(key2, name)
                }
            }
            textUtils = TextUtils.isEmpty(value)
            if (!textUtils) {
                val key3 = "matting_model_name"
                val bl = value!!.contains(key3, false)
                if (bl) {
                    val name2 = extInfo.optString("matting_model_name")
                    val key4 = "matting_model_name"
                    this.modelNames.put(key4, name2)
                }
            }
        } catch (ignored: Exception) {
        }
    }

    override fun setEffectTrack(track: EffectTrack?) {
        var node = videoEffectNode
        // Uses the node's own ROI flag. With ROI off, the track is dropped silently.
        if (node != null && node.roiEnabled) {
            val handler2 = node.handler
            if (handler2 != null) {
                ViewUtils.post(handler2, ARunnableS70S0200000_19_I1(node, track, 13))
            }
        }
    }

    /**
     * Registration is queued, so a listener added here may miss state changes that happen before
     * the task runs.
     */
    override fun addStateListener(stateListener: EffectStateListener) {
        var handler = this.handler
        if (handler != null) {
            ViewUtils.post(handler, ARunnableS70S0200000_19_I1(this, stateListener, 22));
        }
    }

    override fun setAudioMute(enable: Boolean) {
    }

    /**
     * Assigned directly on the calling thread. If no video node exists yet, the callback is not
     * kept anywhere.
     */
    override fun setNodeCallback(callback: NodeCallback?) {
        var node = videoEffectNode
        if (node != null) {
            node.callback = callback
        }
    }

    override fun setCacheEnabled(enable: Boolean) {
    }

    override fun setDebugMode(enable: Boolean) {
        var handler = this.handler
        if (handler != null) {
            ViewUtils.post(handler, ARunnableS20S0110000_19_I1(this, enable, 2));
        }
    }

    override fun setEffectCallback(callback: ExtendedMessage?) {
        var handler = this.handler
        if (handler != null) {
            ViewUtils.post(handler, ARunnableS70S0200000_19_I1(this, callback, 8));
        }
    }

    /**
     * Stored only. Nothing shown here reads rotation.
     */
    override fun setRotation(rotation: Int) {
        this.rotation = rotation
    }

    override fun setAbnormalDetector(detectorJava: TTLHAbnormalDetectorJava?) {
    }

    /**
     * The frame is processed on the video node's handler, and the output is handed back through
     * the array slot. The result is null when there is no node or the task wrote nothing.
     */
    override fun processFrame(videoFrame: VideoFrame?): VideoFrame? {
        var node = videoEffectNode
        if (node != null) {
            val result = arrayOfNulls<VideoFrame>(1)
            val handler2 = node.handler
            handler2.runSafely(ARunnableS36S0300000_19_I1(result, node, videoFrame, 4))
            return result[0]
        }
        return null
    }

    override fun updateConfig(json: JSONObject?) {
        var handler = this.handler
        if (handler != null) {
            ViewUtils.post(handler, ARunnableS11S1200000_19_I1(this, json, 1));
        }
    }

    /**
     * The reason is set to scene-available whether available is true or false. getRoiSwitchReason
     * later reports it only while ROI is active.
     */
    override fun setHardwareRoiSceneAvailable(available: Boolean) {
        var node = videoEffectNode
        if (node != null) {
            val builder = StringBuilderUtils.obtain()
            builder.append("setHardwareRoiSceneAvailable: ")
            val builder1 = builder.append(available)
            AVLog.logKibana(4, "VideoEffectNode", StringBuilderUtils.toString(builder1), null)
            node.sceneAvailable = available
            node.roiSwitchReason = RoiSwitchReason.ROI_SWITCH_REASON_SCENE_AVAILABLE
        }
    }

    override fun setRoiEnabled(enable: Boolean) {
        var node = videoEffectNode
        if (node != null) {
            node.roiEnabled = enable
        }
    }

    /**
     * The listener is stored and its registration queued on the shared handler. It is also wired
     * into the video node right away as the message receiver, which composerAppendNodesWithTags
     * uses synchronously.
     */
    override fun setListener(listener: EffectListener?) {
        this.listener = listener
        var handler = this.handler
        if (handler != null) {
            ViewUtils.post(handler, ARunnableS70S0200000_19_I1(this, listener, 9));
        }
        var node = this.videoEffectNode
        if (node != null) {
            node.messageReceiver = listener
        }
    }

    override fun setNodeExtension(ext: NodeExtension?) {
        var node = this.videoEffectNode
        if (node != null) {
            node.nodeExtension = ext
        }
    }

    /**
     * Returns a fresh instance on each call, only when an audio effect node exists. It passes the
     * caller's module rather than the audioDeviceModule field.
     */
    override fun createAudioStrange(audioDeviceModule: AudioDeviceModule?): AudioStrangeBase? {
        if (this.audioEffectNode != null) {
            return NativeAudioStrange(null, 48000, 2, false, audioDeviceModule)
        }
        return null
    }

    override fun setFaceListener(faceListener: FaceListener?) {
        var node = this.videoEffectNode
        if (node != null) {
            node.nodeTag = faceListener
        }
    }

    override fun configSequenceCache(cacheSize: Long) {
        if (isValid()) {
            val wrapper = effectWrapper
            if (wrapper != null) {
                wrapper.configSequenceCache(cacheSize)
            }
        }
    }

    override fun setLogLevel(level: Int) {
    }

    /**
     * The manager flag is updated first, then each existing node's flag. The video node's
     * extension is notified only after that node's flag has changed. Both nodes log the old and
     * new values from their own fields, so a mismatch between manager and node shows up in the
     * log.
     */
    override fun enable(enabled: Boolean) {
        val builder = StringBuilderUtils.obtain()
        builder.append("enable ")
        builder.append(this.enabled)
        builder.append(" -> ")
        val builder1 = builder.append(enabled)
        AVLog.iod("EffectManager", StringBuilderUtils.toString(builder1))
        this.enabled = enabled
        var node = this.videoEffectNode
        if (node != null) {
            node.enabled = enabled
            val ext = node.nodeExtension
            if (ext != null) {
                ext.onEnabledChanged()
            }
        }
        val audioEffectNode = this.audioEffectNode
        if (audioEffectNode != null) {
            val tag = "AudioEffectNode"
            val builder2 = StringBuilderUtils.obtain()
            builder2.append("enable ")
            builder2.append(audioEffectNode.enabled)
            builder2.append(" -> ")
            builder2.append(enabled)
            AVLog.iod(tag, StringBuilderUtils.toString(builder2))
            audioEffectNode.enabled = enabled
        }
    }

    override fun enableMockFace(enable: Boolean): Int {
        var node = this.videoEffectNode
        // Ignored when the node's feature settings disable mock face. Returns 0 either way.
        if (node != null && !node.config.featureSettings.mockFaceDisabled) {
            node.mockFaceEnabled = enable
        }
        return 0
    }

    override fun enableSetMD5ResourceFinder(enableSetMD5ResourceFinder: Boolean) {
        var handler = this.handler
        if (handler != null) {
            ViewUtils.post(handler, ARunnableS20S0110000_19_I1(this, enableSetMD5ResourceFinder, 3));
        }
    }

    /**
     * Runs synchronously on the calling thread through the wrapper. Returns null when the wrapper
     * is missing or not valid.
     */
    override fun getEffectCapturedImagewithKey(key: String?): EffectImageInfo? {
        if (isValid()) {
            val wrapper = effectWrapper
            if (wrapper != null) {
                return wrapper.getEffectCapturedImagewithKey(key)
            }
        }
        return null
    }

    override fun notifyKeyboardHide(show: Boolean): Int {
        var handler = this.handler
        if (handler != null) {
            ViewUtils.post(handler, ARunnableS20S0110000_19_I1(this, 4));
        }
        return 0
    }

    /**
     * Skipped silently when the wrapper is not valid, so cache status is not remembered for a
     * later wrapper.
     */
    override fun refreshSequenceCacheStatus(enable: Boolean) {
        if (isValid()) {
            val wrapper = effectWrapper
            if (wrapper != null) {
                wrapper.refreshSequenceCacheStatus(enable)
            }
        }
    }

    /**
     * Returns early only when the requested state equals the stored field. Any other value builds
     * the task.
     */
    override fun setClientState(state: Int) {
        if (clientState == state) return
        val task = ARunnableS20S0101000_19_I1(this, state, 5)
        val thread = ViewUtils.currentThread()
        val recordThread = this.handler
        // A null handler or looper leaves handlerThread null, so the inline branch cannot match a
        // real thread. The post below is then skipped as well.
        val looper = recordThread?.looper
        val handlerThread = if (recordThread != null && looper != null) looper.thread else null
        // Runs inline when already on the handler's thread, otherwise posts to it.
        if (thread == handlerThread) {
            task.run()
        } else {
            val second2 = this.handler
            if (second2 != null) {
                ViewUtils.post(second2, task)
            }
        }
    }

    override fun setEffectLogLevel(logLevel: Int) {
        // The requested level is ignored; level 3 is always applied.
        val builder = StringBuilderUtils.obtain()
        builder.append("setEffectLogLevel : ")
        val builder1 = builder.append(3)
        AVLog.logKibana(4, "EffectManager", StringBuilderUtils.toString(builder1), null)
        val wrapper = effectWrapper
        if (wrapper != null) {
            wrapper.setEffectLogLevel(3)
        }
    }

    override fun setBonePath(key: String, value: String?) {
        var handler = this.handler
        if (handler != null) {
            ViewUtils.post(handler, ARunnableS3S2100000_19_I1(this, key, value, 1));
        }
    }

    /**
     * Same slot-passing pattern as processFrame. The input and output textures go to the node's
     * handler, and the frame that the task produced is returned, or null.
     */
    override fun processTextures(inputTextures: Array<GLTexture?>?, outputTexture: GLTexture): VideoFrame? {
        var node = videoEffectNode
        if (node != null) {
            val result = arrayOfNulls<VideoFrame>(1)
            val handler2 = node.handler
            handler2.runSafely(ARunnableS17S0400000_19_I1(inputTextures, result, outputTexture, node, 2))
            return result[0]
        }
        return null
    }

    override fun addNodeListener(nodeListener: NodeKey3?, nodeType: NodeType2) {
        var node = videoEffectNode
        // Only registers when the node already has a listener group for that node type. Unknown
        // types and null listeners are dropped without error.
        if (node != null && nodeListener != null && node.nodeListeners.containsKey(nodeType)) {
            var obj = node.nodeListeners.get(nodeType)
            if (obj != null) {
                obj.registerListener(nodeListener)
            }
        }
    }

    /**
     * The flag and reason are written together, and the reason may be null. getRoiSwitchReason
     * reads the flag to decide which cause to report when ROI is inactive.
     */
    override fun setRoiSwitchReason(roiEnable: Boolean, reason: RoiSwitchReason?) {
        var node = videoEffectNode
        if (node != null) {
            node.hardwareRoiSupported = roiEnable
            node.roiSwitchReason = reason
        }
    }

    override fun setInputSize(width: Int, height: Int, modelPath: String?, configPath: String?, enable: Boolean, value: String?, assets: AssetManager?, extra: Any?) {
        val pair: Pair<Int, Int>
        // Uses the manager's own roiEnabled field, not the node flag set by setRoiEnabled. Sizes
        // are recomputed only when both dimensions are positive. Example: width 0 skips
        // computeSize and forwards 0 and the height unchanged.
        if (roiEnabled && width > 0 && height > 0) {
            val size = CropScaleUtils.computeSize(width, height, this.orientation)
            pair = Pair(size[0], size[1])
        } else {
            pair = Pair(width, height)
        }
        val scaledWidth = pair.first
        val scaledHeight = pair.second
        val first = this.handler
        if (first != null) {
            // All parameters, including the possibly scaled size, are captured now. Later changes
            // to orientation do not affect this queued call.
            ViewUtils.post(first, ARunnableS0S3322000_19_I1(this, extra, assets, scaledWidth, scaledHeight, modelPath, configPath, enable, value, 0));
        }
    }

    override fun composerAppendNodes(nodePaths: Array<String>?, size: Int): Int {
        var node = videoEffectNode
        if (node != null) {
            // Encoding happens on the calling thread before the post, so the task gets both the
            // raw paths and the encoded form.
            val encoded = VideoEffectNode.encodeNodes(nodePaths, 1)
            val handler2 = node.handler
            if (handler2 != null) {
                ViewUtils.post(handler2, ARunnableS2S1201000_19_I1(node, nodePaths, encoded, 3));
            }
        }
        return 0
    }

    override fun composerCheckNodeExclusion(path1: String, path2: String, result: IntArray): Int {
        // The task writes its answer into the caller's result array. The method itself always
        // returns 0, so callers must read the array rather than the return value.
        if (isValid() && result.size != 0 && effectWrapper != null) {
            val handler2 = this.handler
            handler2.runSafely(ARunnableS2S2200000_19_I1(this, path1, path2, result, 0))
        }
        return 0
    }

    override fun composerAppendNodesWithTags(nodePaths: Array<String>, nodeCount: Int, nodeTags: Array<String>): Int {
        val node = videoEffectNode
        if (node != null) {
            val str: String
            // Mismatched array lengths produce an empty message string. That empty string is still
            // sent to the receiver and the queued task.
            if (nodePaths.size != nodeTags.size) {
                str = ""
            } else {
                val result = JSONObject()
                try {
                    val nodes = JSONArray()
                    val tags = JSONArray()
                    val length = nodePaths.size
                    // Iterates over nodePaths.size, not nodeCount. Each tag must be valid JSON
                    // object text, since it is parsed with JSONObject. Example: paths ["a"] with
                    // tags ["{\"k\":1}"] gives node_paths ["a"] and node_tags [{"k":1}].
                    for (i in 0 until length) {
                        nodes.put(nodePaths[i])
                        tags.put(JSONObject(nodeTags[i]))
                    }
                    result.put("node_paths", nodes)
                    result.put("node_tags", tags)
                } catch (e: JSONException) {
                    // Outside debug builds the exception is swallowed, and whatever was added
                    // before the failure is still serialized below.
                    if (DebugUtils.isDebug()) {
                        throw RuntimeException(e)
                    }
                }
                str = ViewUtils.toJson(result)
            }
            // The receiver and extension are notified synchronously on the calling thread, before
            // the append task is even queued. The tag argument falls back to 0 when the node has
            // no tag.
            val receiver = node.messageReceiver
            if (receiver != null) {
                val tag = node.nodeTag
                receiver.onMessageReceived(4105, if (tag != null) tag.value else 0, 0, str)
            }
            val first = node.nodeExtension
            if (first != null) {
                first.onNodesAdded(nodePaths)
            }
            val second = node.handler
            if (second != null) {
                ViewUtils.post(second, ARunnableS0S1301000_19_I1(nodeCount, node, str, nodeTags, nodePaths, 1));
            }
        }
        return 0
    }

    override fun composerSetNodesWithTags(nodePaths: Array<String>?, nodeCount: Int, nodeTags: Array<String>?): Int {
        var node = videoEffectNode
        if (node != null) {
            AVLog.logKibana(5, "VideoEffectNode", "composerSetNodesWithTags", null)
            // As with composerAppendNodes, encoding with tags is done on the calling thread and
            // passed along with the raw arrays.
            val encodedWithTags = VideoEffectNode.encodeNodesWithTags(nodePaths, nodeCount, nodeTags)
            val handler3 = node.handler
            if (handler3 != null) {
                ViewUtils.post(handler3, ARunnableS0S1301000_19_I1(nodeCount, node, encodedWithTags, nodePaths, nodeTags, 2));
            }
        }
        return 0
    }

    override fun composerPreloadNodesWithTags(nodePaths: Array<String>?, nodeCount: Int, nodeTags: Array<String>?): Int {
        var node = videoEffectNode
        // The only composer call with a failing status. It stays -1 unless a video node with a
        // handler exists and the preload is queued, and becomes 0 once queued.
        var status = -1
        if (node != null) {
            var handler2 = node.handler
            if (handler2 != null) {
                ViewUtils.post(handler2, ARunnableS2S0301000_19_I1(node, nodePaths, nodeCount, nodeTags, 0));
                status = 0
            }
        }
        return status
    }

    override fun composerSetNodes(nodePaths: Array<String>, mode: Int): Int {
        var node = videoEffectNode
        if (node != null) {
            // Unlike composerAppendNodes, the caller's mode is passed into the encoding and into
            // the task.
            val encoded = VideoEffectNode.encodeNodes(nodePaths, mode)
            val handler2 = node.handler
            if (handler2 != null) {
                ViewUtils.post(handler2, ARunnableS2S1201000_19_I1(nodePaths, node, mode, encoded, 4));
            }
        }
        return 0
    }

    override fun composerRemoveNodes(nodePaths: Array<String>, nodeCount: Int): Int {
        var node = videoEffectNode
        if (node != null) {
            val second = node.nodeExtension
            if (second != null) {
                // The extension hears about the removal before the removal task is queued, and so
                // before the node has acted on it.
                second.onNodesRemoved(nodePaths)
            }
            val handler2 = node.handler
            if (handler2 != null) {
                ViewUtils.post(handler2, ARunnableS15S0201000_19_I1(node, nodePaths, nodeCount, 0));
            }
        }
        return 0
    }

    override fun composerSetMode(mode: Int, nodeCount: Int): Int {
        var node = videoEffectNode
        if (node != null) {
            // The encoded mode comes from fixed arguments. The method's own mode and nodeCount
            // parameters do not reach it.
            val encodedMode = VideoEffectNode.encodeMode(1, 0)
            val handler2 = node.handler
            if (handler2 != null) {
                ViewUtils.post(handler2, ARunnableS1S1102000_19_I1(node, encodedMode, 1));
            }
        }
        return 0
    }

    override fun composerUpdateNode(nodePath: String, nodeTag: String?, nodeWeight: Float): Int {
        var node = videoEffectNode
        if (node != null) {
            // The update is encoded on the calling thread. The task receives the raw path, tag and
            // weight as well.
            val encodeUpdate = VideoEffectNode.encodeUpdate(nodePath, nodeTag, nodeWeight)
            val handler2 = node.handler
            if (handler2 != null) {
                ViewUtils.post(handler2, ARunnableS0S3100001_19_I1(node, nodePath, nodeTag, nodeWeight, encodeUpdate, 1));
            }
        }
        return 0
    }

    override fun composerUpdateMultipleNodes(nodeCount: Int, nodePaths: Array<String>, nodeTags: Array<String>, number: FloatArray?): Int {
        var node = videoEffectNode
        if (node != null) {
            // The weights array may be null. It is passed unchecked to both the encoder and the
            // task.
            val encodeMultipleUpdates = VideoEffectNode.encodeMultipleUpdates(nodeCount, nodePaths, nodeTags, number)
            val handler2 = node.handler
            if (handler2 != null) {
                ViewUtils.post(handler2, ARunnableS0S1401000_19_I1(number, nodeCount, node, nodePaths, nodeTags, encodeMultipleUpdates, 1));
            }
        }
        return 0
    }

    override fun clearAudioState() {
    }

    override fun composerReplaceNodesWithTags(oldNodePaths: Array<String>?, oldNodeCount: Int, newNodePaths: Array<String>?, newNodeCount: Int, nodeTags: Array<String>?): Int {
        var node = videoEffectNode
        if (node != null) {
            val second = node.handler
            if (second != null) {
                // Replacement uses a named task class rather than the generated runnables,
                // carrying the old and new path arrays with their counts.
                ViewUtils.post(second, ReplaceNodesTask(node, nodeTags, oldNodePaths, oldNodeCount, newNodePaths, newNodeCount))
            }
        }
        return 0
    }

    override fun clearVideoState() {
    }

    override fun processPanEvent(x: Float, y: Float, translationX: Float, translationY: Float, scale: Float) {
        var handler = this.handler
        if (handler != null) {
            // Touch, pan, press, rotation and scale events are all queued in call order on the
            // shared handler. They are dropped when the handler is null, and each method returns
            // nothing, so callers cannot tell.
            ViewUtils.post(handler, ARunnableS0S0100005_19_I1(this, x, y, translationX, translationY, scale, 1));
        }
    }

    override fun processTouchDownEvent(x: Float, y: Float, pointerId: Int) {
        var handler = this.handler
        if (handler != null) {
            ViewUtils.post(handler, ARunnableS0S0101002_19_I1(this, x, y, pointerId, 0));
        }
    }

    override fun processTouchEvent(x: Float, y: Float) {
        var handler = this.handler
        if (handler != null) {
            ViewUtils.post(handler, ARunnableS7S0100002_19_I1(this, x, y, 7));
        }
    }

    override fun processTouchEventWithTouchType(time: Long, x: Float, y: Float, extraX: Float, extraY: Float, touchType: Int, pointerId: Int) {
        var handler = this.handler
        if (handler != null) {
            ViewUtils.post(handler, ARunnableS0S0102104_19_I1(this, time, x, y, extraX, extraY, touchType, pointerId, 1));
        }
    }

    override fun processTouchUpEvent(x: Float, y: Float, pointerId: Int) {
        var handler = this.handler
        if (handler != null) {
            ViewUtils.post(handler, ARunnableS0S0101002_19_I1(this, x, y, pointerId, 3));
        }
    }

    override fun processLongPressEvent(x: Float, y: Float) {
        var handler = this.handler
        if (handler != null) {
            ViewUtils.post(handler, ARunnableS7S0100002_19_I1(this, x, y, 4));
        }
    }

    override fun processRotationEvent(rotation: Float, rotation2: Float) {
        var handler = this.handler
        if (handler != null) {
            ViewUtils.post(handler, ARunnableS7S0100002_19_I1(this, rotation, rotation2, 5));
        }
    }

    override fun processScaleEvent(scale: Float, scaleX: Float) {
        var handler = this.handler
        if (handler != null) {
            ViewUtils.post(handler, ARunnableS7S0100002_19_I1(this, scale, scaleX, 6));
        }
    }

    override fun composerSetNodesWithTags_2(nodePaths: Array<String>?, nodeCount: Int, nodeTags: Array<String>?) {
    }

    override fun isCacheReady(): Boolean {
        return false
    }

    override fun state(): Int {
        return 0
    }

    override fun isProcessing(): Boolean {
        return false
    }

    override fun createRenderTarget(surface: Surface?): RenderTarget? {
        return null
    }

    override fun setAutoFlush(rotated: Boolean) {
    }

    override fun setNodeFlags(nodePaths: Array<out String>?, nodeCount: Int, nodeTags: Array<out String>?, firstFlag: Boolean, secondFlag: Boolean, thirdFlag: Boolean) {
    }

    override fun onEffectEvent(event: EffectEvent?) {
    }

    override fun getFrameCount(): Int {
        return 0
    }

    override fun setAudioDataListener(listener: AudioDataListener?) {
    }

    override fun setNodeGroup(oldNodePaths: Array<out String>?, oldNodeCount: Int, newNodePaths: Array<out String>?, newNodeCount: Int, nodeTags: Array<out String>?, firstFlag: Boolean, secondFlag: Boolean, thirdFlag: Boolean) {
    }

    override fun setContourInfoIndex(path: String?) {
    }

    override fun setServiceManager(serviceManager: ServiceManager?) {
    }

    override fun resetStats() {
    }

    override fun clearCache() {
    }

    override fun setEffectAudioGraphCfg(resample: Boolean, reformat: Boolean, filterContext: Boolean) {
        val node = this.audioEffectNode
        if (node != null) {
            // All three flags false selects a separate task that takes only the node. Any true
            // flag sends the three flags to a different task. Both run on the audio node's own
            // handler.
            if (!resample && !reformat && !filterContext) {
                var handler = node.handler
                if (handler != null) {
                    ViewUtils.post(handler, ARunnableS115S0100000_19_I1(node, 15));
                }
            } else {
                var handler = node.handler
                if (handler != null) {
                    ViewUtils.post(handler, ARunnableS0S0130000_19_I1(node, resample, reformat, filterContext, 1))
                }
            }
        }
    }

    override fun setRenderTarget(renderTarget: RenderTarget) {
    }

    override fun clearRenderTarget() {
    }

    override fun getOutputState(): Int {
        return 0
    }

    override fun applyExtraInfo(info: JSONObject?) {
    }

    override fun getExtraInfo(): JSONObject? {
        return null
    }

    override fun getScaleFactor(): Float {
        return 1.0f
    }

    override fun setDisplayState(state: Int, enable: Boolean) {
    }

    override fun setFeatureEnabled(type: Int, enable: Boolean) {
    }

    override fun getStatus(): Int {
        return 0
    }

    override fun isPaused(): Boolean {
        return false
    }

    override fun isInitialized(): Boolean {
        return false
    }

    /**
     * The message is queued, and 0 is returned no matter how the effect handles it.
     */
    override fun sendEffectMsg(par1: Int, par2: Int, par3: Int, par4: String): Int {
        val handler = this.handler
        if (handler != null) {
            ViewUtils.post(handler, ARunnableS0S1103000_19_I1(this, par1, par2, par3, par4, 0));
        }
        return 0
    }

    override fun setInputText(par1: String, par2: Int, par3: Int, par4: String): Int {
        val handler = this.handler
        if (handler != null) {
            ViewUtils.post(handler, ARunnableS0S2102000_19_I1(this, par1, par2, par3, par4, 0));
        }
        return 0
    }

    override fun setEffect(effectPath: String, enable: Boolean): Int {
        var handler = this.handler
        if (handler != null) {
            ViewUtils.post(handler, ARunnableS2S1110000_19_I1(this, enable, effectPath, 1));
        }
        return 0
    }

    override fun setCustomEffect(path: String, value: String?): Int {
        var handler = this.handler
        if (handler != null) {
            ViewUtils.post(handler, ARunnableS3S2100000_19_I1(this, path, value, 2));
        }
        return 0
    }

    override fun setRenderCacheString(path: String, value: String?) {
        if (isValid()) {
            // The bone path is routed through setBonePath and so reaches the handler
            // asynchronously. Every other path is applied to the wrapper on the calling thread,
            // and then its value is parsed for model names. Nothing is applied when the wrapper is
            // not valid.
            if ("bone_file_path" == path) {
                setBonePath(path, value)
            } else {
                val wrapper = effectWrapper
                if (wrapper != null) {
                    wrapper.setRenderCacheString(path, value)
                }
                this.loadModelNames(value)
            }
        }
    }
}
