/*
 * Holds an id, a display name and two spelling strings for one entry of an indexable list. Through
 * IndexableEntity the name is both the shown text and the field the list indexes by. The
 * constructor sets all four fields, but only name and id can be read back.
 */
package com.quanovo.chejiandan.lf.bean.transfer;

import java.io.Serializable;
import me.yokeyword.indexablerv.IndexableEntity;

/**
 * A person or brand in an indexed (A-Z) list, indexed by its name.
 */
public class IndexAbleLayoutUserBean implements Serializable, IndexableEntity {

    private String spelling;
    private String pingyin;
    private String name;
    private String id;

    public IndexAbleLayoutUserBean(String id, String name, String spelling, String pingyin) {
        this.id = id;
        this.name = name;
        this.spelling = spelling;
        this.pingyin = pingyin;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    @Override
    public String getFieldIndexBy() {
        return name;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        // Writing the index field overwrites the display name too, so getName returns whatever was
        // last set here.
        this.name = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.pingyin = pinyin;
    }
}
