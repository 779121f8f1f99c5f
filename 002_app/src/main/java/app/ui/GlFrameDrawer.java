/*
 * Draws one texture onto a quad of the current GL surface. The constructor builds two GlPrograms,
 * one for plain 2D textures and one for external OES textures, and allocates direct buffers for
 * positions, texture coordinates and a 4x4 matrix. Each draw picks a program by texture type,
 * refills those three buffers from the GlVertex2D and the texture, and renders the quad as a
 * four-vertex triangle strip. The buffers are shared and reused across calls, and every GL call
 * here needs a current context. viewportWidth and viewportHeight start at 0 and must be set before
 * draw.
 */
package app.ui;

import android.opengl.GLES20;

import com.ss.ttlivestreamer.core.opengl.GLTexture;
import com.ss.ttlivestreamer.core.opengl.UVRange;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public final class GlFrameDrawer {
   public final GlProgram oesProgram;
   public final FloatBuffer texCoordBuffer;
   public final GlProgram textureProgram;
   public final FloatBuffer vertexBuffer;
   public final FloatBuffer matrixBuffer;
   public int viewportHeight;
   public int viewportWidth;

   public GlFrameDrawer() {
      float[] vertices = new float[]{-1.0F, -1.0F, 0.0F, -1.0F, 1.0F, 0.0F, 1.0F, -1.0F, 0.0F, 1.0F, 1.0F, 0.0F};
      float[] texCoords = new float[]{0.0F, 1.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F, 0.0F};
      float[] matrix = GlShaderUtils.createMatrix();
      this.textureProgram = new GlProgram(0);
      this.oesProgram = new GlProgram(1);
      // 48 bytes hold 12 floats, which is four vertices of x, y and z. Native byte order is needed
      // because GL reads these bytes directly.
      this.vertexBuffer = ByteBuffer.allocateDirect(48).order(ByteOrder.nativeOrder()).asFloatBuffer();
      if(this.vertexBuffer != null) {
         this.vertexBuffer.put(vertices);
         this.vertexBuffer.position(0);
      }

      // 32 bytes hold 8 floats, one u,v pair for each of the four vertices.
      this.texCoordBuffer = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer();
      if(this.texCoordBuffer != null) {
         this.texCoordBuffer.put(texCoords);
         this.texCoordBuffer.position(0);
      }

      // 64 bytes hold the 16 floats of one 4x4 matrix.
      this.matrixBuffer = ByteBuffer.allocateDirect(64).order(ByteOrder.nativeOrder()).asFloatBuffer();
      if(this.matrixBuffer != null) {
         this.matrixBuffer.put(matrix);
         this.matrixBuffer.position(0);
      }

   }

   public final void draw(GLTexture texture, GlVertex2D vertex) {
      GLES20.glViewport(0, 0, this.viewportWidth, this.viewportHeight);
      GlProgram program;
      // Texture type 0 uses the sampler2D program; every other type uses the OES program.
      if(texture.getTextureType() == 0) {
         program = this.textureProgram;
      } else {
         program = this.oesProgram;
      }

      GLES20.glUseProgram(program.program);
      int textureId = texture.getTextureId();
      // Selects texture unit GL_TEXTURE0. The glUniform1i below points the sampler at the same
      // unit 0.
      GLES20.glActiveTexture(33984);
      int target = program.target;
      // Target 1 binds as GL_TEXTURE_EXTERNAL_OES and target 0 as GL_TEXTURE_2D.
      if(target != 0) {
         if(target == 1) {
            GLES20.glBindTexture(36197, textureId);
         }
      } else {
         GLES20.glBindTexture(3553, textureId);
      }

      GLES20.glUniform1i(program.textureLocation, 0);
      GLES20.glEnableVertexAttribArray(program.vertexCoordLocation);
      GLES20.glEnableVertexAttribArray(program.textureCoordLocation);
      if(this.vertexBuffer != null) {
         this.vertexBuffer.put(vertex.vertexArray);
      }

      // put moves the position to the end of the data. Resetting it to 0 makes the attribute
      // pointer read from the first vertex, not past the last one.
      if(this.vertexBuffer != null) {
         this.vertexBuffer.position(0);
      }

      // Each vertex has three GL_FLOAT components, tightly packed with a stride of 0.
      GLES20.glVertexAttribPointer(program.vertexCoordLocation, 3, 5126, false, 0, this.vertexBuffer);
      UVRange uvRange = texture.getUvRange();
      // The ratio below halves the quad's clip-space width and height to get fractions of the
      // viewport. For example, x and y each from -1 to 1 in a 1280x720 viewport give 1280/720 ≈
      // 1.78, while x from 0 to 1 gives 640/720 ≈ 0.89.
      float width = (float)this.viewportWidth;
      // aspect ratio of the target quad in viewport pixels
      float aspectRatio = ((float)(vertex.rightBottom.x - vertex.leftBottom.x) / (float)2 * width) / ((float)this.viewportHeight * ((float)(vertex.rightTop.y - vertex.rightBottom.y) / (float)2));
      // The sampled UV range is derived from the texture's own range, its rotated size and the
      // quad's aspect ratio.
      UVRange range = UvRangeUtils.compute(uvRange, texture.getRotatedWidth(), texture.getRotatedHeight(), aspectRatio);
      if(this.texCoordBuffer != null) {
         // The corners follow the vertex order left-bottom, left-top, right-bottom, right-top. So
         // left-bottom samples (uMin, vMin), left-top (uMin, vMax), right-bottom (uMax, vMin) and
         // right-top (uMax, vMax).
         float[] texCoords = new float[8];
         texCoords[0] = range.uMin;
         texCoords[1] = range.vMin;
         texCoords[2] = range.uMin;
         texCoords[3] = range.vMax;
         texCoords[4] = range.uMax;
         texCoords[5] = range.vMin;
         texCoords[6] = range.uMax;
         texCoords[7] = range.vMax;
         this.texCoordBuffer.put(texCoords);
      }

      if(this.texCoordBuffer != null) {
         this.texCoordBuffer.position(0);
      }

      GLES20.glVertexAttribPointer(program.textureCoordLocation, 2, 5126, false, 0, this.texCoordBuffer);
      if(this.matrixBuffer != null) {
         // The texture's own transform replaces the matrix on every call. More than 16 floats
         // would overflow the 64-byte buffer.
         this.matrixBuffer.put(texture.getTransformMatrixFloats4x4());
      }

      if(this.matrixBuffer != null) {
         this.matrixBuffer.position(0);
      }

      // Sends one matrix, not transposed, so GL reads the 16 floats in column-major order.
      GLES20.glUniformMatrix4fv(program.textureMatrixLocation, 1, false, this.matrixBuffer);
      // GL_TRIANGLE_STRIP over the four vertices forms two triangles that cover the quad.
      GLES20.glDrawArrays(5, 0, 4);
      // Disabling the arrays stops them from staying enabled for later draws that use other
      // programs.
      GLES20.glDisableVertexAttribArray(program.vertexCoordLocation);
      GLES20.glDisableVertexAttribArray(program.textureCoordLocation);
   }
}
