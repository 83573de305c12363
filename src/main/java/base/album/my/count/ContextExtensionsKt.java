package base.album.my.count;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.privacy.base.helpers.BaseConfig;
import com.privacy.base.views.MineTextView;
import com.privacy.base.views.MySwitchCompat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;

@Metadata(mv = {1, 1, 13}, bv = {1, 0, 3}, k = 2, d1 = {"\0>\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0006\n\u0002\u0010\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0003\u001a\n\u0010\t\u001a\u00020\n*\u00020\u0002\u001a\u0012\u0010\u000b\u001a\u00020\u0006*\u00020\u00022\u0006\u0010\f\u001a\u00020\n\u001a\u0012\u0010\r\u001a\n \u000f*\u0004\u0018\u00010\u000e0\u000e*\u00020\u0002\u001a\u0012\u0010\u0010\u001a\u00020\u0011*\u00020\u00022\u0006\u0010\u0012\u001a\u00020\n\u001a\n\u0010\u0013\u001a\u00020\u0011*\u00020\u0002\u001a\u0012\u0010\u0014\u001a\u00020\u0011*\u00020\u00022\u0006\u0010\u0015\u001a\u00020\u0006\u001a\n\u0010\u0016\u001a\u00020\u0011*\u00020\u0002\u001a\u001c\u0010\u0017\u001a\u00020\u0018*\u00020\u00022\u0006\u0010\f\u001a\u00020\n2\b\b\u0002\u0010\u0019\u001a\u00020\n\u001a\u001c\u0010\u0017\u001a\u00020\u0018*\u00020\u00022\u0006\u0010\u001a\u001a\u00020\u00062\b\b\u0002\u0010\u0019\u001a\u00020\n\u001a\n\u0010\u001b\u001a\u00020\u0018*\u00020\u0002\u001a&\u0010\u001c\u001a\u00020\u0018*\u00020\u00022\u0006\u0010\u001d\u001a\u00020\u001e2\b\b\u0002\u0010\u001f\u001a\u00020\n2\b\b\u0002\u0010 \u001a\u00020\n\"\u0015\u0010\0\u001a\u00020\u0001*\u00020\u00028F\u00a2\u0006\u0006\u001a\u0004\b\u0003\u0010\u0004\"\u0015\u0010\u0005\u001a\u00020\u0006*\u00020\u00028F\u00a2\u0006\u0006\u001a\u0004\b\u0007\u0010\b\u00a8\u0006!"}, d2 = {"baseConfig", "Lcom/privacy/base/helpers/BaseConfig;", "Landroid/content/Context;", "getBaseConfig", "(Landroid/content/Context;)Lcom/privacy/base/helpers/BaseConfig;", "internalStoragePath", "", "getInternalStoragePath", "(Landroid/content/Context;)Ljava/lang/String;", "getAdjustedPrimaryColor", "", "getPermissionString", "id", "getSharedPrefs", "Landroid/content/SharedPreferences;", "kotlin.jvm.PlatformType", "hasPermission", "", "permId", "isBlackAndWhiteTheme", "isPackageInstalled", "pkgName", "isThankYouInstalled", "toast", "", "length", "msg", "updateSDCardPath", "updateTextColors", "viewGroup", "Landroid/view/ViewGroup;", "tmpTextColor", "tmpAccentColor", "commons_release"})


public final class ContextExtensionsKt {
    public static final SharedPreferences getSharedPrefs(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "receiver$0");
        return context.getSharedPreferences(AppConstants.PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void updateTextColors(Context context, ViewGroup viewGroup, int textColor, int accentColor, int defaultsMask, Object marker) {
        if ((defaultsMask & 2) != 0) {
            textColor = 0;
        }
        if ((defaultsMask & 4) != 0) {
            accentColor = 0;
        }
        updateTextColors(context, viewGroup, textColor, accentColor);
    }

    public static final void updateTextColors(
            @NotNull final Context context,
            @NotNull final ViewGroup viewGroup, int textColor,
            int accentColor) {
        Intrinsics.checkParameterIsNotNull(context, "receiver$0");
        Intrinsics.checkParameterIsNotNull(viewGroup, "viewGroup");
        if (textColor == 0) {
            textColor = getBaseConfig(context).getTextColor();
        }
        final int backgroundColor = getBaseConfig(context).getBackgroundColor();
        int primaryColor = accentColor;
        if (primaryColor == 0) {
            if (isBlackAndWhiteTheme(context)) {
                primaryColor = Color.WHITE;
            } else {
                primaryColor = getBaseConfig(context).getPrimaryColor();
            }
        }

        final Iterable<Integer> iterable = RangesKt.until(0, viewGroup.getChildCount());
        final Collection<View> collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        final Iterator<Integer> indices = iterable.iterator();
        while (indices.hasNext()) {
            final int i = ((IntIterator) indices).nextInt();
            collection.add(viewGroup.getChildAt(i));
        }
        final Iterator<View> views = collection.iterator();
        while (views.hasNext()) {
            final View view = views.next();
            if (view instanceof MineTextView) {
                ((MineTextView) view).applyColors(textColor, primaryColor, backgroundColor);
            } else if (view instanceof MySwitchCompat) {
                ((MySwitchCompat) view).applyColors(textColor, primaryColor, backgroundColor);
            } else {
                if (!(view instanceof ViewGroup)) {
                    continue;
                }
                updateTextColors(context, (ViewGroup) view, textColor, primaryColor);
            }
        }
    }

    public static final boolean isBlackAndWhiteTheme(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "receiver$0");
        return getBaseConfig(context).getTextColor() == Color.WHITE && getBaseConfig(context).getPrimaryColor() == Color.BLACK && getBaseConfig(context).getBackgroundColor() == Color.BLACK;
    }

    public static final int getAdjustedPrimaryColor(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "receiver$0");
        if (isBlackAndWhiteTheme(context)) {
            return Color.WHITE;
        }
        return getBaseConfig(context).getPrimaryColor();
    }

    public static void toastResource(Context context, int id, int length, int defaultsMask, Object marker) {
        if ((defaultsMask & 2) != 0) {
            length = Toast.LENGTH_SHORT;
        }
        toastResource(context, id, length);
    }

    public static final void toastResource(@NotNull Context context, int id, int length) {
        Intrinsics.checkParameterIsNotNull(context, "receiver$0");
        String string = context.getString(id);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(id)");
        toast(context, string, length);
    }

    public static void toast(Context context, String msg, int length, int defaultsMask, Object marker) {
        if ((defaultsMask & 2) != 0) {
            length = Toast.LENGTH_SHORT;
        }
        toast(context, msg, length);
    }

    public static final void toast(
            @NotNull final Context context,
            @NotNull final String msg,
            final int length) {
        Intrinsics.checkParameterIsNotNull(context, "receiver$0");
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        try {
            if (AppConstants.isMainThread()) {
                Toast.makeText(context.getApplicationContext(), msg, length).show();
            } else {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public final void run() {
                        Toast.makeText(context.getApplicationContext(), msg, length).show();
                    }
                });
            }
        } catch (final Exception ignored) {
            // a toast that cannot be shown is silently skipped
        }
    }

    @NotNull
    public static final BaseConfig getBaseConfig(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "receiver$0");
        return BaseConfig.Companion.getInstance(context);
    }

    @NotNull
    public static final String getInternalStoragePath(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "receiver$0");
        return getBaseConfig(context).getInternalStoragePath();
    }

    public static final boolean hasPermission(@NotNull Context context, int permId) {
        Intrinsics.checkParameterIsNotNull(context, "receiver$0");
        return ContextCompat.checkSelfPermission(context, getPermissionString(context, permId)) == PackageManager.PERMISSION_GRANTED;
    }

    public static final void updateSDCardPath(
            @NotNull final Context context) {
        Intrinsics.checkParameterIsNotNull(context, "receiver$0");
        new Thread(new Runnable() {
            @Override
            public final void run() {
                String oldSdCardPath = ContextExtensionsKt.getBaseConfig(context).getSdCardPath();
                ContextExtensionsKt.getBaseConfig(context).setSdCardPath(StoragePathHelper.getSdCardPath(context));
                if (!Intrinsics.areEqual(oldSdCardPath, ContextExtensionsKt.getBaseConfig(context).getSdCardPath())) {
                    ContextExtensionsKt.getBaseConfig(context).setTreeUri("");
                }
            }
        }).start();
    }

    public static final boolean isThankYouInstalled(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "receiver$0");
        return isPackageInstalled(context, "com.calucate.privacy.ablum.thank.you.pro");
    }

    public static final boolean isPackageInstalled(@NotNull Context context, @NotNull String pkgName) {
        Intrinsics.checkParameterIsNotNull(context, "receiver$0");
        Intrinsics.checkParameterIsNotNull(pkgName, "pkgName");
        boolean installed = false;
        try {
            context.getPackageManager().getPackageInfo(pkgName, 0);
            installed = true;
        } catch (Exception ignored) {
        }
        return installed;
    }

    @NotNull
    public static final String getPermissionString(@NotNull Context context, int id) {
        Intrinsics.checkParameterIsNotNull(context, "receiver$0");
        String permission = "";
        switch (id) {
            case 1:
                permission = "android.permission.READ_EXTERNAL_STORAGE";
                break;
            case 2:
                permission = "android.permission.WRITE_EXTERNAL_STORAGE";
                break;
            case 3:
                permission = "android.permission.CAMERA";
                break;
            case 4:
                permission = "android.permission.RECORD_AUDIO";
                break;
            case 5:
                permission = "android.permission.READ_CONTACTS";
                break;
            case 6:
                permission = "android.permission.WRITE_CONTACTS";
                break;
            case 7:
                permission = "android.permission.READ_CALENDAR";
                break;
            case 8:
                permission = "android.permission.WRITE_CALENDAR";
                break;
            case 9:
                permission = "android.permission.CALL_PHONE";
                break;
            case 10:
                permission = "android.permission.READ_CALL_LOG";
                break;
            case 11:
                permission = "android.permission.WRITE_CALL_LOG";
                break;
            case 12:
                permission = "android.permission.GET_ACCOUNTS";
                break;
            default:
                break;
        }
        return permission;
    }
}
