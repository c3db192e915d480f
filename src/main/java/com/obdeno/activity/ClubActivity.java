package com.obdeno.activity;

/** The club screen of the multi-club version; the club screens record which of them is showing. */
public class ClubActivity extends BaseActivity {
    /** The simple name of the club screen last created. */
    public static String activity;
}
