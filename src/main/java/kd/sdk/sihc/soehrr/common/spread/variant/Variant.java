/*
 * Represents a dynamically typed expression value: a payload paired with an integer type code.
 * Scalar codes run 0 to 18, arrays add the VT_ARRAY and VT_VALUE flags, and VT_EMPTY and
 * VT_INVALID are separate markers. Constructors and setters take the code from the caller or
 * derive it from the payload's class through dataTypeMap and setTypeAdvanced. Conversions switch
 * on the code, follow VT_VARIANT and reference links, and report failures through ExprErr.goError.
 * Most operators pass errors on via isErrorType, then run a numeric fast path or dispatch to the
 * handlers in vars, writing into a result Variant; dates travel as GMT day serials.
 */
package kd.sdk.sihc.soehrr.common.spread.variant;

import com.kingdee.bos.ctrl.common.variant.ChinaComparator;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

import kd.bos.dataentity.resource.ResManager;
import kd.sdk.sihc.soehrr.common.ex.SyntaxErrorException;

/**
 * Title: Variant Description: 变体变量类
 */
public class Variant implements Comparable<Object>, Serializable {

    private static final long serialVersionUID = 8408012622915876887L;

    /**
     * Scalar type codes 0 to 18 index vars and vtString directly, so their values and order must
     * match those arrays. The numeric codes VT_BYTE to VT_DOUBLE are also ranked so that the
     * larger code is the wider type in the arithmetic fast paths.
     */
    public static final short VT_NULL       = 0; // 空值
    public static final short VT_BYTE       = 1; // 字节  byte
    public static final short VT_SHORT      = 2; // short short
    public static final short VT_INTEGER    = 3; // Integer int
    public static final short VT_LONG       = 4; // Long long
    public static final short VT_FLOAT      = 5; // Float float
    public static final short VT_DOUBLE     = 6; // Double double
    public static final short VT_CHARACTER  = 7; // Character char
    public static final short VT_BOOLEAN    = 8; // Boolean boolean
    public static final short VT_BIGINTEGER = 9; // BigInteger
    public static final short VT_BIGDECIMAL = 10; // BigDecimal
    public static final short VT_STRING     = 11; // 字符串
    public static final short VT_DATE       = 12; // 日期Date
    public static final short VT_CALENDAR   = 13; // 日期Calendar
    public static final short VT_CURRENCY   = 14; // 货币
    public static final short VT_VARIANT    = 15; // 变体
    public static final short VT_ERROR      = 16; // 出错
    public static final short VT_OBJECT     = 17; // Object
    public static final short VT_REFERENCES = 18; // 引用

    /**
     * Flags combined with an element code. VT_ARRAY marks an array and VT_VALUE marks a primitive
     * array, so int[] gets 0x200|0x100|3 = 0x303 while Integer[] gets 0x203. Every flagged code is
     * at least VT_ARRAY, which is why the many "_vt < VT_ARRAY" tests pick out exactly the scalar
     * codes.
     */
    public static final short VT_VALUE = 0x0100; // 传值
    public static final short VT_ARRAY = 0x0200; // 数组

    /**
     * Both markers lie above VT_ARRAY yet share no bit with it (0x2000 & 0x200 is 0), so they fail
     * the scalar test and also isArray, and land in the third branch of each conversion.
     */
    public static final short VT_EMPTY   = 0x2000; // 空Empty值
    public static final short VT_INVALID = 0x4000; // 无效

    // 通用加密常量
    public static final String Encrypt_Code = "******";
    // 通用加密变量
    public static final Variant encryptVariant = new ConstantVariant(Encrypt_Code, Variant.VT_STRING);

    /**
     * Built from integer strings, so each has scale 0; the Variant constants below wrap most of
     * them as VT_BIGDECIMAL, and getTenPow hands several of those out instead of building new
     * values.
     */
    public static final BigDecimal zeroBigDecimal        = new BigDecimal("0");
    public static final BigDecimal oneBigDecimal         = new BigDecimal("1");
    public static final BigDecimal twoBigDecimal         = new BigDecimal("2");
    public static final BigDecimal oneHundredBigDecimal  = new BigDecimal("100");
    public static final BigDecimal oneThousandBigDecimal = new BigDecimal("1000");
    public static final BigDecimal tenThousandBigDecimal = new BigDecimal("10000");
    public static final BigDecimal millionBigDecimal     = new BigDecimal("1000000");
    public static final BigDecimal hundredMillionBigDecimal = new BigDecimal("100000000");

    public static final Variant zeroVariant        = new ConstantVariant(zeroBigDecimal, VT_BIGDECIMAL);
    public static final Variant oneVariant         = new ConstantVariant(oneBigDecimal, VT_BIGDECIMAL);
    public static final Variant twoVariant         = new ConstantVariant(twoBigDecimal, VT_BIGDECIMAL);
    public static final Variant oneThousandVariant = new ConstantVariant(oneThousandBigDecimal, VT_BIGDECIMAL);
    public static final Variant tenThousandVariant = new ConstantVariant(tenThousandBigDecimal, VT_BIGDECIMAL);
    public static final Variant millionVariant     = new ConstantVariant(millionBigDecimal, VT_BIGDECIMAL);
    public static final Variant hundredMillionVariant = new ConstantVariant(hundredMillionBigDecimal, VT_BIGDECIMAL);
    /**
     * Shared null and empty markers; emptyVariant carries the same type code that the no-argument
     * constructor sets.
     */
    public static final Variant nullVariant        = new ConstantVariant(null, VT_NULL);
    public static final Variant emptyVariant       = new ConstantVariant(null, VT_EMPTY);
    /**
     * Ready-made error values, each holding a SyntaxErrorException under VT_ERROR, which
     * isError(long), isPending and isPureCalcLast inspect by error code. calcLast reuses the
     * single SyntaxErrorException.CALC_LAST instance that the conversions also throw.
     */
    public static final Variant badValueVariant =
        new ConstantVariant(new SyntaxErrorException(ExprErr.BadValue), VT_ERROR);
    public static final Variant badReference =
        new ConstantVariant(new SyntaxErrorException(ExprErr.BadCellRef), VT_ERROR);
    public static final Variant calcLast  = new ConstantVariant(SyntaxErrorException.CALC_LAST, VT_ERROR);
    public static final Variant pendResult =
        new ConstantVariant(new SyntaxErrorException(ExprErr.PendMethod), VT_ERROR);
    public static final Variant falseVariant  = new ConstantVariant(false);
    public static final Variant trueVariant   = new ConstantVariant(true);
    public static final Variant intMinValue = new ConstantVariant(Integer.MIN_VALUE);

    /**
     * Names indexed by the low byte of _vt in getVtAsString, so entry n must name scalar code n.
     */
    private static final String[] vtString = new String[] {"VT_NULL", "VT_BYTE", "VT_SHORT", "VT_INTEGER", "VT_LONG",
        "VT_FLOAT", "VT_DOUBLE", "VT_CHARACTER", "VT_BOOLEAN", "VT_BIGINTEGER", "VT_BIGDECIMAL", "VT_STRING", "VT_DATE",
        "VT_CALENDAR", "VT_CURRENCY", "VT_VARIANT", "VT_ERROR", "VT_OBJECT", "VT_REFERENCES", "VT_EMPTY", "VT_INVALD"};

    /**
     * Per-type operation handlers indexed by scalar code. add, subtract, multiply, divide, mod,
     * and, or and xor fall back to vars[code] when their numeric fast path does not apply, so this
     * array must keep one entry per code 0 to 18, in code order.
     */
    private static final VarBase[] vars = new VarBase[] {new VarNull(), new VarByte(), new VarShort(),
        new VarInteger(), new VarLong(), new VarFloat(), new VarDouble(), new VarCharacter(), new VarBoolean(),
        new VarBigInteger(), new VarBigDecimal(), new VarString(), new VarDate(), new VarCalendar(), new VarCurrency(),
        new VarVariant(), new VarError(), new VarObject(), new VarReferences()};

    /**
     * Exact class to type code pairs: dataType[i] maps to vt4DataType[i] and arrayType[i] to
     * vt4ArrayType[i], so entries must be added or removed in both arrays at the same index.
     * Exception and SyntaxErrorException both map to VT_ERROR.
     */
    private static final Class<?>[] dataType =
        new Class<?>[] {Byte.class, Short.class, Integer.class, Long.class, Float.class, Double.class, Character.class,
            Boolean.class, BigInteger.class, BigDecimal.class, String.class, Date.class, Calendar.class, Currency.class,
            Variant.class, SyntaxErrorException.class, Exception.class, Object.class};
    private static final int[] vt4DataType = new int[] {VT_BYTE, VT_SHORT, VT_INTEGER, VT_LONG, VT_FLOAT, VT_DOUBLE,
        VT_CHARACTER, VT_BOOLEAN, VT_BIGINTEGER, VT_BIGDECIMAL, VT_STRING, VT_DATE, VT_CALENDAR, VT_CURRENCY, VT_VARIANT,
        VT_ERROR, VT_ERROR, VT_OBJECT};
    /**
     * Primitive arrays get VT_VALUE as well as VT_ARRAY. Object[] comes last because
     * setTypeAdvanced scans this array in order with isInstance, and array covariance makes every
     * reference array an Object[]; a more specific entry placed after it would never match.
     */
    private static final Class<?>[] arrayType =
        new Class<?>[] {byte[].class, short[].class, int[].class, long[].class, float[].class, double[].class,
            char[].class, boolean[].class, Byte[].class, Short[].class, Integer[].class, Long[].class, Float[].class,
            Double[].class, Character[].class, Boolean[].class, BigInteger[].class, BigDecimal[].class, String[].class,
            Date[].class, Calendar[].class, Currency[].class, Variant[].class, SyntaxErrorException[].class,
            Exception[].class, Object[].class};
    private static final int[] vt4ArrayType = new int[] {VT_ARRAY | VT_VALUE | VT_BYTE, VT_ARRAY | VT_VALUE | VT_SHORT,
        VT_ARRAY | VT_VALUE | VT_INTEGER, VT_ARRAY | VT_VALUE | VT_LONG, VT_ARRAY | VT_VALUE | VT_FLOAT,
        VT_ARRAY | VT_VALUE | VT_DOUBLE, VT_ARRAY | VT_VALUE | VT_CHARACTER, VT_ARRAY | VT_VALUE | VT_BOOLEAN,
        VT_ARRAY | VT_BYTE, VT_ARRAY | VT_SHORT, VT_ARRAY | VT_INTEGER, VT_ARRAY | VT_LONG, VT_ARRAY | VT_FLOAT,
        VT_ARRAY | VT_DOUBLE, VT_ARRAY | VT_CHARACTER, VT_ARRAY | VT_BOOLEAN, VT_ARRAY | VT_BIGINTEGER,
        VT_ARRAY | VT_BIGDECIMAL, VT_ARRAY | VT_STRING, VT_ARRAY | VT_DATE, VT_ARRAY | VT_CALENDAR,
        VT_ARRAY | VT_CURRENCY, VT_ARRAY | VT_VARIANT, VT_ARRAY | VT_ERROR, VT_ARRAY | VT_ERROR, VT_ARRAY | VT_OBJECT};

    /**
     * Built once at class load for exact getClass() lookups in setType. A subclass such as
     * GregorianCalendar misses the map and is typed by the instanceof chain in setTypeAdvanced
     * instead.
     */
    private static final HashMap<Class<?>, Integer> dataTypeMap;
    static {
        dataTypeMap = new HashMap<>(dataType.length);
        for (int i = 0; i < dataType.length; i++) {
            dataTypeMap.put(dataType[i], Integer.valueOf(vt4DataType[i]));
        }
        for (int i = 0; i < arrayType.length; i++) {
            dataTypeMap.put(arrayType[i], Integer.valueOf(vt4ArrayType[i]));
        }
    }

    /**
     * _value holds the payload and _vt its type code; the code is the only guide to how _value is
     * cast, so the pair must stay consistent. _hashCode caches hashCode(), where 0 means not yet
     * computed; every setter resets it, and because it is transient it is recomputed after
     * deserialization.
     */
    private Object _value;
    private int _vt;
    private transient int _hashCode;

    /**
     * 获取GMT标准时间参照日历
     * 
     * @return
     */
    public static Calendar getGMTCalender() {
        // Calendar.set with day 0 of January 1900 rolls back to the last day of the previous month
        // under the default lenient Calendar, so the result is midnight GMT of that day. A fresh
        // instance is built on each call, so callers may change it freely.
        Calendar GMT_DATE = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        GMT_DATE.set(Calendar.MILLISECOND, 0);
        GMT_DATE.set(1900, 0, 0, 0, 0, 0);
        return GMT_DATE;
    }

    /**
     * Day length in milliseconds, as a long for decimalToCalender and as a BigDecimal for the
     * division in calendarToDecimal. 25569 is the serial of epoch millisecond 0, and
     * MAX_DATE_PRECISION is the scale of that division, so one serial step of 0.0000001 is 8.64 ms
     * and shorter spans round away.
     */
    private static final long _MILLIS_PERDAY    = 24L * 60L * 60L * 1000L;
    private static final BigDecimal _BD_MILLIS_PERDAY = new BigDecimal("86400000.0");
    private static final BigDecimal _1900TO1970DAYS = new BigDecimal("25569.0"); // 19000101-19700101
    private static final int MAX_DATE_PRECISION = 7;

    private static final long   _GMT_MILLIS; // 基准日期0点对应的毫秒数
    private static final long   ZONE_OFFSET; // 默认时区偏移

    static {
        // _GMT_MILLIS is the same base instant that getGMTCalender builds. ZONE_OFFSET is the
        // default time zone's raw offset, read once at class load (for example 28800000 for a zone
        // eight hours ahead of GMT). It holds no daylight-saving part, and later changes of the
        // default zone are not seen.
        Calendar gmt = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        gmt.set(Calendar.MILLISECOND, 0);
        gmt.set(1900, 0, 0, 0, 0, 0);
        _GMT_MILLIS = gmt.getTimeInMillis();
        ZONE_OFFSET = Calendar.getInstance().get(Calendar.ZONE_OFFSET);
    }

    /**
     * 取得指定时刻的夏令时偏移毫秒数
     * 
     * @param time
     * @return
     */
    private static int dstOffset(long time) {
        // Reads the daylight-saving offset that the default time zone applies at the given
        // instant: 0 outside summer time or in zones without it, and typically 3600000 inside it.
        // Only localDateToCalendar adds it.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        return cal.get(Calendar.DST_OFFSET);
    }

    /**
     * 本地日期映射到GMT时间 (加上默认时区偏移)
     * 
     * @param date
     * @return
     */
    public static Date getBaseDate(Date date) {
        // Shifts by the raw offset only: in a zone eight hours ahead, a Date at local midnight
        // comes out at GMT midnight of the same wall-clock day. A null date throws
        // NullPointerException from getTime().
        return new Date(date.getTime() + ZONE_OFFSET);
    }

    public static BigDecimal calendarToDecimal(Calendar cal) {
        // Converts epoch milliseconds to days with seven decimals, rounding half up, then moves
        // the origin by 25569 days. For example, 0 ms gives 25569.0000000 and 43200000 ms gives
        // 25569.5000000. The calendar's time zone does not matter, since only the instant is used.
        long time = cal.getTimeInMillis();
        BigDecimal bd = BigDecimal.valueOf(time).divide(_BD_MILLIS_PERDAY, MAX_DATE_PRECISION, BigDecimal.ROUND_HALF_UP);
        bd = bd.add(_1900TO1970DAYS);
        return bd;
    }

    public static Calendar decimalToCalender(BigDecimal bd) {
        // Inverse of calendarToDecimal: the base instant plus the serial in days, minus one day,
        // with fractions of a millisecond truncated by longValue(). Serial 25569 gives the base
        // plus 25568 days, which is epoch millisecond 0, so the pair round-trips. The result is a
        // GMT calendar, so its fields read the GMT wall clock.
        Calendar cal = getGMTCalender();
        cal.setTimeInMillis(_GMT_MILLIS + bd.multiply(_BD_MILLIS_PERDAY).longValue() - _MILLIS_PERDAY);
        return cal;
    }

    public static Date calendarToGMTDate(Calendar cal) {
        // Inverse of getBaseDate: subtracts the raw offset so that the GMT wall-clock fields of
        // cal become the same local wall-clock time in the returned Date. No daylight-saving
        // correction is made, unlike localDateToCalendar.
        return new Date(cal.getTimeInMillis() - ZONE_OFFSET);
    }

    public static Calendar localDateToCalendar(Date date) {
        Calendar cal = getGMTCalender();
        // Adds the raw and daylight-saving offsets so that the local wall-clock time of date
        // appears as the GMT fields of the returned calendar. The DST offset is looked up at the
        // original instant t, before the shift. As a result, a local midnight maps to a whole
        // number in calendarToDecimal.
        long t = date.getTime();
        t += ZONE_OFFSET + Variant.dstOffset(t);
        cal.setTimeInMillis(t);
        return cal;
    }

    public static Variant stringToNumberVar(String str) throws SyntaxErrorException {
        // Types the parsed value as VT_BIGDECIMAL whatever class Util.stringToNumber returns;
        // parse failures surface from that call as SyntaxErrorException.
        return new Variant(Util.stringToNumber(str), Variant.VT_BIGDECIMAL);
    }

    public static Calendar stringToCalendar(String strDate) throws SyntaxErrorException {
        // Tries a date parse first. When Util.stringToDate gives null, the text is read as a day
        // serial, so "25569" lands on epoch millisecond 0 through decimalToCalender; a parsed date
        // goes through localDateToCalendar instead.
        Date dt = Util.stringToDate(strDate);
        Calendar ret;
        if (dt == null)
            ret = decimalToCalender(Util.stringToNumber(strDate));
        else
            ret = localDateToCalendar(dt);
        return ret;
    }

    /**
     * 缺省构造 _value = null _vt = VT_EMPTY
     */
    public Variant() {
        // An unset Variant is VT_EMPTY, not VT_NULL, so isEmpty is true and conversions such as
        // toBigDecimal report BadValue rather than returning 0.
        this._value = null;
        this._vt = VT_EMPTY;
    }

    /**
     * 构造函数 _value = src _vt的计算：
     * 若src为null --> _value = null _vt = VT_NULL 若src为已知数据类型 --> _vt = src的类型 否则 --> _vt =
     * VT_INVALID if (_vt != VT_INVALD) _value = src
     * 
     * @param src Object
     */
    public Variant(Object src) {
        // The type code comes from the value's runtime class via setType, so an Integer becomes
        // VT_INTEGER and a GregorianCalendar becomes VT_CALENDAR; _value is kept only when the
        // code is not VT_INVALID.
        if (null == src) {
            this._value = null;
            this._vt = VT_NULL;
        } else {
            setType(src);
            if (this._vt != VT_INVALID)
                this._value = src;
        }
    }

    /**
     * 构造函数
     * 
     * @param src Object
     * @param vt int
     */
    public Variant(Object src, int vt) {
        // Stores the pair unchecked. Conversions cast _value by vt, so a mismatch such as a String
        // under VT_INTEGER fails later with ClassCastException. This form is also how arrays and
        // references are built with exactly the code wanted.
        this._value = src;
        this._vt = vt;
    }

    /**
     * 构造函数 _value = src._value _vt = src._vt
     * 
     * @param src Variant
     */
    public Variant(Variant src) {
        // Copies the value reference and the code, not the value object itself; a null src gives
        // VT_NULL.
        this.setVariant(src);
    }

    /**
     * 构造函数 _value = Byte(src) _vt = VT_BYTE
     * 
     * @param src byte
     */
    public Variant(byte src) {
        // The primitive is boxed, so the codes set by these constructors always match the payload
        // class.
        this._value = src;
        this._vt = VT_BYTE;
    }

    /**
     * 构造函数 _value = Short(src) _vt = VT_SHORT
     * 
     * @param src short
     */
    public Variant(short src) {
        this._value = src;
        this._vt = VT_SHORT;
    }

    /**
     * 构造函数 _value = Integer(src) _vt = VT_INTEGER
     * 
     * @param src int
     */
    public Variant(int src) {
        this._value = src;
        this._vt = VT_INTEGER;
    }

    /**
     * 构造函数 _value = Long(src) _vt = VT_LONG
     * 
     * @param src long
     */
    public Variant(long src) {
        this._value = src;
        this._vt = VT_LONG;
    }

    /**
     * 构造函数 _value = Float(src) _vt = VT_FLOAT
     * 
     * @param src float
     */
    public Variant(float src) {
        this._value = src;
        this._vt = VT_FLOAT;
    }

    /**
     * 构造函数 _value = Double(src) _vt = VT_DOUBLE
     * 
     * @param src double
     */
    public Variant(double src) {
        this._value = src;
        this._vt = VT_DOUBLE;
    }

    /**
     * 构造函数 _value = Character(src) _vt = VT_CHARACTER
     * 
     * @param src char
     */
    public Variant(char src) {
        this._value = src;
        this._vt = VT_CHARACTER;
    }

    /**
     * 构造函数 _value = Boolean(src) _vt = VT_BOOLEAN
     * 
     * @param src boolean
     */
    public Variant(boolean src) {
        this._value = src;
        this._vt = VT_BOOLEAN;
    }

    public Variant(BigDecimal src) {
        // Unlike setBigDecimal, a null argument becomes VT_NULL here.
        if (null == src) {
            this._value = null;
            this._vt = VT_NULL;
        } else {
            this._value = src;
            this._vt = VT_BIGDECIMAL;
        }
    }

    public void setObject(Object src) {
        // Clears the cached hash first, then types the value the same way as the Object
        // constructor; _value changes only when the resulting code is not VT_INVALID.
        this._hashCode = 0;
        if (null == src) {
            this._value = null;
            this._vt = VT_NULL;
        } else {
            setType(src); // 确定vt并判断是否合法
            if (this._vt != VT_INVALID)
                this._value = src;
        }
    }

    public void setEmpty() {
        // Resets to the state the no-argument constructor gives, with the hash cache cleared as
        // well.
        this._hashCode = 0;
        this._value = null;
        this._vt = VT_EMPTY;
    }

    public static Variant getNewEmptyVariant() {
        // Gives a new instance on each call rather than the shared emptyVariant constant.
        return new Variant();
    }

    public static boolean isNull(Variant var) {
        // A missing Variant reference counts as null, so callers need no separate null check;
        // VT_EMPTY does not count as null.
        return var == null || var.isNull();
    }

    public void setObject(Object src, int vt) {
        // The raw setter that all typed setters funnel into. No type check is made, and the hash
        // cache is cleared so that hashCode reflects the new pair.
        this._value = src;
        this._vt = vt;
        this._hashCode = 0;
    }

    final void setVariant(Variant src) {
        // Shares src's value object rather than copying it; a null src becomes VT_NULL.
        if (src == null)
            setObject(null, VT_NULL);
        else
            setObject(src._value, src._vt);
    }

    public void setByte(byte src) {
        setObject(Byte.valueOf(src), VT_BYTE);
    }

    public void setShort(short src) {
        setObject(Short.valueOf(src), VT_SHORT);
    }

    public void setInt(int src) {
        setObject(Integer.valueOf(src), VT_INTEGER);
    }
    
    public void setInteger(Integer src) {
        // A null argument stays VT_INTEGER with a null payload; only setObject(Object) and the
        // Object constructor turn null into VT_NULL.
        setObject(src, VT_INTEGER);
    }

    public void setLong(long src) {
        setObject(Long.valueOf(src), VT_LONG);
    }

    public void setFloat(float src) {
        setObject(Float.valueOf(src), VT_FLOAT);
    }

    public void setDouble(double src) {
        setObject(Double.valueOf(src), VT_DOUBLE);
    }

    public void setBigDecimal(BigDecimal src) {
        // As with setInteger, a null argument is kept under VT_BIGDECIMAL with a null payload.
        setObject(src, VT_BIGDECIMAL);
    }

    public void setChar(char src) {
        setObject(Character.valueOf(src), VT_CHARACTER);
    }

    public void setBoolean(boolean src) {
        setObject(Boolean.valueOf(src), VT_BOOLEAN);
    }

    /**
     * 获取Value(Object) 返回变量的值
     *
     * @return Object
     */
    public Object getValue() {
        return _value;
    }

    /**
     * 返回本变量
     * 
     * @return Variant
     */
    public Variant getVariant() {
        // Resolves one level of reference through IVarReferences.getActualValue. The returned
        // Variant may itself be a reference, which callers such as isPending resolve again by
        // calling back in. A target equal to this is rewrapped under VT_OBJECT, so that recursion
        // stops.
        if (this._vt == VT_REFERENCES) { // 如果是一种引用向量则进一步取得所引用的
                                                                        // 才是你想要的
            Variant var = ((IVarReferences) this._value).getActualValue();
            return var != this ? var : new Variant(var.getValue(), VT_OBJECT); // 防止自引用
        }
        return this;
    }

    public Class<?> getType() {
        // Returns the runtime class of the payload, not a type derived from _vt, and gives null
        // for VT_NULL, VT_EMPTY or any null payload.
        if (this._value == null)
            return null;
        return this._value.getClass();
    }

    /**
     * 获得本对象的类型
     * 
     * @return int
     */
    public int getVt() {
        return _vt;
    }

    public String getVtAsString() {
        // Flags are printed before the name of the low byte. For int[], the code is 0x303, the
        // cast (byte) yields 3, and the text is "VT_ARRAY | VT_VALUE | VT_INTEGER". VT_EMPTY and
        // VT_INVALID return first because their low byte is 0 and would otherwise read as VT_NULL.
        if (_vt == VT_INVALID) {
            return "VT_INVALID";
        }
        if (_vt == VT_EMPTY) {
            return "VT_EMPTY";
        }
        StringBuilder sb = new StringBuilder();
        if (isArray()) {
            sb.append("VT_ARRAY | ");
        }
        if (isValueType()) {
            sb.append("VT_VALUE | ");
        }
        sb.append(vtString[(byte) _vt]);
        return sb.toString();
    }

    /**
     * 判断本对象的_vt是否是VT_NULL
     * 
     * @return boolean
     */
    public boolean isNull() {
        return this._vt == VT_NULL;
    }

    /**
     * 判断本对象的_vt是否是VT_EMPTY
     * 
     * @return boolean
     */
    public boolean isEmpty() {
        return this._vt == VT_EMPTY;
    }

    /**
     * 判断本对象的_vt是否是VT_INVALD
     * 
     * @return boolean
     */
    public boolean isInvalid() {
        return this._vt == VT_INVALID;
    }

    /**
     * 判断本对象的_vt是否是VT_ERROR
     *
     * @return boolean
     */
    public boolean isError() {
        return _vt == VT_ERROR;
    }

    /**
     * 判断本对象的_vt是否是VT_ERROR并且是其编号为errID
     *
     * @return boolean
     */
    public boolean isError(long errID) {
        // Matches only an error whose payload is a SyntaxErrorException with that code; a plain
        // Exception under VT_ERROR never matches, and references are not followed.
        return _vt == VT_ERROR && _value instanceof SyntaxErrorException
            && ((SyntaxErrorException) _value).getErrorCode() == errID;
    }

    /**
     * 判断本对象的_vt是否是VT_ERROR 且表达式是否为待定型
     *
     * @return boolean
     */
    public boolean isPending() {
        // Looks for the PendMethod error code on this value, through a resolved reference, or in
        // any Variant element of an Object[] payload; primitive arrays and non-Variant elements
        // are skipped. For example, an array holding 1 and pendResult reports true.
        if (_vt == VT_ERROR) {
            if (_value instanceof SyntaxErrorException) {
                SyntaxErrorException e = (SyntaxErrorException) _value;
                return e.getErrorCode() == ExprErr.PendMethod;
            }
        } else if (_vt == VT_REFERENCES) {
            return getVariant().isPending();
        } else if ((_vt & VT_ARRAY) != 0 && _value instanceof Object[]) {
            Object[] objs = (Object[]) _value;
            for (int i = 0; i < objs.length; i++) {
                Object obj = objs[i];
                if (obj instanceof Variant) {
                    if (((Variant) obj).getVariant().isPending())
                        return true;
                }
            }
        } else if (_vt == VT_OBJECT) {

        }
        return false;
    }

    /**
     * 判断本对象的_vt是否是VT_ERROR 且为最后计算型
     *
     * @return boolean
     */
    public boolean isPureCalcLast() {
        // Checks only this Variant's own error code, with no search through references or arrays;
        // isCalcLast adds those.
        if (_vt == VT_ERROR) {
            if (_value instanceof SyntaxErrorException) {
                SyntaxErrorException e = (SyntaxErrorException) _value;
                return e.getErrorCode() == ExprErr.CalcLast;
            }
        }
        return false;
    }
    /**
     * 判断本对象（含引用及数组元素）是否为最后计算型
     *
     * @return boolean
     */
    public boolean isCalcLast() {
        // Conversions call this before reporting failure, so a CalcLast marker anywhere in this
        // value, a reference or an array element turns into the CALC_LAST exception instead of a
        // BadValue error.
        if (isPureCalcLast()) {
            return true;
        } else if (_vt == VT_REFERENCES) {
            return getVariant().isCalcLast();
        } else if ((_vt & VT_ARRAY) != 0 && _value instanceof Object[]) {
            Object[] objs = (Object[]) _value;
            for (int i = 0; i < objs.length; i++) {
                Object obj = objs[i];
                if (obj instanceof Variant) {
                    if (((Variant) obj).getVariant().isCalcLast())
                        return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断是否是数字类型
     * 
     * @return boolean
     */
    public boolean isNumber() {
        // True for codes VT_NULL through VT_DOUBLE plus VT_BIGINTEGER and VT_BIGDECIMAL. A null
        // therefore counts as a number, while characters, booleans, strings and dates do not.
        return _vt < VT_CHARACTER && _vt >= VT_NULL || _vt == VT_BIGINTEGER || _vt == VT_BIGDECIMAL;
    }

    /**
     * 判断是否是引用类型
     * 
     * @return boolean
     */
    public boolean isReferences() {
        return this._vt == VT_REFERENCES;
    }

    /**
     * 判断是否是日期类型
     * 
     * @return boolean
     */
    public boolean isDate() {
        return _vt == VT_DATE || _vt == VT_CALENDAR;
    }

    /**
     * 判断是否是字符串类型数据
     * 
     * @return boolean
     */
    public boolean isString() {
        return _vt == VT_STRING;
    }

    /**
     * 判断是否是数字类型或可转换成数字的数据
     * 
     * @return boolean
     */
    public boolean isNumeric() {
        // Wider than isNumber: it also accepts text that Util.stringToNumber parses, dates and
        // calendars (which convert to day serials), and values reached through references or
        // VT_VARIANT. A failed parse is swallowed and ends in false.
        if (isNumber()) // 本身就是数字类型
            return true;
        if (isReferences()) {
            return getVariant().isNumeric();
        } else if (_vt == VT_STRING) // 可以转换成数字
        {
            try {
                Util.stringToNumber((String) _value);
                return true;
            } catch (Exception e) {
            }
        } else if (_vt == VT_CALENDAR || _vt == VT_DATE) // 本身就是日期,也必然可以转为数字
            return true;
        else if (_vt == VT_VARIANT) // 基于上面的原则，取得
            return ((Variant) _value).isNumeric();
        return false;
    }

    /**
     * 判断是否是数字类型或可转换成数字的数据
     * 
     * @return boolean 将本对象的数字值放入任意result中
     */
    public boolean isNumeric(Variant result) {
        // Same test as isNumeric(), but it also leaves the numeric form in result. Null becomes
        // BigDecimal 0.0, a number is copied as is, text becomes whatever Util.stringToNumber
        // returns, and a date or calendar becomes its day serial. A ConstantVariant result is
        // never written; only the true is reported.
        if (isNumber()) // 本身就是数字类型
        {
            if (result instanceof ConstantVariant)
                return true;
            if (_vt == VT_NULL)
                result.setObject(BigDecimal.valueOf(0.0D));
            else
                result.setVariant(this);
            return true;
        }
        if (isReferences()) {
            return getVariant().isNumeric(result);
        }
        switch (_vt) {
        case VT_STRING: // 可以转换成数字 "abcd"
            try {
                Number number = Util.stringToNumber((String) _value);
                result.setObject(number);
                return true;
            } catch (Exception e) {
            }
            break;
        case VT_DATE: // 本身就是日期,也必然可以转为数字
            // The date is first moved so that its local wall-clock time becomes GMT fields, so a
            // local midnight yields a whole serial number.
            result.setObject(Variant.calendarToDecimal(Variant.localDateToCalendar((java.util.Date) _value)), VT_BIGDECIMAL);
            return true;

        case VT_CALENDAR: // 本身就是日期,也必然可以转为数字
            result.setObject(Variant.calendarToDecimal((java.util.Calendar) _value), VT_BIGDECIMAL);
            return true;

        case VT_VARIANT: // 基于上面的原则，取得
            return ((Variant) _value).isNumeric(result);
        }
        return false;
    }

    
    /**
     * 判断本变量是否是数组
     * 
     * @return boolean
     */
    public boolean isArray() {
        return (_vt & VT_ARRAY) != 0;
    }

    /**
     * 判断本变量是否是二维数组
     * 
     * @return boolean
     */
    public boolean isD2Array() {
        // Only the first element is inspected, so {{1,2},3} counts as two-dimensional and {1,{2}}
        // does not. An empty array is never two-dimensional.
        if ((_vt & VT_ARRAY) != 0) {
            Variant[] array = (Variant[]) _value;
            return array.length != 0 && ((array[0]._vt & VT_ARRAY) != 0);
        }
        return false;
    }    
    /**
     * 判断本变量是否是对象
     * 
     * @return boolean
     */
    public boolean isObject() {
        return this._vt == VT_OBJECT;
    }

    /**
     * 判断本变量是否为传值类型
     * 
     * @return boolean
     */
    protected boolean isValueType() {
        return (_vt & VT_VALUE) != 0;
    }

    /**
     * 取得同值的复制型变量
     * 
     * @return Variant
     */
    public Variant getCopy() {
        // Arrays get a new array of the same component type, filled by System.arraycopy. Element
        // objects are shared, but replacing an element in the copy leaves the original intact. A
        // scalar copy shares the value object, which matters only for mutable payloads such as
        // Calendar or Date.
        if (this.isArray()) {
            Class<?> type = _value.getClass();
            int len = Array.getLength(_value);
            Object obj = Array.newInstance(type.getComponentType(), len);
            System.arraycopy(_value, 0, obj, 0, len);
            return new Variant(obj, _vt);
        }
        return new Variant(this);
    }

    /**
     * 将对象转换成byte
     * 
     * @return byte
     * @throws SyntaxErrorException
     */
    public byte byteValue() throws SyntaxErrorException {
        // All the numeric getters go through toBigDecimal and BigDecimal's narrowing, which drops
        // the fraction and keeps the low-order bits: 300 gives byte 44 and 2.9 gives 2. Null gives
        // 0, and failures come from toBigDecimal.
        return toBigDecimal().byteValue();
    }

    /**
     * 将对象转换成short
     *
     * @return short
     * @throws SyntaxErrorException
     */
    public short shortValue() throws SyntaxErrorException {
        return toBigDecimal().shortValue();
    }

    /**
     * 将对象转换成int
     * 
     * @return int
     * @throws SyntaxErrorException
     */
    public int intValue() throws SyntaxErrorException {
        return toBigDecimal().intValue();
    }

    /**
     * 将对象转换成long
     * 
     * @return long
     * @throws SyntaxErrorException
     */
    public long longValue() throws SyntaxErrorException {
        return toBigDecimal().longValue();
    }

    /**
     * 将对象转换成float
     * 
     * @return float
     * @throws SyntaxErrorException
     */
    public float floatValue() throws SyntaxErrorException {
        return toBigDecimal().floatValue();
    }

    /**
     * 将对象转换成double
     * 
     * @return double
     * @throws SyntaxErrorException
     */
    public double doubleValue() throws SyntaxErrorException {
        return toBigDecimal().doubleValue();
    }

    /**
     * 将对象转换成char
     * 
     * @return char
     * @throws SyntaxErrorException
     */
    public char charValue() throws SyntaxErrorException {
        // Numbers are cast straight to char, so 65.7 gives 'A'. Among text values only a
        // one-character string converts, and VT_NULL or an unmatched scalar code gives 0. Arrays,
        // VT_EMPTY and VT_INVALID are reported as BadValue.
        if (_vt < VT_ARRAY) {
            switch (_vt) {
            case VT_BYTE:
                return (char) ((Byte) _value).byteValue();
            case VT_SHORT:
                return (char) ((Short) _value).shortValue();
            case VT_INTEGER:
                return (char) ((Integer) _value).intValue();
            case VT_LONG:
                return (char) ((Long) _value).longValue();
            case VT_FLOAT:
                return (char) ((Float) _value).floatValue();
            case VT_DOUBLE:
                return (char) ((Double) _value).doubleValue();
            case VT_CHARACTER:
                return ((Character) _value).charValue();
            case VT_BOOLEAN: {
                boolean bl = ((Boolean) _value).booleanValue();
                return com.kingdee.cosmic.ctrl.kdf.util.Util.booleanToChar(bl);
            }
            case VT_BIGINTEGER:
                return (char) ((BigInteger) _value).intValue();
            case VT_BIGDECIMAL:
                return (char) ((BigDecimal) _value).intValue();
            case VT_STRING:
                if (((String) _value).length() == 1)
                    return ((String) _value).charAt(0);
                ExprErr.goError(ExprErr.BadValue,
                        ResManager.loadKDString("String数据类型无法转换为char类型", "Variant_6", "sihc-soehrr-common"));
                return 0;
            case VT_DATE:
                ExprErr.goError(ExprErr.BadValue,
                        ResManager.loadKDString("Date数据类型无法转换为char类型", "Variant_7", "sihc-soehrr-common"));
                return 0;
            case VT_CALENDAR:
                ExprErr.goError(ExprErr.BadValue,
                        ResManager.loadKDString("Calendar数据类型无法转换为char类型", "Variant_8", "sihc-soehrr-common"));
                return 0;
            case VT_CURRENCY:
                ExprErr.goError(ExprErr.BadValue,
                        ResManager.loadKDString("Currency数据类型无法转换为char类型", "Variant_9", "sihc-soehrr-common"));
                return 0;
            case VT_VARIANT:
                return ((Variant) _value).charValue();
            case VT_ERROR:
                ExprErr.goError(ExprErr.BadValue,
                        ResManager.loadKDString("VT_ERROR数据类型无法转换为char类型", "Variant_10", "sihc-soehrr-common"));
                return 0;
            case VT_OBJECT:
                ExprErr.goError(ExprErr.BadValue,
                        ResManager.loadKDString("未知数据类型，无法转换为char类型", "Variant_11", "sihc-soehrr-common"));
                return 0;
            case VT_REFERENCES:
                return getVariant().charValue();
            case VT_NULL:
            default:
                break;
            }
        } else if (isArray()) {
            ExprErr.goError(ExprErr.BadValue,
                    ResManager.loadKDString("数组类型无法转换为char类型", "Variant_12", "sihc-soehrr-common"));
        } else {
            switch (_vt) {
            case VT_EMPTY:
                ExprErr.goError(ExprErr.BadValue,
                        ResManager.loadKDString("emptyVariant无法转换为char类型", "Variant_13", "sihc-soehrr-common"));
                break;
            case VT_INVALID:
                ExprErr.goError(ExprErr.BadValue,
                        ResManager.loadKDString("invalidVariant无法转换为char类型", "Variant_14", "sihc-soehrr-common"));
                break;
            default:
                ExprErr.goError(ExprErr.BadValue,
                        ResManager.loadKDString("未知数据类型，无法转换为char类型", "Variant_11", "sihc-soehrr-common"));
            }
        }
        return 0;
    }

    /**
     * 将对象转换成Boolean
     *
     * @return boolean
     * @throws SyntaxErrorException
     */
    public boolean booleanValue() throws SyntaxErrorException {
        // Unboxes the result of toBoolean, so it shares that method's rules and errors.
        return toBoolean().booleanValue();
    }

    
    /**
     * 将本对象转化为BigInteger
     * 
     * @return BigInteger
     * @throws SyntaxErrorException
     */
    public BigInteger toBigInteger() throws SyntaxErrorException {
        // Truncates toward zero through toBigDecimal, so -2.7 gives -2.
        return toBigDecimal().toBigInteger();
    }

    /**
     * 将数据转为Boolean
     * 
     * @return Boolean
     * @throws SyntaxErrorException
     */
    public Boolean toBoolean() throws SyntaxErrorException {
        // Only booleans, non-zero numbers, strings and values reached through VT_VARIANT or
        // references can give true.
        if (_vt < VT_ARRAY) {
            // Character, date and calendar values are false whatever their content, as is any
            // unlisted scalar code. A VT_ERROR value or an array is also false, unless a CalcLast
            // marker inside it makes the CALC_LAST exception propagate instead.
            switch (_vt) {
            case VT_NULL:
            case VT_CHARACTER:
            case VT_DATE:
            case VT_CALENDAR:
                return Boolean.FALSE;
            case VT_BOOLEAN:
                return (Boolean) _value;
            case VT_BYTE:
            case VT_SHORT:
            case VT_INTEGER:
            case VT_LONG:
            case VT_FLOAT:
            case VT_DOUBLE:
            case VT_BIGINTEGER:
                // Compares the double form with zero, so 0, 0.0 and -0.0 give false, while NaN
                // gives true because NaN != 0.0.
                return ((Number) _value).doubleValue() != 0.0D ? Boolean.TRUE : Boolean.FALSE;
            case VT_BIGDECIMAL:
                return ((BigDecimal) _value).doubleValue() != 0.0D ? Boolean.TRUE : Boolean.FALSE;
            case VT_STRING:
                return Util.stringToBoolean((String) _value);
            case VT_VARIANT:
                return ((Variant) _value).toBoolean();
            case VT_ERROR:
                if (isCalcLast())
                    throw SyntaxErrorException.CALC_LAST;
                return Boolean.FALSE;
            case VT_OBJECT:
                ExprErr.goError(ExprErr.BadValue,
                        ResManager.loadKDString("Character数据类型无法转换为Boolean类型", "Variant_15", "sihc-soehrr-common"));
                return Boolean.FALSE;
            case VT_REFERENCES:
                return getVariant().toBoolean();
            default:
                return Boolean.FALSE;
            }
        } else if (isArray()) {
            if (isCalcLast())
                throw SyntaxErrorException.CALC_LAST;
            return Boolean.FALSE;
        }
        // VT_EMPTY, VT_INVALID and any other non-array flagged code are reported as BadValue
        // errors.
        switch (_vt) {
        case VT_EMPTY:
            ExprErr.goError(ExprErr.BadValue,
                    ResManager.loadKDString("emptyVariant无法转换为Calendar类型", "Variant_16", "sihc-soehrr-common"));
            break;
        case VT_INVALID:
            ExprErr.goError(ExprErr.BadValue,
                    ResManager.loadKDString("invalidVariant无法转换为Calendar类型", "Variant_17", "sihc-soehrr-common"));
            break;
        default:
            ExprErr.goError(ExprErr.BadValue,
                    ResManager.loadKDString("未知数据类型，无法转换为Calendar类型", "Variant_18", "sihc-soehrr-common"));
        }
        return Boolean.FALSE;
    }

    /**
     * 将本对象转化为BigDecimal
     * 
     * @return BigDecimal
     * @throws SyntaxErrorException
     */
    public BigDecimal toBigDecimal() throws SyntaxErrorException {
        if (_vt < VT_ARRAY) {
            switch (_vt) {
            // A stored BigDecimal is returned as the same instance, not a new one.
            case VT_BIGDECIMAL:
                return (BigDecimal) this._value;
            case VT_NULL:
                return BigDecimal.valueOf(0L);
            case VT_STRING:
                return Util.stringToNumber((String) _value);
            case VT_BYTE:
                return BigDecimal.valueOf(((Byte) _value).byteValue());
            case VT_SHORT:
                return BigDecimal.valueOf(((Short) _value).shortValue());
            case VT_INTEGER:
                return BigDecimal.valueOf(((Integer) _value).intValue());
            case VT_LONG:
                return BigDecimal.valueOf(((Long) _value).longValue());
            // Float and double go through their decimal text, so 0.1f becomes 0.1 rather than the
            // longer exact binary expansion that new BigDecimal(double) would give.
            case VT_FLOAT:
                return new BigDecimal(((Float) _value).toString());
            case VT_DOUBLE:
                return new BigDecimal(((Double) _value).toString());
            case VT_BIGINTEGER:
                return new BigDecimal((BigInteger) _value);
            // A character gives its UTF-16 code, so 'A' gives 65. A boolean goes through
            // booleanToInt, and a currency gives its default fraction digits, not an amount.
            case VT_CHARACTER:
                return BigDecimal.valueOf(((Character) _value).charValue());
            case VT_BOOLEAN: {
                boolean bl = ((Boolean) _value).booleanValue();
                return BigDecimal.valueOf(com.kingdee.cosmic.ctrl.kdf.util.Util.booleanToInt(bl));
            }
            // Dates and calendars give day serials. A Date is first moved to local wall-clock
            // fields, while a Calendar is used as its own instant.
            case VT_DATE:
                return Variant.calendarToDecimal(Variant.localDateToCalendar((Date) _value));
            case VT_CALENDAR:
                return Variant.calendarToDecimal((Calendar) _value);
            case VT_CURRENCY:
                return BigDecimal.valueOf(((Currency) _value).getDefaultFractionDigits());
            case VT_VARIANT:
                return ((Variant) _value).toBigDecimal();
            // An error raises CALC_LAST when it holds that marker; otherwise it is reported as
            // BadValue, and null is returned after the report.
            case VT_ERROR:
                if (isCalcLast())
                    throw SyntaxErrorException.CALC_LAST;
                ExprErr.goError(ExprErr.BadValue,
                        ResManager.loadKDString("VT_ERROR数据类型无法转换为BigDecimal类型", "Variant_19", "sihc-soehrr-common"));
                return null;
            case VT_OBJECT:
                ExprErr.goError(ExprErr.BadValue,
                        ResManager.loadKDString("未知数据类型，无法转换为BigDecimal类型", "Variant_20", "sihc-soehrr-common"));
                return null;
            case VT_REFERENCES:
                return getVariant().toBigDecimal();
            default:
                return null;
            }
        }

        // Non-scalar codes share one report: the message is chosen first, after arrays have had
        // their chance to raise CALC_LAST, and then a single goError call raises BadValue.
        String msg = "";
        if (isArray()) {
            if (isCalcLast())
                throw SyntaxErrorException.CALC_LAST;
            msg = ResManager.loadKDString("数组类型无法转换为BigDecimal类型", "Variant_21", "sihc-soehrr-common");
        } else {
            switch (_vt) {
            case VT_EMPTY:
                msg = ResManager.loadKDString("emptyVariant无法转换为BigDecimal类型", "Variant_22", "sihc-soehrr-common");
                break;
            case VT_INVALID:
                msg = ResManager.loadKDString("invalidVariant无法转换为BigDecimal类型", "Variant_23", "sihc-soehrr-common");
                break;
            default: {
                msg = ResManager.loadKDString("未知数据类型，无法转换为BigDecimal类型", "Variant_20", "sihc-soehrr-common");
            }
            }
        }
        ExprErr.goError(ExprErr.BadValue, msg);
        return null;
    }

    /**
     * 将对象转换成String
     * 
     * @return String
     */
    @Override
    public String toString() {
        // For scalars, a null payload (as with VT_NULL) prints as an empty string. A BigDecimal
        // prints without an exponent, so 1E+3 gives "1000" and 1.50 keeps "1.50". A Calendar
        // prints as its day serial, and a reference prints its resolved value.
        if (_vt < VT_ARRAY) {
            if (this._value == null)
                return "";
            if (_vt == VT_BIGDECIMAL)
                return ((BigDecimal) _value).toPlainString();
            else if (_vt == VT_CALENDAR && (_value instanceof Calendar)) {
                return String.valueOf(calendarToDecimal((Calendar) _value));
            } else if (isReferences()) {
                return getVariant().toString();
            } else {
                return _value.toString();
            }
            
        }

        // Byte arrays are decoded as UTF-8, and char arrays are joined into text. A Variant array
        // prints its elements comma-separated with no spaces, so {1, "a"} gives "1,a". Other
        // arrays fall to Object.toString, which for arrays is the JVM's type-and-hash text.
        int len = 0;
        switch (_vt) {
        case VT_BYTE | VT_ARRAY:
            byte[] bta = new byte[len = Array.getLength(_value)];
            for (int i = 0; i < len; i++)
                bta[i] = ((Byte[]) _value)[i].byteValue();
            return new String(bta, StandardCharsets.UTF_8);
        case VT_BYTE | VT_VALUE | VT_ARRAY:
            return new String((byte[]) _value, StandardCharsets.UTF_8);
        case VT_CHARACTER | VT_ARRAY: {
            len = Array.getLength(_value);
            char[] ca = new char[len];
            for (int i = 0; i < len; i++)
                ca[i] = ((Character[]) _value)[i].charValue();
            return new String(ca);
        }
        case VT_CHARACTER | VT_VALUE | VT_ARRAY:
            return new String((char[]) _value);
        case VT_VARIANT | VT_ARRAY: {
            len = Array.getLength(_value);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < len; i++) {
                if (i != 0)
                    sb.append(',');
                sb.append(((Variant[]) _value)[i].toString());
            }
            return sb.toString();
        }
        case VT_EMPTY:
            return "";
        case VT_INVALID:
            return "";
        default:
            return this._value.toString();
        }
    }

    /**
     * 详细显示数据
     * 
     * @return
     */
    public String detailString() {
        // For example, an Integer 5 gives "5 [VT_INTEGER]", and an int[] shows its flags as well.
        return toString() + " [" + getVtAsString() + "]";
    }

    /**
     * 基于对象类型取得Date
     * 
     * @return Date
     * @throws SyntaxErrorException
     */
    public Date toDate() throws SyntaxErrorException {
        // A Date is returned as stored. Calendars and day serials go through calendarToGMTDate,
        // which subtracts the raw zone offset so that the GMT fields become local wall-clock time:
        // serial 25569 in a zone eight hours ahead gives -28800000 ms, which is local midnight.
        // Text instead returns the parsed calendar's instant through getTime, without that shift.
        if (_vt < VT_ARRAY) {
            switch (_vt) {
            case VT_DATE:
                return (java.util.Date) _value;
            // Builds the same base calendar as getGMTCalender, so null maps to the base day at
            // local midnight.
            case VT_NULL: {
                Calendar GMT_DATE = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
                GMT_DATE.set(Calendar.MILLISECOND, 0);
                GMT_DATE.set(1900, 0, 0, 0, 0, 0);
                return calendarToGMTDate(GMT_DATE);
            }
            case VT_CALENDAR:
                return calendarToGMTDate((Calendar) _value);
            case VT_STRING:
                return Variant.stringToCalendar((String) _value).getTime();
            case VT_VARIANT:
                return ((Variant) _value).toDate();
            case VT_ERROR:
                if (isCalcLast())
                    throw SyntaxErrorException.CALC_LAST;
                ExprErr.goError(ExprErr.BadValue,
                        ResManager.loadKDString("VT_ERROR数据类型无法转换为Date类型", "Variant_26", "sihc-soehrr-common"));
                return null;
            case VT_OBJECT:
                ExprErr.goError(ExprErr.BadValue,
                        ResManager.loadKDString("未知数据类型，无法转换为Date类型", "Variant_27", "sihc-soehrr-common"));
                return null;
            case VT_REFERENCES:
                return getVariant().toDate();
            case VT_CHARACTER:
                ExprErr.goError(ExprErr.BadValue,
                        ResManager.loadKDString("Character数据类型无法转换为Date类型", "Variant_24", "sihc-soehrr-common"));
                return null;
            case VT_BOOLEAN:
                ExprErr.goError(ExprErr.BadValue,
                        ResManager.loadKDString("Boolean数据类型无法转换为Date类型", "Variant_25", "sihc-soehrr-common"));
                return null;
            // The remaining scalar codes, including the integer types, BigDecimal and currency,
            // are read as a day serial through toBigDecimal.
            default:
                return calendarToGMTDate(decimalToCalender(toBigDecimal()));
            }
        } else if (isArray()) {
            if (isCalcLast())
                throw SyntaxErrorException.CALC_LAST;
            ExprErr.goError(ExprErr.BadValue,
                    ResManager.loadKDString("数组类型无法转换为Date类型", "Variant_28", "sihc-soehrr-common"));
        } else {
            switch (_vt) {
            case VT_EMPTY:
                ExprErr.goError(ExprErr.BadValue,
                        ResManager.loadKDString("emptyVariant无法转换为Date类型", "Variant_29", "sihc-soehrr-common"));
                break;
            case VT_INVALID:
                ExprErr.goError(ExprErr.BadValue,
                        ResManager.loadKDString("invalidVariant无法转换为Date类型", "Variant_30", "sihc-soehrr-common"));
                break;
            default:
                ExprErr.goError(ExprErr.BadValue,
                        ResManager.loadKDString("未知数据类型，无法转换为Date类型", "Variant_27", "sihc-soehrr-common"));
            }
        }
        return null;
    }

    /**
     * 基于对象类型取得Calendar
     * 
     * @return Calendar
     * @throws SyntaxErrorException
     */
    public Calendar toCalendar() throws SyntaxErrorException {
        // A stored Calendar is returned itself, so changes made to it show in this Variant. Null
        // gives the base calendar, a Date is moved to GMT fields by localDateToCalendar, and text
        // goes through stringToCalendar.
        if (_vt < VT_ARRAY) {
            switch (_vt) {
            case VT_CALENDAR:
                return (java.util.Calendar) _value;
            case VT_NULL: // 取得基准时间
                return getGMTCalender();
            case VT_DATE:
                return localDateToCalendar((Date) _value);
            case VT_STRING:
                return Variant.stringToCalendar((String) _value);
            case VT_VARIANT:
                return ((Variant) _value).toCalendar();
            case VT_ERROR:
                if (isCalcLast())
                    throw SyntaxErrorException.CALC_LAST;
                ExprErr.goError(ExprErr.BadValue,
                        ResManager.loadKDString("VT_ERROR数据类型无法转换为Calendar类型", "Variant_33", "sihc-soehrr-common"));
                return null;
            case VT_OBJECT:
                ExprErr.goError(ExprErr.BadValue,
                        ResManager.loadKDString("未知数据类型，无法转换为Calendar类型", "Variant_18", "sihc-soehrr-common"));
                return null;
            case VT_REFERENCES:
                return getVariant().toCalendar();
            case VT_BOOLEAN:
                ExprErr.goError(ExprErr.BadValue,
                        ResManager.loadKDString("Boolean数据类型无法转换为Calendar类型", "Variant_32", "sihc-soehrr-common"));
                return null;
            case VT_CHARACTER:
                ExprErr.goError(ExprErr.BadValue,
                        ResManager.loadKDString("Character数据类型无法转换为Calendar类型", "Variant_31", "sihc-soehrr-common"));
                return null;
            // For example, 25569.5 gives noon GMT on the day of epoch millisecond 0.
            default:
                return decimalToCalender(toBigDecimal()); // 小数值取基准数据的增量
            }
        } else if (isArray()) {
            if (isCalcLast())
                throw SyntaxErrorException.CALC_LAST;
            ExprErr.goError(ExprErr.BadValue,
                    ResManager.loadKDString("数组类型无法转换为Calendar类型", "Variant_34", "sihc-soehrr-common"));
        } else {
            switch (_vt) {
            case VT_EMPTY:
                ExprErr.goError(ExprErr.BadValue,
                        ResManager.loadKDString("emptyVariant无法转换为Calendar类型", "Variant_16", "sihc-soehrr-common"));
                break;
            case VT_INVALID:
                ExprErr.goError(ExprErr.BadValue,
                        ResManager.loadKDString("invalidVariant无法转换为Calendar类型", "Variant_17", "sihc-soehrr-common"));
                break;
            default:
                ExprErr.goError(ExprErr.BadValue,
                        ResManager.loadKDString("未知数据类型，无法转换为Calendar类型", "Variant_18", "sihc-soehrr-common"));
            }
        }
        return null;

    }

    /**
     * 基于对象类型取得Currency
     * 
     * @return Currency
     */
    public Currency toCurrency() {
        // Makes no conversion: any code other than VT_CURRENCY, including references and
        // VT_VARIANT, gives null.
        if (_vt == VT_CURRENCY) {
            return (Currency) _value;
        }

        return null;
    }

    /**
     * 将对象转换为byte[]
     * 
     * @return byte[]
     * @throws SyntaxErrorException
     */
    public byte[] toByteArray() throws SyntaxErrorException {
        // CALC_LAST is thrown first, so an unresolved value never turns into bytes. Numbers become
        // two's-complement big-endian bytes. A BigDecimal loses its scale (1.5 has unscaled value
        // 15 and gives {0x0F}), other numbers are truncated to an integer first, and VT_NULL,
        // which counts as a number, gives {0}.
        if (this.isCalcLast()) {
            throw SyntaxErrorException.CALC_LAST;
        }
        if (this.isNumber()) {
            if (_vt == VT_BIGINTEGER) {
                return ((BigInteger) _value).toByteArray();
            }
            if (_vt == VT_BIGDECIMAL)
                return ((BigDecimal) _value).unscaledValue().toByteArray();

            return toBigInteger().toByteArray();
        }
        // A primitive byte array comes back as the stored array, so writes to the result change
        // this Variant. Boxed Byte arrays are unboxed into a new array. Text and everything else
        // fall back to the UTF-8 bytes of the string form.
        if (_vt == (VT_BYTE | VT_VALUE | VT_ARRAY))
            return (byte[]) _value;
        if (_vt == (VT_BYTE | VT_ARRAY)) {
            int len = Array.getLength(_value);
            byte[] ret = new byte[len];
            for (int i = 0; i < len; i++)
                ret[i] = ((Byte[]) _value)[i].byteValue();
            return ret;
        }
        if (_vt == VT_STRING) {
            return ((String) _value).getBytes(StandardCharsets.UTF_8);
        }
        if (_vt == VT_NULL) {
            return null;
        }
        return toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * 将对象转换为char[]
     * 
     * @return char[]
     */

    public char[] toCharArray() {
        // A primitive char array is returned as stored, not copied. VT_NULL gives null, and boxed
        // Character arrays are unboxed. Other values give the characters of toString(), so an
        // empty or invalid Variant gives an empty array.
        if (_vt == (VT_CHARACTER | VT_ARRAY | VT_VALUE)) {
            return (char[]) _value;
        }
        if (_vt == VT_NULL) {
            return null;
        }
        if (_vt == (VT_CHARACTER | VT_ARRAY)) {
            int len = Array.getLength(_value);
            char[] ret = new char[len];
            for (int i = 0; i < len; i++)
                ret[i] = ((Character[]) _value)[i].charValue();
            return ret;
        }
        return toString().toCharArray();
    }

    /**
     * 加法
     * 
     * @param right Variant
     * @param result Variant
     * @throws SyntaxErrorException
     * @return Variant
     * 
     *           实现方法：1、判断两个值是否为错误类型，如果是，则将错误返回 2、取得右侧量的实际类型
     *           3、两个量都是基本数值型时按精度高的类型直接计算 4、否则交给对应类型的实现处理
     */
    public Variant add(Variant right, Variant result) throws SyntaxErrorException {
        // The error check comes first, so an error on either side, directly or through a
        // reference, is copied into result and returned before arrays or types are looked at.
        if (isErrorType(this, right, result))// 处理错误类型
            return result;

        // An array on either side leaves result unchanged; with the one-argument form, that means
        // this keeps its old value.
        if (_vt >= VT_ARRAY)// 数组类型不参与运算，直接返回
        {
            return result;
        }

        right = right.getVariant(); // 变为本相关的数
        if (right._vt >= VT_ARRAY)// 数组类型不参与运算，直接返回
        {
            return result;
        }

        // When both sides lie in VT_BYTE..VT_DOUBLE, the larger code is the wider type and both
        // values are read at that width. For example, short 3 plus long 5 has type VT_LONG and
        // goes to Util.add(long, long). A null on either side skips this path.
        if (_vt > VT_NULL && _vt < VT_CHARACTER && right._vt > VT_NULL && right._vt < VT_CHARACTER) {
            int type = (right._vt > _vt) ? right._vt : _vt; // 交给大的原则
            switch (type) {
            case VT_BYTE:
                Util.add(((Number) _value).byteValue(), ((Number) right._value).byteValue(), result);
                break;
            case VT_SHORT:
                Util.add(((Number) _value).shortValue(), ((Number) right._value).shortValue(), result);
                break;
            case VT_INTEGER:
                Util.add(((Number) _value).intValue(), ((Number) right._value).intValue(), result);
                break;
            case VT_LONG:
                Util.add(((Number) _value).longValue(), ((Number) right._value).longValue(), result);
                break;
            case VT_FLOAT:
                Util.add(((Number) _value).floatValue(), ((Number) right._value).floatValue(), result);
                break;
            case VT_DOUBLE:
                Util.add(((Number) _value).doubleValue(), ((Number) right._value).doubleValue(), result);
                break;
            default:
                return nullVariant;
            }
        } else if (right._vt == VT_STRING && _vt > VT_NULL && _vt < VT_STRING) {
            // Text is joined in operand order, so the left side goes in as its text: 3 + "ab"
            // gives "3ab".
            vars[VT_STRING].add(new Variant(toString()), right, result);
        } else if (_vt < right._vt && _vt != VT_BIGDECIMAL) {
            // The handler of the higher code is used, with the operands swapped when the left code
            // is lower; for example, an int plus a BigDecimal goes to
            // vars[VT_BIGDECIMAL].add(right, this, result). A null left with a text right also
            // lands here, because the text branch needs a left code above VT_NULL. A BigDecimal
            // left keeps its own handler below, even against a higher code such as VT_DATE.
            vars[right._vt].add(right, this, result); // 右侧按精度从高
        } else {
            vars[_vt].add(this, right, result);
        }
        return result;
    }

    public Variant add(Variant right) throws SyntaxErrorException {
        // Writes the sum into this Variant and returns it, replacing its previous value; the other
        // one-argument operators follow the same pattern.
        return add(right, this);
    }

    /**
     * 减法 思想与加法类同
     * 
     * @param right Variant
     * @param result Variant
     * @throws SyntaxErrorException
     * @return Variant
     */
    public Variant subtract(Variant right, Variant result) throws SyntaxErrorException {
        // Same flow as add, except that the right side is not checked for arrays after it is
        // resolved, and non-numeric pairs always go to the left operand's handler with the
        // operands in their given order.
        if (isErrorType(this, right, result))// 处理错误类型
            return result;

        if (_vt >= VT_ARRAY)// 数组类型不参与运算，直接返回
        {
            return result;
        }

        right = right.getVariant(); // 变为本相关的数

        if (_vt > VT_NULL && _vt < VT_CHARACTER && right._vt > VT_NULL && right._vt < VT_CHARACTER) {
            int type = (right._vt > _vt) ? right._vt : _vt; // 交给大的原则
            switch (type) {
            case VT_BYTE:
                Util.subtract(((Number) _value).byteValue(), ((Number) right._value).byteValue(), result);
                break;
            case VT_SHORT:
                Util.subtract(((Number) _value).shortValue(), ((Number) right._value).shortValue(), result);
                break;
            case VT_INTEGER:
                Util.subtract(((Number) _value).intValue(), ((Number) right._value).intValue(), result);
                break;
            case VT_LONG:
                Util.subtract(((Number) _value).longValue(), ((Number) right._value).longValue(), result);
                break;
            case VT_FLOAT:
                Util.subtract(((Number) _value).floatValue(), ((Number) right._value).floatValue(), result);
                break;
            case VT_DOUBLE:
                Util.subtract(((Number) _value).doubleValue(), ((Number) right._value).doubleValue(), result);
                break;
            default:
                return nullVariant;
            }
        } else
            vars[_vt].subtract(this, right, result);
        return result;
    }

    public Variant subtract(Variant right) throws SyntaxErrorException {
        return subtract(right, this);
    }

    /**
     * 乘法
     * 
     * @param right Variant
     * @param result Variant
     * @throws SyntaxErrorException
     * @return Variant
     */
    public Variant multiply(Variant right, Variant result) throws SyntaxErrorException {
        if (isErrorType(this, right, result))// 处理错误类型
            return result;
        if (_vt >= VT_ARRAY)// 数组类型不参与运算，直接返回
        {
            return result;
        }
        right = right.getVariant(); // 变为本相关的数
        if (right._vt >= VT_ARRAY)// 数组类型不参与运算，直接返回
        {
            return result;
        }

        if (_vt > VT_NULL && _vt < VT_CHARACTER && right._vt > VT_NULL && right._vt < VT_CHARACTER) {
            int type = (right._vt > _vt) ? right._vt : _vt; // 交给大的原则
            switch (type) {
            case VT_BYTE:
                Util.multiply(((Number) _value).byteValue(), ((Number) right._value).byteValue(), result);
                break;
            case VT_SHORT:
                Util.multiply(((Number) _value).shortValue(), ((Number) right._value).shortValue(), result);
                break;
            case VT_INTEGER:
                Util.multiply(((Number) _value).intValue(), ((Number) right._value).intValue(), result);
                break;
            case VT_LONG:
                Util.multiply(((Number) _value).longValue(), ((Number) right._value).longValue(), result);
                break;
            case VT_FLOAT:
                Util.multiply(((Number) _value).floatValue(), ((Number) right._value).floatValue(), result);
                break;
            case VT_DOUBLE:
                Util.multiply(((Number) _value).doubleValue(), ((Number) right._value).doubleValue(), result);
                break;
            default:
                return nullVariant;
            }
        } else if (_vt >= right._vt) {
            // Non-numeric pairs go to the handler of the higher code, with the operands swapped
            // when the right code is higher; equal codes keep the left handler.
            vars[_vt].multiply(this, right, result);
        }
        else {
            vars[right._vt].multiply(right, this, result);
        }
        return result;
    }

    public Variant multiply(Variant right) throws SyntaxErrorException {
        return multiply(right, this);
    }

    /**
     * 除法
     * 
     * @param right Variant
     * @param result Variant
     * @throws SyntaxErrorException
     * @return Variant
     */
    public Variant divide(Variant right, Variant result) throws SyntaxErrorException {
        if (isErrorType(this, right, result))// 处理错误类型
            return result;
        if (_vt >= VT_ARRAY)// 数组类型不参与运算，直接返回
        {
            return result;
        }
        right = right.getVariant(); // 变为本相关的数

        // Left codes VT_NULL through VT_BIGINTEGER, and text, are divided as BigDecimals at scale
        // 16 with half-up rounding and typed VT_BIGDECIMAL: 1 / 3 gives 0.3333333333333333 and 2 /
        // 4 gives 0.5000000000000000. A zero or null divisor reports Div0 instead. BigDecimal,
        // dates and the other codes go to their handler.
        if (_vt < VT_BIGDECIMAL && _vt >= VT_NULL || _vt == VT_STRING) {
            BigDecimal bd = right.toBigDecimal();
            if (bd.signum() == 0) {
                ExprErr.goError(ExprErr.Div0, null);
            } else {
                result.setObject(this.toBigDecimal().divide(bd, 16, BigDecimal.ROUND_HALF_UP), VT_BIGDECIMAL);
            }
        } else {
            VarBase var = vars[(byte) _vt];
            var.divide(this, right, result);
        }
        return result;
    }

    public Variant divide(Variant right) throws SyntaxErrorException {
        return divide(right, this);
    }

    /**
     * 一元减法
     * 
     * @param result Variant
     * @throws SyntaxErrorException
     * @return Variant
     */
    public Variant negate(Variant result) throws SyntaxErrorException {
        // Only this operand's error is checked, with a reference resolved one level for that
        // check.
        if (isErrorType(result))// 处理错误类型
            return result;
        if (_vt >= VT_ARRAY)// 数组类型不参与运算，直接返回
        {
            return result;
        }

        if (_vt < VT_ARRAY)
            switch (_vt) {
            // Each integer width is negated and cast back, so byte -128 stays -128 and
            // Integer.MIN_VALUE stays itself.
            case VT_BYTE:
                result.setByte((byte) -((Byte) _value).byteValue());
                break;
            case VT_SHORT:
                result.setShort((short) -((Short) _value).shortValue());
                break;
            case VT_INTEGER:
                result.setInt(-((Integer) _value).intValue());
                break;
            case VT_LONG:
                result.setLong(-((Long) _value).longValue());
                break;
            case VT_FLOAT:
                result.setFloat(-((Float) _value).floatValue());
                break;
            case VT_DOUBLE:
                result.setDouble(-((Double) _value).doubleValue());
                break;
            // A character negates its code as an int, so 'A' gives -65, and a boolean is flipped.
            // Text is parsed to a BigDecimal first, and a calendar becomes its negated day serial.
            // A Date or a currency is copied unchanged.
            case VT_CHARACTER:
                result.setInt(-((Character) _value).charValue());
                break;
            case VT_BOOLEAN:
                // 布尔型取反
                result.setBoolean(!((Boolean) _value).booleanValue());
                break;
            case VT_BIGINTEGER:
                result.setObject(((BigInteger) _value).negate(), VT_BIGINTEGER);
                break;
            case VT_BIGDECIMAL:
                result.setObject(((BigDecimal) _value).negate(), VT_BIGDECIMAL);
                break;
            case VT_STRING:
                Variant var = Variant.stringToNumberVar((String) _value);
                var.negate(result);
                break;
            case VT_DATE:
                result.setVariant(this);
                break;
            case VT_CALENDAR:
                BigDecimal bd = Variant.calendarToDecimal((Calendar) _value);
                result.setObject(bd.negate(), VT_BIGDECIMAL);
                break;
            case VT_CURRENCY:
                result.setVariant(this);
                break;
            case VT_VARIANT:
                Variant v = (Variant) _value;
                v.negate(result);
                break;
            case VT_ERROR:
                ExprErr.goError(ExprErr.BadValue,
                        ResManager.loadKDString("VT_ERROR数据类型无法执行运算", "Variant_35", "sihc-soehrr-common"));
                break;
            case VT_OBJECT:
                ExprErr.goError(ExprErr.BadValue,
                        ResManager.loadKDString("未知数据类型, 无法执行运算", "Variant_36", "sihc-soehrr-common"));
                break;
            case VT_REFERENCES:
                // Negates a copy of the resolved target, since negate() writes into its receiver;
                // negating getVariant() directly would change the referenced value.
                result.setVariant(new Variant(getVariant()).negate());
                break;
            default:
                result.setVariant(Variant.nullVariant);
            }
        return result;
    }

    public Variant negate() throws SyntaxErrorException {
        return negate(this);
    }

    /**
     * 取模
     * 
     * @param right Variant
     * @param result Variant
     * @throws SyntaxErrorException
     * @return Variant
     */
    public Variant mod(Variant right, Variant result) throws SyntaxErrorException {
        if (isErrorType(this, right, result))// 处理错误类型
            return result;

        // This null check runs before the right side is resolved, so a reference to a null value
        // is not caught here. The report is Div0, as for a zero divisor.
        if (right._vt == VT_NULL) {
            ExprErr.goError(ExprErr.Div0, null);
        }
        if (_vt >= VT_ARRAY)// 数组类型不参与运算，直接返回
        {
            return result;
        }
        right = right.getVariant(); // 变为本相关的数

        if (_vt > VT_NULL && _vt < VT_CHARACTER && right._vt > VT_NULL && right._vt < VT_CHARACTER) {
            int type = (right._vt > _vt) ? right._vt : _vt; // 交给大的原则
            switch (type) {
            case VT_BYTE:
                Util.mod(((Number) _value).byteValue(), ((Number) right._value).byteValue(), result);
                break;
            case VT_SHORT:
                Util.mod(((Number) _value).shortValue(), ((Number) right._value).shortValue(), result);
                break;
            case VT_INTEGER:
                Util.mod(((Number) _value).intValue(), ((Number) right._value).intValue(), result);
                break;
            case VT_LONG:
                Util.mod(((Number) _value).longValue(), ((Number) right._value).longValue(), result);
                break;
            case VT_FLOAT:
                Util.mod(((Number) _value).floatValue(), ((Number) right._value).floatValue(), result);
                break;
            case VT_DOUBLE:
                Util.mod(((Number) _value).doubleValue(), ((Number) right._value).doubleValue(), result);
                break;
            default:
                return Variant.nullVariant;
            }
        } else {
            // Non-numeric pairs always go to the left operand's handler, with the operands in
            // their given order.
            vars[_vt].mod(this, right, result);
        }

        return result;
    }

    public Variant mod(Variant right) throws SyntaxErrorException {
        return mod(right, this);
    }

    /**
     * 乘方、幂运算.
     * 
     * @param right Variant
     * @param result Variant
     * @throws SyntaxErrorException
     * @return Variant
     */
    public Variant pow(Variant right, Variant result) throws SyntaxErrorException {
        if (isErrorType(this, right, result))// 处理错误类型
            return result;

        // Both sides go through doubleValue, so the result is always VT_DOUBLE: 2 ^ 0.5 gives
        // 1.4142135623730951, and a null base counts as 0. Arrays and unconvertible values fail
        // inside toBigDecimal.
        right = right.getVariant(); // 变为本相关的数
        result.setDouble(Math.pow(doubleValue(), right.doubleValue()));
        return result;
    }

    public Variant pow(Variant right) throws SyntaxErrorException {
        return pow(right, this);
    }

    /**
     * 绝对值
     * 
     * @param result Variant
     * @throws SyntaxErrorException
     * @return Variant
     */
    public Variant abs(Variant result) throws SyntaxErrorException {
        // Unlike the other unary operations, only a direct VT_ERROR is copied here; an error
        // behind a reference reaches the VT_REFERENCES case and comes back through the recursive
        // call. Arrays, VT_EMPTY and VT_INVALID match no branch and leave result unchanged.
        if (_vt == VT_ERROR) {
            result.setVariant(this);
            return result;
        }

        if (_vt < VT_ARRAY)
            switch (_vt) {
            // Byte and short results widen to VT_INTEGER, so byte -128 gives int 128 rather than
            // wrapping.
            case VT_BYTE:
                result.setInt(Math.abs(((Byte) _value).byteValue()));
                break;
            case VT_SHORT:
                result.setInt(Math.abs(((Short) _value).shortValue()));
                break;
            case VT_INTEGER:
                result.setInt(Math.abs(((Integer) _value).intValue()));
                break;
            case VT_LONG:
                result.setLong(Math.abs(((Long) _value).longValue()));
                break;
            case VT_FLOAT:
                result.setFloat(Math.abs(((Float) _value).floatValue()));
                break;
            case VT_DOUBLE:
                result.setDouble(Math.abs(((Double) _value).doubleValue()));
                break;
            case VT_CHARACTER:
                result.setVariant(this);
                break;
            case VT_BOOLEAN:
                result.setVariant(this);
                break;
            case VT_BIGINTEGER:
                result.setObject(((BigInteger) _value).abs(), VT_BIGINTEGER);
                break;
            case VT_BIGDECIMAL:
                result.setObject(((BigDecimal) _value).abs(), VT_BIGDECIMAL);
                break;
            // Text is parsed to a BigDecimal first, so "-2.5" gives BigDecimal 2.5.
            case VT_STRING:
                Variant var = Variant.stringToNumberVar((String) _value);
                var.abs(result);
                break;
            case VT_DATE:
                result.setVariant(this);
                break;
            case VT_CALENDAR:
                result.setVariant(this);
                break;
            case VT_CURRENCY:
                result.setVariant(this);
                break;
            case VT_VARIANT:
                Variant v = (Variant) _value;
                v.abs(result);
                break;
            case VT_ERROR:
                ExprErr.goError(ExprErr.BadValue,
                        ResManager.loadKDString("VT_ERROR数据类型无法执行运算", "Variant_35", "sihc-soehrr-common"));
                break;
            case VT_OBJECT:
                ExprErr.goError(ExprErr.BadValue,
                        ResManager.loadKDString("未知数据类型, 无法执行运算", "Variant_36", "sihc-soehrr-common"));
                break;
            case VT_REFERENCES:
                result.setVariant(new Variant(getVariant()).abs());
                break;
            default:
                result.setVariant(Variant.nullVariant);
            }
        return result;
    }

    public Variant abs() throws SyntaxErrorException {
        return abs(this);
    }

    /**
     * 取整，向零截断.
     * 
     * @param result Variant
     * @throws SyntaxErrorException
     * @return Variant
     */
    public Variant fix(Variant result) throws SyntaxErrorException {
        if (isErrorType(result))// 处理错误类型
            return result;
        if (_vt >= VT_ARRAY)// 数组类型不参与运算，直接返回
        {
            return result;
        }

        if (_vt < VT_ARRAY) {
            switch (_vt) {
            // Integer codes are copied at their own width, and float and double are truncated as
            // doubles. A BigDecimal is truncated into a VT_BIGINTEGER (-2.7 gives -2), while
            // characters, booleans and dates are copied unchanged.
            case VT_BYTE:
                result.setByte(((Byte) _value).byteValue());
                break;
            case VT_SHORT:
                result.setShort(((Short) _value).shortValue());
                break;
            case VT_INTEGER:
                result.setInt(((Integer) _value).intValue());
                break;
            case VT_LONG:
                result.setLong(((Long) _value).longValue());
                break;
            case VT_FLOAT:
                float f = ((Float) _value).floatValue();
                // A negative value is rounded up, toward zero: -2.5 gives -2.0 and -2.0 stays -2.0.
                // The result is a double even for a float source.
                result.setDouble(f < 0 ? Math.ceil(f) : Math.floor(f));
                break;
            case VT_DOUBLE:
                double d = ((Double) _value).doubleValue();
                result.setDouble(d < 0 ? Math.ceil(d) : Math.floor(d));
                break;
            case VT_CHARACTER:
                result.setVariant(this);
                break;
            case VT_BOOLEAN:
                result.setVariant(this);
                break;
            case VT_BIGINTEGER:
                result.setObject(_value, VT_BIGINTEGER);
                break;
            case VT_BIGDECIMAL:
                result.setObject(((BigDecimal) _value).toBigInteger(), VT_BIGINTEGER);
                break;
            case VT_STRING:
                // Text is parsed with the BigDecimal constructor rather than Util.stringToNumber,
                // so only plain numeric text is accepted: "12.9" gives 12, and other text throws
                // NumberFormatException.
                result.setObject(new BigDecimal((String) _value).toBigInteger(), VT_BIGINTEGER);
                break;
            case VT_DATE:
                result.setVariant(this);
                break;
            case VT_CALENDAR:
                result.setVariant(this);
                break;
            case VT_CURRENCY:
                result.setVariant(this);
                break;
            case VT_VARIANT:
                Variant v = (Variant) _value;
                v.fix(result);
                break;
            case VT_ERROR:
                ExprErr.goError(ExprErr.BadValue,
                        ResManager.loadKDString("VT_ERROR数据类型无法执行运算", "Variant_35", "sihc-soehrr-common"));
                break;
            case VT_OBJECT:
                ExprErr.goError(ExprErr.BadValue,
                        ResManager.loadKDString("未知数据类型, 无法执行运算", "Variant_36", "sihc-soehrr-common"));
                break;
            case VT_REFERENCES:
                result.setVariant(new Variant(getVariant()).fix());
                break;
            default:
                result.setVariant(Variant.nullVariant);
            }
        }
        return result;
    }

    public Variant fix() throws SyntaxErrorException {
        return fix(this);
    }

    /**
     * 取整数部分.
     * 
     * @param result Variant
     * @throws SyntaxErrorException
     * @return Variant
     */
    public Variant intpart(Variant result) throws SyntaxErrorException {
        if (isErrorType(result))// 处理错误类型
            return result;
        if (_vt >= VT_ARRAY)// 数组类型不参与运算，直接返回
        {
            return result;
        }

        if (_vt < VT_ARRAY) {
            switch (_vt) {
            // Rounds toward negative infinity, unlike fix: -2.5 gives -3.0 here but -2 from fix.
            // BigDecimal and text keep VT_BIGDECIMAL at scale 0, so 7.9 gives 7 and -7.1 gives -8.
            case VT_BYTE:
                result.setByte(((Byte) _value).byteValue());
                break;
            case VT_SHORT:
                result.setShort(((Short) _value).shortValue());
                break;
            case VT_INTEGER:
                result.setInt(((Integer) _value).intValue());
                break;
            case VT_LONG:
                result.setLong(((Long) _value).longValue());
                break;
            case VT_FLOAT:
                float f = ((Float) _value).floatValue();
                result.setDouble(Math.floor(f));
                break;
            case VT_DOUBLE:
                double d = ((Double) _value).doubleValue();
                result.setDouble(Math.floor(d));
                break;
            case VT_CHARACTER:
                result.setVariant(this);
                break;
            case VT_BOOLEAN:
                result.setVariant(this);
                break;
            case VT_BIGINTEGER:
                result.setObject(_value, VT_BIGINTEGER);
                break;
            case VT_BIGDECIMAL:
                BigDecimal bi = (BigDecimal) _value;
                result.setObject(bi.setScale(0, BigDecimal.ROUND_FLOOR), VT_BIGDECIMAL);
                break;
            case VT_STRING:
                bi = new BigDecimal((String) _value);
                result.setObject(bi.setScale(0, BigDecimal.ROUND_FLOOR), VT_BIGDECIMAL);
                break;
            case VT_DATE:
                result.setVariant(this);
                break;
            case VT_CALENDAR:
                result.setVariant(this);
                break;
            case VT_CURRENCY:
                result.setVariant(this);
                break;
            case VT_VARIANT:
                Variant v = (Variant) _value;
                v.intpart(result);
                break;
            case VT_ERROR:
                ExprErr.goError(ExprErr.BadValue,
                        ResManager.loadKDString("VT_ERROR数据类型无法执行运算", "Variant_35", "sihc-soehrr-common"));
                break;
            case VT_OBJECT:
                ExprErr.goError(ExprErr.BadValue,
                        ResManager.loadKDString("未知数据类型, 无法执行运算", "Variant_36", "sihc-soehrr-common"));
                break;
            case VT_REFERENCES:
                result.setVariant(new Variant(getVariant()).intpart());
                break;
            default:
                result.setVariant(Variant.nullVariant);
            }
        }
        return result;
    }

    public Variant intpart() throws SyntaxErrorException {
        return intpart(this);
    }

    /**
     * 四舍五入.
     * 
     * @param result Variant
     * @throws SyntaxErrorException
     * @return Variant
     */
    public Variant round(int decimals, Variant result) throws SyntaxErrorException {
        if (isErrorType(result))// 处理错误类型
            return result;
        // A negative decimals value is reported as BadValue before anything is computed.
        if (decimals < 0) {
            ExprErr.goError(ExprErr.BadValue,
                    ResManager.loadKDString("四舍五入的参数（小数位数）为负值", "Variant_37", "sihc-soehrr-common"));
        }
        if (_vt >= VT_ARRAY)// 数组类型不参与运算，直接返回
        {
            return result;
        }

        if (_vt < VT_ARRAY) {
            switch (_vt) {
            // Integer-valued, character, boolean, date and currency values are copied unchanged,
            // whatever decimals says.
            case VT_BYTE:
            case VT_SHORT:
            case VT_INTEGER:
            case VT_LONG:
            case VT_CHARACTER:
            case VT_BOOLEAN:
            case VT_BIGINTEGER:
            case VT_DATE:
            case VT_CALENDAR:
            case VT_CURRENCY:
                result.setVariant(this);
                break;
            // Float and double use Math.round(x * 10^d) / 10^d, which breaks ties toward positive
            // infinity: with 0 decimals, 1.5 gives 2.0 and -1.5 gives -1.0, while the BigDecimal
            // branch's HALF_UP gives -2 for -1.5. The scaled product is still binary, so a tie in
            // the decimal text need not be an exact tie here.
            case VT_FLOAT:
                double d = Math.pow(10, decimals);
                result.setDouble(Math.round(((Float) _value).floatValue() * d) / d);
                break;
            case VT_DOUBLE:
                d = Math.pow(10, decimals);
                result.setDouble(Math.round(((Double) _value).doubleValue() * d) / d);
                break;
            case VT_BIGDECIMAL: {
                BigDecimal dec = (BigDecimal) _value;
                dec = dec.setScale(decimals, BigDecimal.ROUND_HALF_UP);
                result.setObject(dec, VT_BIGDECIMAL);
                break;
            }
            case VT_STRING:
                // Text is parsed to a VT_BIGDECIMAL first, so it follows the HALF_UP rounding of
                // that branch.
                Variant var = Variant.stringToNumberVar((String) _value);
                var.round(decimals, result);
                break;
            case VT_VARIANT:
                Variant v = (Variant) _value;
                v.round(decimals, result);
                break;
            case VT_ERROR:
                ExprErr.goError(ExprErr.BadValue,
                        ResManager.loadKDString("VT_ERROR数据类型无法执行运算", "Variant_35", "sihc-soehrr-common"));
                break;
            case VT_OBJECT:
                ExprErr.goError(ExprErr.BadValue,
                        ResManager.loadKDString("未知数据类型, 无法执行运算", "Variant_36", "sihc-soehrr-common"));
                break;
            case VT_REFERENCES:
                result.setVariant(new Variant(getVariant()).round(decimals));
                break;
            default:
                result.setVariant(Variant.nullVariant);
            }
        }
        return result;
    }

    public Variant round(int decimals) throws SyntaxErrorException {
        return round(decimals, this);
    }

    /**
     * 逻辑与
     * 
     * @param right Variant
     * @param result Variant
     * @throws SyntaxErrorException
     * @return Variant
     */
    public Variant and(Variant right, Variant result) throws SyntaxErrorException {
        if (isErrorType(this, right, result))// 处理错误类型
            return result;

        right = right.getVariant(); // 变为本相关的数

        // A null right side, or a reference to null, yields null. Both result and the returned
        // nullVariant are null.
        if (right._vt == VT_NULL) {
            result.setVariant(Variant.nullVariant);
            return Variant.nullVariant;
        }

        if (_vt >= VT_ARRAY)// 数组类型不参与运算，直接返回
        {
            return result;
        }

        // Numeric pairs are combined at the wider width, as in add; a null right has already
        // returned, so the right code here lies in VT_BYTE..VT_DOUBLE. All other pairs, including
        // a null left, go to the left operand's handler.
        if (_vt > VT_NULL && _vt < VT_CHARACTER && right._vt < VT_CHARACTER) {
            int type = (right._vt > _vt) ? right._vt : _vt; // 交给大的原则
            switch (type) {
            case VT_BYTE:
                Util.and(((Number) _value).byteValue(), ((Number) right._value).byteValue(), result);
                break;
            case VT_SHORT:
                Util.and(((Number) _value).shortValue(), ((Number) right._value).shortValue(), result);
                break;
            case VT_INTEGER:
                Util.and(((Number) _value).intValue(), ((Number) right._value).intValue(), result);
                break;
            case VT_LONG:
                Util.and(((Number) _value).longValue(), ((Number) right._value).longValue(), result);
                break;
            case VT_FLOAT:
                Util.and(((Number) _value).floatValue(), ((Number) right._value).floatValue(), result);
                break;
            case VT_DOUBLE:
                Util.and(((Number) _value).doubleValue(), ((Number) right._value).doubleValue(), result);
                break;
            default:
                return Variant.nullVariant;
            }
        } else
            vars[_vt].and(this, right, result);
        return result;
    }

    public Variant and(Variant right) throws SyntaxErrorException {
        return and(right, this);
    }

    /**
     * 逻辑或
     * 
     * @param right Variant
     * @param result Variant
     * @throws SyntaxErrorException
     * @return Variant
     */
    public Variant or(Variant right, Variant result) throws SyntaxErrorException {
        if (isErrorType(this, right, result))// 处理错误类型
            return result;
        right = right.getVariant(); // 变为本相关的数
        // A null right leaves the left value as the result, so x or null is x, and null or null
        // stays null.
        if (right._vt == VT_NULL) {
            result.setVariant(this);
            return result;
        }

        if (_vt >= VT_ARRAY)// 数组类型不参与运算，直接返回
        {
            return result;
        }

        if (_vt > VT_NULL && _vt < VT_CHARACTER && right._vt < VT_CHARACTER) {
            int type = (right._vt > _vt) ? right._vt : _vt; // 交给大的原则
            switch (type) {
            case VT_BYTE:
                Util.or(((Number) _value).byteValue(), ((Number) right._value).byteValue(), result);
                break;
            case VT_SHORT:
                Util.or(((Number) _value).shortValue(), ((Number) right._value).shortValue(), result);
                break;
            case VT_INTEGER:
                Util.or(((Number) _value).intValue(), ((Number) right._value).intValue(), result);
                break;
            case VT_LONG:
                Util.or(((Number) _value).longValue(), ((Number) right._value).longValue(), result);
                break;
            case VT_FLOAT:
                Util.or(((Number) _value).floatValue(), ((Number) right._value).floatValue(), result);
                break;
            case VT_DOUBLE:
                Util.or(((Number) _value).doubleValue(), ((Number) right._value).doubleValue(), result);
                break;
            default:
                return Variant.nullVariant;
            }
        } else
            vars[_vt].or(this, right, result);
        return result;
    }

    public Variant or(Variant right) throws SyntaxErrorException {
        return or(right, this);
    }

    /**
     * 逻辑非.
     * 
     * @param result Variant
     * @throws SyntaxErrorException
     * @return Variant
     */
    public Variant not(Variant result) throws SyntaxErrorException {
        if (isErrorType(result))// 处理错误类型
            return result;
        if (_vt >= VT_ARRAY)// 数组类型不参与运算，直接返回
        {
            return result;
        }

        if (_vt < VT_ARRAY) {
            switch (_vt) {
            // Integer widths get a bitwise complement, so ~5 gives -6. Float and double are
            // truncated to a long first, so 2.7 gives ~2 = -3.0. A BigDecimal is truncated to a
            // BigInteger (2.9 gives -3 as VT_BIGINTEGER), a character gives the complement of its
            // code as an int, and booleans are flipped.
            case VT_BYTE:
                result.setByte((byte) ~(((Byte) _value).byteValue()));
                break;
            case VT_SHORT:
                result.setShort((short) ~(((Short) _value).shortValue()));
                break;
            case VT_INTEGER:
                result.setInt(~(((Integer) _value).intValue()));
                break;
            case VT_LONG:
                result.setLong(~(((Long) _value).longValue()));
                break;
            case VT_FLOAT:
                result.setFloat(~(((Float) _value).longValue()));
                break;
            case VT_DOUBLE:
                result.setDouble(~(((Double) _value).longValue()));
                break;
            case VT_CHARACTER:
                result.setInt(~(((Character) _value).charValue()));
                break;
            case VT_BOOLEAN:
                // 布尔型取反
                result.setBoolean(!((Boolean) _value).booleanValue());
                break;
            case VT_BIGINTEGER:
                result.setObject(((BigInteger) _value).not(), VT_BIGINTEGER);
                break;

            case VT_BIGDECIMAL:
                result.setObject(((BigDecimal) _value).toBigInteger().not(), VT_BIGINTEGER);
                break;
            case VT_STRING:
                Variant var = Variant.stringToNumberVar((String) _value);
                var.not(result);
                break;
            case VT_DATE:
            case VT_CALENDAR:
            case VT_CURRENCY:
                result.setVariant(this);
                break;
            case VT_VARIANT:
                Variant v = (Variant) _value;
                v.not(result);
                break;
            case VT_ERROR:
                ExprErr.goError(ExprErr.BadValue,
                        ResManager.loadKDString("VT_ERROR数据类型无法执行运算", "Variant_35", "sihc-soehrr-common"));
                break;
            case VT_OBJECT:
                ExprErr.goError(ExprErr.BadValue,
                        ResManager.loadKDString("未知数据类型, 无法执行运算", "Variant_36", "sihc-soehrr-common"));
                break;
            case VT_REFERENCES:
                result.setVariant(new Variant(getVariant()).not());
                break;
            default:
                result.setVariant(Variant.nullVariant);
            }
        }
        return result;
    }

    public Variant not() throws SyntaxErrorException {
        return not(this);
    }

    /**
     * 异或
     * 
     * @param right Variant
     * @param result Variant
     * @throws SyntaxErrorException
     * @return Variant
     */
    public Variant xor(Variant right, Variant result) throws SyntaxErrorException {
        if (isErrorType(this, right, result))// 处理错误类型
            return result;
        right = right.getVariant(); // 变为本相关的数
        // After the right side is resolved, a null right gives true for any non-null left and
        // false when both sides are null.
        if (right._vt == VT_NULL) {
            if (_vt != VT_NULL)
                result.setBoolean(true);
            else
                result.setBoolean(false);
            return result;
        }

        if (_vt >= VT_ARRAY)// 数组类型不参与运算，直接返回
        {
            return result;
        }

        if (_vt > VT_NULL && _vt < VT_CHARACTER && right._vt < VT_CHARACTER) {
            int type = (right._vt > _vt) ? right._vt : _vt; // 交给大的原则
            switch (type) {
            case VT_BYTE:
                Util.xor(((Number) _value).byteValue(), ((Number) right._value).byteValue(), result);
                break;
            case VT_SHORT:
                Util.xor(((Number) _value).shortValue(), ((Number) right._value).shortValue(), result);
                break;
            case VT_INTEGER:
                Util.xor(((Number) _value).intValue(), ((Number) right._value).intValue(), result);
                break;
            case VT_LONG:
                Util.xor(((Number) _value).longValue(), ((Number) right._value).longValue(), result);
                break;
            case VT_FLOAT:
                Util.xor(((Number) _value).floatValue(), ((Number) right._value).floatValue(), result);
                break;
            case VT_DOUBLE:
                Util.xor(((Number) _value).doubleValue(), ((Number) right._value).doubleValue(), result);
                break;
            default:
                return Variant.nullVariant;
            }
        } else
            vars[_vt].xor(this, right, result);
        return result;
    }

    public Variant xor(Variant right) throws SyntaxErrorException {
        return xor(right, this);
    }

    /**
     * 蕴含实现.
     * 
     * @param right Variant
     * @param result Variant
     * @throws SyntaxErrorException
     * @return Variant
     */
    public Variant implicate(Variant right, Variant result) throws SyntaxErrorException {
        if (isErrorType(this, right, result))// 处理错误类型
            return result;
        // Only a null left with a false right gives null. Any non-null left gives true without
        // looking at right, because the short-circuit skips right's conversion.
        if (isNull() && !right.getVariant().booleanValue()) {
            result.setObject(null, VT_NULL);
        } else
            result.setBoolean(true);
        return result;
    }

    public Variant implicate(Variant right) throws SyntaxErrorException {
        return implicate(right, this);
    }

    /**
     * 字符串附加.
     * 
     * @param right Variant
     * @param result Variant
     * @throws SyntaxErrorException
     * @return Variant
     */
    public Variant concat(Variant right, Variant result) throws SyntaxErrorException {
        if (isErrorType(this, right, result))// 处理错误类型
            return result;
        // Arrays on the left leave result unchanged. For scalars, the tests run in this order: a
        // null left copies the resolved right; a boolean on the left, then on the right, sets
        // result to that boolean alone as an integer; a date on either side is copied; only then
        // are both sides joined as text.
        if (_vt < VT_ARRAY) {
            right = right.getVariant();
            if (isNull()) {
                result.setVariant(right);
            } else if (_vt == VT_BOOLEAN) { // 逻辑值按整数处理
                result.setInt(com.kingdee.cosmic.ctrl.kdf.util.Util.booleanToInt((Boolean) _value));
            } else if (right._vt == VT_BOOLEAN) {
                result.setInt(com.kingdee.cosmic.ctrl.kdf.util.Util.booleanToInt((Boolean) right._value));
            } else if (_vt == VT_DATE) {
                result.setVariant(this);
            } else if (right._vt == VT_DATE) {
                result.setVariant(right);
            } else if (_vt == VT_ERROR || right._vt == VT_ERROR) {
                result.setObject(null, VT_NULL);
            } else if (_vt == VT_EMPTY && right._vt == VT_EMPTY) {
                result.setObject(null, VT_EMPTY);
            } else {
                // Joining uses each side's toString, so "a" with BigDecimal 1.50 gives "a1.50" and
                // 3 with 4 gives "34".
                if (_vt == VT_STRING) {
                    if (right._vt == VT_STRING)
                        result.setObject(((String) _value).concat((String) right._value), VT_STRING);
                    else
                        result.setObject(((String) _value).concat(right.toString()), VT_STRING);
                } else if (right._vt == VT_STRING)
                    result.setObject(toString().concat((String) right._value), VT_STRING);
                else {
                    result.setObject(toString().concat(right.toString()), VT_STRING);
                }
            }
        }
        return result;
    }

    public Variant concat(Variant right) throws SyntaxErrorException {
        return concat(right, this);
    }

    /**
     * 基于大小写控制的比较
     * 
     * @param right Variant
     * @param ignoreCase boolean
     * @throws SyntaxErrorException
     * @return int
     */
    private int compareTo(Variant right, boolean ignoreCase) throws SyntaxErrorException {
        // The order of tests matters: identity first, then unwrapping a VT_VARIANT right, then a
        // null right, which sorts after any non-null left (result -1) and equals only a null left.
        if (right == this)
            return 0;

        if (right._vt == VT_VARIANT) {
            return compareTo((Variant) right._value, ignoreCase);
        }
        if (right._vt == VT_NULL) {
            if (this._vt == VT_NULL)
                return 0;
            else
                return -1;
        }

        if (_vt < VT_ARRAY) {
            right = right.getVariant();
            // Left codes VT_NULL..VT_DOUBLE compare as doubles. A null left sorts after anything
            // except a right that resolves to null through a reference. If the right side cannot
            // become a number, the left is taken as smaller, so 5 against "abc" gives -1.
            if (_vt < VT_CHARACTER) {
                if (_vt == VT_NULL)
                    return (right._vt == VT_NULL) ? 0 : 1;
                // 其他的一律转数字型处理
                double dfThis = this.doubleValue();
                try {
                    double dfCmp = right.doubleValue();
                    return dfThis > dfCmp ? 1 : (dfThis < dfCmp) ? -1 : 0;
                } catch (SyntaxErrorException ex) {
                    // 转换失败，在大小判定上，统一将非数值视为较小值
                    return -1;
                }
            } else {
                switch (_vt) {
                case VT_CHARACTER:
                    // With ignoreCase, both sides are upper-cased. A one-character string on the
                    // right is compared by its single character.
                    if (ignoreCase) {
                        if (right._vt == VT_CHARACTER) {
                            char cleft = Character.toUpperCase(((Character) _value).charValue());
                            char cright = Character.toUpperCase(((Character) right._value).charValue());
                            return Character.compare(cleft, cright);
                        } else if (right._vt == VT_STRING && right.toString().length() == 1) {
                            char cleft = Character.toUpperCase(((Character) _value).charValue());
                            char cright = Character.toUpperCase(((String) right._value).charAt(0));
                            return Character.compare(cleft, cright);
                        } else
                            return ((Character) _value).compareTo((Character) right._value);
                    }
                    if (right._vt == VT_CHARACTER)
                        return ((Character) _value).compareTo((Character) right._value);
                    if (right._vt == VT_STRING && right.toString().length() == 1) {
                        return ((Character) _value).compareTo(((String) right._value).charAt(0));
                    } else
                        return ((Character) _value).compareTo((Character) right._value);
                case VT_BOOLEAN: {
                    // A non-boolean right always makes the boolean smaller; between booleans,
                    // false sorts before true.
                    if (right.getVt() == VT_BOOLEAN) {
                        boolean bleft = ((Boolean) _value).booleanValue();
                        boolean bright = false;
                        try {
                            bright = right.booleanValue();
                        } catch (Exception e) {
                        }
                        return bleft == bright ? 0 : bleft ? 1 : -1;
                    } else
                        return -1;
                }
                case VT_BIGINTEGER:
                    return ((BigInteger) _value).compareTo(right.toBigInteger());
                // A right side that resolves to null through a reference sorts after the
                // BigDecimal. Otherwise compareTo ignores scale, so 1.0 and 1.00 compare equal.
                case VT_BIGDECIMAL:
                    if (right._vt == VT_NULL)
                        return -1;
                    return ((BigDecimal) _value).compareTo(right.toBigDecimal());

                case VT_STRING:
                    // Against a non-string, the comparison is run from the right side and negated,
                    // so the numeric rules above apply: "10" against int 9 becomes -(9 vs 10) = 1.
                    // If that throws, the string is taken as larger.
                    if (right._vt != VT_STRING) {
                        // 统一将大小比较逻辑反向转换，右侧为左侧数转换时，必定不会引发异常
                        int rev = 0;
                        try {
                            rev = -right.compareTo(this, ignoreCase);
                        } catch (SyntaxErrorException e) {
                            // string转换失败，统一视为大值，不会转换成功
                            rev = 1;
                        }
                        return rev;
                    } else {
                        String strRight = (String) right._value;
                        // Two strings are ordered by ChinaComparator, not by String.compareTo.
                        return ChinaComparator.getInstance().compare(_value, strRight);
                    }
                case VT_DATE:
                    // The right side is converted to the left's own date type first, so a number
                    // on the right is read as a day serial.
                    Date dt = right.toDate();
                    return ((Date) _value).before(dt) ? -1 : ((Date) _value).after(dt) ? 1 : 0;
                case VT_CALENDAR:
                    Calendar cldr = right.toCalendar();
                    return ((Calendar) _value).before(cldr) ? -1 : ((Calendar) _value).after(cldr) ? 1 : 0;
                case VT_CURRENCY:
                    // Currencies are ordered only by their default fraction digits, so two
                    // currencies with the same digit count compare as equal.
                    int temp = ((Currency) _value).getDefaultFractionDigits()
                            - right.toCurrency().getDefaultFractionDigits();
                    if (temp > 0) {
                        return 1;
                    } else if (temp < 0)
                        return -1;
                    else
                        return 0;
                case VT_VARIANT:
                    return ((Variant) _value).compareTo(right, ignoreCase);
                // Errors are ordered by SyntaxErrorException.compareTo against the right payload,
                // or by their text for other exceptions.
                case VT_ERROR: {
                    int cmp = 0;
                    if (_value instanceof SyntaxErrorException)
                        cmp = ((SyntaxErrorException) _value).compareTo(right._value);
                    else {
                        cmp = (((Exception) _value).toString()).compareTo(right._value.toString());
                    }
                    return cmp;
                }
                case VT_OBJECT:
                    ExprErr.goError(ExprErr.BadValue,
                            ResManager.loadKDString("未知数据类型，无法比较", "Variant_38", "sihc-soehrr-common"));
                    return 0;
                case VT_REFERENCES:
                    return getVariant().compareTo(right, ignoreCase);
                case VT_NULL:
                default:
                    return 0;
                }
            }
        } else if (isArray() && right.isArray()) {
            // Arrays compare by length first, then element by element through the public
            // compareTo: {1,2} against {1,3} gives -1 at the second element. Both payloads must be
            // Variant arrays. Any other mix involving a non-scalar returns the difference of the
            // type codes.
            Variant[] a1 = (Variant[]) _value;
            Variant[] a2 = (Variant[]) right._value;
            int cmp = a1.length - a2.length;
            if (cmp == 0)
                for (int i = 0; i < a1.length; i++) {
                    if ((cmp = a1[i].compareTo(a2[i])) != 0)
                        break;
                }
            return cmp;
        } else
            return _vt - right._vt;
    }

    /**
     * 大小比较
     * 
     * @param right Object
     * @return int
     */
    @Override
    public int compareTo(Object right) {
        // Non-Variant arguments are wrapped by the Object constructor, so a plain Integer compares
        // like a VT_INTEGER. Conversion errors make the left side smaller, so this method never
        // throws SyntaxErrorException; the lessThan family relies on that.
        if (right == this)
            return 0;
        Variant vright;
        if (!(right instanceof Variant)) {
            vright = new Variant(right);
        } else
            vright = (Variant) right;

        int ret;
        try {
            ret = compareTo(vright, false);
        } catch (SyntaxErrorException e) {
            ret = -1; // 错误左侧视为小值，表达式错误提早结束
        }

        return ret;
    }

    public int compareToIgnoreCase(Variant right) throws SyntaxErrorException {
        // Unlike compareTo(Object), conversion errors propagate from here to the caller.
        return compareTo(right, true);
    }

    /**
     * 基于大小写的值相等判定
     * 
     * @param right Variant
     * @param ignoreCase boolean
     * @throws SyntaxErrorException
     * @return boolean
     */
    private boolean equals(Variant right, boolean ignoreCase) throws SyntaxErrorException {

        // The order of tests is identity, then unwrapping a VT_VARIANT right, then a branch on the
        // left's code. Unlike compareTo, there is no early null-right test, so nulls are handled
        // per type below.
        if (right == this)
            return true;
        if (right._vt == VT_VARIANT) {
            return equals((Variant) right._value, ignoreCase);
        }
        if (_vt < VT_ARRAY) {
            right = right.getVariant();
            if (_vt < VT_CHARACTER) {
                // For a left code in VT_NULL..VT_DOUBLE, a null or empty-string payload on either
                // side equals only another null or empty string, so VT_NULL equals "" but not 0.
                // Otherwise both sides are compared as doubles: int 1 equals double 1.0 and the
                // string "1", and an unconvertible right gives false.
                if (_value == null || "".equals(_value))
                    return right._value == null || "".equals(right._value);
                else if (right._value == null || "".equals(right._value))
                    return _value == null || "".equals(_value);

                // 其他的一律转数字型处理
                double dbRight = -1;
                try {
                    dbRight = right.doubleValue();
                } catch (SyntaxErrorException e) {
                    // 转换失败时不相等
                    return false;
                }
                return this.doubleValue() == dbRight;
            } else {
                switch (_vt) {
                case VT_CHARACTER:
                    // A one-character string on the right is compared by its single character,
                    // upper-cased on both sides when ignoreCase is set.
                    if (right._vt == VT_CHARACTER) {
                        char cleft =
                            ignoreCase ? Character.toUpperCase(((Character) _value).charValue()) : ((Character) _value).charValue();
                        char cright = ignoreCase ? Character.toUpperCase(((Character) right._value).charValue())
                            : ((Character) right._value).charValue();
                        return cleft == cright;
                    } else if (right._vt == VT_STRING && right.toString().length() == 1) {
                        char cleft =
                            ignoreCase ? Character.toUpperCase(((Character) _value).charValue()) : ((Character) _value).charValue();
                        char cright = ignoreCase ? Character.toUpperCase(((String) right._value).charAt(0))
                            : ((String) right._value).charAt(0);
                        return cleft == cright;
                    } else {
                        return ((Character) this._value).equals(right._value);
                    }
                case VT_BOOLEAN:
                    // The right side is converted with toBoolean, so true equals a non-zero number
                    // such as 1.
                    return ((Boolean) this._value).booleanValue() == right.booleanValue();
                case VT_BIGINTEGER:
                    return ((BigInteger) this._value).equals(right.toBigInteger());
                case VT_BIGDECIMAL:
                    if (_value == null || "".equals(_value))
                        return right._value == null || "".equals(right._value);
                    else if (right._value == null || "".equals(right._value))
                        return _value == null || "".equals(_value);

                    return ((BigDecimal) this._value).compareTo(right.toBigDecimal()) == 0; // equals不适用区分0.0和0
                case VT_STRING:
                    // Two strings compare exactly or ignoring case. Against anything else, a null
                    // right is unequal. If the left is empty or either side is not numeric, the
                    // right's text is compared, so "abc" against 5 compares "abc" with "5". When
                    // both are numeric, their forms from isNumeric are compared through equals.
                    if (right._vt == VT_STRING) {
                        String strright = (String) right._value;
                        return ignoreCase ? ((String) this._value).equalsIgnoreCase(strright) : ((String) this._value).equals(strright);
                    } else {
                        Variant vleft = new Variant();
                        Variant vright = new Variant();
                        if (right.isNull()) {
                            return false;
                        } else if ("".equals(this._value) || !this.isNumeric(vleft) || !right.isNumeric(vright)) {
                            String strright = right.toString();
                            return ignoreCase ? ((String) this._value).equalsIgnoreCase(strright)
                                : ((String) this._value).equals(strright);
                        }

                        return vleft.equals(vright);
                    }
                case VT_DATE:
                    // Date, calendar, currency and plain objects use the payload's own equals
                    // against the resolved right payload, so a Date never equals a Calendar that
                    // holds the same instant.
                    return ((Date) this._value).equals(right._value);
                case VT_CALENDAR:
                    return ((Calendar) this._value).equals(right._value);
                case VT_CURRENCY:
                    return ((Currency) this._value).equals(right._value);
                case VT_VARIANT:

                    return ((Variant) this._value).equals(right);
                case VT_ERROR:
                    return ((SyntaxErrorException) this._value).equals(right._value);
                case VT_OBJECT:
                    return this._value.equals(right._value);
                case VT_REFERENCES:
                    return getVariant().equals(right);
                case VT_NULL:
                default:
                    return false;
                }
            }
        } else if (this._vt == VT_INVALID && right._vt == VT_INVALID) {
            // For a non-scalar left, two invalid Variants are equal and VT_EMPTY equals only
            // VT_EMPTY. Variant arrays must match in length and element by element, and a
            // reference element is compared by its reference object's equals, not by the value it
            // resolves to.
            return true;
        } else if (this._vt == VT_EMPTY) {
            return right._vt == VT_EMPTY;
        } else if (_value instanceof Variant[] && right._value instanceof Variant[]) {
            Variant[] array = (Variant[]) this._value;
            Variant[] array2 = (Variant[]) right._value;
            if (array.length != array2.length) {
                return false;
            }
            for (int i = 0; i < array.length; i++) {
                Variant var = array[i];
                Variant var2 = array2[i];
                if (var.isReferences()) { // 如果是引用，则比较引用的值如果值引用不同返回false
                    if (!var._value.equals(var2._value)) {
                        return false;
                    }
                } else if (!array[i].equals(array2[i])) // 否则不同返回false
                {
                    return false;
                }
            }
            return true;
        } else {
            return this._value.equals(right._value);
        }
    }

    /**
     * 等值判定
     * 
     * @param right Variant
     * @return boolean
     */
    public boolean equals(Variant right) {
        // Only SyntaxErrorException is turned into false here; a runtime exception such as a
        // failed cast still propagates, whereas equals(Object) catches every Exception.
        boolean ret = false;
        try {
            ret = equals(right, false);
        } catch (SyntaxErrorException e) {
            ret = false;
        }
        return ret;
    }

    /**
     * 等值判定包含异常时抛出异常 异常由右侧值触发，异常情况统一为不等
     * 
     * @param right Variant
     * @param result Variant
     * @return Variant
     * @throws SyntaxErrorException
     */
    public Variant equals(Variant right, Variant result) throws SyntaxErrorException {
        // An error on either side becomes the result in place of a boolean.
        if (isErrorType(this, right, result))// 处理错误类型
            return result;
        result.setBoolean(equals(right));
        return result;
    }

    /**
     * Non-Variant arguments are wrapped by the Object constructor, so a Variant holding Integer 5
     * equals a plain Integer 5 and also a plain Double 5.0, since both go through the numeric
     * comparison.
     */
    @Override
    public boolean equals(Object right) {
        if (right == this)
            return true;

        boolean ret = true;
        Variant vright = null;
        if (right instanceof Variant) {
            vright = (Variant) right;
        } else
            vright = new Variant(right);

        try {
            ret = equals(vright);
        } catch (Exception e) {
            ret = false;
        }

        return ret;
    }

    public boolean equalsIgnoreCase(Variant right) throws SyntaxErrorException {
        return equals(right, true);
    }

    /**
     * 小于比较判定
     * 
     * @param right Variant
     * @throws SyntaxErrorException
     * @return boolean true 当this小于right返回 否则返回false
     */
    public boolean lessThan(Variant right) throws SyntaxErrorException {
        // Goes through compareTo(Object), so a conversion failure counts as less: lessThan is then
        // true and greaterThan false. notLessThan and notGreaterThan are plain negations of these.
        return compareTo(right) < 0;
    }

    public Variant lessThan(Variant right, Variant result) throws SyntaxErrorException {
        // Errors are passed into result before comparing; otherwise result becomes a VT_BOOLEAN.
        if (isErrorType(this, right, result))// 处理错误类型
            return result;
        result.setBoolean(lessThan(right));
        return result;
    }

    /**
     * 大于比较判定
     * 
     * @param right Variant
     * @throws SyntaxErrorException
     * @return boolean true 当this大于right返回 否则返回false
     */
    public boolean greaterThan(Variant right) throws SyntaxErrorException {
        return compareTo(right) > 0;
    }

    public Variant greaterThan(Variant right, Variant result) throws SyntaxErrorException {
        if (isErrorType(this, right, result))// 处理错误类型
            return result;
        result.setBoolean(greaterThan(right));
        return result;
    }

    /**
     * 大于等于比较判定
     * 
     * @param right Variant
     * @throws SyntaxErrorException
     * @return boolean true 当this大于等于right返回 否则返回false
     */
    public boolean notLessThan(Variant right) throws SyntaxErrorException {
        return !lessThan(right);
    }

    public Variant notLessThan(Variant right, Variant result) throws SyntaxErrorException {
        if (isErrorType(this, right, result))// 处理错误类型
            return result;
        result.setBoolean(notLessThan(right));
        return result;
    }

    /**
     * 小于等于比较判定
     * 
     * @param right Variant
     * @throws SyntaxErrorException
     * @return boolean true 当this小于等于right返回 否则返回false
     */
    public boolean notGreaterThan(Variant right) throws SyntaxErrorException {
        return !greaterThan(right);
    }

    public Variant notGreaterThan(Variant right, Variant result) throws SyntaxErrorException {
        if (isErrorType(this, right, result))// 处理错误类型
            return result;
        result.setBoolean(notGreaterThan(right));
        return result;
    }

    // 高级数据类型指定
    private int setTypeAdvanced(Object obj, Class<?> type) {
        // Runs only for classes missing from dataTypeMap. Arrays are matched against arrayType in
        // order with isInstance, so through covariance a java.sql.Timestamp[] becomes
        // VT_ARRAY|VT_DATE. Scalars go through an instanceof chain in which Exception is tested
        // before the others, and anything unmatched becomes VT_OBJECT. The code is returned, not
        // stored.
        int vt = VT_INVALID;
        if (type == null) // 根据数据类型确定
            type = obj.getClass();
        if (type.isArray()) // 数组类型，按数组元素类型匹配
        {
            for (int i = 0; i < arrayType.length; i++) {
                if (arrayType[i].isInstance(obj)) {
                    return vt4ArrayType[i];
                }
            }

        } else if (obj instanceof Exception) {
            vt = VT_ERROR;
        } else if (obj instanceof Date) {
            vt = VT_DATE;
        } else if (obj instanceof Calendar) {
            vt = VT_CALENDAR;
        } else if (obj instanceof BigInteger) {
            vt = VT_BIGINTEGER;
        } else if (obj instanceof BigDecimal) {
            vt = VT_BIGDECIMAL;
        } else if (obj instanceof Variant) {
            vt = VT_VARIANT;
        } else
            vt = VT_OBJECT;
        return vt;
    }

    /**
     * 设置对象值的类型
     * 
     * @param obj Object
     * @return 根据obj的java类型返回相应的VT_类型，如果该类型不合法或不支持返回VT_INVALD
     */
    private int setType(Object obj) {
        // Exact-class lookup comes first, then the instanceof fallback; the code is stored in _vt
        // and also returned.
        Class<?> type = obj.getClass();
        Integer vt = dataTypeMap.get(type);
        if (vt == null) {
            vt = setTypeAdvanced(obj, type);
        }
        _vt = vt;
        return _vt;
    }

    /**
     * 判定错误类型,并确定错误
     * 
     * @param left Variant
     * @param right Variant
     * @param result Variant
     * @return boolean
     */
    private boolean isErrorType(Variant left, Variant right, Variant result) throws SyntaxErrorException {
        // The left side is checked first and || stops there, so when both sides are errors, the
        // left one ends up in result.
        return (left.isErrorType(result) || right.isErrorType(result));
    }

    private boolean isErrorType(Variant result) {
        // Follows a reference one level through getActualValue and copies the resolved error into
        // result, not the reference itself.
        if (_vt == VT_ERROR) {
            result.setVariant(this);
            return true;
        } else if (_vt == VT_REFERENCES) {
            Variant value = ((IVarReferences) _value).getActualValue();
            if (value._vt == VT_ERROR) {
                result.setVariant(value);
                return true;
            }
        }
        return false;
    }

    /**
     * 取得关联的hashCode
     * 
     * @return int
     */
    @Override
    public int hashCode() {
        // Computed lazily and cached until a setter clears it. A null payload hashes to its code,
        // a Variant array folds element hashes with 31, and other payloads XOR their own hash with
        // the code: Integer 5 under VT_INTEGER gives 5 ^ 3 = 6. A result of 0 is recomputed on
        // each call.
        if (_hashCode == 0) {
            if (_value == null)
                _hashCode = _vt;
            else {
                if (_value instanceof Variant[]) {
                    Variant[] array = (Variant[]) _value;
                    int h = 0;
                    for (int i = 0; i < array.length; i++){
                        h = 31 * h + array[i].hashCode();
                    }
                    _hashCode = h;
                }else
                    _hashCode = _value.hashCode() ^ _vt;

            }
        }
        return _hashCode;
    }

    /**
     * 用于取得不同级的10的次数的变量
     * 
     * @param num int
     * @return Variant
     */
    public static Variant getTenPow(int num) {
        // Exponents 0, 3, 4, 6 and 8 return shared constants. Others are computed as a double and
        // converted with BigDecimal.valueOf, which goes through Double.toString, so 2 gives 100.0
        // with scale 1 and -2 gives 0.01.
        switch (num) {
        case 0:
            return oneVariant;
        case 3:
            return oneThousandVariant;
        case 4:
            return tenThousandVariant;
        case 6:
            return millionVariant;
        case 8:
            return hundredMillionVariant;
        default:
            return new Variant(BigDecimal.valueOf(Math.pow(10, num)));
        }
    }
    
    
}
