package base.album.my.count;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.bramerel.vault.secret.hide.calculator.R;

public final class AlbumPasswordDialog {
    private AlbumPasswordDialog() {
    }

    /**
     * Tells that the album password is set and how the album opens; closing it finishes the activity.
     */
    public static void showAlbumPasswordDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.album_password_dialog_title)
                .setMessage(R.string.album_password_dialog_message)
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(dialog -> activity.finish())
                .show();
    }
}
