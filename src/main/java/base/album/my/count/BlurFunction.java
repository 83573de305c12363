package base.album.my.count;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.Log;

import kotlin.Metadata;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(
    k = 3,
    mv = {1, 1, 13},
    bv = {1, 0, 3},
    d1 = "\0\u0016\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\0\u0010\0\u001a\u0004\u0018\u00010\u00012\u0006\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u00012\u0006\u0010\u0005\u001a\u00020\u0006H\u000b\u00a2\u0006\u0002\b\u0007",
    d2 = {"blur",
        "Landroid/graphics/Bitmap;", "context", "Landroid/content/Context;", "sentBitmap", "radius", "", "invoke"}
)
final class BlurFunction extends Lambda implements Function3 {
   public static final BlurFunction INSTANCE;

   BlurFunction() {
      super(3);
   }

   @Override
   public Object invoke(Object context, Object sentBitmap, Object radius) {
      return this.blur((Context)context, (Bitmap)sentBitmap, ((Number)radius).intValue());
   }

   @SuppressLint({"InlinedApi"})
   @Nullable
   public final Bitmap blur(@NotNull Context context, @NotNull Bitmap sentBitmap, int radius) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intrinsics.checkParameterIsNotNull(sentBitmap, "sentBitmap");
      if (radius < 0) {
         radius = 0;
      } else if (radius > 25) {
         radius = 25;
      }

      if (radius < 1) {
         return null;
      }

      if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
         Bitmap output = sentBitmap.copy(sentBitmap.getConfig(), true);
         RenderScript script = RenderScript.create(context);
         Allocation input = Allocation.createFromBitmap(script, sentBitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
         Intrinsics.checkExpressionValueIsNotNull(input, "input");
         Allocation outputAllocation = Allocation.createTyped(script, input.getType());
         ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(script, Element.U8_4(script));
         blurScript.setRadius(radius);
         blurScript.setInput(input);
         blurScript.forEach(outputAllocation);
         outputAllocation.copyTo(output);
         input.destroy();
         outputAllocation.destroy();
         blurScript.destroy();
         script.destroy();
         return output;
      }

      // Stack blur on the CPU: a horizontal pass into the channel arrays, then a vertical pass back into the pixels.
      Bitmap bitmap = sentBitmap.copy(sentBitmap.getConfig(), true);
      Intrinsics.checkExpressionValueIsNotNull(bitmap, "bitmap");
      int width = bitmap.getWidth();
      int height = bitmap.getHeight();
      int pixelCount = width * height;
      int[] pixels = new int[pixelCount];
      bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
      int widthMax = width - 1;
      int heightMax = height - 1;
      int div = radius + radius + 1;
      int[] reds = new int[pixelCount];
      int[] greens = new int[pixelCount];
      int[] blues = new int[pixelCount];
      int[] vmin = new int[Math.max(width, height)];
      int half = div + 1 >> 1;
      int divSum = half * half;
      int tableSize = divSum * 256;
      int[] dv = new int[tableSize];

      for(int k = 0; k < tableSize; ++k) {
         dv[k] = k / divSum;
      }

      int[][] stack = new int[div][];
      for(int k = 0; k < stack.length; ++k) {
         stack[k] = new int[3];
      }

      int r1 = radius + 1;
      int yi = 0;
      int yw = 0;

      for(int y = 0; y < height; ++y) {
         int rsum = 0;
         int gsum = 0;
         int bsum = 0;
         int routsum = 0;
         int goutsum = 0;
         int boutsum = 0;
         int rinsum = 0;
         int ginsum = 0;
         int binsum = 0;

         for(int k = -radius; k <= radius; ++k) {
            int pixel = pixels[yi + Math.min(widthMax, Math.max(k, 0))];
            int[] sir = stack[k + radius];
            sir[0] = (pixel & 0xff0000) >> 16;
            sir[1] = (pixel & 0xff00) >> 8;
            sir[2] = pixel & 0xff;
            int rbs = r1 - Math.abs(k);
            rsum += sir[0] * rbs;
            gsum += sir[1] * rbs;
            bsum += sir[2] * rbs;
            if (k > 0) {
               rinsum += sir[0];
               ginsum += sir[1];
               binsum += sir[2];
            } else {
               routsum += sir[0];
               goutsum += sir[1];
               boutsum += sir[2];
            }
         }

         int stackPointer = radius;

         for(int x = 0; x < width; ++x) {
            reds[yi] = dv[rsum];
            greens[yi] = dv[gsum];
            blues[yi] = dv[bsum];
            rsum -= routsum;
            gsum -= goutsum;
            bsum -= boutsum;
            int[] sir = stack[(stackPointer - radius + div) % div];
            routsum -= sir[0];
            goutsum -= sir[1];
            boutsum -= sir[2];
            if (y == 0) {
               vmin[x] = Math.min(x + radius + 1, widthMax);
            }

            int pixel = pixels[yw + vmin[x]];
            sir[0] = (pixel & 0xff0000) >> 16;
            sir[1] = (pixel & 0xff00) >> 8;
            sir[2] = pixel & 0xff;
            rinsum += sir[0];
            ginsum += sir[1];
            binsum += sir[2];
            rsum += rinsum;
            gsum += ginsum;
            bsum += binsum;
            stackPointer = (stackPointer + 1) % div;
            sir = stack[stackPointer];
            routsum += sir[0];
            goutsum += sir[1];
            boutsum += sir[2];
            rinsum -= sir[0];
            ginsum -= sir[1];
            binsum -= sir[2];
            ++yi;
         }

         yw += width;
      }

      for(int x = 0; x < width; ++x) {
         int yp = -radius * width;
         int rsum = 0;
         int gsum = 0;
         int bsum = 0;
         int routsum = 0;
         int goutsum = 0;
         int boutsum = 0;
         int rinsum = 0;
         int ginsum = 0;
         int binsum = 0;

         for(int k = -radius; k <= radius; ++k) {
            int index = Math.max(0, yp) + x;
            int[] sir = stack[k + radius];
            sir[0] = reds[index];
            sir[1] = greens[index];
            sir[2] = blues[index];
            int rbs = r1 - Math.abs(k);
            rsum += reds[index] * rbs;
            gsum += greens[index] * rbs;
            bsum += blues[index] * rbs;
            if (k > 0) {
               rinsum += sir[0];
               ginsum += sir[1];
               binsum += sir[2];
            } else {
               routsum += sir[0];
               goutsum += sir[1];
               boutsum += sir[2];
            }

            if (k < heightMax) {
               yp += width;
            }
         }

         int stackPointer = radius;
         int index = x;

         for(int y = 0; y < height; ++y) {
            pixels[index] = pixels[index] & ~0xffffff | dv[rsum] << 16 | dv[gsum] << 8 | dv[bsum];
            rsum -= routsum;
            gsum -= goutsum;
            bsum -= boutsum;
            int[] sir = stack[(stackPointer - radius + div) % div];
            routsum -= sir[0];
            goutsum -= sir[1];
            boutsum -= sir[2];
            if (x == 0) {
               vmin[y] = Math.min(y + r1, heightMax) * width;
            }

            int position = vmin[y] + x;
            sir[0] = reds[position];
            sir[1] = greens[position];
            sir[2] = blues[position];
            rinsum += sir[0];
            ginsum += sir[1];
            binsum += sir[2];
            rsum += rinsum;
            gsum += ginsum;
            bsum += binsum;
            stackPointer = (stackPointer + 1) % div;
            sir = stack[stackPointer];
            routsum += sir[0];
            goutsum += sir[1];
            boutsum += sir[2];
            rinsum -= sir[0];
            ginsum -= sir[1];
            binsum -= sir[2];
            index += width;
         }
      }

      Log.e("pix", String.valueOf(width) + " " + height + " " + pixels.length);
      bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
      return bitmap;
   }

   static {
      INSTANCE = new BlurFunction();
   }
}
