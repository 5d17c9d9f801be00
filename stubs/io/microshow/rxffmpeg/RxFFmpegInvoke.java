/*
 * Runs the command as an outside process on its own thread and reads the merged output for the
 * duration and each time= mark. It posts progress, then onFinish on exit code 0 or the full log to
 * onError, all on the main thread.
 */
package io.microshow.rxffmpeg;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for RxFFmpeg's invoker (the library, with its native ffmpeg, is not served by any
 * registry). It runs the command it is given with the ffmpeg program of the machine (Debian's
 * ffmpeg package) on a worker thread, and reports progress, finish and error to the subscriber
 * on the main thread.
 */
public class RxFFmpegInvoke {

    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+\\.\\d+)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+\\.\\d+)");

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    /**
     * Gives a plain Command whose subscribe starts the run, where the library gives an RxJava
     * Flowable. Nothing here stops a running command, so onCancel is never called, unlike the
     * library, whose exit() cancels.
     */
    public Command runCommandRxJava(String[] command) {
        return new Command(command);
    }

    /** One command, started when a subscriber is given to subscribe. */
    public static class Command {
        private final String[] command;

        Command(String[] command) {
            this.command = command;
        }

        public void subscribe(final RxFFmpegSubscriber subscriber) {
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    StringBuilder log = new StringBuilder();
                    int exit;
                    try {
                        ProcessBuilder pb = new ProcessBuilder(command);
                        pb.redirectErrorStream(true);
                        pb.redirectInput(new File("/dev/null"));
                        Process process = pb.start();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                        long totalMs = -1;
                        String line;
                        while ((line = reader.readLine()) != null) {
                            log.append(line).append('\n');
                            Matcher d = DURATION.matcher(line);
                            if (totalMs < 0 && d.find()) {
                                totalMs = toMs(d);
                            }
                            Matcher t = TIME.matcher(line);
                            if (t.find()) {
                                final long timeMs = toMs(t);
                                final int percent = totalMs > 0 ? (int) Math.min(100, timeMs * 100 / totalMs) : -1;
                                main.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        subscriber.onProgress(percent, timeMs);
                                    }
                                });
                            }
                        }
                        exit = process.waitFor();
                    } catch (Exception e) {
                        log.append(e);
                        exit = -1;
                    }
                    final int code = exit;
                    final String message = log.toString();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (code == 0) {
                                subscriber.onFinish();
                            } else {
                                subscriber.onError(message);
                            }
                        }
                    });
                }
            }, "ffmpeg").start();
        }

        private static long toMs(Matcher m) {
            return (long) ((Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60
                    + Double.parseDouble(m.group(3))) * 1000);
        }
    }
}
