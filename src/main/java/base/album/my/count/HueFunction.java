package base.album.my.count;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import kotlin.Metadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

@Metadata(
    k = 3,
    mv = {1, 1, 13},
    bv = {1, 0, 3},
    d1 = "\0\u0010\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\0\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u00012\u0006\u0010\u0003\u001a\u00020\u0004H\n\u00a2\u0006\u0002\b\u0005",
    d2 = {"hue",
        "Landroid/graphics/Bitmap;", "bitmap", "hueValue", "", "invoke"}
)
final class HueFunction extends Lambda implements Function2 {
   public static final HueFunction INSTANCE;

   HueFunction() {
      super(2);
   }

   @Override
   public Object invoke(Object bitmap, Object hueValue) {
      return this.hue((Bitmap)bitmap, ((Number)hueValue).intValue());
   }

   @NotNull
   public final Bitmap hue(@NotNull Bitmap bitmap, int hueValue) {
      Intrinsics.checkParameterIsNotNull(bitmap, "bitmap");
      float degrees = (float)(hueValue - 127) * 1.0F / (float)127 * (float)180;
      ColorMatrix matrix = new ColorMatrix();
      matrix.setRotate(0, degrees);
      ColorMatrix axisRotation = new ColorMatrix();
      axisRotation.setRotate(1, degrees);
      matrix.postConcat(axisRotation);
      axisRotation.setRotate(2, degrees);
      matrix.postConcat(axisRotation);
      Paint paint = new Paint();
      paint.setColorFilter(new ColorMatrixColorFilter(matrix));
      Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
      (new Canvas(newBitmap)).drawBitmap(bitmap, 0.0F, 0.0F, paint);
      Intrinsics.checkExpressionValueIsNotNull(newBitmap, "newBitmap");
      return newBitmap;
   }

   static {
      INSTANCE = new HueFunction();
   }
}
