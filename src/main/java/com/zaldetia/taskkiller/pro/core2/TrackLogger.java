/*
 * Appends test-tracking records to text files on external storage and reads them back. Shake
 * speeds go to one file under OSMonitor/shakeSpeed, and auto-kill records go to one file per name
 * under OSMonitor/autokill. Writing happens only after setTrackingEnabled(true); the flag is
 * static, so every instance shares it and it survives the singleton being collected. readAllLogs
 * parses each auto-kill file line by line into KillLog objects.
 */
package com.zaldetia.taskkiller.pro.core2;

import android.os.Environment;
import android.text.TextUtils;

import com.talmetec.Logger;
import com.zaldetia.taskkiller.pro.model.KillLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * 这个类用于记录过程消息以跟踪测试结果{@link TrackLogger#logAutoKill},{@link
 * TrackLogger#logShakeSpeed}
 */
public class TrackLogger {
    private static WeakReference instanceRef;
    /**
     * Off by default; while it is false, both log methods only write a message through Logger.
     */
    private static boolean trackingEnabled = false;
    private final String autoKillLogPath = Environment.getExternalStorageDirectory() + File.separator
            + "OSMonitor" + File.separator + "autokill";
    private final String shakeSpeedLogPath = Environment.getExternalStorageDirectory() + File.separator
            + "OSMonitor" + File.separator + "shakeSpeed";

    private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd,HH:mm:ss");
    private final String tag = TrackLogger.class.getSimpleName();

    private TrackLogger() {
    }

    /**
     * Weakly held singleton that is recreated after collection; it holds no state besides the
     * paths and a formatter.
     */
    public static synchronized TrackLogger getInstance() {
        if (instanceRef == null || instanceRef.get() == null) {
            TrackLogger instance = new TrackLogger();
            instanceRef = new WeakReference(instance);
        }
        return (TrackLogger) instanceRef.get();
    }

    /**
     * 确保父目录存在
     */
    private void ensureParentDir(File logFile) {
        File parent = logFile.getParentFile();
        // mkdirs creates every missing level of the OSMonitor path.
        if (!parent.exists()) {
            parent.mkdirs();
        }
    }

    private void appendToFile(File file, String content) {
        // A null file or empty content writes nothing, and no directory is created.
        if (file == null || TextUtils.isEmpty(content)) {
            return;
        }
        ensureParentDir(file);
        // 参数true表示追加到原文件后面
        try (FileWriter fileWriter = new FileWriter(file, true)) {
            fileWriter.write(content);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            System.gc();
        }
    }

    private String formatSpeedLine(float speed) {
        StringBuilder builder = new StringBuilder();
        // Produces a line such as "Speed=12.5," followed by the current time as
        // yyyy-MM-dd,HH:mm:ss and a newline; each call adds one line.
        builder.append("Speed=").append(speed).append(",").append(timeFormat.format(new Date())).append("\n");
        return builder.toString();
    }

    private String readFileContent(File file) {
        StringBuilder builder = new StringBuilder();
        if (file != null) {
            // Both readers are closed also when reading fails.
            try (FileReader fileReader = new FileReader(file);
                    BufferedReader reader = new BufferedReader(fileReader)) {
                String line;
                while ((line = reader.readLine()) != null) {
                    builder.append(line + "\n");
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                System.gc();
            }
        }
        return builder.toString();
    }

    public void logShakeSpeed(float speed) {
        if (trackingEnabled) {
            File trackfile = new File(shakeSpeedLogPath + File.separator + "ShakeSpeed.txt");
            appendToFile(trackfile, formatSpeedLine(speed));
        } else {
            Logger.log(tag, "== NOT enable track shake speek, please enable it at first! ==");
        }
    }

    public void logAutoKill(String fileName, KillLog log) {
        if (trackingEnabled) {
            // The file name is fileName plus ".txt", so records with the same name accumulate in
            // one file. log.toString() is written as is, with no newline added here.
            File trackfile = new File(autoKillLogPath + File.separator + fileName + ".txt");
            appendToFile(trackfile, log.toString());
        } else {
            Logger.log(tag, "== NOT enable autokill track, please enable it at first! ==");
        }
    }

    public void setTrackingEnabled(boolean enabled) {
        trackingEnabled = enabled;
    }

    /**
     * Returns one LinkedList of KillLog per file in the autokill directory, in listFiles order; a
     * missing directory gives an empty list. Each line is passed to KillLog.parse, so even an
     * empty file yields one element, parsed from an empty line.
     */
    public List readAllLogs() {
        List logs = new ArrayList();
        File file = new File(autoKillLogPath);
        File[] logFiles = file.listFiles();
        if (logFiles != null) {
            int count = logFiles.length;
            for (int i = 0; i < count; i++) {
                List<KillLog> killLogs = new LinkedList<KillLog>();
                String content = readFileContent(logFiles[i]);
                String[] contentArray = content.split("\n");
                for (int j = 0; j < contentArray.length; j++) {
                    KillLog log = KillLog.parse(contentArray[j]);
                    killLogs.add(log);
                }
                logs.add(killLogs);
            }
        }
        return logs;
    }

}
