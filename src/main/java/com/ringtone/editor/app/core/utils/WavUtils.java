package com.ringtone.editor.app.core.utils;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * WAV file helpers of the cutter.
 */
public class WavUtils {

    /**
     * Walks the RIFF chunks of a WAV file up to its "data" chunk. The returned stream is left at
     * the first sample byte; the caller closes it.
     */
    public static WavHeaderInfo readWavHeader(File file) throws IOException {
        DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)));
        try {
            byte[] id = new byte[4];
            in.readFully(id);
            if (!"RIFF".equals(new String(id, "US-ASCII"))) {
                throw new IOException("not a RIFF file: " + file);
            }
            in.readInt();
            in.readFully(id);
            if (!"WAVE".equals(new String(id, "US-ASCII"))) {
                throw new IOException("not a WAVE file: " + file);
            }
            long offset = 12;
            while (true) {
                in.readFully(id);
                int size = Integer.reverseBytes(in.readInt());
                if ("data".equals(new String(id, "US-ASCII"))) {
                    WavHeaderInfo info = new WavHeaderInfo();
                    info.dataStream = in;
                    info.dataSizeOffset = offset + 4;
                    info.headerSize = (int) (offset + 8);
                    return info;
                }
                long skip = (size & 0xffffffffL) + (size & 1);
                for (long left = skip; left > 0; ) {
                    int skipped = in.skipBytes((int) Math.min(left, Integer.MAX_VALUE));
                    if (skipped <= 0) {
                        throw new IOException("no data chunk in " + file);
                    }
                    left -= skipped;
                }
                offset += 8 + skip;
            }
        } catch (IOException e) {
            in.close();
            throw e;
        }
    }

    /** The four little-endian bytes of value, as WAV headers store it. */
    public static byte[] intToBytes(int value) {
        return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }
}
