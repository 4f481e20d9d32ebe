package com.rennoren.jct.responsebean;

/**
 * Paging info shared by the list responses; each subclass holds its own records.
 */
public class BaseRsp {
    /**
     * Total number of pages; the lists stop loading more once the current page reaches it.
     */
    private int pages;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}
