package zb.com.randao.www.zhebao.util;

import java.math.BigDecimal;

/**
 * 金额运算，用 BigDecimal 避免 double 相加的精度误差
 */
public class AriUtil {

    /**
     * 两个金额相加，null 当作 0。例如 0.1 + 0.2 得到 0.3 而不是 0.30000000000000004。
     */
    public static double add2(BigDecimal v1, BigDecimal v2) {
        BigDecimal b1 = v1 == null ? BigDecimal.ZERO : v1;
        BigDecimal b2 = v2 == null ? BigDecimal.ZERO : v2;
        return b1.add(b2).doubleValue();
    }
}
