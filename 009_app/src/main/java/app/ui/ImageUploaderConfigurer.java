/*
 * Callback that configures a BDImageXUploader from a DMMediaAuthConfig and then starts its
 * preheat. Host, credentials and service ID come from the image upload part of the auth config,
 * transport limits come from DmConfigProvider's imageBDConfig, and the preheat file counts come
 * from IMMediaUploadPreheatSettings. Every setter runs before startPreHeat.
 */
package app.ui;

import com.ss.android.ugc.aweme.creation.config.DMBDImageUploadConfig;
import com.ss.android.ugc.aweme.creation.config.DMImageAuthConfig;
import com.ss.android.ugc.aweme.creation.config.DMMediaAuthConfig;
import com.ss.android.ugc.aweme.exp.upload.IMMediaUploadPreheatSettings;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.local_test.LocalTestApi;
import com.ss.bduploader.BDImageXUploader;
import com.ss.bduploader.BDImageXUploaderBase;

import java.util.TreeMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImageUploaderConfigurer extends LambdaBase implements Function1<DMMediaAuthConfig, Unit> {

    public final BDImageXUploader uploader;

    public ImageUploaderConfigurer(BDImageXUploader uploader) {
        super(1);
        this.uploader = uploader;
    }

    @Override
    public final Object invoke(Object authConfig) {
        DMImageAuthConfig imageConfig = ((DMMediaAuthConfig) authConfig).getImageUploadConfig();
        // imageBDConfig is dereferenced below without a null check, so it has to be present when
        // this runs.
        DMBDImageUploadConfig bdUploadConfig = DmConfigProvider.get().imageBDConfig;

        BDImageXUploader targetUploader = this.uploader;
        ((BDImageXUploaderBase) targetUploader).setOpenBoe(((LocalTestApi) ServiceManager.get().getService(LocalTestApi.class)).enableBoe());

        // A null image config does not skip these setters: the domain, the three token values and
        // the service ID are each set to null instead.
        String uploadDomain = null;
        if (imageConfig != null) {
            uploadDomain = imageConfig.host;
        }
        ((BDImageXUploaderBase) targetUploader).setUploadDomain(uploadDomain);

        // Each credential is read only when both the image config and its authToken are non-null.
        String topAccessKey = null;
        if (imageConfig != null && imageConfig.authToken != null) {
            topAccessKey = imageConfig.authToken.accessKeyId;
        }
        ((BDImageXUploaderBase) targetUploader).setTopAccessKey(topAccessKey);

        String topSecretKey = null;
        if (imageConfig != null && imageConfig.authToken != null) {
            topSecretKey = imageConfig.authToken.secretAccessKey;
        }
        ((BDImageXUploaderBase) targetUploader).setTopSecretKey(topSecretKey);

        String sessionToken = null;
        if (imageConfig != null && imageConfig.authToken != null) {
            sessionToken = imageConfig.authToken.sessionToken;
        }
        ((BDImageXUploaderBase) targetUploader).setTopSessionToken(sessionToken);

        ((BDImageXUploaderBase) targetUploader).setServiceID(imageConfig != null ? imageConfig.service_id : null);

        // Keys 403 and 404 receive the main and the backup network type, respectively.
        targetUploader.setNetworkType(403, bdUploadConfig.mainNetworkType);
        targetUploader.setNetworkType(404, bdUploadConfig.backupNetworkType);

        ((BDImageXUploaderBase) targetUploader).setSocketNum(bdUploadConfig.socketNum);
        ((BDImageXUploaderBase) targetUploader).setFileRetryCount(bdUploadConfig.fileRetryCount);
        ((BDImageXUploaderBase) targetUploader).setRWTimeout(bdUploadConfig.rwTimeout);
        ((BDImageXUploaderBase) targetUploader).setMaxFailTime(bdUploadConfig.maxFailTimes);
        ((BDImageXUploaderBase) targetUploader).setEnableHttps(bdUploadConfig.httpsEnable);

        // A fresh TreeMap holding a single entry is passed to setConfig on each call.
        TreeMap configMap = new TreeMap();
        configMap.put("copies", "cipher_v2");
        ((BDImageXUploaderBase) targetUploader).setConfig(configMap);
        ((BDImageXUploaderBase) targetUploader).setProcessActionType(1);
        ((BDImageXUploaderBase) targetUploader).setServerParameter(new ServerParameterBuilder().build());

        LazyValue preheatConfig = IMMediaUploadPreheatSettings.LIZIZ;
        // The preheat settings come from a lazy value, and fileNum and threshold are passed
        // together to setFileNum.
        IMMediaUploadPreheatSettings.MediaUploadPreheatConfig preheatSettings =
                (IMMediaUploadPreheatSettings.MediaUploadPreheatConfig) preheatConfig.getValue();
        ((BDImageXUploaderBase) targetUploader).setFileNum(preheatSettings.fileNum, preheatSettings.threshold);
        targetUploader.setPreheatUploader(2);
        targetUploader.startPreHeat();

        return Unit.INSTANCE;
    }
}
