package app.ui

import com.ss.android.ugc.aweme.creation.config.DMImageAuthConfig

/**
 * 照片上传参数数据类
 * 
 * 封装照片上传所需的所有参数，包括创建ID、文件路径、加密类型、认证配置和上传场景。
 * 该类继承自BaseUploadParams<ImagePhotoUploadTask>，与图片照片上传任务紧密关联。
 * 
 * @property creationId 创建ID，用于标识本次上传
 * @property filePath 待上传的图片文件路径
 * @property encryptType 加密类型
 * @property authConfig DM图像上传认证配置
 * @property uploadScene 上传场景标识，区分不同的上传使用场景
 */
data class PhotoUploadParameterData(
    private val creationId: String, 
    val filePath: String, 
    val encryptType: Int, 
    val authConfig: DMImageAuthConfig, 
    val uploadScene: Int
) : BaseUploadParams<ImagePhotoUploadTask>(creationId) {
    
    /**
     * 获取创建ID
     * @return 创建ID字符串
     */
    override fun getCreationId(): String = creationId
    
    /**
     * 创建上传任务
     * 根据当前参数数据创建对应的图片照片上传任务实例
     * @return ImagePhotoUploadTask实例
     */
    override fun createTask(): ImagePhotoUploadTask {
        // Each call builds a new task bound to this params object. The scheduler calls this once
        // per submit.
        return ImagePhotoUploadTask(this)
    }
}
