/*
 * Collects independent static text helpers: regex validation, number and distance formatting,
 * conversion to Chinese numerals, path and URL handling, emoji stripping and chat previews. They
 * share no state apart from the one-decimal format used by the two distance helpers, and each
 * regex is compiled on every call.
 */
package cn.melvorio.agency.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.TextView;

import cn.melvorio.agency.model.chat.GiftAttachment;

import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class StringUtils {
    private static DecimalFormat decimalFormat = new DecimalFormat("0.0");

    /**
     * Returns null when the package lookup fails, so callers must handle a null version.
     */
    public static String getVersionName(Context context) {
        String version = null;
        try {
            // 获取packagemanager的实例
            PackageManager packageManager = context.getPackageManager();
            // 0表示不附加任何标志
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            version = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Both null and an empty string come back as "", so the result is never null.
     */
    public static String emptyIfNull(final String str) {
        return TextUtils.isEmpty(str) ? "" : str;
    }

    /**
     * The whole string must match: an optional +86 or 86 prefix, then 1, one character from the
     * bracket class and nine more digits; 8613812345678 passes.
     */
    public static boolean isPhoneNumber(String number) {
        String pattern = "((\\+86)|(86))?1[3|4|5|7|8]\\d{9}";
        Pattern isMobileNum = Pattern.compile(pattern);
        return isMobileNum.matcher(number).matches();
    }

    public static boolean isIdCard(String number) {
        // Either 18 characters ending in a digit, x or X, or exactly 15 digits.
        String pattern = "\\d{17}[\\dxX]|\\d{15}";
        Pattern isMobileNum = Pattern.compile(pattern);
        return isMobileNum.matcher(number).matches();
    }

    /**
     * Pads single values to two characters: 7 gives "07", while 12 stays "12".
     */
    public static String twoDigits(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    /**
     * 获取文件扩展名
     */
    public static String getExtensionWithDot(final String path) {
        // Keeps the dot, so video/a.mp4 gives ".mp4"; the path must contain a dot, since substring
        // rejects the -1 index.
        return path.substring(path.lastIndexOf("."), path.length());
    }

    /**
     * Without a dot, lastIndexOf gives -1, the start becomes 0 and the whole path comes back;
     * photo.jpg gives jpg.
     */
    public static String getExtension(final String path) {
        return path.substring(path.lastIndexOf(".") + 1, path.length());
    }

    /**
     * 过滤emoji 或者 其他非文字类型的字符
     *
     * @param source 源字符串
     * @return 过滤后的字符串
     * @throws PatternSyntaxException 异常
     */
    public static String removeEmoji(String source) throws PatternSyntaxException {
        // The first two classes are surrogate pairs covering U+1F000 to U+1F3FF and U+1F400 to
        // U+1F7FF; the third covers U+2600 to U+27FF.
        String reg = "[\\ud83c\\udc00-\\ud83c\\udfff]|[\\ud83d\\udc00-\\ud83d\\udfff]|[\\u2600-\\u27ff]";
        Pattern emoji = Pattern.compile(reg);
        Matcher emojiMatcher = emoji.matcher(source);
        source = emojiMatcher.replaceAll("");
        // Trimming afterwards drops spaces left at either end once characters there are removed.
        source = source.trim();
        return source;
    }

    public static boolean isValidTimeRanges(String value) {
        // One or more comma-separated ranges shaped H.M-H.M with one or two digits per part, e.g.
        // 8.30-12.00,14.00-18.00; a trailing comma fails, and values are not range-checked, so
        // 99.99-00.00 passes.
        String reg = "^((\\d{1,2}.\\d{1,2}-\\d{1,2}.\\d{1,2},)+)?(\\d{1,2}.\\d{1,2}-\\d{1,2}.\\d{1,2})$";
        Pattern pattern = Pattern.compile(reg);
        Matcher matcher = pattern.matcher(value);
        return matcher.matches();
    }

    public static boolean isPositiveNumber(String value) {
        // Either a whole number without a leading zero, or a decimal with one or two fractional
        // digits. For example, "0.5" passes and "1.234" fails.
        String reg = "^(([1-9][0-9]*)|([0-9]+\\.[0-9]{1,2}))$";
        // Plain zero fails: "0" and "00" match neither branch, while "0.0" passes.
        Pattern pattern = Pattern.compile(reg);
        Matcher matcher = pattern.matcher(value);
        return matcher.matches();
    }

    /**
     * Builds a new format on each call; 2 gives "2.00" and 1.5 gives "1.50".
     */
    public static String formatTwoDecimals(double originalValue) {
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(originalValue);
    }

    /**
     * 999 gives "999m", 1500 gives "1.5km" and 12345 gives "12.3km" through the shared one-decimal
     * format.
     */
    public static String formatDistance(int distance) {
        return distance < 1000 ? distance + "m" : decimalFormat.format(distance / 1000f) + "km";
    }

    /**
     * Same conversion without the unit: 500 gives "0.5".
     */
    public static String formatKilometers(int distance) {
        return decimalFormat.format(distance / 1000f);
    }

    /**
     * Null, empty and unparseable input all return 0f, so a real zero looks the same as a failure.
     */
    public static float parseFloatSafe(String value) {
        float valueFloat = 0f;
        try {
            if (!TextUtils.isEmpty(value)) {
                valueFloat = Float.parseFloat(value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return valueFloat;
    }

    /**
     * Images, audio and video get fixed labels and text returns its raw content. A custom message
     * returns its content when it has no attachment, or the gift label plus the content of a
     * GiftAttachment; every other case returns an empty string.
     */
    public static String getContactSummary(RecentContact recentContact) {
        String content = "";
        switch (recentContact.getMsgType()) {
            case image:
                content = "[图片]";
                break;
            case audio:
                content = "[语音]";
                break;
            case video:
                content = "[视频]";
                break;
            case text:
                content = recentContact.getContent();
                break;
            case custom:
                if (recentContact.getAttachment() != null) {
                    if (recentContact.getAttachment() instanceof GiftAttachment) {
                        content = "[礼物]" + ((GiftAttachment) recentContact.getAttachment()).getContent();
                    }
                } else {
                    content = recentContact.getContent();
                }
                break;
            default:
                break;
        }
        return content;
    }

    public static void setEmojiText(TextView text, String content) {
        // Null or empty content clears the view instead of going through the emoji conversion.
        if (TextUtils.isEmpty(content)) {
            text.setText("");
        } else {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
            text.setText(com.sj.emoji.b_2.a(text.getContext(), (Spannable) spannableStringBuilder,
                    com.sj.emoji.b_2.a(text), "emoji_0x", (com.sj.emoji.c_2) null));
        }
    }

    /**
     * utf8格式编码
     */
    public static String urlEncode(String anyString) {
        String str = "";
        try {
            // Spaces become plus signs, so "a b" gives "a+b"; an UnsupportedEncodingException
            // leaves the result empty.
            str = URLEncoder.encode(new String(anyString.getBytes("UTF-8")), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * utf8格式解码
     */
    public static String urlDecode(String anyString) {
        String str = "";
        try {
            // Turns "a+b" back into "a b"; a failure returns an empty string.
            str = URLDecoder.decode(anyString, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Reads each character as a digit (char minus 48), so input must be digits only. A non-final
     * nonzero digit adds its numeral and strUnit[numLen - 2 - i]; a zero adds 零 only when the next
     * digit is nonzero, and a lone 0 is kept. Trace "105": 一百, then 零 since 5 follows, then 五,
     * giving 一百零五; "10" gives 一十. strUnit covers numbers of up to 12 digits.
     */
    public static String numberToChinese(String num) {
        String[] strNum = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};// 数字文字
        String[] strUnit = {"十", "百", "千", "万", "十", "百", "千", "亿", "十", "百", "千"};// 数位文字
        String str = "";
        int numLen = num.length();// 取得数字位数
        int tmpNum = 0;// 用于保存每此转换的数
        for (int i = 0; i < numLen; i++) {
            tmpNum = num.charAt(i) - 48;// 先取得字符对应的基本数字
            if (i != numLen - 1 && tmpNum != 0) {//非个位且数字不是0
                str += strNum[tmpNum] + strUnit[numLen - 2 - i];// 取得该处对应的数位文字,
            } else if (tmpNum != 0 || numLen == 1 || (i != numLen - 1 && num.charAt(i + 1) != '0')) {
                str += strNum[tmpNum];
            }
        }
        return str;
    }

    /**
     * Handles one to five digits by recursing on the remainder below the leading place; longer
     * numbers return "". 0 gives "", 13 gives 十三, 23 gives 二十三 and 20 gives 二十.
     */
    public static String intToChinese(int num) {
        String strNum = String.valueOf(num);
        String str = "";
        if (strNum.length() == 1) {
            str += digitToChinese(num);
        } else if (strNum.length() == 2) {
            if (strNum.substring(0, 1).equalsIgnoreCase("1")) {
                //十
                str += "十";
            } else {
                //二十
                str += digitToChinese(num / 10) + "十";
            }
            //二十三
            str += intToChinese(num % 10);
        } else if (strNum.length() == 3) {
            //一百
            str = digitToChinese(num / 100) + "百";//八百
            // A 零 goes in when the nonzero remainder is shorter than the place below: 803 leaves
            // 3, giving 八百零三, and 1050 leaves 50, giving 一千零五十.
            if (num % 100 != 0 && String.valueOf(num % 100).length() < 2) {
                str += "零";//八百零
            }
            str += intToChinese(num % 100);//八百零三
        } else if (strNum.length() == 4) {
            //一千
            str = digitToChinese(num / 1000) + "千";//八千
            if (num % 1000 != 0 && String.valueOf(num % 1000).length() < 3) {
                str += "零";//八千零
            }
            str += intToChinese(num % 1000);//八千零三
        } else if (strNum.length() == 5) {
            //一万
            str = digitToChinese(num / 10000) + "万";//八万
            if (num % 10000 != 0 && String.valueOf(num % 10000).length() < 4) {
                str += "零";//八万零
            }
            str += intToChinese(num % 10000);//八万零三
        }
        return str;
    }

    /**
     * Zero maps to "" so trailing zeros vanish in the recursion, as when 20 ends in
     * intToChinese(0).
     */
    private static String digitToChinese(int num) {
        return num == 0 ? "" : CHINESE_DIGITS[num];
    }

    private static String[] CHINESE_DIGITS = new String[]{"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    /**
     * @param htmlString 原始html串
     * @return 转换后的html串
     * @Description html处理器 - 将<font></font>转换成<span></span>
     */
    public static String fontToSpan(String htmlString) {
        // replaceAll takes a regex, but these patterns hold no special characters, so they match
        // literally and attributes are kept: <font color=red>x</font> becomes <span
        // color=red>x</span>.
        htmlString = htmlString.replaceAll("<font", "<span");
        htmlString = htmlString.replaceAll("/font>", "/span>");
        return htmlString;
    }

    /**
     * @param htmlString 原始html串
     * @return 转换后的html串
     * @Description html处理器 - 将<span></span>转换成<font></font>
     */
    public static String spanToFont(String htmlString) {
        // The reverse mapping of fontToSpan, with the same literal matching.
        htmlString = htmlString.replaceAll("<span", "<font");
        htmlString = htmlString.replaceAll("/span>", "/font>");
        return htmlString;
    }
}
