/*
 * Checks JsonUtils.areEqual on nulls, reordered keys, nested objects inside arrays, element order,
 * array length, extra keys and differing keys of the same count.
 */
package util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonUtilsTest {

    private static boolean equal(String a, String b) throws Exception {
        return JsonUtils.areEqual(new JSONObject(a), new JSONObject(b));
    }

    @Test
    public void areEqualComparesNullsKeysAndNestedValues() throws Exception {
        assertTrue(JsonUtils.areEqual(null, null));
        assertFalse(JsonUtils.areEqual(null, new JSONObject()));
        assertFalse(JsonUtils.areEqual(new JSONObject(), null));
        assertTrue(equal("{\"a\":1,\"b\":{\"c\":[1,{\"d\":2}]}}", "{\"b\":{\"c\":[1,{\"d\":2}]},\"a\":1}"));
        assertFalse(equal("{\"b\":{\"c\":[1,{\"d\":2}]}}", "{\"b\":{\"c\":[1,{\"d\":3}]}}"));
        // Same elements in another order are unequal, since arrays compare by index.
        assertFalse(equal("{\"a\":[1,2]}", "{\"a\":[2,1]}"));
        assertFalse(equal("{\"a\":[1,2]}", "{\"a\":[1,2,3]}"));
        assertFalse(equal("{\"a\":1}", "{\"a\":1,\"b\":2}"));
        // Same key count but different keys: the check that b has each key of a catches this.
        assertFalse(equal("{\"a\":1,\"c\":2}", "{\"a\":1,\"b\":2}"));
    }
}
