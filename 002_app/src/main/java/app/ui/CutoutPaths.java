package app.ui;

import com.ss.android.ugc.aweme.creative.model.CreativeInfo;

import java.io.File;

public final class CutoutPaths {
    public static File cutoutMaskDir() {
        return ServiceLocator.getInstance().getCreativeService().getPathService().getDir(PathScope.CUTOUT, "cutout_mask", true);
    }

    public static File cutoutAlgModelDir() {
        return ServiceLocator.getInstance().getCreativeService().getPathService().getDir(PathScope.CUTOUT, "cutout_alg_model", true);
    }

    /**
     * A new id on each call gives each caller its own workspace_ folder under the reverse scope.
     */
    public static File reverseWorkspaceDir() {
        StringBuilder builder = StringBuilderUtils.obtain();
        builder.append("workspace_");
        builder.append(IdGenerator.newId());
        return ServiceLocator.getInstance().getCreativeService().getPathService().getDir(PathScope.REVERSE, StringBuilderUtils.release(builder), true);
    }

    public static LocalFile creativeFile(CreativeInfo creativeInfo) {
        PathService pathService = ServiceLocator.getInstance().getCreativeService().getPathService();
        // Built with an empty part id. The file is handed to FileDeleter before it is returned, so
        // callers get the path and not earlier content.
        LocalFile returnFile = new LocalFile(PathBuilder.buildPath(pathService, creativeInfo, "", 4));
        FileDeleter.delete(returnFile);
        return returnFile;
    }

}
