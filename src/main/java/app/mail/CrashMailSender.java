/*
 * Builds email settings for the log system and hands them to it. createEmailModel picks receivers
 * and senders by the debug flag, and buildEmailModel combines them with SMTP host and ports read
 * from the app cache. sendLog passes the result to a verbose file logger when debug is true, or to
 * the email logger otherwise.
 */
package app.mail;

import android.content.Context;

import com.ixrotix.panda.android.lib.log.logger.entity.EmailsModel;
import com.ixrotix.panda.android.lib.log.logger.entity.SenderEmailModel;

import app.logger.LogManager;
import app.push.model.CacheStrategy;
import app.util2.AppHelper;

import androidx.core.util.Supplier;

import java.util.stream.Collectors;
import java.util.stream.Stream;

import java.util.List;

public class CrashMailSender {

  /**
   * The array from receivers becomes the receiver list. The senders list is passed on as given.
   */
  public final EmailsModel buildEmailModel(Supplier<String[]> receivers,
      List<SenderEmailModel> senders) {
    EmailsModel model = new EmailsModel();
    // The receiver supplier is called exactly once here.
    applySmtpSettings(model, receivers.get());
    model.setSenderEmails(senders);
    return model;
  }

  public final EmailsModel createEmailModel(boolean debug) {
    Supplier<String[]> receivers;
    Stream<SenderEmailModel> senders;
    // Debug mode uses two receivers and one sender; otherwise one receiver and two senders.
    if (debug) {
      receivers = () -> new String[]{"developer1@mail.example", "developer2@mail.example"};
      senders = Stream.of(new SenderEmailModel("log-sender1@mail.example", "<SMTP_PASSWORD_1>"));
    } else {
      receivers = () -> new String[]{"developer2@mail.example"};
      senders = Stream
          .of(new SenderEmailModel("log-sender2@mail.example", "<SMTP_PASSWORD_2>"),
              new SenderEmailModel("log-sender3@mail.example", "<SMTP_PASSWORD_3>"));
    }
    return buildEmailModel(receivers, senders.collect(Collectors.toList()));
  }

  public void sendLog(Context context, boolean debug) {
    EmailsModel model = createEmailModel(debug);
    if (debug) {
      LogManager.initFileLogger(context, android.util.Log.VERBOSE, model);
    } else {
      LogManager.initEmailLogger(context, model);
    }
  }

  public final void applySmtpSettings(EmailsModel model, String... receiverEmails) {
    CacheStrategy cache = AppHelper.getCache();
    model.setHost(cache.getMailHost());
    model.setPort(cache.getMailPort());
    // The SSL port goes into setSport, separate from the plain port set above.
    model.setSport(cache.getMailSslPort());
    model.setReceiverEmails(receiverEmails);
  }
}
