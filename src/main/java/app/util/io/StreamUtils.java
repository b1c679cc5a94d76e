/*
 * Provides stream helpers that read a whole stream as text, position a zip stream at its first
 * entry, split a line on a separator while skipping separators inside double quotes, and copy
 * bytes between streams. Each method is static and independent of the others.
 */
package app.util.io;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class StreamUtils {
    public static final String TAG = FileUtils.class.getSimpleName();

    public static String readStream(InputStream in) {
        // The \A delimiter matches only at the start of input, so next() returns everything up to
        // the end of the stream as one token. An empty stream makes next() throw
        // NoSuchElementException.
        return new Scanner(in).useDelimiter("\\A").next();
    }

    public static ZipInputStream openFirstZipEntry(InputStream in) throws IOException {
        ZipInputStream zis =  new ZipInputStream(in);
        // getNextEntry leaves zis positioned at the first entry's data, so reading the returned
        // stream yields that entry's bytes. With no entry, the method returns null.
        ZipEntry ze = zis.getNextEntry();
        if (ze != null) {
            Log.w(TAG, "extracting file: '" + ze.getName() + "'...");
            return zis;
        }
        return null;
    }

    public static List<String> splitRespectingQuotes(String str, char sep) {
        List<String> items = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        int len = str.length();
        boolean quoted = false;
        char[] data = str.toCharArray();
        for (int i = 0; i < len; i++) {
            // The quote character itself is still appended, so quoted items keep their quotes. For
            // example, the input a, "b,c" ,,d with a comma separator yields three items: a, "b,c"
            // and d.
            if (data[i] == '"') {
                quoted = !quoted;
            }
            if (data[i] == sep && !quoted) {
                // Empty runs between separators are dropped. A run of only spaces is kept,
                // however, and trimmed to an empty string.
                if (sb.length() > 0) {
                    items.add(sb.toString().trim());
                    sb = new StringBuilder();
                }
            } else {
                sb.append(data[i]);
            }
        }
        if (sb.length() > 0) {
            items.add(sb.toString().trim());
        }
        return items;
    }

    public static void copyStream(InputStream in, OutputStream out) throws IOException {
        // Transfer bytes from in to out
        byte[] buf = new byte[1024];
        int len;
        // Both streams are closed on exit, out before in, even when read or write throws.
        try (in; out) {
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            out.flush();
        }
    }
}
