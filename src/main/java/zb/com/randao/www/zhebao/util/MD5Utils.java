/*
 * Turns a string into the MD5 digest of its UTF-8 bytes, written as lowercase hexadecimal, through
 * one static method with no shared state.
 */
package zb.com.randao.www.zhebao.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 密码加密：接口只接收密码的 MD5 值
 */
public class MD5Utils {

    /**
     * Digit for each 4-bit value from 0 to 15, indexed by the high and then the low half of every
     * digest byte, so the 16-byte digest becomes 32 characters.
     */
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /**
     * UTF-8 字节的 MD5，32 位小写十六进制。null 按空串处理，例如 "123456" 得到
     * "e10adc3949ba59abbe56e057f20f883e"。
     */
    public static String stringToMD5(String string) {
        if (string == null) {
            string = "";
        }
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(string.getBytes(Charset.forName("UTF-8")));
            char[] out = new char[hash.length * 2];
            for (int i = 0; i < hash.length; i++) {
                // Java bytes are signed, so the shift sign-extends, and masking with 0x0f keeps
                // only the high nibble; for example, byte -31 (0xE1) gives 14, which is 'e'.
                out[i * 2] = HEX[(hash[i] >> 4) & 0x0f];
                out[i * 2 + 1] = HEX[hash[i] & 0x0f];
            }
            return new String(out);
        } catch (NoSuchAlgorithmException e) {
            // 每个 Java 平台都必须提供 MD5
            throw new IllegalStateException("MD5 not available", e);
        }
    }
}
