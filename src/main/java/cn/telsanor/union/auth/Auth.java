/*
 * Builds a partner request signature from two parameter maps and a key. The maps are merged and
 * sorted by key, joined as key=value pairs with "&", URL-encoded as one string, suffixed with the
 * key, hashed with SHA-1 to lowercase hex, Base64-encoded as text and finally URL-encoded again.
 * sha1Hex and bytesToHex are the hashing helpers genSign relies on.
 */
package cn.telsanor.union.auth;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.TreeMap;

public class Auth {

    /**
     * 生成合作方签名
     *
     * @param commonParams   通用公共参数
     * @param businessParams 业务参数
     * @param kp             AppKey
     * @return 合作方签名
     */
    public static String genSign(TreeMap<String, Object> commonParams,
                                 TreeMap<String, Object> businessParams, String kp) throws Exception {

        // Business parameters are copied after common ones, so on a duplicate key the business
        // value wins; the new TreeMap orders keys by natural String order.
        TreeMap<String, Object> allParams = new TreeMap<String, Object>();
        for (String key : commonParams.keySet()) {
            allParams.put(key, commonParams.get(key));
        }

        for (String key : businessParams.keySet()) {
            allParams.put(key, businessParams.get(key));
        }

        StringBuilder stringBuilder = new StringBuilder();
        // A null value is appended as the text "null".
        for (String key : allParams.keySet()) {
            stringBuilder.append("&");
            stringBuilder.append(key);
            stringBuilder.append("=");
            stringBuilder.append(allParams.get(key));
        }
        // Every pair was prefixed with "&", so dropping the first gives e.g. {b=2},{a=1} ->
        // "&a=1&b=2" -> "a=1&b=2"; with both maps empty the string stays empty.
        String joined = stringBuilder.toString().replaceFirst("&", "");
        // Separators are encoded too ("=" becomes %3D, "&" becomes %26, space becomes "+"), while
        // the key is appended after encoding and stays unencoded.
        byte[] bytes = (URLEncoder.encode(joined, StandardCharsets.UTF_8.name()) + kp).getBytes(StandardCharsets.UTF_8);
        String sha1Hex = Auth.sha1Hex(bytes);
        // The Base64 input is the 40-character hex text, not the raw 20-byte digest, giving 56
        // characters ending in "==".
        byte[] baseEncodeByte = Base64.getEncoder().encodeToString(sha1Hex.getBytes(StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
        return URLEncoder.encode(new String(baseEncodeByte), StandardCharsets.UTF_8.name());
    }

    /**
     * Java实现SHA1Hex
     *
     * @param data 数据
     * @return 结果
     */
    public static String sha1Hex(byte[] data) {
        try {
            // Any failure obtaining SHA-1 is rethrown unchecked, so callers need no catch.
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            byte[] digest = sha1.digest(data);
            return Auth.bytesToHex(digest);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 字节数组转换成16进制字符
     *
     * @param bytes 字节数组
     * @return 16进制字符
     */
    public static String bytesToHex(byte[] bytes) {
        //十六进制
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            // Masking turns the signed byte into 0..255, e.g. -1 -> 255 -> "ff"; high nibble then
            // low nibble fill two chars per byte.
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = HEX_ARRAY[v >>> 4];
            hexChars[j * 2 + 1] = HEX_ARRAY[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * 16进制字符数组
     */
    private final static char[] HEX_ARRAY = "0123456789abcdef".toCharArray();

}
