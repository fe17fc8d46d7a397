/*
 * Receives page-tracking reports as an event map, an action code and a custom-calculation flag.
 */
package app.action.impl;

import app.tracker.page.PageTrackListener;

import java.util.HashMap;

public class AnalyticsRecorder implements PageTrackListener {

    @Override
    public void report(HashMap<String, String> event, int action, boolean appendCustomCalc) {

    }
}
