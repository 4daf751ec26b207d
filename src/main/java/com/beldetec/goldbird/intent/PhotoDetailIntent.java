/*
 * Serializable holder of a FileDetailModel list and one untyped Object; serializing it needs the
 * list, its entries and that Object to be serializable too.
 */
package com.beldetec.goldbird.intent;

import java.io.Serializable;
import java.util.List;

/**
 ********************************************
 * <p/>
 * Description： 传递图片信息bean
 * <p/>
 *********************************************
 */

public class PhotoDetailIntent implements Serializable {
    private List<FileDetailModel> fileDetailModels = null;
    private Object object;

    public List<FileDetailModel> getFileDetailModels() {
        return fileDetailModels;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through the
     * getter.
     */
    public void setFileDetailModels(List<FileDetailModel> fileDetailModels) {
        this.fileDetailModels = fileDetailModels;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
