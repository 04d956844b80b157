// Stand-in for the unserved IndexableRecyclerView library (me.yokeyword.indexablerv): a row of an IndexableAdapter; it is indexed
// by the pinyin of getFieldIndexBy(), which the layout hands back through setFieldPinyinIndexBy.
package me.yokeyword.indexablerv;

public interface IndexableEntity {
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
