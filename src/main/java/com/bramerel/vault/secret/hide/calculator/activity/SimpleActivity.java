package com.bramerel.vault.secret.hide.calculator.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base activity of the app's screens.
 */
public class SimpleActivity extends AppCompatActivity {
}
