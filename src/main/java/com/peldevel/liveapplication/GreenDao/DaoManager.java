/*
 * Keeps one process-wide DaoManager. Its init builds a DaoSession over the database file
 * liveapplication.db, and getDaoSession returns null until init has run, so init must come first.
 */
package com.peldevel.liveapplication.GreenDao;

import android.content.Context;

/**
 * Opens the app's database once (init, from MyApplication) and hands out its DaoSession.
 */
public class DaoManager {
    private static final String DB_NAME = "liveapplication.db";
    private static DaoManager instance;
    private DaoSession mDaoSession;

    public static synchronized DaoManager getInstance() {
        if (instance == null) {
            instance = new DaoManager();
        }
        return instance;
    }

    public void init(Context context) {
        // Uses the application context so the helper does not hold an activity; calling init again
        // opens a new helper and replaces the session.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
        mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }
}
