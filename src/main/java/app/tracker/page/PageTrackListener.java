/*
 * Receives each reported page event with merged properties, page type and appear or disappear.
 */
package app.tracker.page;

import java.util.HashMap;

public interface PageTrackListener {

    void report(HashMap<String, String> map, int pageType, boolean pageAppear);
}
