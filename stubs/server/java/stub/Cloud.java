/*
 * Stand-in, part of stub.StandInServer: WeChat's OAuth endpoints and Baidu's AI token, OCR (handed to Debian's
 * tesseract), text translation (a plain made-up translation) and translation TTS (espeak-ng, then ffmpeg to mp3),
 * each answering in the real service's reply shape. Not the real services.
 */
package stub;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;
import stub.StandInServer.Reply;
import stub.StandInServer.Req;

final class Cloud {
    private final Map<String, String> wxTokens = new ConcurrentHashMap<>(); // access_token -> openid
    private final Set<String> baiduTokens = ConcurrentHashMap.newKeySet();

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    // ---- WeChat OAuth ----

    /** The same code always gives the same WeChat user. */
    static String wxOpenId(String code) {
        return "oStandIn" + StandInServer.md5Hex("openid:" + code).substring(0, 20);
    }

    static String wxNickname(String openId) {
        return "微信用户" + openId.substring(Math.max(0, openId.length() - 4));
    }

    Reply wxAccessToken(Req r) {
        String code = r.get("code");
        if (code == null) {
            return Reply.json(map("errcode", 41008, "errmsg", "missing code"));
        }
        String openId = wxOpenId(code);
        String token = "AT" + StandInServer.randomHex(16);
        wxTokens.put(token, openId);
        return Reply.json(map("access_token", token, "expires_in", 7200, "refresh_token", "RT" + StandInServer.randomHex(16),
                "openid", openId, "scope", "snsapi_userinfo", "unionid", "u" + openId));
    }

    Reply wxUserInfo(Req r) {
        String openId = r.get("access_token") == null ? null : wxTokens.get(r.get("access_token"));
        if (openId == null || (r.get("openid") != null && !openId.equals(r.get("openid")))) {
            return Reply.json(map("errcode", 40001, "errmsg", "invalid credential, access_token is invalid or not latest"));
        }
        return Reply.json(map("openid", openId, "nickname", wxNickname(openId), "sex", 0, "province", "", "city", "",
                "country", "", "headimgurl", "", "privilege", List.of(), "unionid", "u" + openId));
    }

    // ---- Baidu AI: token and OCR ----

    Reply baiduToken(Req r) {
        if (r.get("client_id") == null || r.get("client_secret") == null) {
            return Reply.json(map("error", "invalid_client", "error_description", "unknown client id"));
        }
        String token = "24." + StandInServer.randomHex(16) + ".2592000." + System.currentTimeMillis() / 1000 + ".stand-in";
        baiduTokens.add(token);
        return Reply.json(map("access_token", token, "expires_in", 2592000));
    }

    private static Reply baiduError(int code, String message) {
        return Reply.json(map("log_id", logId(), "error_code", code, "error_msg", message));
    }

    private static long logId() {
        return ThreadLocalRandom.current().nextLong(1L << 40, 1L << 60);
    }

    Reply ocr(Req r) throws IOException, InterruptedException {
        if (r.get("access_token") == null || !baiduTokens.contains(r.get("access_token"))) {
            return baiduError(110, "Access token invalid or no longer valid");
        }
        String b64 = r.get("image");
        if (b64 == null) {
            return baiduError(216101, "not enough param");
        }
        // '+' sent without URL-encoding arrives as ' '; the MIME decoder skips line breaks.
        byte[] image;
        try {
            image = Base64.getMimeDecoder().decode(b64.replace(' ', '+'));
        } catch (IllegalArgumentException e) {
            return baiduError(216201, "image format error");
        }
        if (image.length == 0) {
            return baiduError(216200, "empty image");
        }
        File in = StandInServer.tempFile(".img");
        File out = StandInServer.tempFile(".txt");
        try {
            Files.write(in.toPath(), image);
            int exit = StandInServer.run(List.of("tesseract", in.getPath(), "stdout", "-l", "chi_sim+eng"), null, out);
            if (exit != 0) {
                return baiduError(216201, "image format error");
            }
            List<Map<String, Object>> words = new ArrayList<>();
            for (String line : Files.readAllLines(out.toPath(), StandardCharsets.UTF_8)) {
                // tesseract puts spaces between Chinese characters; Baidu does not.
                line = line.replaceAll("(?<=\\p{IsHan})\\s+(?=\\p{IsHan})", "").strip();
                if (!line.isEmpty()) {
                    words.add(map("words", line));
                }
            }
            return Reply.json(map("log_id", logId(), "words_result_num", words.size(), "words_result", words));
        } finally {
            in.delete();
            out.delete();
        }
    }

    // ---- Baidu translation ----

    private static String detect(String text) {
        return text.codePoints().anyMatch(c -> Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) ? "zh" : "en";
    }

    /** Not a translation: each line of q comes back as "[to] line" (unchanged when from equals to). */
    Reply translate(Req r) {
        String q = r.get("q");
        String to = r.get("to");
        if (q == null || to == null || r.get("from") == null) {
            return Reply.json(map("error_code", "54000", "error_msg", "PARAM_FROM_TO_OR_Q_EMPTY"));
        }
        String from = "auto".equals(r.get("from")) ? detect(q) : r.get("from");
        List<Map<String, Object>> result = new ArrayList<>();
        for (String line : q.split("\n")) {
            result.add(map("src", line, "dst", from.equals(to) ? line : "[" + to + "] " + line));
        }
        return Reply.json(map("from", from, "to", to, "trans_result", result));
    }

    // ---- Baidu translation TTS ----

    private static String voice(String lang) {
        return switch (String.valueOf(lang)) {
            case "zh" -> "cmn";
            case "yue" -> "yue";
            case "jp" -> "ja";
            case "kor" -> "ko";
            case "ara" -> "ar";
            case "th" -> "th";
            case "fra" -> "fr";
            case "pt" -> "pt";
            case "ru" -> "ru";
            case "de" -> "de";
            case "spa" -> "es";
            default -> "en";
        };
    }

    Reply tts(Req r) throws IOException, InterruptedException {
        String q = r.get("q");
        if (q == null || q.isBlank()) {
            return Reply.json(map("error_code", "54000", "error_msg", "PARAM_FROM_TO_OR_Q_EMPTY"));
        }
        String lang = r.get("to") != null ? r.get("to") : r.get("lan");
        File wav = StandInServer.tempFile(".wav");
        File mp3 = StandInServer.tempFile(".mp3");
        try {
            int exit = StandInServer.run(List.of("espeak-ng", "-v", voice(lang), "-w", wav.getPath(), "--stdin"),
                    q.getBytes(StandardCharsets.UTF_8), null);
            if (exit == 0) {
                exit = StandInServer.run(List.of("ffmpeg", "-y", "-loglevel", "error", "-i", wav.getPath(), mp3.getPath()),
                        null, null);
            }
            if (exit != 0 || mp3.length() == 0) {
                StandInServer.log("tts failed (exit " + exit + ")");
                return new Reply(500, "application/json; charset=utf-8",
                        "{\"error_code\":\"52002\",\"error_msg\":\"SYSTEM_ERROR\"}".getBytes(StandardCharsets.UTF_8));
            }
            return new Reply(200, "audio/mpeg", Files.readAllBytes(mp3.toPath()));
        } finally {
            wav.delete();
            mp3.delete();
        }
    }
}
