package com.beldetec.goldbird.intent;

import java.io.File;
import java.io.Serializable;

/**
 ********************************************
 * <p/>
 * Description： 图片信息bean
 * <p/>
 *********************************************
 */

public class FileDetailModel implements Serializable {
    /**
     * Server id of a picture already uploaded; 0 for a local one.
     */
    private int id;
    /**
     * Server path of an uploaded picture, relative to the image base path; null for a local one.
     */
    private String path;
    /**
     * A picture just taken or picked on this device; null for an uploaded one.
     */
    private File file;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    /**
     * Equal when id, path and file are all equal, so a model still matches its own entry after the
     * list and the model went through an Intent as copies.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FileDetailModel)) {
            return false;
        }
        FileDetailModel other = (FileDetailModel) o;
        return id == other.id
                && (path == null ? other.path == null : path.equals(other.path))
                && (file == null ? other.file == null : file.equals(other.file));
    }

    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + (path == null ? 0 : path.hashCode());
        result = 31 * result + (file == null ? 0 : file.hashCode());
        return result;
    }
}
