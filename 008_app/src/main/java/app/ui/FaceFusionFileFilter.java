/*
 * File predicate that accepts only regular files. It rejects a file when v.LJIJI, given its path,
 * face_fusion_manifest.json and false, returns true.
 */
package app.ui;

import java.io.File;

import kotlin.jvm.functions.Function1;
import kotlin.text.v;

public final class FaceFusionFileFilter extends LambdaBase implements Function1<File, Boolean> {
    public FaceFusionFileFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        File file = (File) obj;
        return Boolean.valueOf(file.isFile() && !v.LJIJI(file.getPath(), "face_fusion_manifest.json", false));
    }
}
