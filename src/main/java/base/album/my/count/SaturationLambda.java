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

@Metadata(mv = {1, 1, 13}, bv = {1, 0, 3}, k = 3, d1 = {"\0\u0010\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\0\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u00012\u0006\u0010\u0003\u001a\u00020\u0004H\n\u00a2\u0006\u0002\b\u0005"}, d2 = {"saturation", "Landroid/graphics/Bitmap;", "bitmap", "saturationValue", "", "invoke"})
final class SaturationLambda extends Lambda implements Function2 {
    public static final SaturationLambda INSTANCE = new SaturationLambda();

    @NotNull
    public final Bitmap saturation(@NotNull Bitmap bitmap, int saturationValue) {
        Intrinsics.checkParameterIsNotNull(bitmap, "bitmap");
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(((float) saturationValue) * 1.0f / ((float) 127));
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(createBitmap).drawBitmap(bitmap, 0.0f, 0.0f, paint);
        Intrinsics.checkExpressionValueIsNotNull(createBitmap, "newBitmap");
        return createBitmap;
    }

    SaturationLambda() {
        super(2);
    }

    @Override
    public Object invoke(Object bitmap, Object saturationValue) {
        return saturation((Bitmap) bitmap, ((Number) saturationValue).intValue());
    }
}
