package sort;

/**
 * An item with the pinyin of its name, one entry per character (filled in by the caller), its
 * index letter and the initials. Items sort by index group, A to Z and then '#' for a name that
 * does not start with a letter, then by pinyin, character by character.
 */
public class IndexedContact<T extends PinyinSortable> implements Comparable<IndexedContact<T>> {
    public final T data;
    public String[] pinyins;
    public char firstChar;
    public String firstChars;
    public int pinyinsTotalLength;

    public IndexedContact(T data) {
        this.data = data;
    }

    @Override
    public int compareTo(IndexedContact<T> other) {
        int compare = Character.compare(group(firstChar), group(other.firstChar));
        if (compare != 0) {
            return compare;
        }
        int length = Math.min(pinyins.length, other.pinyins.length);
        for (int i = 0; i < length; i++) {
            compare = pinyins[i].compareTo(other.pinyins[i]);
            if (compare != 0) {
                return compare;
            }
        }
        return Integer.compare(pinyins.length, other.pinyins.length);
    }

    /** 'A' to 'Z' stay; anything else is the '#' group, which comes after 'Z'. */
    private static char group(char c) {
        return c >= 'A' && c <= 'Z' ? c : (char) ('Z' + 1);
    }
}
