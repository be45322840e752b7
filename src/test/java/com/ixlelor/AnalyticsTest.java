package com.ixlelor;

import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Page events that are no ad event go to the analytics SDKs. UMeng keeps its state for the life
 * of the process, so this runs alone in a JVM of its own (surefire's reuseForks is off).
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    @Test
    public void otherEventsGoToUMengAndTalkingData() throws Exception {
        Launched app = new Launched();
        app.send("levelEnd", "{\"level\":3}");
        assertTrue(Launched.log("TalkingDataGA").contains("event levelEnd {level=3}"));
        // UMeng writes its events to its database when the app goes to the background.
        app.controller.pause();
        File db = app.activity.getDatabasePath("ua.db");
        for (int tries = 0; tries < 100 && !umengRecorded(db, "levelEnd"); tries++) Thread.sleep(100);
        assertTrue(umengRecorded(db, "levelEnd"));
    }

    private static boolean umengRecorded(File file, String event) {
        if (!file.exists()) return false;
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery("select __e from __et where __e = ?", new String[] {event})) {
            return cursor.moveToFirst();
        }
    }
}
