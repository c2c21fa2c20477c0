/*
 * Stand-in for the e-sign licence library (sdk.core.license), which no registry here serves.
 * Replaces sdk.core.license.util.FileUtil: writes a licence check's reply to a file.
 */
package sdk.core.license.util;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

public class FileUtil {

    /** Writes content, UTF-8, to the file at path, replacing what it held. */
    public static void writeFile(String path, String content) throws IOException {
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(path), StandardCharsets.UTF_8)) {
            writer.write(content);
        }
    }
}
