/*
 * Static table of expression error codes and their display texts, plus one prebuilt
 * SyntaxErrorException per text. The static block fills the code-to-text map first and then
 * derives the text-to-exception map from it. Because of this, getString, getErrorObj and goError
 * all work as soon as the class loads.
 */
package kd.sdk.sihc.soehrr.common.spread.variant;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kd.sdk.sihc.soehrr.common.ex.SyntaxErrorException;

/**
 * 功能描述：表达式错误
 */
public class ExprErr {
    /**
     * Code-to-text map; codes with no entry, such as CalcLast and UserDefined, read back as an
     * empty string through getString.
     */
    private static HashMap<Long, String> _htMessage = new HashMap<>();

    /**
     * Text-to-exception map; because it is keyed by text, codes that share a text share one entry.
     */
    private static HashMap<String, SyntaxErrorException> _htErrorObj;

    /*
     * Error No Definition
     */
    public static final long Syntax = 0x1;
    /**
     * Like Syntax above, each code is a distinct power of two, from 0x1 up to 0x400000.
     */
    public static final long Div0 = 0x2;
    public static final long OverFlow = 0x4;
    public static final long ParamCount = 0x8;
    public static final long ParamType = 0x10;
    public static final long ParamNeg = 0x20;
    public static final long BadValue = 0x40;
    public static final long BadFunction = 0x80;
    public static final long BadSymbol = 0x100;
    public static final long BadReference = 0x200;
    public static final long TooMore = 0x400;
    public static final long ShouldBe = 0x800;
    public static final long OverEnd = 0x1000;
    public static final long NoOperand = 0x2000;
    public static final long Need = 0x4000;
    public static final long Circle = 0x8000;
    public static final long StackFull = 0x10000;
    public static final long BadID = 0x20000;
    public static final long BadCellRef = 0x40000;
    public static final long NA = 0x80000;

    public static final long PendMethod = 0x100000;
    // 需要最后计算
    public static final long CalcLast = 0x200000;
    // 用户自定义的错误
    public static final long UserDefined = 0x400000;

    static {
        /*
         * Message for Syntax/Calc error
         */
        // 语法错误
        _htMessage.put(Syntax, "#SYNTAX!");
        // 除数为0
        _htMessage.put(Div0, "#DIV/0!");
        // 数字错误（超出数字范围、负数开方等）BadNumber
        _htMessage.put(OverFlow, "#NUM!");
        // 参数个数错误
        _htMessage.put(ParamCount, "#PARAMETER COUNT!");
        // 值类型不符合要求
        _htMessage.put(ParamType, "#PARAMETER TYPE!");
        // 修正的参数中出现负值
        _htMessage.put(ParamNeg, "#PARAMETER NEGATIVE!");
        // 参数或结果值错误
        _htMessage.put(BadValue, "#VALUE!");
        // 函数错误
        _htMessage.put(BadFunction, "#BAD FUNCTION!");
        _htMessage.put(BadSymbol, "#BAD SYMBOL!");
        // BadCellRef below maps to the same text, so the text-to-exception map keeps only one of
        // the two codes for "#REF!", whichever entry the HashMap iterates last.
        _htMessage.put(BadReference, "#REF!");
        // 参数过多
        _htMessage.put(TooMore, "#TOO MORE!");
        _htMessage.put(ShouldBe, "#SHOULD BE!");
        _htMessage.put(OverEnd, "#OVER END!");
        _htMessage.put(NoOperand, "#NO OPERAND WITH!");
        _htMessage.put(Need, "#NEED!");
        // 循环引用错误
        _htMessage.put(Circle, "#CIRCLE REFERENCE!");
        _htMessage.put(StackFull, "#STACK OVERFLOW!");

        _htMessage.put(BadID, "#NAME?");
        _htMessage.put(NA, "#N/A!");

        // 错误的引用ID
        _htMessage.put(BadCellRef, "#REF!");

        _htMessage.put(Long.valueOf(PendMethod), "#PENDING!");

        // Each message entry becomes an exception built from its code; getErrorObj hands out these
        // same instances on every call.
        SyntaxErrorException e = null;
        _htErrorObj = new HashMap<>();
        Iterator<Map.Entry<Long, String>> i = _htMessage.entrySet().iterator();
        while (i.hasNext()) {
            Map.Entry<Long, String> me = i.next();
            e = new SyntaxErrorException((me.getKey()).longValue());
            _htErrorObj.put(me.getValue(), e);
        }
    }

    public static String getString(long index) {
        Object obj = _htMessage.get(index);

        // For example, getString(Div0) gives "#DIV/0!", while getString(CalcLast) gives "" because
        // CalcLast has no entry.
        return (obj == null) ? "" : ((String) obj);
    }

    public static SyntaxErrorException getErrorObj(String id) {
        // Null for any text not in the table.
        return _htErrorObj.get(id);
    }

    public static void goError(long errCode, Object extErrData) throws SyntaxErrorException {

        // Always throws, so the caller's code after this call never runs on that path.
        throw new SyntaxErrorException(errCode, extErrData);
    }
}
