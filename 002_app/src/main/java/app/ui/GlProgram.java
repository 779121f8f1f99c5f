/*
 * Compiles a texture-sampling fragment shader into a GL program and looks up its attribute and
 * uniform locations by name. Target 0 yields a sampler2D shader for ordinary textures, and target
 * 1 a samplerExternalOES shader for external textures. GlFrameDrawer reads target to choose which
 * texture bind point to use.
 */
package app.ui;

import android.opengl.GLES20;

import kotlin.text.StringsKt;

public final class GlProgram {
   public final int target;
   public int program;
   public final int textureCoordLocation;
   public final int textureLocation;
   public final int textureMatrixLocation;
   public final int vertexCoordLocation;

   public GlProgram(int target) {
      this.target = target;
      // Any target other than 0 or 1 builds nothing and leaves program at 0.
      switch(this.target) {
      case 0:
         // plain 2D texture: strip the OES extension from the shader
         this.program = GlShaderUtils.createProgram(StringsKt.replace(StringsKt.replace("#extension GL_OES_EGL_image_external : require\nprecision mediump float;\nuniform samplerExternalOES vTexture;\nvarying vec2 vTextureCo;\nuniform int useOesTexture;\nvoid main(){\n    gl_FragColor = texture2D(vTexture, vTextureCo);\n}", "#extension GL_OES_EGL_image_external : require", "", false), "samplerExternalOES", "sampler2D", false));
         break;
      case 1:
         this.program = GlShaderUtils.createProgram("#extension GL_OES_EGL_image_external : require\nprecision mediump float;\nuniform samplerExternalOES vTexture;\nvarying vec2 vTextureCo;\nuniform int useOesTexture;\nvoid main(){\n    gl_FragColor = texture2D(vTexture, vTextureCo);\n}");
      }

      // Each location is -1 when its name is not active in the linked program.
      this.vertexCoordLocation = GLES20.glGetAttribLocation(this.program, "aVertexCo");
      this.textureCoordLocation = GLES20.glGetAttribLocation(this.program, "aTextureCo");
      this.textureMatrixLocation = GLES20.glGetUniformLocation(this.program, "uTextureMatrix");
      this.textureLocation = GLES20.glGetUniformLocation(this.program, "vTexture");
   }
}
