// Stand-in for indexablerv (me.yokeyword:indexablerecyclerview), which the registry does not serve.
// An entity that an IndexableLayout sorts and groups under index letters by the field it names.
package me.yokeyword.indexablerv;

public interface IndexableEntity {
    /** The text the entity is indexed by (for example a name). */
    String getFieldIndexBy();

    /** Called with the cleaned-up index text (trimmed) when it differs from getFieldIndexBy(). */
    void setFieldIndexBy(String indexField);

    /** Called with the text used for sorting (here the trimmed index text; no pinyin conversion). */
    void setFieldPinyinIndexBy(String pinyin);
}
