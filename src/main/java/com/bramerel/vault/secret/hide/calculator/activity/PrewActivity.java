/*
 * Inflates activity_prew through DataBindingUtil, which yields the PrewBinding, and decodes the
 * file named in the intent extra into its image view.
 */
package com.bramerel.vault.secret.hide.calculator.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import base.album.my.count.PrewBinding;

import com.bramerel.vault.secret.hide.calculator.R;

/**
 * Shows one photo of the album, whose path comes in PHOTO_PATH_KEY.
 */
public class PrewActivity extends SimpleActivity {
    public static final String PHOTO_PATH_KEY = "photo_path";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PrewBinding binding = (PrewBinding) DataBindingUtil.setContentView(this, R.layout.activity_prew);
        // decodeFile returns null for a missing or undecodable file, which leaves the view without
        // an image.
        binding.imageView.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra(PHOTO_PATH_KEY)));
    }
}
