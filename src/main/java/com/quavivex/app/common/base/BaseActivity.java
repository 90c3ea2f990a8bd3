/*
 * Shared onCreate skeleton for activities: subclasses build the screen in initial(), wire views in
 * initialComponent() and load content in initialData(), always in that order.
 */
package com.quavivex.app.common.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * onCreate runs initial() (set the content view and mToolbar), makes mToolbar the action bar when
 * it is set, then runs initialComponent() and initialData().
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;
    protected Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before initial() so every subclass hook can already use mContext.
        mContext = this;
        initial();
        // Only a toolbar that initial() assigned becomes the action bar; leaving mToolbar null
        // simply skips this step.
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
        }
        initialComponent();
        initialData();
    }

    public abstract void initial();

    public abstract void initialComponent();

    protected abstract void initialData();
}
