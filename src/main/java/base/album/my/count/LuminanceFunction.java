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
    d2 = {"lum",
        "Landroid/graphics/Bitmap;", "bitmap", "lumValue", "", "invoke"}
)
final class LuminanceFunction extends Lambda implements Function2 {
   public static final LuminanceFunction INSTANCE;

   LuminanceFunction() {
      super(2);
   }

   @Override
   public Object invoke(Object bitmap, Object lumValue) {
      return this.lum((Bitmap)bitmap, ((Number)lumValue).intValue());
   }

   @NotNull
   public final Bitmap lum(@NotNull Bitmap bitmap, int lumValue) {
      Intrinsics.checkParameterIsNotNull(bitmap, "bitmap");
      float scale = 1.0F * (float)lumValue / (float)127;
      ColorMatrix matrix = new ColorMatrix();
      matrix.setScale(scale, scale, scale, 1.0F);
      Paint paint = new Paint();
      paint.setColorFilter(new ColorMatrixColorFilter(matrix));
      Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
      (new Canvas(newBitmap)).drawBitmap(bitmap, 0.0F, 0.0F, paint);
      Intrinsics.checkExpressionValueIsNotNull(newBitmap, "newBitmap");
      return newBitmap;
   }

   static {
      INSTANCE = new LuminanceFunction();
   }
}
