package com.beldetec.goldbird.utils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * File helpers.
 */
public class FileUtil {

    /**
     * Names a new file in dir as prefix + time stamp + suffix, e.g. IMG_20200115_083000_123.jpg,
     * creating dir when it is missing. The file itself is not created: it is the target that a
     * photo is written to. A name already taken gets a counter appended to its time stamp.
     */
    public static File createFile(File dir, String prefix, String suffix) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
        File file = new File(dir, prefix + stamp + suffix);
        for (int i = 1; file.exists(); i++) {
            file = new File(dir, prefix + stamp + "_" + i + suffix);
        }
        return file;
    }
}
