/*
 * Shows the about screen: one text made of the app name, a space and the installed versionName.
 */
package com.quavivex.attendance.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quavivex.attendance.R;
import com.quavivex.common.util.AppUtils;

/**
 * The app's name and version.
 */
public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must hold tv_version as a TextView, since the cast below assumes one.
        setContentView(R.layout.activity_about);
        ((TextView) findViewById(R.id.tv_version)).setText(
                getString(R.string.app_name) + " " + AppUtils.getAppInfo().versionName);
    }
}
