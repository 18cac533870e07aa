/*
 * Decodes the stream as UTF-8, line by line, and always closes it, even when a read fails.
 */
package app.ads.core.house;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Reads a whole response stream into a String.
 */
public class StreamReader {

    public String readString(InputStream is) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
        StringBuilder sb = new StringBuilder();
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                // Every line gets a '\n', so "a\r\nb" becomes "a\nb\n"; an empty stream gives "".
                sb.append(line).append('\n');
            }
        } finally {
            is.close();
        }
        return sb.toString();
    }
}
