/*
 * Exercises the app's crash and log handling under Robolectric. An uncaught exception is written
 * to the log, shown as a toast and ends the app. An oversized log file is mailed and then deleted,
 * and request timings are logged. A release-mode sender mails a crash straight away instead of
 * logging it. Each test starts a local mail server and clears it first, and reads log files from
 * the app's external log directory. The tests poll with Ui.until because logging and mailing
 * finish asynchronously.
 */
package app.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import com.ixrotix.panda.market.delivery.R;
import com.ixrotix.panda.market.delivery.base.base.application.TestBaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Properties;
import java.util.regex.Pattern;

import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.internet.MimeMessage;

import app.logger2.LogSupport;
import app.net.api.TimingLogger;
import app.mail.CrashMailSender;
import app.resources.BaseIds;
import app.util.Logger;
import smtp.MailServer;
import support.Ui;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MailServer mail;

    @Before
    public void mailServer() {
        // Clearing after the start drops any message kept from an earlier test, so received() sees
        // only the mail of the current test.
        mail = MailServer.startDefault();
        mail.clear();
    }

    /**
     * Returns the whole file as text, or an empty string while the file does not exist yet, so a
     * polling caller simply sees no match instead of an exception.
     */
    private String logText(String name) {
        try {
            File file = new File(app.getExternalFilesDir("log"), name);
            return file.exists() ? new String(Files.readAllBytes(file.toPath())) : "";
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Waits until at least one message has arrived, then parses the raw data of the first one into
     * a MimeMessage; a session with empty Properties is enough for parsing only.
     */
    private MimeMessage received() throws Exception {
        assertTrue(Ui.until(() -> !mail.received().isEmpty()));
        MailServer.Mail m = mail.received().get(0);
        return new MimeMessage(Session.getInstance(new Properties()), new ByteArrayInputStream(m.data.getBytes()));
    }

    /**
     * Builds the expected mail subject from three parts joined by underscores: the app name, the
     * kind (such as full or ex) and the app version.
     */
    private String mailName(String kind) {
        return LogSupport.getAppName(app) + "_" + kind + "_" + LogSupport.getAppVersion(app);
    }

    @Test
    public void uncaughtCrashIsLoggedShownAndEndsTheApp() {
        Thread.getDefaultUncaughtExceptionHandler()
                .uncaughtException(Thread.currentThread(), new IllegalStateException("order list broke"));

        assertTrue(Ui.until(() -> logText("logs.txt").contains("order list broke")));
        // The log entry also records the id of the thread that crashed, here the test thread.
        assertTrue(logText("logs.txt").contains("threadId:" + Thread.currentThread().getId()));
        assertTrue(Ui.until(() -> ShadowToast.getLatestToast() != null));
        // The toast uses a custom view, so its message is read from the base message TextView
        // rather than from the toast's text.
        TextView text = ShadowToast.getLatestToast().getView().findViewById(BaseIds.m_base_tv_msg);
        assertEquals(app.getString(R.string.m_base_app_crash_info), text.getText().toString());
        // The handler asked for an exit with no delay, which TestBaseApplication records without
        // exiting, so the test JVM keeps running.
        assertEquals(List.of(0L), TestBaseApplication.exitDelays);
    }

    @Test
    public void fullLogFileIsMailedThenRemoved() throws Exception {
        // Forty lines of about 4000 characters each, roughly 160 thousand characters in all, are
        // written so that the log rolls over to full_0.txt, which is then mailed.
        String filler = new String(new char[4000]).replace('\0', 'x');
        for (int i = 0; i < 40; i++) {
            Logger.log("Orders", "page " + i + " " + filler);
        }
        MimeMessage message = received();
        assertEquals(mailName("full"), message.getSubject());
        assertEquals("developer1@mail.example", message.getAllRecipients()[0].toString());
        assertEquals("log-sender1@mail.example", mail.received().get(0).user);
        Multipart parts = (Multipart) message.getContent();
        assertEquals("full_0.txt", parts.getBodyPart(0).getFileName());
        assertTrue(((String) parts.getBodyPart(0).getContent()).contains("page 0 xxx"));

        // Later lines still land in logs.txt, and full_0.txt is deleted once it has been sent.
        assertTrue(Ui.until(() -> logText("logs.txt").contains("page 39")));
        assertFalse(new File(app.getExternalFilesDir("log"), "full_0.txt").exists());
    }

    @Test
    public void requestTimesAreLoggedAtDebugLevel() {
        TimingLogger.logRequestTime("http://127.0.0.1:18080/delivery/center", 12, true);
        assertTrue(Ui.until(() -> logText("logs.txt").contains("url:/delivery/center")));
        // The pattern expects the level and the thread number on the header line, then one or more
        // line breaks before the timeInterval entry that holds the 12 passed in; the log text is
        // the failure message.
        assertTrue(logText("logs.txt"), Pattern.compile("LogLevel:DEBUG, Thread:\\d+, \\R+timeInterval\\[12]").matcher(logText("logs.txt")).find());
    }

    @Test
    public void releaseBuildMailsTheCrashAtOnce() throws Exception {
        // Switching the sender with false makes the next crash be mailed at once instead of
        // written to logs.txt, which the last assertion confirms.
        new CrashMailSender().sendLog(app, false);
        Thread.getDefaultUncaughtExceptionHandler()
                .uncaughtException(Thread.currentThread(), new IllegalStateException("scan failed"));

        MimeMessage message = received();
        assertEquals(mailName("ex"), message.getSubject());
        String body = (String) ((Multipart) message.getContent()).getBodyPart(0).getContent();
        assertTrue(body.contains("threadId:") && body.contains("scan failed"));
        assertFalse(logText("logs.txt").contains("scan failed"));
    }
}
