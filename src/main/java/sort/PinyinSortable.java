package sort;

/**
 * An item sorted and indexed by the pinyin of its Chinese name.
 */
public interface PinyinSortable {
    String chinese();
}
