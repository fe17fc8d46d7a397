/*
 * Sends log text or log files as mail over SMTP. setServer and setSenderAccount fill the public
 * fields, and isUploadEnabled checks that enough of them is set. sendText and sendFiles wrap their
 * content in MIME parts, and the private send puts those parts into one multipart message. Each
 * send builds a fresh Session from the current fields, so changed settings apply to the next mail.
 * Failures are printed and never reach the caller.
 */
package app.logger;

import java.io.File;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**
 * 日志邮件：SMTP 服务器和发件账户，发送日志文本或日志文件
 */
public class EmailConfig {
    public String host;
    public String port;
    public String sport;
    public String sender;
    public String sign;
    public String[] receivers;

    public void setServer(String host, String port, String sport) {
        this.host = host;
        this.port = port;
        this.sport = sport;
    }

    public void setSenderAccount(String sender, String sign, String[] receivers) {
        this.sender = sender;
        this.sign = sign;
        this.receivers = receivers;
    }

    /**
     * port is not checked here: host, sender and at least one receiver are enough, and an empty
     * receivers array turns sending off.
     */
    public boolean isUploadEnabled() {
        return host != null && sender != null && receivers != null && receivers.length > 0;
    }

    public void sendText(String subject, String text) {
        MimeBodyPart part = new MimeBodyPart();
        try {
            part.setText(text, "UTF-8");
            send(subject, part);
        } catch (MessagingException e) {
            e.printStackTrace();
        }
    }

    /**
     * A FileDataSource reads its file only when the message is written, so a missing path fails
     * inside Transport.send and is printed like any other MessagingException. A null array throws
     * a NullPointerException, which is not caught.
     */
    public void sendFiles(String subject, String[] absolutePaths) {
        try {
            MimeBodyPart[] parts = new MimeBodyPart[absolutePaths.length];
            for (int i = 0; i < absolutePaths.length; i++) {
                parts[i] = new MimeBodyPart();
                parts[i].setDataHandler(new DataHandler(new FileDataSource(absolutePaths[i])));
                parts[i].setFileName(new File(absolutePaths[i]).getName());
            }
            send(subject, parts);
        } catch (MessagingException e) {
            e.printStackTrace();
        }
    }

    /**
     * The secure port, when set, is used with SSL; otherwise the plain port.
     */
    private void send(String subject, MimeBodyPart... parts) throws MessagingException {
        if (!isUploadEnabled()) {
            return;
        }
        // Example: sport "465" connects to port 465 with SSL on, while sport null or "" connects
        // to port with SSL off.
        boolean ssl = sport != null && !sport.isEmpty();
        Properties props = new Properties();
        props.put("mail.smtp.host", host);
        props.put("mail.smtp.port", ssl ? sport : port);
        props.put("mail.smtp.auth", "true");
        props.put("mail.smtp.ssl.enable", String.valueOf(ssl));
        Session session = Session.getInstance(props, new Authenticator() {
            @Override
            protected PasswordAuthentication getPasswordAuthentication() {
                // sign is handed over as the password.
                return new PasswordAuthentication(sender, sign);
            }
        });
        MimeMessage message = new MimeMessage(session);
        message.setFrom(new InternetAddress(sender));
        for (String receiver : receivers) {
            message.addRecipient(Message.RecipientType.TO, new InternetAddress(receiver));
        }
        message.setSubject(subject, "UTF-8");
        MimeMultipart content = new MimeMultipart();
        for (MimeBodyPart part : parts) {
            content.addBodyPart(part);
        }
        message.setContent(content);
        Transport.send(message);
    }
}
