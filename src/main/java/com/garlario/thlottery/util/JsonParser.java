/*
 * Turns one recogniser result into plain text by taking the first candidate of every word segment.
 */
package com.garlario.thlottery.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the dictation results of the speech recogniser.
 */
public class JsonParser {

    /**
     * The text of one result {"sn":1,"ws":[{"cw":[{"w":"你好"}]},...]}: the first candidate word of
     * each segment, joined. Text that is not such JSON gives "".
     */
    public static String parseIatResult(String json) {
        StringBuilder text = new StringBuilder();
        try {
            JSONArray words = new JSONObject(json).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray candidates = words.getJSONObject(i).getJSONArray("cw");
                // Only the first candidate is kept; when a later segment is malformed, the
                // exception stops the loop, but the words already appended are still returned.
                text.append(candidates.getJSONObject(0).getString("w"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return text.toString();
    }
}
