package com.veldetra.sdk.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {

    /**
     * Reads the stream to its end; the caller closes it.
     */
    public static byte[] readStream(InputStream inputStream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        // read returns -1 only at the end, so an empty stream gives an empty array.
        while ((len = inputStream.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return out.toByteArray();
    }

    /**
     * Appends content as one line to parent/fileName, creating the directory if needed. Errors are
     * only printed, so logging never breaks the caller.
     */
    public static void writeFile(String parent, String fileName, String content) {
        File dir = new File(parent);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        FileWriter writer = null;
        try {
            // true opens the file in append mode, so earlier lines are kept.
            writer = new FileWriter(new File(dir, fileName), true);
            writer.write(content);
            writer.write("\n");
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // writer is null when opening failed, e.g. when the directory could not be created;
            // close runs even if a write throws.
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
