package org.devio.takephoto.model;

/**
 * Stand-in for the TakePhoto library: one picture taken or picked; kept to the members this app
 * calls.
 */
public class TImage {

    private final String compressPath;

    private TImage(String compressPath) {
        this.compressPath = compressPath;
    }

    public static TImage of(String path) {
        return new TImage(path);
    }

    public String getCompressPath() {
        return compressPath;
    }
}
