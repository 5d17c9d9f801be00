package com.torrofen.wavelibrary.utils;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.BufferedInputStream;
import java.io.IOException;
import java.nio.ShortBuffer;

/**
 * Stand-in for the waveform library's SoundFile (not served by any registry). It reads a real
 * audio file into 16-bit PCM samples and, per frame of samplesPerFrame samples, the gain the
 * waveform draws. PCM WAV is read directly; any other format is first decoded to WAV by the
 * machine's ffmpeg program.
 */
public class SoundFile {

    public interface ProgressListener {
        boolean reportProgress(double fractionComplete);
    }

    /** Number of frames. */
    public int numFrames;
    public int sampleRate;
    public int channels;
    public int samplesPerFrame = 1024;
    /** Number of samples per channel. */
    public int numSamples;
    /** Peak level of each frame, 0..32767. */
    public int[] frameGains;
    /** Interleaved samples of all channels. */
    public ShortBuffer samples;

    /** Returns null when the file is missing or cannot be decoded. */
    public static SoundFile create(String path, ProgressListener listener) throws IOException {
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        SoundFile soundFile = new SoundFile();
        if (soundFile.readWav(file)) {
            return soundFile;
        }
        File wav = File.createTempFile("decode", ".wav");
        try {
            Process process = new ProcessBuilder("ffmpeg", "-v", "error", "-nostdin", "-y", "-i", path,
                    "-acodec", "pcm_s16le", "-f", "wav", wav.getPath())
                    .redirectErrorStream(true).redirectInput(new File("/dev/null"))
                    .redirectOutput(new File("/dev/null")).start();
            if (process.waitFor() != 0 || !soundFile.readWav(wav)) {
                return null;
            }
        } catch (InterruptedException e) {
            return null;
        } finally {
            wav.delete();
        }
        return soundFile;
    }

    /** Reads a 16-bit PCM WAV; false when the file is not one. */
    private boolean readWav(File file) throws IOException {
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)))) {
            byte[] id = new byte[4];
            in.readFully(id);
            if (!"RIFF".equals(new String(id, "US-ASCII"))) {
                return false;
            }
            readIntLE(in);
            in.readFully(id);
            if (!"WAVE".equals(new String(id, "US-ASCII"))) {
                return false;
            }
            int format = 0, bits = 0;
            while (true) {
                in.readFully(id);
                String chunk = new String(id, "US-ASCII");
                long size = readIntLE(in) & 0xffffffffL;
                if (chunk.equals("fmt ")) {
                    format = readShortLE(in);
                    channels = readShortLE(in);
                    sampleRate = readIntLE(in);
                    readIntLE(in);
                    readShortLE(in);
                    bits = readShortLE(in);
                    in.skipBytes((int) (size - 16 + (size & 1)));
                } else if (chunk.equals("data")) {
                    if (format != 1 || bits != 16 || channels < 1) {
                        return false;
                    }
                    int count = (int) (Math.min(size, file.length()) / 2);
                    short[] data = new short[count];
                    int read = 0;
                    try {
                        for (; read < count; read++) {
                            data[read] = (short) readShortLE(in);
                        }
                    } catch (EOFException e) {
                        // a data size larger than the file: keep what is there
                    }
                    setSamples(data, read);
                    return true;
                } else {
                    in.skipBytes((int) (size + (size & 1)));
                }
            }
        } catch (EOFException e) {
            return false;
        }
    }

    private void setSamples(short[] data, int count) {
        numSamples = count / channels;
        samples = ShortBuffer.wrap(data, 0, numSamples * channels).slice();
        numFrames = (numSamples + samplesPerFrame - 1) / samplesPerFrame;
        frameGains = new int[numFrames];
        for (int i = 0; i < numSamples * channels; i++) {
            int frame = i / channels / samplesPerFrame;
            frameGains[frame] = Math.max(frameGains[frame], Math.min(32767, Math.abs(data[i])));
        }
    }

    private static int readIntLE(DataInputStream in) throws IOException {
        return Integer.reverseBytes(in.readInt());
    }

    private static int readShortLE(DataInputStream in) throws IOException {
        return Short.reverseBytes(in.readShort());
    }
}
