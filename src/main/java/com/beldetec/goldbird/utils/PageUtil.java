package com.beldetec.goldbird.utils;

public class PageUtil {

    /**
     * Records per page of a paged request. A page with fewer records is the last one.
     */
    public static final int DEFAULT_PAGE_SIZE = 10;

}
