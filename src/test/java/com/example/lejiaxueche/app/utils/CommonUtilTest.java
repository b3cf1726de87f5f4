package com.example.lejiaxueche.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;

/** Request bodies, the ID and phone checks of the binding forms, and the multiple-choice answer check. */
public class CommonUtilTest {

    @Test
    public void sendsTheMapAsJson() throws Exception {
        JSONObject query = new JSONObject();
        query.put("openid", "o1");
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("body", query);
        map.put("limit", 10);
        map.put("offsize", 3);
        Buffer buffer = new Buffer();
        CommonUtil.toRequestBody(false, map).writeTo(buffer);

        assertEquals("{\"body\":{\"openid\":\"o1\"},\"limit\":10,\"offsize\":3}", buffer.readUtf8());
        assertEquals("application/json; charset=utf-8", CommonUtil.toRequestBody(true, map).contentType().toString());
    }

    @Test
    public void checksIdCardsAndPhones() {
        assertEquals("身份证号码无误", CommonUtil.IDCardValidate("11010519491231002X"));
        assertEquals("身份证号码无误", CommonUtil.IDCardValidate("440300199001011238"));
        assertNotEquals("身份证号码无误", CommonUtil.IDCardValidate("440300199001011239"));
        assertNotEquals("身份证号码无误", CommonUtil.IDCardValidate("440300199002301234"));
        assertTrue(CommonUtil.isMobile("13812345678"));
        assertFalse(CommonUtil.isMobile("12812345678"));
    }

    @Test
    public void judgesMultipleChoiceAnswers() {
        assertEquals(Arrays.asList("A", "B", "D"), CommonUtil.getStrList("ABD", 1));
        assertTrue(CommonUtil.checkDiffrent(Arrays.asList("A", "B", "D"), Arrays.asList("D", "A", "B")));
        assertFalse(CommonUtil.checkDiffrent(Arrays.asList("A", "B", "D"), Arrays.asList("A", "B")));
    }
}
