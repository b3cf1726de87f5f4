package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The start's rules over HTTP: SMS code, login with one or several accounts, account choice. */
public class StartEndpointsTest {

    private static final String PHONE = "13800138000";
    private LejServer server;

    @Before
    public void setUp() {
        server = LejServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void codeIsAcceptedOnceAndChoosingAnAccountLogsIn() throws Exception {
        String value = StartApi.smsValue("lejiaxueche-sms", System.currentTimeMillis());
        assertEquals(0, post("sendSms", "{\"msisdn\":\"" + PHONE + "\",\"sendType\":\"1\",\"value\":\"" + value + "\"}")
                .get("code").getAsInt());
        String code = server.lastSmsCode(PHONE);
        assertTrue(code.matches("\\d{6}"));

        String wrong = code.equals("000000") ? "111111" : "000000";
        assertNotEquals(0, post("login/app", login(wrong)).get("code").getAsInt());

        JsonObject ok = post("login/app", login(code));
        assertEquals(0, ok.get("code").getAsInt());
        assertEquals(2, ok.getAsJsonArray("data").size());
        assertNotEquals(0, post("login/app", login(code)).get("code").getAsInt());

        String second = ok.getAsJsonArray("data").get(1).getAsJsonObject().get("openId").getAsString();
        assertEquals(0, post("login/chooseAccount", "{\"openid\":\"" + second + "\"}").get("code").getAsInt());
        JsonObject info = post("getUserInfoByMobile", "{\"mobile\":\"" + PHONE + "\"}");
        assertEquals(second, info.getAsJsonObject("data").get("openid").getAsString());
    }

    private static String login(String code) {
        return "{\"mobile\":\"" + PHONE + "\",\"code\":\"" + code + "\"}";
    }

    private JsonObject post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return JsonParser.parseString(s.next()).getAsJsonObject();
        }
    }
}
