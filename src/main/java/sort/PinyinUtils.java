/*
 * Everything is built in the static initializer. A fixed surname list fills pinyinMap. Then each
 * character of the range is looked up once in pinyin4j, and its first reading is stored once in
 * pinyinTable, so pinyinIndex answers with one array read.
 */
package sort;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pinyin in capitals without tones ("ZHONG", 'ü' as 'V'), from pinyin4j's data.
 * pinyinMap gives the reading of a character that starts a name where it differs from the common
 * one (surnames). For U+4E00 to U+9FA5, pinyinIndex gives the position of the character's common
 * reading in pinyinTable, or 0 when it has none.
 */
public class PinyinUtils {
    public static final Map<Character, String> pinyinMap = new HashMap<>();
    public static final String[] pinyinTable;

    private static final char FIRST = 0x4E00;
    private static final char LAST = 0x9FA5;
    /**
     * One short per character, 20902 entries, zero-filled, so a character that gets no reading
     * keeps code 0.
     */
    private static final short[] codes = new short[LAST - FIRST + 1];

    static {
        String[][] surnames = {
                {"单", "SHAN"}, {"仇", "QIU"}, {"解", "XIE"}, {"区", "OU"}, {"查", "ZHA"},
                {"曾", "ZENG"}, {"朴", "PIAO"}, {"覃", "QIN"}, {"缪", "MIAO"}, {"翟", "ZHAI"},
                {"盖", "GE"}, {"乐", "YUE"}, {"秘", "BI"}, {"柏", "BAI"}, {"种", "CHONG"},
                {"员", "YUN"}, {"召", "SHAO"}, {"繁", "PO"}, {"那", "NA"},
        };
        for (String[] surname : surnames) {
            pinyinMap.put(surname[0].charAt(0), surname[1]);
        }

        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        List<String> table = new ArrayList<>();
        Map<String, Short> positions = new HashMap<>();
        // Slot 0 is taken first, so real readings start at 1 and code 0 stays free to mean no
        // reading.
        table.add("");
        // The loop ends because LAST is below the largest char, so c passes it without wrapping
        // round.
        for (char c = FIRST; c <= LAST; c++) {
            String[] readings;
            try {
                readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // This happens only if the chosen format options clash. Since they are fixed, it
                // would fail class loading every time.
                throw new IllegalStateException(e);
            }
            // Only the first reading of a character with several is kept. A null or empty array
            // leaves its code at 0.
            if (readings != null && readings.length > 0) {
                // positions removes duplicates. If two characters both read "ZHONG" first, the
                // second reuses the first's slot instead of adding a row to the table.
                Short position = positions.get(readings[0]);
                if (position == null) {
                    // The short cast holds while there are fewer than 32768 distinct readings.
                    position = (short) table.size();
                    positions.put(readings[0], position);
                    table.add(readings[0]);
                }
                codes[c - FIRST] = position;
            }
        }
        pinyinTable = table.toArray(new String[0]);
    }

    public static int pinyinIndex(char c) {
        // Characters outside the range, such as Latin letters or digits, give 0, the same as a
        // character in range with no reading.
        return c >= FIRST && c <= LAST ? codes[c - FIRST] : 0;
    }
}
