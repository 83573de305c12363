/*
 * Keeps the album as files in albumDir, which every step shares. The add button's picker result is
 * copied into a new file, onResume re-reads and sorts the folder, and a tapped name becomes a full
 * path for PrewActivity. The password button opens MainActivity with a flag chosen from the stored
 * password state.
 */
package com.bramerel.vault.secret.hide.calculator.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import base.album.my.count.ContextExtensionsKt;
import base.album.my.count.PrivacyPrefs;

import com.bramerel.vault.secret.hide.calculator.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * The private album: photos copied into the app's private storage, listed by name and opened in
 * PrewActivity. Its password button has the calculator turn the album password on or off.
 */
public class AlbumActivity extends SimpleActivity {
    /**
     * Matches the result in onActivityResult to the picker started from the add button.
     */
    private static final int PICK_IMAGE_REQUEST = 1;

    private File albumDir;
    private Button passwordButton;
    private ListView photoList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);
        albumDir = new File(getFilesDir(), "album");
        // Creates the folder on the first run; on later runs it already exists.
        albumDir.mkdirs();
        passwordButton = findViewById(R.id.album_password);
        photoList = findViewById(R.id.album_photo_list);
        findViewById(R.id.album_add_photo).setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE_REQUEST));
        // The state is read at click time: on sends FLAG_CLOSE, off sends FLAG_OPEN_ONE, under the
        // extra album_password_setting_key.
        passwordButton.setOnClickListener(v -> startActivity(new Intent(this, MainActivity.class)
                .putExtra("album_password_setting_key", isPasswordOn()
                        ? MainActivity.PasswordState.FLAG_CLOSE : MainActivity.PasswordState.FLAG_OPEN_ONE)));
        // The list items are bare file names, so the path is rebuilt from albumDir and the clicked
        // name.
        photoList.setOnItemClickListener((parent, view, position, id) -> startActivity(new Intent(this, PrewActivity.class)
                .putExtra(PrewActivity.PHOTO_PATH_KEY, new File(albumDir, (String) parent.getItemAtPosition(position)).getPath())));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onActivityResult runs before onResume, so a photo just added already shows in this
        // listing, and the button reflects any change made in MainActivity.
        passwordButton.setText(isPasswordOn() ? R.string.album_password_off : R.string.album_password_on);
        String[] names = albumDir.list();
        // Names are IMG_ plus the millisecond clock, so as long as the digit count stays the same,
        // sorting by name also sorts by time added.
        Arrays.sort(names);
        photoList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result with no URI, is ignored.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            addPhoto(data.getData());
        }
    }

    private void addPhoto(Uri uri) {
        File photo = new File(albumDir, "IMG_" + System.currentTimeMillis());
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(photo)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, and the loop also stops on 0.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The partial file is removed before the toast, so a broken copy never appears in the
            // list.
            photo.delete();
            ContextExtensionsKt.toastResource(this, R.string.album_add_failed, Toast.LENGTH_SHORT);
        }
    }

    private boolean isPasswordOn() {
        // Off when the key has never been stored.
        return PrivacyPrefs.getBoolean("album_open_state_key", false);
    }
}
