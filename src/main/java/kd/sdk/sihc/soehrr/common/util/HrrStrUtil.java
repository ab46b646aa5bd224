package kd.sdk.sihc.soehrr.common.util;

import com.google.common.base.CharMatcher;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.Locale;

import kd.bos.dataentity.utils.StringUtils;
import kd.hr.hbp.common.util.HRStringUtils;

public class HrrStrUtil {

    public static final String EMPTY_STRING = "";
    public static final String RETURN = "\r\n";

    /**
     * 替换找到的第一个字符串
     *
     * @param source
     * @param subStr 要查找的字符串
     * @param replacement 用来替换的字符串
     * @return
     */
    public static String replaceFirst(String source, String subStr, String replacement) {
        int sublen = subStr.length();
        int srclen = source.length();

        if (sublen == 0 || srclen < sublen) {
            return source;
        }

        int index = source.indexOf(subStr);
        if (index == -1) {
            return source;
        }

        return source.substring(0, index) + replacement
                + source.substring(index + sublen, srclen);
    }

    /**
     * 替换找到的所有字符串；全字匹配或查找串为空时直接返回替换串
     *
     * @param source
     * @param subStr 要查找的字符串
     * @param replacement 用来替换的字符串
     * @param matchFull
     * @param matchCase
     * @return
     */
    public static String replace(String source, String subStr, String replacement,
            boolean matchFull, boolean matchCase) {
        if (matchFull || HRStringUtils.isEmpty(subStr)) {
            return replacement;
        }

        if (HRStringUtils.isEmpty(source)) {
            return source;
        }

        String formulaForCompare = source;
        String valueForFind = subStr;

        if (!matchCase) {
            // mapping to lower case
            formulaForCompare = formulaForCompare.toLowerCase(Locale.ENGLISH);
            valueForFind = valueForFind.toLowerCase(Locale.ENGLISH);
        }

        int vLen = valueForFind.length();

        int index = formulaForCompare.lastIndexOf(valueForFind);

        if (index < 0) {
            return source;
        }

        StringBuilder sb = new StringBuilder(source);

        while (index != -1) {
            sb.replace(index, index + vLen, replacement);
            index = formulaForCompare.lastIndexOf(valueForFind, index - vLen);
        }

        return sb.toString();
    }

    public static String replace(String source, String subStr, String replacement) {
        return replace(source, subStr, replacement, false, true);

    }

    /**
     * 判断某字符串是否是要换行的字符串，即包含了换行符。
     *
     * @param str
     * @return
     */
    public static boolean isWrapString(String str) {

        return !HRStringUtils.isEmpty(str) && (str.indexOf('\n') != -1);
    }

    /**
     * 检查一个字符串里面是否包含了指定的字符
     *
     * @return boolean
     */
    public static boolean indexOf(String filter, char source) {
        boolean b = false;

        if ((filter != null) && (filter.indexOf(source) != -1)) {
            b = true;
        }

        return b;
    }

    /**
     * 去掉小数尾部无用的0。例如： 1、 将str = 0.0015000 ==>  0.0015 2、 25.00 ==>25 3、 100.0 ==>100 4、 123.45
     * ==>123.45 5、 12.30 ==>12.3 6、 12.3 ==>12.3
     *
     * @param str 要被去尾0的数字字符串
     * @return
     */
    public static String removeAppropriateZero(String str) {
        if (str == null || str.length() <= 0 || str.indexOf('.') == -1) {
            return str;
        }

        boolean hasPercent = false;
        String percent = "%";
        int percentIndex = str.lastIndexOf(percent);

        if (percentIndex == -1) {
            percent = "\u2030";
            percentIndex = str.lastIndexOf(percent);
        }

        // 百分比
        if (percentIndex != -1) {
            hasPercent = true;
            str = str.substring(0, percentIndex);
        }

        // 例如：如果数值为25.00，那么要去掉后面的两个0
        int len = str.length() - 1;
        int zeroIndex = str.lastIndexOf('0');

        // 限制循环的次数，主要是为了防止zeroIndex出现特殊情况时，无线循环
        int count = 0;

        while ((zeroIndex == len) && (count <= 12)) {
            str = str.substring(0, zeroIndex);
            len = str.length() - 1;
            zeroIndex = str.lastIndexOf('0');
            count++;
        }

        len = str.length() - 1;

        int dotIndex = str.lastIndexOf('.');

        // 尾部的0都去掉后，如果数字的尾部是小数点，那么要去掉小数点
        if (dotIndex == len) {
            str = str.substring(0, dotIndex);
        }

        if (hasPercent) {
            str = str + percent;
        }

        return str;
    }

    /**
     * 判断某字符串是否是百分比。
     *
     * @param str
     * @return
     */
    public static boolean isPercentStr(String str) {
        DecimalFormat format = new DecimalFormat();
        char percent = format.getDecimalFormatSymbols().getPercent();
        char perMill = format.getDecimalFormatSymbols().getPerMill();
        boolean b = false;

        if (str == null) {
            return b;
        }

        // 百分比
        if (str.indexOf(String.valueOf(percent)) != -1) {
            b = true;
        } else if (str.indexOf(String.valueOf(perMill)) != -1) {
            b = true;
        }

        return b;
    }

    /**
     * 合法性检查
     *
     * @param source
     * @param isDigit 是否允许数字
     * @param isLetter 是否允许字母
     * @param validChars 允许的字符(优先级别次)
     * @param invalidChars 不允许的字符(优先级别高)
     * @return
     */
    public static boolean isValidateStr(String source, boolean isDigit, boolean isLetter,
            String validChars, String invalidChars) {
        boolean b = true;

        if (!isDigit && !isLetter && ((validChars == null) || (validChars.length() == 0))
                && (invalidChars == null)) {
            return b;
        }

        if ((source != null) && (source.length() > 0)) {
            char cha;
            int len = source.length();

            for (int i = 0; i < len; i++) {
                cha = source.charAt(i);

                if (indexOf(invalidChars, cha)) {
                    b = false;

                    break;
                }

                if (indexOf(validChars, cha)) {
                    b = true;
                } else if (isDigit) {
                    if (!Character.isDigit(cha)) {
                        b = false;

                        break;
                    } else {
                        b = true;
                    }
                } else if (isLetter) {
                    if (!Character.isLetter(cha)) {
                        b = false;

                        break;
                    } else {
                        b = true;
                    }
                }
            }
        }

        return b;
    }

    /**
     * 合法性检查
     *
     * @param source
     * @param isDigit 是否允许数字
     * @param isLetter 是否允许字母
     * @param validChars 允许的字符(优先级别次)
     * @param invalidChars 不允许的字符(优先级别高)
     * @param validLength 有效长度，-1表示不检查长度
     * @return
     */
    public static boolean isValidateStr(String source, boolean isDigit, boolean isLetter,
            String validChars, String invalidChars, int validLength) {
        if ((source != null) && (source.length() > 0) && (validLength != -1)) {
            int length = source.length();

            if (length > validLength) {
                // 超出有效长度。
                return false;
            }
        }

        return HrrStrUtil.isValidateStr(source, isDigit, isLetter, validChars, invalidChars);
    }


    /**
     * 取类名的首字符及其后的大写字母，组成小写的缩写
     *
     * @param type
     * @return
     */
    public static String makeTypeShortening(Class<?> type) {
        StringBuilder buffer = new StringBuilder();
        String name = getClassName(type, false);
        buffer.append(name.charAt(0));

        for (int i = 1; i < name.length(); i++) {
            char ch = name.charAt(i);

            if ((ch >= 'A') && (ch <= 'Z')) {
                buffer.append(ch);
            }
        }

        return buffer.toString().toLowerCase(Locale.ENGLISH);
    }

    /**
     * 取得java类的类名，不带包名
     *
     * @param cls
     * @param full 未使用
     * @return
     */
    public static String getClassName(Class<?> cls, boolean full) {
        String fullName = cls.getName();
        int index = fullName.lastIndexOf('.');

        if (index == -1) {
            return fullName;
        }

        return (fullName.substring(index + 1));
    }

    /**
     * 从JAVA对象中取得类名，不带包名。
     *
     * @return
     */
    public static String getClassName(Object obj, boolean full) {
        return getClassName(obj.getClass(), full);
    }

    /**
     * 将字符串转换为布尔值，"true"(忽略大小写)或"1"为真
     *
     * @param s
     * @return
     */
    public static boolean getBooleanFromString(String s) {
        return ((s != null) && ("true".equalsIgnoreCase(s) || "1".equals(s)));
    }

    /**
     * 将用分隔符分隔的字符串，转换成int数组
     *
     * @param str 字符串
     * @param split 分隔符
     * @return int数组
     */
    public static int[] str2IntArray(String str, String split) {
        if ((str == null) || (str.trim().length() <= 0)) {
            return new int[0];
        }

        String[] ss = str.split(split);
        int len = ss.length;
        int[] vals = new int[len];

        for (int i = 0; i < vals.length; i++) {
            vals[i] = Integer.parseInt(ss[i].trim());
        }

        return vals;
    }

    /**
     * 将用分隔符分隔的字符串，转换成float数组
     *
     * @param str 字符串
     * @param split 分隔符
     * @return float数组
     */
    public static float[] str2FloatArray(String str, String split) {
        if ((str == null) || (str.trim().length() <= 0)) {
            return new float[0];
        }

        String[] ss = str.split(split);
        int len = ss.length;
        float[] vals = new float[len];

        for (int i = 0; i < vals.length; i++) {
            vals[i] = Float.parseFloat(ss[i].trim());
        }

        return vals;
    }

    /**
     * 将字串里的最后一个字符删除
     *
     * @param sb StringBuffer
     */
    public static void cutLastChar(StringBuffer sb) {
        if (sb == null || sb.length() == 0) {
            return;
        }
        sb.setLength(sb.length() - 1);
    }

    /**
     * 生成给定数目的指定字符串 主要用于正规表达式的生成
     *
     * @param unit 要生成的字符串
     * @param count 生成数目
     * @return 生成的字符串
     */
    public static String makeRepeatString(String unit, int count) {
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < count; i++) {
            sb.append(unit);
        }

        return sb.toString();
    }

    /**
     * 组合别名与名称，格式为：别名(名称)；别名为空时返回名称
     *
     * @param name 名称
     * @param alias 别名
     * @return 显示名称
     */
    public static String getDisplayName(String name, String alias) {
        return ((alias == null) || (alias.length() == 0)) ? name
                : (alias + "(" + name + ")");
    }

    /**
     * 将intArray或者double转化为String，其中元素之间以提供的参数来分隔
     *
     * @param array 要转化的intArray
     * @param delimiter 分隔符
     * @return 转化后的字符串
     */
    public static String array2String(int[] array, String delimiter) {
        if ((array == null) || (array.length <= 0)) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        int size = array.length;

        for (int i = 0; i < (size - 1); i++) {
            sb.append(String.valueOf(array[i])).append(delimiter);
        }

        sb.append(String.valueOf(array[size - 1]));

        return sb.toString();
    }

    public static String[] splitString(String str, String sep) {
        return null;
    }

    /**
     * 将intArray或者double转化为String，其中元素之间以提供的参数来分隔
     *
     * @param array 要转化的doubleArray
     * @param delimiter 分隔符
     * @return 转化后的字符串
     */
    public static String array2String(double[] array, String delimiter) {
        if ((array == null) || (array.length <= 0)) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        int size = array.length;

        for (int i = 0; i < (size - 1); i++) {
            sb.append(String.valueOf(array[i])).append(delimiter);
        }

        sb.append(String.valueOf(array[size - 1]));

        return sb.toString();
    }

    /**
     * 将floatArray转化为String，其中元素之间以提供的参数来分隔
     *
     * @param array 要转化的floatArray
     * @param delimiter 分隔符
     * @return 转化后的字符串
     */
    public static String array2String(float[] array, String delimiter) {
        if ((array == null) || (array.length <= 0)) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        int size = array.length;

        for (int i = 0; i < (size - 1); i++) {
            sb.append(String.valueOf(array[i])).append(delimiter);
        }

        sb.append(String.valueOf(array[size - 1]));

        return sb.toString();
    }

    /**
     * 判断字符串是否是英文字符串（所有字符均不大于0xff）
     *
     * @param str
     * @return
     */
    public static boolean isEnglishString(String str) {
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);

            if (c > 0xff) {
                return false;
            }
        }

        return true;
    }

    public static byte[] getBytes(String s) throws UnsupportedEncodingException {
        return s.getBytes("UTF-8");
    }

    /**
     * 判断字符串是否是数字
     *
     * @param str
     * @return
     */
    public static boolean checkNumber(String str) {
        int dotCount = 0;
        if (StringUtils.isEmpty(str) || str.chars().noneMatch(Character::isDigit)) {
            return false;
        }
        for (int i = str.length(); --i >= 0; ) {
            char c = str.charAt(i);
            if ((i == 0) && (c == '-')) {
                return true;
            }
            if (c == '.') {
                if (++dotCount >= 2) {
                    return false;
                }
            } else if (!Character.isDigit(c)) {
                return false;
            }
        }
        return true;
    }

    public static String trim(String str) {
        final CharMatcher charMatcher = CharMatcher
                .anyOf(" \u000B\f\u00a0\u0085\u1680\u180e\ufeff\u2000\u2001\u2002\u2003\u2004\u2005\u2006\u2007\u2008\u2009\u200a\u200b\u2028\u2029\u202F\u205F\u3000");
        return charMatcher.trimFrom(str);
    }
}
