/*
 * Filters, splits and writes messages to the Android log using one shared Config. Each public
 * v/d/i/w/e call compares its level with the configured threshold and builds the message text,
 * appending a stack trace when given a Throwable. It then passes the text to log, which checks the
 * switch and cuts long text into sections that logSection routes to the matching Log method. The
 * timing helpers share one static timestamp, so endTime measures from the latest startTime or
 * endTime.
 */
package com.ixlalix.library.utils;

import android.text.TextUtils;
import android.util.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * Log Tool
 */
public class LogUtils {

    private static final Object mLogLock = new Object();

    private static final Config config = new Config();

    /**
     * Levels double as thresholds: a call at level X prints only when config.level >= X, so
     * LEVEL_NONE (0) silences every call and LEVEL_ALL (6) lets all through; neither maps to a Log
     * method.
     */
    public static final int LEVEL_NONE = 0;
    public static final int LEVEL_VERBOSE = 1;
    public static final int LEVEL_DEBUG = 2;
    public static final int LEVEL_INFO = 3;
    public static final int LEVEL_WARN = 4;
    public static final int LEVEL_ERROR = 5;
    public static final int LEVEL_ALL = 6;

    /**
     * Start of the current timing interval, written by both startTime and endTime.
     */
    private static long mTimestamp;

    /**
     * The static setters change the single shared Config and return it, so more setters can be
     * chained.
     */
    public static Config setGlobalTag(String tag) {
        config.setGlobalTag(tag);
        return config;
    }

    public static Config setLogLevel(@Level int level) {
        config.setLevel(level);
        return config;
    }

    public Config setLogSwitch(boolean logSwitch) {
        config.setLogSwitch(logSwitch);
        return config;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Level {
    }

    /**
     * Single process-wide settings holder; the private constructor keeps the static instance the
     * only one. Defaults are logging on, tag log_utils and level LEVEL_ALL.
     */
    public static final class Config {

        private boolean logSwitch = true;
        private String globalTag = "log_utils";
        private int level = LEVEL_ALL;

        private Config() {
        }

        public Config setLogSwitch(boolean logSwitch) {
            this.logSwitch = logSwitch;
            return this;
        }

        public Config setGlobalTag(String globalTag) {
            this.globalTag = globalTag;
            return this;
        }

        public Config setLevel(int level) {
            this.level = level;
            return this;
        }
    }

    /**
     * Tagless overloads read config.globalTag at call time, so setGlobalTag affects every later
     * message.
     */
    public static void v(String msg) {
        if (config.level >= LEVEL_VERBOSE) {
            log(LEVEL_VERBOSE, config.globalTag, msg);
        }
    }

    public static void d(String msg) {
        if (config.level >= LEVEL_DEBUG) {
            log(LEVEL_DEBUG, config.globalTag, msg);
        }
    }

    public static void i(String msg) {
        if (config.level >= LEVEL_INFO) {
            log(LEVEL_INFO, config.globalTag, msg);
        }
    }

    public static void w(String msg) {
        if (config.level >= LEVEL_WARN) {
            log(LEVEL_WARN, config.globalTag, msg);
        }
    }

    public static void w(Throwable tr) {
        if (config.level >= LEVEL_WARN) {
            log(LEVEL_WARN, config.globalTag, Log.getStackTraceString(tr));
        }
    }

    public static void w(Throwable tr, String msg) {
        if (config.level >= LEVEL_WARN) {
            log(LEVEL_WARN, config.globalTag, msg + "\n" + Log.getStackTraceString(tr));
        }
    }

    public static void e(String msg) {
        if (config.level >= LEVEL_ERROR) {
            log(LEVEL_ERROR, config.globalTag, msg);
        }
    }

    public static void e(Throwable tr) {
        if (config.level >= LEVEL_ERROR) {
            log(LEVEL_ERROR, config.globalTag, Log.getStackTraceString(tr));
        }
    }

    public static void e(Throwable tr, String msg) {
        if (config.level >= LEVEL_ERROR) {
            log(LEVEL_ERROR, config.globalTag, msg + "\n" + Log.getStackTraceString(tr));
        }
    }

    public static void v(String tag, String msg) {
        if (config.level >= LEVEL_VERBOSE) {
            log(LEVEL_VERBOSE, tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (config.level >= LEVEL_DEBUG) {
            log(LEVEL_DEBUG, tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (config.level >= LEVEL_INFO) {
            log(LEVEL_INFO, tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (config.level >= LEVEL_WARN) {
            log(LEVEL_WARN, tag, msg);
        }
    }

    public static void w(String tag, Throwable tr) {
        if (config.level >= LEVEL_WARN) {
            log(LEVEL_WARN, tag, Log.getStackTraceString(tr));
        }
    }

    public static void w(String tag, Throwable tr, String msg) {
        if (config.level >= LEVEL_WARN) {
            log(LEVEL_WARN, tag, msg + "\n" + Log.getStackTraceString(tr));
        }
    }

    public static void e(String tag, String msg) {
        if (config.level >= LEVEL_ERROR) {
            log(LEVEL_ERROR, tag, msg);
        }
    }

    public static void e(String tag, Throwable tr) {
        if (config.level >= LEVEL_ERROR) {
            log(LEVEL_ERROR, tag, Log.getStackTraceString(tr));
        }
    }

    public static void e(String tag, Throwable tr, String msg) {
        // Unlike the other overloads, this one logs nothing when msg is null.
        if (config.level >= LEVEL_ERROR && msg != null) {
            log(LEVEL_ERROR, tag, msg + "\n" + Log.getStackTraceString(tr));
        }
    }


    /**
     * Start record running time
     */
    public static void startTime(String label) {
        // The start time is stored even when label is empty; only the log line is skipped.
        mTimestamp = System.currentTimeMillis();
        if (!TextUtils.isEmpty(label)) {
            // Timing lines go through e, so they print only when the level is LEVEL_ERROR or
            // LEVEL_ALL.
            e("[Started：" + mTimestamp + "]" + label);
        }
    }

    /**
     * End record running time
     */
    public static void endTime(String label) {
        long currentTimestamp = System.currentTimeMillis();
        // Example: start at 1000 ms and end at 1250 ms gives Duration:250ms; the stored time
        // becomes 1250, so a second endTime at 1400 reports 150.
        long duration = currentTimestamp - mTimestamp;
        mTimestamp = currentTimestamp;
        e("[End：" + currentTimestamp + " Duration:" + duration + "ms]" + label);
    }

    /**
     * Print List
     */
    public static <T> void printList(List<T> list) {
        // Null or empty lists print nothing, not even the markers; each element is logged at info
        // level as index:toString.
        if (list == null || list.size() < 1) {
            return;
        }
        int size = list.size();
        i("---list begin---");
        for (int i = 0; i < size; i++) {
            i(i + ":" + list.get(i).toString());
        }
        i("---list end---");
    }

    public static <T> void printArray(T[] data) {
        if (data == null || data.length < 1) {
            return;
        }
        int length = data.length;
        i("---array begin---");
        for (int i = 0; i < length; i++) {
            i(i + ":" + data[i].toString());
        }
        i("---array end---");
    }

    /**
     * Log output
     */
    private static void log(int level, String tag, String msg) {
        // Checked after level filtering, so turning the switch off drops every message at any
        // level.
        if (!config.logSwitch) {
            return;
        }
        // Split long messages into sections; the tag's length counts against the per-entry limit
        int segmentSize = 2048 - tag.length() * 2;
        while (msg.length() > segmentSize) {
            String subMsg = msg.substring(0, segmentSize);
            msg = msg.substring(segmentSize);
            logSection(level, tag, subMsg);
        }
        // The remainder is at most segmentSize chars; an empty message still produces one empty
        // section.
        logSection(level, tag, msg);
    }

    private static void logSection(int level, String tag, String msg) {
        // Levels other than the five Log-backed ones match no case and produce no output.
        switch (level) {
            case LEVEL_ERROR:
                Log.e(tag, msg);
                break;
            case LEVEL_WARN:
                Log.w(tag, msg);
                break;
            case LEVEL_INFO:
                Log.i(tag, msg);
                break;
            case LEVEL_DEBUG:
                Log.d(tag, msg);
                break;
            case LEVEL_VERBOSE:
                Log.v(tag, msg);
                break;
        }
    }

}
