/*
 * Part of the backend stand-in (see StubServer): one parsed request. Parameters come from the URL
 * query, a form body or the text parts of a multipart body; file parts are kept as uploads; a JSON
 * body is kept as an object. "me" is the user of the login token.
 */
package com.beldetec.goldbird.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Req {
    static final class Upload {
        final String field;
        final String fileName;
        final byte[] bytes;

        Upload(String field, String fileName, byte[] bytes) {
            this.field = field;
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    private static final Pattern NAME = Pattern.compile("(?i)[; ]name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("(?i)filename=\"([^\"]*)\"");

    final Map<String, String> params = new HashMap<>();
    final List<Upload> uploads = new ArrayList<>();
    JsonObject json = new JsonObject();
    String headerToken;
    State.User me;

    static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.headerToken = ex.getRequestHeaders().getFirst("token");
        decodeForm(ex.getRequestURI().getRawQuery(), r.params);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        String lower = type.toLowerCase(Locale.ROOT);
        if (body.length > 0) {
            if (lower.startsWith("application/x-www-form-urlencoded")) {
                decodeForm(new String(body, StandardCharsets.UTF_8), r.params);
            } else if (lower.startsWith("multipart/")) {
                r.parseMultipart(type, body);
            } else if (lower.contains("json")) {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (e.isJsonObject()) {
                    r.json = e.getAsJsonObject();
                }
            }
        }
        return r;
    }

    private static void decodeForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** Text parts become parameters, parts with a file name uploads; a part without a name is skipped. */
    private void parseMultipart(String type, byte[] body) {
        Matcher m = Pattern.compile("(?i)boundary=\"?([^\";]+)\"?").matcher(type);
        if (!m.find()) {
            return;
        }
        byte[] delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) {
                break;
            }
            start += 2;
            int end = indexOf(body, next, start);
            if (end < 0) {
                break;
            }
            String headers;
            int content;
            if (body[start] == '\r' && body[start + 1] == '\n') {
                headers = "";
                content = start + 2;
            } else {
                int headerEnd = indexOf(body, blank, start);
                if (headerEnd < 0 || headerEnd > end) {
                    headerEnd = end;
                }
                headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                content = Math.min(headerEnd + 4, end);
            }
            addPart(headers, Arrays.copyOfRange(body, content, end));
            pos = end + 2;
        }
    }

    private void addPart(String headers, byte[] content) {
        String disposition = null;
        for (String line : headers.split("\r\n")) {
            if (line.toLowerCase(Locale.ROOT).startsWith("content-disposition:")) {
                disposition = line;
            }
        }
        if (disposition == null) {
            return;
        }
        Matcher name = NAME.matcher(disposition);
        if (!name.find()) {
            return;
        }
        Matcher file = FILE_NAME.matcher(disposition);
        if (file.find()) {
            if (content.length > 0) {
                uploads.add(new Upload(name.group(1), file.group(1), content));
            }
        } else {
            params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    String token() {
        String t = headerToken;
        if (t == null || t.isEmpty()) {
            t = params.get("token");
        }
        return t;
    }

    /** The parameter as sent, or null. */
    String str(String key) {
        return params.get(key);
    }

    /** The parameter trimmed, "" when absent. */
    String text(String key) {
        String v = params.get(key);
        return v == null ? "" : v.trim();
    }

    String need(String key, String message) throws ApiError {
        String v = text(key);
        if (v.isEmpty()) {
            throw new ApiError(message);
        }
        return v;
    }

    boolean has(String key) {
        String v = params.get(key);
        return v != null && !v.trim().isEmpty();
    }

    int num(String key, int fallback) throws ApiError {
        return (int) dbl(key, fallback);
    }

    long lng(String key, long fallback) throws ApiError {
        if (!has(key)) {
            return fallback;
        }
        try {
            String v = text(key);
            return v.contains(".") || v.contains("E") ? (long) Double.parseDouble(v) : Long.parseLong(v);
        } catch (NumberFormatException e) {
            throw new ApiError("参数 " + key + " 不是数字");
        }
    }

    double dbl(String key, double fallback) throws ApiError {
        if (!has(key)) {
            return fallback;
        }
        try {
            return Double.parseDouble(text(key));
        } catch (NumberFormatException e) {
            throw new ApiError("参数 " + key + " 不是数字");
        }
    }

    /** An id parameter; absent or 0 gives 0 (callers read 0 as "not given"). */
    int id(String key) throws ApiError {
        return num(key, 0);
    }

    Upload upload(String field) {
        List<Upload> list = uploads(field);
        return list.isEmpty() ? null : list.get(0);
    }

    List<Upload> uploads(String field) {
        return State.where(uploads, u -> u.field.equals(field));
    }

    /** pageNum is 1-based (absent = 1); pageSize absent or not positive means everything. */
    <T> List<T> page(List<T> all) throws ApiError {
        int size = num("pageSize", 0);
        if (size <= 0) {
            return all;
        }
        long from = (long) (Math.max(num("pageNum", 1), 1) - 1) * size;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + size)));
    }

    /** A string member of the JSON body, or null. */
    String jsonStr(String key) {
        JsonElement e = json.get(key);
        return e == null || e.isJsonNull() ? null : (e.isJsonPrimitive() ? e.getAsString() : e.toString());
    }

    long jsonLong(String key, long fallback) throws ApiError {
        String v = jsonStr(key);
        if (v == null || v.trim().isEmpty()) {
            return fallback;
        }
        try {
            return (long) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiError("参数 " + key + " 不是数字");
        }
    }
}
