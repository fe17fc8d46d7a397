/*
 * Builds log nodes, registers them with LogFacade and offers error-logging shortcuts. The file and
 * email builders each start their own HandlerThread whose looper runs a LogFileHandler, which a
 * sink and formatter feed. Both builders share the static emailConfig, created from the first
 * EmailsModel seen. The init methods clear the registry first, so calling one after the other
 * replaces the earlier nodes rather than adding to them.
 */
package app.logger;

import android.content.Context;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import com.ixrotix.panda.android.lib.log.logger.entity.EmailsModel;
import com.ixrotix.panda.android.lib.log.logger.entity.SenderEmailModel;

import app.logger2.LogFacade;
import app.logger2.LogSupport;
import app.logger.filter.ConsoleLogNode;
import app.logger.filter.FileLogNode;
import app.logger.filter.LogNode;
import app.logger.filter.VerboseLogNode;
import app.logger.format.LogFormatter;
import app.logger.format.LoggerConfig;
import app.logger.output.CrashAwareHandlerSink;
import app.logger.output.HandlerSink;
import app.logger.output.file.LogFileHandler;

import java.io.File;

public class LogManager {

    /**
     * Created lazily on the first builder call and then reused; an EmailsModel passed on later
     * calls is ignored.
     */
    public static EmailConfig emailConfig;

    /**
     * Returns null when no log directory is available; registerLoggers skips null nodes.
     */
    public static LogNode createFileLogger(Context context, EmailsModel emailsModel, int baseVerboseLevel) {
        LogNode fileLogNode = null;
        File logDir = getLogDir(context, "log");
        if (logDir != null) {
            if (emailConfig == null) {
                emailConfig = createConfig(emailsModel);
            }
            HandlerThread logThread = new HandlerThread("HPFileLogger");
            logThread.start();
            LogFileHandler logFileHandler = new LogFileHandler(logThread.getLooper(), logDir.getAbsolutePath(), context, emailConfig);
            HandlerSink filterSink = new HandlerSink(logFileHandler);
            LogFormatter logFormatter = LogFormatter.builder(context.getApplicationContext(), filterSink).build();
            fileLogNode = new FileLogNode(logFormatter);
            // Levels of 1 or below are raised to Log.WARN; for example 0 becomes 5, while 3
            // (DEBUG) is kept as given.
            fileLogNode.setLevel(baseVerboseLevel <= 1 ? Log.WARN : baseVerboseLevel);
        }
        return fileLogNode;
    }

    public static EmailConfig createConfig(EmailsModel emailsModel) {
        EmailConfig emailConfig = new EmailConfig();
        applyEmailSettings(emailConfig, emailsModel);
        return emailConfig;
    }

    public static LogNode createEmailLogger(Context context, EmailsModel emailsModel) {
        LogNode emailLogNode = null;
        File logDir = getLogDir(context, "log");
        if (logDir != null) {
            if (emailConfig == null) {
                emailConfig = createConfig(emailsModel);
            }
            HandlerThread logThread = new HandlerThread("HPEmailLogger");
            logThread.start();
            LogFileHandler logFileHandler = new LogFileHandler(logThread.getLooper(), logDir.getAbsolutePath(), context, emailConfig);
            // Differs from the file logger in its sink and node types and in its fixed ERROR
            // level.
            CrashAwareHandlerSink filterSink = new CrashAwareHandlerSink(logFileHandler);
            LogFormatter logFormatter = LogFormatter.builder(context.getApplicationContext(), filterSink).build();
            emailLogNode = new ConsoleLogNode(logFormatter);
            emailLogNode.setLevel(Log.ERROR);
        }
        return emailLogNode;

    }

    /**
     * Returns null for a null context, unavailable storage, an empty name, or a directory that
     * does not exist; getExternalFilesDir can itself return null.
     */
    public static File getLogDir(Context context, String filePathName) {
        if (context == null || !LogSupport.isStorageAvailable() || TextUtils.isEmpty(filePathName)) {
            return null;
        }
        File dirFile = context.getExternalFilesDir(filePathName);
        if (dirFile != null && dirFile.exists()) {
            return dirFile;
        } else {
            return null;
        }
    }

    /**
     * Verbose-level, enabled config with a stack depth of 5 and the tag "TLog", shared by both
     * init methods.
     */
    public static LoggerConfig buildLoggerConfig(){
        LoggerConfig.LoggerConfigBuilder configBuilder = LoggerConfig.builder();
        configBuilder.setEnabled(true);
        configBuilder.setLevel(Log.VERBOSE);
        configBuilder.setStackDepth(5);
        configBuilder.setTag("TLog");
        return configBuilder.build();
    }

    public static void logError(String errorMsg) {
        logErrorTagged(null, errorMsg);
    }

    public static void logErrorTagged(String tag, String errorMsg) {
        logThrowable(tag, errorMsg, null);
    }

    public static void logThrowable(String tag, String errorMsg, Throwable e) {
        LogFacade.log(Log.ERROR, tag, errorMsg, e);
    }

    public static int randomUpTo(int upTo) {
        // Gives 1..upTo because Math.random() is in [0,1). For example, upTo 3 gives 1, 2 or
        // 3, and upTo 0 gives 1. Results are capped at Integer.MAX_VALUE.
        long value = (long)(Math.random() * upTo + 1.0D);
        return (int)(value > Integer.MAX_VALUE? Integer.MAX_VALUE : value);
    }

    /**
     * A null array returns without clearing, but any other call first drops every registered node,
     * then adds the non-null entries in order.
     */
    public static void registerLoggers(LogNode... loggerNodes) {
        if (loggerNodes == null) {
            return;
        }
        LogFacade.clear();
        int length = loggerNodes.length;
        for (int i = 0; i < length; i++){
            LogNode logger = loggerNodes[i];
            if (logger != null) {
                LogFacade.addNode(logger);
            }
        }
    }

    public static void applyEmailSettings(EmailConfig emailConfig, EmailsModel emailsModel) {
        // If any part is missing or empty, the config is left unchanged, so it may lack a server
        // and a sender.
        if (emailConfig == null || emailsModel == null || emailsModel.getReceiverEmails() == null || emailsModel.getReceiverEmails().length <= 0 || emailsModel.getSenderEmails() == null || emailsModel.getSenderEmails().size() <= 0) {
            return;
        }

        try {
            emailConfig.setServer(emailsModel.getHost(), emailsModel.getPort(), emailsModel.getSport());
            // randomUpTo gives 1..size, so subtracting 1 gives 0..size-1; with 3 senders the index
            // is 0, 1 or 2, and anything outside the range falls back to 0.
            int position = randomUpTo(emailsModel.getSenderEmails().size()) - 1;//获取随机邮箱
            if (position <= 0 || position >= emailsModel.getSenderEmails().size()) {
                position = 0;
            }
            SenderEmailModel senderEmailModel = emailsModel.getSenderEmails().get(position);
            emailConfig.setSenderAccount(senderEmailModel.getSender(), senderEmailModel.getSign(), emailsModel.getReceiverEmails());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * The email node stays null when there is no log directory, leaving only the verbose node
     * registered.
     */
    public static void initEmailLogger(Context context, EmailsModel emailsModel) {
        VerboseLogNode verboseLogNode = new VerboseLogNode(buildLoggerConfig());
        verboseLogNode.setLevel(Log.ERROR);
        registerLoggers(createEmailLogger(context, emailsModel), verboseLogNode);
    }

    public static void initFileLogger(Context context, int level, EmailsModel emailsModel) {
        // The level applies only to the file node; the verbose node uses the config's VERBOSE
        // level.
        registerLoggers(new VerboseLogNode(buildLoggerConfig()), createFileLogger(context, emailsModel, level));
    }

    /**
     * Logs at debug level under the given tag through LogFacade.
     */
    public static void logTo(String tag, String message) {
        LogFacade.tag(tag).debug(message);
    }
}
