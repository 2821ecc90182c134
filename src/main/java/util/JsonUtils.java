/*
 * Compares two org.json objects deeply. areEqual handles nulls and key counts, then checks each
 * key of the first object against the second through valuesEqual, which recurses into nested
 * objects and arrays and compares any other value with equals.
 */
package util;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonUtils {

    // Deep equality: the same keys with equal values, key order ignored; two nulls are equal.
    public static boolean areEqual(JSONObject a, JSONObject b) {
        if (a == null || b == null) {
            return a == b;
        }
        // Equal counts plus every key of a being found in b means both have the same key set:
        // {a,c} against {a,b} fails on c.
        if (a.length() != b.length()) {
            return false;
        }
        for (Iterator<String> keys = a.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (!b.has(key) || !valuesEqual(a.opt(key), b.opt(key))) {
                return false;
            }
        }
        return true;
    }

    private static boolean valuesEqual(Object a, Object b) {
        if (a instanceof JSONObject && b instanceof JSONObject) {
            return areEqual((JSONObject) a, (JSONObject) b);
        }
        if (a instanceof JSONArray && b instanceof JSONArray) {
            JSONArray first = (JSONArray) a;
            JSONArray second = (JSONArray) b;
            if (first.length() != second.length()) {
                return false;
            }
            // Order matters: [1,2] and [2,1] differ at index 0.
            for (int i = 0; i < first.length(); i++) {
                if (!valuesEqual(first.opt(i), second.opt(i))) {
                    return false;
                }
            }
            return true;
        }
        // Scalars and mismatched types fall through to equals, so an Integer 1 does not equal a
        // Long 1.
        return a.equals(b);
    }
}
