package app.ui

import Y.RunnableLambda
import android.os.Handler
import android.os.Looper
import be.BaseComponent
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.internal.AFwS144S0000000_23_I1
import kotlin.jvm.internal.AwS526S0100000_23_I1
import kotlin.jvm.internal.AwS557S0100000_23_I1
import online.lihon.tiktok.R

class LivePhotoPreviewScene(val parentScene:ParentScene,override val diContainer:DiContainer,private val config:PageController):BaseComponent<LivePhotoPreviewApi,LivePhotoDataProvider,LivePhotoPreviewState,LivePhotoPreviewResult>(parentScene),DiContainerOwner,LivePhotoPreviewApi{
    private var mainHandler:Handler?=null
    private var flag:Int=FeatureFlags.mainHandlerMode
    private var lazyHandler:LazyValue<Handler>?=if(flag<0)LazyFactory.createLazy(AFwS144S0000000_23_I1.`get$arr$`(151))else null
    private val modelDelegate:LazyDelegate=DiProvider.lazyInstance(diContainer,VideoPublishEditModel::class.java,null)
    private val editToolbarApiDelegate:LazyDelegate=DiProvider.lazyInstanceOrNull(diContainer,EditToolbarApi::class.java,null)
    override val stateFactory:()->LivePhotoPreviewState get()=AFwS144S0000000_23_I1.`get$arr$`(150)
    override val onDismiss:()->LivePhotoPreviewResult get()=AwS526S0100000_23_I1(this,131)
    private val model:VideoPublishEditModel by modelDelegate
    private var firstLoad:Boolean=true
    private val editToolbarApi:EditToolbarApi? by editToolbarApiDelegate
    override val enterAnim:Int get()=R.anim.ip
    override val exitAnim:Int get()=R.anim.iq
    // A negative flag selects the shared lazy handler; otherwise a main-looper handler is created on first use.
    private fun getMainHandler():Handler{return if(flag<0)lazyHandler!!.value else mainHandler?:Handler(Looper.getMainLooper()).also{mainHandler=it}}
    override fun onCreate():Unit{super.onCreate()}
    override fun setToolbarVisible(visible:Boolean):Unit{editToolbarApi?.setItemChecked(1105,visible)}
    fun onShowRequested(index:Int):Unit{show()}
    override fun onImageDataChanged(data:SingleImageData):Unit{
        val index=model.creativeModel.imageEditModel.selectedImageIndex
        if(index==0&&firstLoad){
            if(data.srcLiveInfo?.let{EditorUtils.isLivePhotoInfo(it)}==true){
                showPreviewMode(data.srcLiveInfo?.livePhotoPreviewMode)
            }else{
                hide()
            }
            firstLoad=false
        }
        if(data.srcLiveInfo?.let{EditorUtils.isLivePhotoInfo(it)}==true){
            setToolbarVisible(true)
            editToolbarApi?.livePhotoPreviewModeLiveData?.value=data.srcLiveInfo?.livePhotoPreviewMode
        }else{setToolbarVisible(false)}
    }
    override fun showPreviewMode(mode:LivePhotoPreviewMode?):Unit{
        getMainHandler().removeCallbacksAndMessages(null)
        if(mode!=null){show();setState(AwS557S0100000_23_I1(mode,125));ViewUtils.postDelayed(1000L,getMainHandler(),RunnableLambda(this,29))}else hide()
    }
}
