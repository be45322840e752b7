package com.ixlelor;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app under Robolectric, its host here, and sends it the page events given in
 * -Devents (a JSON array), as the page would. Left out of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        Launched app = new Launched();
        System.out.println("page: " + app.page.getLastLoadedUrl());
        JSONArray events = new JSONArray(System.getProperty("events", "[]"));
        for (int i = 0; i < events.length(); i++) {
            app.send(events.get(i).toString());
            System.out.println("event " + events.get(i) + " -> last script the page ran: " + app.pageRan());
        }
    }
}
