package base.album.my.count;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public final class StoragePathHelper {
    private StoragePathHelper() {
    }

    /**
     * The root of a mounted removable SD card, taken from the app's external files folder on it; "" when
     * there is none.
     */
    public static String getSdCardPath(Context context) {
        for (File dir : context.getExternalFilesDirs(null)) {
            if (dir != null && Environment.isExternalStorageRemovable(dir)) {
                String path = dir.getAbsolutePath();
                int appData = path.indexOf("/Android/data/");
                return appData > 0 ? path.substring(0, appData) : path;
            }
        }
        return "";
    }
}
