/*
 * Stand-in for the SMTP server that log and crash mails go to, which cannot be had: takes plain
 * SMTP (EHLO/HELO, AUTH PLAIN/LOGIN, MAIL, RCPT, DATA, RSET, NOOP, QUIT) on 127.0.0.1:18025, where
 * the app's mail settings point, and keeps every message it receives in memory.
 */
package smtp;

import java.io.*;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.*;

/**
 * Accepts SMTP sessions on the loopback address, one daemon thread per client, and keeps each
 * completed DATA message, with its login name and envelope, in an in-memory list instead of
 * delivering it; start binds the socket and must run before stop, and received returns a copy of
 * that list.
 */
public class MailServer {
    public static final int DEFAULT_PORT = 18025;

    /** One message as received: the account that logged in, the envelope and the raw text. */
    public static final class Mail {
        public final String user, from;
        public final List<String> to;
        public final String data;

        Mail(String user, String from, List<String> to, String data) {
            this.user = user;
            this.from = from;
            this.to = to;
            this.data = data;
        }
    }

    private static MailServer shared;

    private final int port;
    private final List<Mail> received = new ArrayList<>();
    private ServerSocket socket;

    public MailServer(int port) {
        this.port = port;
    }

    public static void main(String[] args) {
        new MailServer(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT).start();
    }

    /** Starts the one shared instance on 127.0.0.1:18025, unless it runs already. */
    public static synchronized MailServer startDefault() {
        if (shared == null) {
            shared = new MailServer(DEFAULT_PORT);
            shared.start();
        }
        return shared;
    }

    public synchronized void start() {
        try {
            socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Thread accept = new Thread(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket client = socket.accept();
                    Thread session = new Thread(() -> serve(client), "smtp-session");
                    session.setDaemon(true);
                    session.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "smtp-accept");
        accept.setDaemon(true);
        accept.start();
    }

    public void stop() throws IOException {
        socket.close();
    }

    public synchronized List<Mail> received() {
        return new ArrayList<>(received);
    }

    public synchronized void clear() {
        received.clear();
    }

    private void serve(Socket client) {
        try (Socket s = client;
             BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
             Writer out = new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8)) {
            String user = null, from = null;
            List<String> to = new ArrayList<>();
            say(out, "220 127.0.0.1 ESMTP ready");
            String line;
            while ((line = in.readLine()) != null) {
                String verb = line.length() < 4 ? line.toUpperCase(Locale.ROOT) : line.substring(0, 4).toUpperCase(Locale.ROOT);
                switch (verb) {
                    case "EHLO":
                        say(out, "250-127.0.0.1\r\n250-AUTH PLAIN LOGIN\r\n250 8BITMIME");
                        break;
                    case "HELO":
                        say(out, "250 127.0.0.1");
                        break;
                    case "AUTH":
                        user = auth(line.substring(4).trim(), in, out);
                        if (user == null) say(out, "535 Authentication failed");
                        else say(out, "235 Authentication successful");
                        break;
                    case "MAIL":
                        from = address(line);
                        to = new ArrayList<>();
                        say(out, "250 OK");
                        break;
                    case "RCPT":
                        if (from == null) {
                            say(out, "503 MAIL first");
                        } else {
                            to.add(address(line));
                            say(out, "250 OK");
                        }
                        break;
                    case "DATA":
                        if (to.isEmpty()) {
                            say(out, "503 RCPT first");
                            break;
                        }
                        say(out, "354 End data with <CR><LF>.<CR><LF>");
                        StringBuilder data = new StringBuilder();
                        while ((line = in.readLine()) != null && !line.equals(".")) {
                            data.append(line.startsWith("..") ? line.substring(1) : line).append("\r\n");
                        }
                        synchronized (this) {
                            received.add(new Mail(user, from, to, data.toString()));
                        }
                        from = null;
                        to = new ArrayList<>();
                        say(out, "250 OK queued");
                        break;
                    case "RSET":
                        from = null;
                        to = new ArrayList<>();
                        say(out, "250 OK");
                        break;
                    case "NOOP":
                        say(out, "250 OK");
                        break;
                    case "QUIT":
                        say(out, "221 Bye");
                        return;
                    default:
                        say(out, "502 Command not implemented");
                }
            }
        } catch (IOException e) {
            // the client went away
        }
    }

    /** AUTH PLAIN [initial] or AUTH LOGIN: returns the user name, or null if none was given. */
    private static String auth(String args, BufferedReader in, Writer out) throws IOException {
        String[] parts = args.split(" ");
        if (parts[0].equalsIgnoreCase("PLAIN")) {
            String answer = parts.length > 1 ? parts[1] : null;
            if (answer == null) {
                say(out, "334 ");
                answer = in.readLine();
            }
            String[] fields = decode(answer).split("\0");
            return fields.length == 3 && !fields[1].isEmpty() ? fields[1] : null;
        }
        if (parts[0].equalsIgnoreCase("LOGIN")) {
            say(out, "334 " + Base64.getEncoder().encodeToString("Username:".getBytes(StandardCharsets.UTF_8)));
            String user = decode(in.readLine());
            say(out, "334 " + Base64.getEncoder().encodeToString("Password:".getBytes(StandardCharsets.UTF_8)));
            // The password is read and thrown away, so any password passes as long as a user name
            // was given, unlike a real SMTP server, which checks the credentials and answers 535
            // when they are wrong.
            decode(in.readLine());
            return user.isEmpty() ? null : user;
        }
        return null;
    }

    private static String decode(String base64) {
        try {
            return new String(Base64.getDecoder().decode(base64 == null ? "" : base64.trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    private static String address(String line) {
        int start = line.indexOf('<'), end = line.indexOf('>');
        return start >= 0 && end > start ? line.substring(start + 1, end) : line.substring(line.indexOf(':') + 1).trim();
    }

    private static void say(Writer out, String reply) throws IOException {
        out.write(reply + "\r\n");
        out.flush();
    }
}
