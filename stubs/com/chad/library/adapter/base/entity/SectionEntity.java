// Stand-in for the unserved BaseRecyclerViewAdapterHelper library (v2 API): a row of a BaseSectionQuickAdapter,
// either a section header (isHeader, header) or a content row holding t.
package com.chad.library.adapter.base.entity;

public abstract class SectionEntity<T> {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }

    public SectionEntity(T t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }
}
