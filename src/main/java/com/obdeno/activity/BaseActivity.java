package com.obdeno.activity;

import android.app.Activity;

/** What every screen of the app shares. */
public class BaseActivity extends Activity {
}
