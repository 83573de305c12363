package base.album.my.count;

import android.content.Context;
import android.content.SharedPreferences;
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
import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;

@Metadata(mv = {1, 1, 13}, bv = {1, 0, 3}, k = 2, d1 = {"\0>\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0006\n\u0002\u0010\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0003\u001a\n\u0010\t\u001a\u00020\n*\u00020\u0002\u001a\u0012\u0010\u000b\u001a\u00020\u0006*\u00020\u00022\u0006\u0010\f\u001a\u00020\n\u001a\u0012\u0010\r\u001a\n \u000f*\u0004\u0018\u00010\u000e0\u000e*\u00020\u0002\u001a\u0012\u0010\u0010\u001a\u00020\u0011*\u00020\u00022\u0006\u0010\u0012\u001a\u00020\n\u001a\n\u0010\u0013\u001a\u00020\u0011*\u00020\u0002\u001a\u0012\u0010\u0014\u001a\u00020\u0011*\u00020\u00022\u0006\u0010\u0015\u001a\u00020\u0006\u001a\n\u0010\u0016\u001a\u00020\u0011*\u00020\u0002\u001a\u001c\u0010\u0017\u001a\u00020\u0018*\u00020\u00022\u0006\u0010\f\u001a\u00020\n2\b\b\u0002\u0010\u0019\u001a\u00020\n\u001a\u001c\u0010\u0017\u001a\u00020\u0018*\u00020\u00022\u0006\u0010\u001a\u001a\u00020\u00062\b\b\u0002\u0010\u0019\u001a\u00020\n\u001a\n\u0010\u001b\u001a\u00020\u0018*\u00020\u0002\u001a&\u0010\u001c\u001a\u00020\u0018*\u00020\u00022\u0006\u0010\u001d\u001a\u00020\u001e2\b\b\u0002\u0010\u001f\u001a\u00020\n2\b\b\u0002\u0010 \u001a\u00020\n\"\u0015\u0010\0\u001a\u00020\u0001*\u00020\u00028F\u00a2\u0006\u0006\u001a\u0004\b\u0003\u0010\u0004\"\u0015\u0010\u0005\u001a\u00020\u0006*\u00020\u00028F\u00a2\u0006\u0006\u001a\u0004\b\u0007\u0010\b\u00a8\u0006!"}, d2 = {"baseConfig", "Lcom/privacy/base/helpers/BaseConfig;", "Landroid/content/Context;", "getBaseConfig", "(Landroid/content/Context;)Lcom/privacy/base/helpers/BaseConfig;", "internalStoragePath", "", "getInternalStoragePath", "(Landroid/content/Context;)Ljava/lang/String;", "getAdjustedPrimaryColor", "", "getPermissionString", "id", "getSharedPrefs", "Landroid/content/SharedPreferences;", "kotlin.jvm.PlatformType", "hasPermission", "", "permId", "isBlackAndWhiteTheme", "isPackageInstalled", "pkgName", "isThankYouInstalled", "toast", "", "length", "msg", "updateSDCardPath", "updateTextColors", "viewGroup", "Landroid/view/ViewGroup;", "tmpTextColor", "tmpAccentColor", "commons_release"})


public final class ContextExtensionsKt {
    public static final SharedPreferences getSharedPrefs(@NotNull Context receiver$0) {
        Intrinsics.checkParameterIsNotNull((Object) receiver$0, "receiver$0");
        return receiver$0.getSharedPreferences("Prefs", 0);
    }

    public static void updateTextColors(Context context, ViewGroup viewGroup, int n, int n2, int n3, Object o) {
        if ((n3 & 2) != 0) {
            n = 0;
        }
        if ((n3 & 4) != 0) {
            n2 = 0;
        }
        updateTextColors(context, viewGroup, n, n2);
    }

    public static final void updateTextColors(
            @NotNull final Context updateTextColors,
            @NotNull final ViewGroup viewGroup, int n,
            int n2) {
        Intrinsics.checkParameterIsNotNull((Object) updateTextColors, (String) "receiver$0");
        Intrinsics.checkParameterIsNotNull((Object) viewGroup, (String) "viewGroup");
        if (n == 0) {
            n = getBaseConfig((Context) updateTextColors).getTextColor();
        }
        final int backgroundColor = getBaseConfig((Context) updateTextColors).getBackgroundColor();
        int primaryColor = n2;
        if (primaryColor == 0) {
            if (isBlackAndWhiteTheme((Context) updateTextColors)) {
                primaryColor = -1;
            } else {
                primaryColor = getBaseConfig((Context) updateTextColors).getPrimaryColor();
            }
        }

        final Iterable<Integer> iterable = RangesKt.until(0, viewGroup.getChildCount());
        final Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Object item = iterable.iterator();
        while (true) {
            while (((Iterator) item).hasNext()) {
                final int i = ((IntIterator) item).nextInt();
                Object o = collection;
                Object o2 = viewGroup.getChildAt(i);
                ((Collection<Object>) o).add(o2);
            }
            break;
        }
        item = ((List) collection).iterator();
        while (true) {
            while (((Iterator) item).hasNext()) {
                final View view = (View) ((Iterator) item).next();
                if (view instanceof MineTextView) {
                    ((MineTextView) view).applyColors(n, primaryColor, backgroundColor);
                } else if (view instanceof MySwitchCompat) {
                    ((MySwitchCompat) view).applyColors(n, primaryColor, backgroundColor);
                } else {
                    if (!(view instanceof ViewGroup)) {
                        continue;
                    }
                    updateTextColors(updateTextColors, (ViewGroup) view, n, primaryColor);
                }
            }
            break;
        }
    }

    public static final boolean isBlackAndWhiteTheme(@NotNull Context receiver$0) {
        Intrinsics.checkParameterIsNotNull((Object) receiver$0, (String) "receiver$0");
        return getBaseConfig(receiver$0).getTextColor() == -1 && getBaseConfig(receiver$0).getPrimaryColor() == -16777216 && getBaseConfig(receiver$0).getBackgroundColor() == -16777216;
    }

    public static final int getAdjustedPrimaryColor(@NotNull Context receiver$0) {
        Intrinsics.checkParameterIsNotNull((Object) receiver$0, (String) "receiver$0");
        if (isBlackAndWhiteTheme(receiver$0)) {
            return -1;
        }
        return getBaseConfig(receiver$0).getPrimaryColor();
    }

    public static void toastResource(Context context, int n, int n2, int n3, Object o) {
        if ((n3 & 2) != 0) {
            n2 = 0;
        }
        toastResource(context, n, n2);
    }

    public static final void toastResource(@NotNull Context receiver$0, int id, int length) {
        Intrinsics.checkParameterIsNotNull((Object) receiver$0, (String) "receiver$0");
        Context context = (Context) receiver$0;
        String string = receiver$0.getString(id);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(id)");
        toast(context, string, length);
    }

    public static void toast(Context context, String string, int n, int n2, Object o) {
        if ((n2 & 2) != 0) {
            n = 0;
        }
        toast(context, string, n);
    }

    public static final void toast(
            @NotNull final Context context,
            @NotNull final String msg,
            final int length) {
        Intrinsics.checkParameterIsNotNull((Object) context, (String) "receiver$0");
        Intrinsics.checkParameterIsNotNull((Object) msg, (String) "msg");
        try {
            if (AppConstants.isMainThread()) {
                Toast.makeText(context.getApplicationContext(), (CharSequence) msg, length).show();
            } else {
                new Handler(Looper.getMainLooper()).post((Runnable) new Runnable() {
                    @Override
                    public final void run() {
                        Toast.makeText(context.getApplicationContext(), (CharSequence) msg, length).show();
                    }
                });
            }
        } catch (final Exception ignored) {
            // a toast that cannot be shown is silently skipped
        }
    }

    @NotNull
    public static final BaseConfig getBaseConfig(@NotNull Context receiver$0) {
        Intrinsics.checkParameterIsNotNull((Object) receiver$0, (String) "receiver$0");
        return BaseConfig.Companion.getInstance((Context) receiver$0);
    }

    @NotNull
    public static final String getInternalStoragePath(@NotNull Context receiver$0) {
        Intrinsics.checkParameterIsNotNull((Object) receiver$0, (String) "receiver$0");
        return getBaseConfig(receiver$0).getInternalStoragePath();
    }

    public static final boolean hasPermission(@NotNull Context receiver$0, int permId) {
        Intrinsics.checkParameterIsNotNull((Object) receiver$0, (String) "receiver$0");
        return ContextCompat.checkSelfPermission((Context) receiver$0, getPermissionString(receiver$0, permId)) == 0;
    }

    public static final void updateSDCardPath(
            @NotNull final Context updateSDCardPath) {
        Intrinsics.checkParameterIsNotNull((Object) updateSDCardPath, (String) "receiver$0");
        new Thread((Runnable) new Runnable() {
            @Override
            public final void run() {
                String s = ContextExtensionsKt.getBaseConfig(updateSDCardPath).getSdCardPath();
                ContextExtensionsKt.getBaseConfig(updateSDCardPath).setSdCardPath(StoragePathHelper.getSdCardPath(updateSDCardPath));
                if (!Intrinsics.areEqual(s, ContextExtensionsKt.getBaseConfig(updateSDCardPath).getSdCardPath())) {
                    ContextExtensionsKt.getBaseConfig(updateSDCardPath).setTreeUri("");
                }
            }
        }).start();
    }

    public static final boolean isThankYouInstalled(@NotNull Context receiver$0) {
        Intrinsics.checkParameterIsNotNull((Object) receiver$0, (String) "receiver$0");
        return isPackageInstalled(receiver$0, "com.calucate.privacy.ablum.thank.you.pro");
    }

    public static final boolean isPackageInstalled(@NotNull Context receiver$0, @NotNull String pkgName) {
        Intrinsics.checkParameterIsNotNull((Object) receiver$0, (String) "receiver$0");
        Intrinsics.checkParameterIsNotNull((Object) pkgName, (String) "pkgName");
        boolean installed = false;
        try {
            receiver$0.getPackageManager().getPackageInfo(pkgName, 0);
            installed = true;
        } catch (Exception ignored) {
        }
        return installed;
    }

    @NotNull
    public static final String getPermissionString(@NotNull Context receiver$0, int id) {
        Intrinsics.checkParameterIsNotNull((Object) receiver$0, (String) "receiver$0");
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
