package base.album.my.count;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import kotlin.Metadata;
import kotlin.text.Charsets;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(k = 2, mv = {1, 1, 13}, bv = {1, 0, 3}, d1 = "\0 \n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0006\n\u0002\u0010\u000e\n\u0002\b\u0004\u001a\"\u0010\0\u001a\u0004\u0018\u00010\u00012\u0006\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u00012\u0006\u0010\u0005\u001a\u00020\u0006H\u0007\u001a\u0016\u0010\u0007\u001a\u00020\u00012\u0006\u0010\b\u001a\u00020\u00012\u0006\u0010\t\u001a\u00020\u0006\u001a\u0016\u0010\n\u001a\u00020\u00012\u0006\u0010\b\u001a\u00020\u00012\u0006\u0010\u000b\u001a\u00020\u0006\u001a\u000e\u0010\f\u001a\u00020\r2\u0006\u0010\u000e\u001a\u00020\r\u001a\u0016\u0010\u000f\u001a\u00020\u00012\u0006\u0010\b\u001a\u00020\u00012\u0006\u0010\u0010\u001a\u00020\u0006\u00a8\u0006\u0011", d2 = {"blur", "Landroid/graphics/Bitmap;", "context", "Landroid/content/Context;", "sentBitmap", "radius", "", "hue", "bitmap", "hueValue", "lum", "lumValue", "md5Password", "", "password", "saturation", "saturationValue", "commons_release"})
public final class ImageFiltersKt {
    @SuppressLint({"InlinedApi"})
    @Nullable
    public static final Bitmap blur(@NotNull Context context, @NotNull Bitmap bitmap, int radius) {
        boolean useStackBlur;
        int blurRadius = radius < 0 ? 0 : radius > 25 ? 25 : radius;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
            useStackBlur = true;
        } else {
            useStackBlur = false;
        }
        if (blurRadius < 1) {
            return null;
        }
        Bitmap copy = bitmap.copy(bitmap.getConfig(), true);
        if (useStackBlur) {
            // Stack blur for devices without ScriptIntrinsicBlur
            int width = copy.getWidth();
            int height = copy.getHeight();
            int pixelCount = width * height;
            int[] pixels = new int[pixelCount];
            copy.getPixels(pixels, 0, width, 0, 0, width, height);
            int widthMax = width - 1;
            int heightMax = height - 1;
            int div = blurRadius + blurRadius + 1;
            int[] reds = new int[pixelCount];
            int[] greens = new int[pixelCount];
            int[] blues = new int[pixelCount];
            int[] edgeOffsets = new int[Math.max(width, height)];
            int halfDiv = (div + 1) >> 1;
            int divSum = halfDiv * halfDiv;
            int tableSize = divSum * 256;
            int[] divTable = new int[tableSize];
            for (int n = 0; n < tableSize; n++) {
                divTable[n] = n / divSum;
            }
            int[][] stack = new int[div][];
            int length = stack.length;
            for (int n = 0; n < length; n++) {
                stack[n] = new int[3];
            }
            int radiusPlusOne = blurRadius + 1;
            int pixelIndex = 0;
            int rowOffset = 0;
            // Horizontal pass
            for (int y = 0; y < height; y++) {
                int redSum = 0;
                int greenSum = 0;
                int blueSum = 0;
                int redOutSum = 0;
                int greenOutSum = 0;
                int blueOutSum = 0;
                int redInSum = 0;
                int greenInSum = 0;
                int blueInSum = 0;
                for (int k = -blurRadius; k <= blurRadius; k++) {
                    int pixel = pixels[pixelIndex + Math.min(widthMax, Math.max(k, 0))];
                    int[] entry = stack[k + blurRadius];
                    entry[0] = (pixel & 0xff0000) >> 16;
                    entry[1] = (pixel & 0xff00) >> 8;
                    entry[2] = pixel & 0xff;
                    int weight = radiusPlusOne - Math.abs(k);
                    redSum += entry[0] * weight;
                    greenSum += entry[1] * weight;
                    blueSum += entry[2] * weight;
                    if (k > 0) {
                        redInSum += entry[0];
                        greenInSum += entry[1];
                        blueInSum += entry[2];
                    } else {
                        redOutSum += entry[0];
                        greenOutSum += entry[1];
                        blueOutSum += entry[2];
                    }
                }
                int stackPointer = blurRadius;
                for (int x = 0; x < width; x++) {
                    reds[pixelIndex] = divTable[redSum];
                    greens[pixelIndex] = divTable[greenSum];
                    blues[pixelIndex] = divTable[blueSum];
                    redSum -= redOutSum;
                    greenSum -= greenOutSum;
                    blueSum -= blueOutSum;
                    int[] entry = stack[(stackPointer - blurRadius + div) % div];
                    redOutSum -= entry[0];
                    greenOutSum -= entry[1];
                    blueOutSum -= entry[2];
                    if (y == 0) {
                        edgeOffsets[x] = Math.min(x + blurRadius + 1, widthMax);
                    }
                    int pixel = pixels[rowOffset + edgeOffsets[x]];
                    entry[0] = (pixel & 0xff0000) >> 16;
                    entry[1] = (pixel & 0xff00) >> 8;
                    entry[2] = pixel & 0xff;
                    redInSum += entry[0];
                    greenInSum += entry[1];
                    blueInSum += entry[2];
                    redSum += redInSum;
                    greenSum += greenInSum;
                    blueSum += blueInSum;
                    stackPointer++;
                    stackPointer %= div;
                    entry = stack[stackPointer % div];
                    redOutSum += entry[0];
                    greenOutSum += entry[1];
                    blueOutSum += entry[2];
                    redInSum -= entry[0];
                    greenInSum -= entry[1];
                    blueInSum -= entry[2];
                    pixelIndex++;
                }
                rowOffset += width;
            }
            // Vertical pass, keeping each pixel's alpha
            for (int x = 0; x < width; x++) {
                int k = -blurRadius;
                int rowPosition = k * width;
                int redSum = 0;
                int greenSum = 0;
                int blueSum = 0;
                int redOutSum = 0;
                int greenOutSum = 0;
                int blueOutSum = 0;
                int redInSum = 0;
                int greenInSum = 0;
                int blueInSum = 0;
                for (; k <= blurRadius; k++) {
                    int sourceIndex = Math.max(0, rowPosition) + x;
                    int[] entry = stack[k + blurRadius];
                    entry[0] = reds[sourceIndex];
                    entry[1] = greens[sourceIndex];
                    entry[2] = blues[sourceIndex];
                    int weight = radiusPlusOne - Math.abs(k);
                    redSum += reds[sourceIndex] * weight;
                    greenSum += greens[sourceIndex] * weight;
                    blueSum += blues[sourceIndex] * weight;
                    if (k > 0) {
                        redInSum += entry[0];
                        greenInSum += entry[1];
                        blueInSum += entry[2];
                    } else {
                        redOutSum += entry[0];
                        greenOutSum += entry[1];
                        blueOutSum += entry[2];
                    }
                    if (k < heightMax) {
                        rowPosition += width;
                    }
                }
                int stackPointer = blurRadius;
                int targetIndex = x;
                for (int y = 0; y < height; y++) {
                    pixels[targetIndex] = pixels[targetIndex] & ~0xffffff | divTable[redSum] << 16 | divTable[greenSum] << 8 | divTable[blueSum];
                    redSum -= redOutSum;
                    greenSum -= greenOutSum;
                    blueSum -= blueOutSum;
                    int[] entry = stack[(stackPointer - blurRadius + div) % div];
                    redOutSum -= entry[0];
                    greenOutSum -= entry[1];
                    blueOutSum -= entry[2];
                    if (x == 0) {
                        edgeOffsets[y] = Math.min(y + radiusPlusOne, heightMax) * width;
                    }
                    int offset = edgeOffsets[y] + x;
                    entry[0] = reds[offset];
                    entry[1] = greens[offset];
                    entry[2] = blues[offset];
                    redInSum += entry[0];
                    greenInSum += entry[1];
                    blueInSum += entry[2];
                    redSum += redInSum;
                    greenSum += greenInSum;
                    blueSum += blueInSum;
                    stackPointer++;
                    stackPointer %= div;
                    entry = stack[stackPointer];
                    redOutSum += entry[0];
                    greenOutSum += entry[1];
                    blueOutSum += entry[2];
                    redInSum -= entry[0];
                    greenInSum -= entry[1];
                    blueInSum -= entry[2];
                    targetIndex += width;
                }
            }
            Log.e("pix", String.valueOf(width) + " " + height + " " + pixels.length);
            copy.setPixels(pixels, 0, width, 0, 0, width, height);
            return copy;
        }
        RenderScript renderScript = RenderScript.create(context);
        Allocation input = Allocation.createFromBitmap(renderScript, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
        Allocation output = Allocation.createTyped(renderScript, input.getType());
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        blurScript.setRadius(blurRadius);
        blurScript.setInput(input);
        blurScript.forEach(output);
        output.copyTo(copy);
        input.destroy();
        output.destroy();
        blurScript.destroy();
        renderScript.destroy();
        return copy;
    }

    @NotNull
    public static final Bitmap saturation(@NotNull Bitmap bitmap, int saturationValue) {
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation((saturationValue * 1.0f) / 127);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(newBitmap).drawBitmap(bitmap, 0.0f, 0.0f, paint);
        return newBitmap;
    }

    @NotNull
    public static final Bitmap lum(@NotNull Bitmap bitmap, int lumValue) {
        float f = (lumValue * 1.0f) / 127;
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setScale(f, f, f, 1.0f);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(newBitmap).drawBitmap(bitmap, 0.0f, 0.0f, paint);
        return newBitmap;
    }

    @NotNull
    public static final Bitmap hue(@NotNull Bitmap bitmap, int hueValue) {
        float f = (((hueValue - 127) * 1.0f) / 127) * 180;
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setRotate(0, f);
        ColorMatrix axisRotation = new ColorMatrix();
        axisRotation.setRotate(1, f);
        colorMatrix.postConcat(axisRotation);
        axisRotation.setRotate(2, f);
        colorMatrix.postConcat(axisRotation);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(newBitmap).drawBitmap(bitmap, 0.0f, 0.0f, paint);
        return newBitmap;
    }

    @NotNull
    public static final String md5Password(@NotNull String password) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("md5");
            byte[] digest = messageDigest.digest(password.getBytes(Charsets.UTF_8));
            StringBuffer stringBuffer = new StringBuffer();
            for (byte b : digest) {
                String hexString = Integer.toHexString(b & 0xff);
                if (hexString.length() == 1) {
                    stringBuffer.append("0");
                }
                stringBuffer.append(hexString);
            }
            return stringBuffer.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }
}
