package com.ringtone.editor.app.core.utils;

import java.io.InputStream;

/**
 * Where a WAV file's samples start: dataStream is positioned at the first data byte, headerSize
 * is the count of bytes before it and dataSizeOffset the file offset of the data chunk's size.
 */
public class WavHeaderInfo {
    public InputStream dataStream;
    public int headerSize;
    public long dataSizeOffset;
}
