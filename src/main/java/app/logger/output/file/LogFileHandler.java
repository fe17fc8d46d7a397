/*
 * Handler that receives formatted log text and either appends it to logs.txt in logDir or, for
 * message code 9999, sends it through the EmailConfig uploader. Before each append, logs.txt is
 * renamed to the lowest free full_N.txt once it reaches 150 KB. After the append, any full files
 * are uploaded together and deleted. Work runs on the Looper passed in, so file and upload calls
 * happen on that thread rather than the caller's.
 */
package app.logger.output.file;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import app.logger.EmailConfig;
import app.logger2.LogSupport;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * 文件处理器
 */
public class LogFileHandler extends Handler {
    public final String logDir;
    public final Context context;
    public final EmailConfig uploader;

    public LogFileHandler(Looper looper, String logDir, Context context, EmailConfig uploader) {
        super(looper);
        this.logDir = logDir;
        this.context = context;
        this.uploader = uploader;
    }

    /**
     * Probes full_0.txt, full_1.txt and so on, returning the first name that does not exist; with
     * full_0 and full_1 present it returns full_2.txt.
     */
    public final File nextFreeFile(final File dir) {
        int freeIndex = 0;
        File freeFile = new File(dir, String.format("%s_%s.txt", "full", freeIndex));

        //if files exist, find the first not existed - with lowest index
        while (freeFile.exists()) {
            String freeFilename = String.format("%s_%s.txt", "full", ++freeIndex);
            freeFile = new File(dir, freeFilename);
        }
        return freeFile;
    }

    /**
     * If the file is at least 150 KB, rename it to the next free "full" file
     */
    public final void rotateIfLarge(final File dir, final File file) {
        // Checked before appending, so the current write goes into a fresh logs.txt once the limit
        // of 153600 bytes is reached.
        if (file != null && file.exists() && file.length() >= 150 * 1024) {
            File free = nextFreeFile(dir);
            file.renameTo(free);
        }
    }

    public final void uploadFull(Context context, File dir, EmailConfig uploader) {
        if (uploader != null && uploader.isUploadEnabled()) {
            if (dir != null && dir.exists()) {
                String[] files = dir.list();
                // More than one entry is needed, so a directory holding only logs.txt skips the
                // second listing.
                if (files != null && files.length > 1) {
                    files = dir.list((d, name) -> name.startsWith("full"));
                    if (files != null && files.length > 0) {
                        String folder = dir.getAbsolutePath();
                        if (TextUtils.isEmpty(folder)) {
                            return;
                        }
                        for (int i = 0; i < files.length; i++) {
                            if (files[i] != null) {
                                // Names from list() are relative, so each is joined with the
                                // directory path before sending.
                                files[i] = folder + File.separator + files[i];
                            }
                        }
                        String subject = context != null ?
                                LogSupport.getAppName(context) + "_" + "full" + "_"
                                        + LogSupport.getAppVersion(context) : "NUll";
                        uploader.sendFiles(subject, files);
                        // Files are deleted once sendFiles returns, whatever that call did.
                        for (String temp : files) {
                            if (temp != null) {
                                File file = new File(temp);
                                if (file.exists()) {
                                    file.delete();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public final File writeLog(String content) {
        FileWriter out = null;
        try {
            if (LogSupport.canWriteLogs()) {
                if (logDir != null) {
                    File dir = new File(logDir);
                    File file = new File(dir, "logs.txt");
                    rotateIfLarge(dir, file);
                    // Appends rather than truncates, so entries accumulate until rotation.
                    out = new FileWriter(file, true);
                    out.append(content);
                    out.flush();
                    out.close();
                    // Returning the directory lets handleMessage pass it to uploadFull; null means
                    // nothing was written.
                    return dir;
                }
            }
        } catch (IOException e) {
            //ignore the exception, just close the writer
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                } catch (IOException exc) {
                }
            }
        }
        return null;
    }

    @Override
    public void handleMessage(Message msg) {
        // The cast throws ClassCastException if obj is not a String; both handler sinks post
        // Strings.
        int priority = msg.what;
        String message = (String) msg.obj;
        // Code 9999 with no uploader falls through to the file path instead.
        if (priority == 9999 && uploader != null) {
            String subject = context != null ?
                    LogSupport.getAppName(context) + "_" + "ex" + "_"
                            + LogSupport.getAppVersion(context) : "NUll";
            uploader.sendText(subject, message);
        } else {
            File dir = writeLog(message);
            uploadFull(context, dir, uploader);
        }
    }

}
