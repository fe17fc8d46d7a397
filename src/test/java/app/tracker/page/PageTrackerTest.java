package app.tracker.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

import app.action.impl.AnalyticsRecorder;
import app.launch.impl.ViewLaunchHelper;
import support.Ui;

@RunWith(RobolectricTestRunner.class)
public class PageTrackerTest {

    @Test
    public void pageAppearAndDisappearAreReportedWithTheirProperties() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment page = ViewLaunchHelper.createFragment("/app/ui/order/news/main/NewOrderFragment", null, null);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        Ui.pass(5000);
        host.getSupportFragmentManager().beginTransaction().hide(page).commitNow();

        List<String> logs = ShadowLog.getLogsForTag("bi_tracker").stream().map(l -> l.msg).collect(Collectors.toList());
        assertEquals(2, logs.size());
        assertTrue(logs.get(0), logs.get(0).startsWith("[pageAppear] ") && logs.get(0).contains("pageName: ErrorPageFragment"));
        assertTrue(logs.get(1), logs.get(1).startsWith("[pageDisAppear] duration: ") && logs.get(1).contains("pageName: ErrorPageFragment"));
        assertTrue(PageTracker.getInstance().listener instanceof AnalyticsRecorder);
    }
}
