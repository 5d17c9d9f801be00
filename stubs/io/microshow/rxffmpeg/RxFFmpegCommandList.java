package io.microshow.rxffmpeg;

import java.util.ArrayList;

/**
 * Stand-in for RxFFmpeg's command list (the library is not served by any registry): an argument
 * list that starts with "ffmpeg" and "-y", as the library's does.
 */
public class RxFFmpegCommandList extends ArrayList<String> {

    public RxFFmpegCommandList() {
        add("ffmpeg");
        add("-y");
    }

    public RxFFmpegCommandList append(String arg) {
        add(arg);
        return this;
    }

    public String[] build() {
        return toArray(new String[0]);
    }
}
