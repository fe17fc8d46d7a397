package app.util2;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

/**
 *
 * 功能：中文转拼音，获取首字母
 *
 */

public class PinyinUtils {


    /**
     * 汉字转换成拼音
     *
     * @param chinese     中文字符串
     * @param fullPinyin true返回完整拼音，false只取拼音首字母
     * @return 拼音
     */
    public static String toPinyin(String chinese, boolean fullPinyin) {
        String s;
        StringBuffer pybf = new StringBuffer();
        // Null, empty or whitespace-only input returns "".
        if (chinese == null || "".equals(chinese.trim())) {
            return "";
        }
        for (int i = 0; i < chinese.length(); i++) {
            char ch = chinese.charAt(i);
            // Only characters in U+4E00–U+9FFF are converted. Everything else, including letters,
            // digits and spaces, is copied unchanged.
            if (matches(String.valueOf(ch), "^[\\u4E00-\\u9FFF]+$")) {
                s = charToPinyin(ch);
                // In initials mode each converted character contributes only the first character
                // of its result, and one without a reading contributes nothing.
                pybf.append(fullPinyin || s.isEmpty() ? s : s.substring(0, 1));
            } else pybf.append(ch);
        }
        return pybf.toString();
    }

    /**
     * 汉字转拼音
     *
     * @param chineseChar char值的中文字符(汉字)
     * @return 字符串()
     */
    public static String charToPinyin(char chineseChar) {
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuffer pybf = new StringBuffer();
        try {
            // Only the first element of the returned array is kept. Any exception yields "".
            pybf.append(PinyinHelper.toHanyuPinyinStringArray(chineseChar, defaultFormat)[0]);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return pybf.toString();
    }

    /**
     * 获得汉字拼音的首字母
     *
     * @param src 汉字字符串
     * @return 首字母
     */
    public static String getFirstLetter(String src) {
        // 默认大写
        String name = PinyinUtils.toPinyin(src, false).trim().toUpperCase();
        // Empty input, or input that yields nothing, gives "". Otherwise the first character is
        // returned uppercased.
        if (TextUtils.isEmpty(name)) return "";
        return name.substring(0, 1);
    }

    /**
     * 指定内容是否与规则相匹配
     *
     * @param str   要检验的字符串
     * @param regex 规则
     * @return true 相匹配
     */
    public static boolean matches(String str, String regex) {
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        // find() with the ^ and $ anchors in the caller's pattern requires the whole string to
        // match.
        return matcher.find();
    }
}
