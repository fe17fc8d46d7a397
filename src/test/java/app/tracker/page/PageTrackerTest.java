/*
 * Logs in, opens the main screen and switches to tab 3, then reads the log lines tagged
 * bi_tracker. Exactly three lines are expected: the first page's appear, its disappear with a
 * duration, and the next page's appear naming the first one as refPage. The test also checks that
 * PageTracker reports to an AnalyticsRecorder.
 */
package app.tracker.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

import app.action.impl.AnalyticsRecorder;
import support.MainScreen;
import support.Server;
import support.Ui;

@RunWith(RobolectricTestRunner.class)
public class PageTrackerTest {

    @Test
    public void pageAppearAndDisappearAreReportedWithTheirProperties() {
        Server.fresh();
        MainScreen.logIn(1);
        MainScreen.tab(MainScreen.open(), 3);

        List<String> logs = ShadowLog.getLogsForTag("bi_tracker").stream().map(l -> l.msg).collect(Collectors.toList());
        // Any extra page event, such as one from another tab or from a repeated appear, would
        // change this count of three.
        assertEquals(3, logs.size());
        assertTrue(logs.get(0), logs.get(0).startsWith("[pageAppear] ") && logs.get(0).contains("pageName: NewOrderFragment"));
        assertTrue(logs.get(1), logs.get(1).startsWith("[pageDisAppear] duration: ") && logs.get(1).contains("pageName: NewOrderFragment"));
        // the page shown next names the one the courier came from
        assertTrue(logs.get(2), logs.get(2).contains("pageName: AccountFragment") && logs.get(2).contains("refPage: NewOrderFragment"));
        assertTrue(PageTracker.getInstance().listener instanceof AnalyticsRecorder);
    }
}
