package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

/**
 * Stand-in for the keyboard app's backend (stubs/server; see README, "Stand-ins"): a local HTTP
 * server on the JDK's HttpServer that answers every endpoint the app calls (net.ApiService, the
 * generation streams of net.KeyboardSseClient and the Ask AI stream of net.SseClient), computing
 * each answer from the request. It stands in for a language model with plain text rules: a polish
 * tidies the sent text in the scene's tone, a reply quotes and answers it, Ask AI works out
 * sums and otherwise restates the question. State (memes, personas, conversations, uploads) lives
 * in memory for the run.
 *
 * By hand: {@code java -cp <gson.jar> stubs/server/StandInServer.java [port]} (default 8080).
 * In tests: {@code StandInServer.start(0)}, then point the app's setting "smartkeyboard.api.url"
 * at {@link #url()}.
 */
public final class StandInServer {
    private static final Gson GSON = new Gson();
    private static final String[][] SCENES = { // id, type, zh name, en name, tone, emoji
        {"formal", "polish", "正式", "Formal", "formal", "👔"}, {"warm", "polish", "温柔", "Warm", "warm", "🌷"},
        {"humor", "polish", "幽默", "Humorous", "humor", "😄"}, {"concise", "polish", "简洁", "Concise", "concise", "✂️"},
        {"friend", "reply", "朋友", "Friend", "warm", "🤝"}, {"boss", "reply", "领导", "Boss", "formal", "💼"},
        {"crush", "reply", "心动对象", "Crush", "humor", "💘"}};
    private static final String[][] CORPUS = { // corpus_id, name, description, emoji
        {"morning", "早安问候", "开启一天的问候", "🌅"}, {"weekend", "周末邀约", "约对方周末见面", "🎡"},
        {"compliment", "真诚夸奖", "夸一夸对方", "👍"}};
    private static final String[] EMOTIONS = {"happy", "sad", "angry", "love", "surprised"};
    private static final String[] FILLERS = {"嗯", "啊", "呃", "那个", "就是说", "um ", "uh ", "like "};

    private final HttpServer http;
    private final AtomicInteger ids = new AtomicInteger();
    private final List<JsonObject> memes = new ArrayList<>();
    private final List<JsonObject> personas = new ArrayList<>();
    private final Map<String, List<JsonObject>> conversations = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final List<JsonObject> feedbacks = new ArrayList<>();

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    /** Starts a server on this machine; port 0 takes a free one. */
    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server at " + server.url() + " (Ctrl-C stops it)");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The root address, ending in "/", for the app's "smartkeyboard.api.url" setting. */
    public String url() {
        return "http://localhost:" + port() + "/";
    }

    /** The feedbacks sent to POST v1/feedback, in order (the backend keeps them for its staff). */
    public synchronized List<JsonObject> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    public void stop() {
        http.stop(0);
    }

    private record Call(HttpExchange ex, String method, String path, Map<String, String> query, JsonObject body) {
        String q(String key, String fallback) {
            return query.getOrDefault(key, fallback);
        }

        String s(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        boolean zh() {
            String lang = ex.getRequestHeaders().getFirst("lang");
            return lang == null || lang.startsWith("zh");
        }

        String host() {
            String host = ex.getRequestHeaders().getFirst("Host");
            return "http://" + (host != null ? host : "localhost") + "/";
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
            byte[] raw = ex.getRequestBody().readAllBytes();
            if (ex.getRequestMethod().equals("PUT") && path.startsWith("/upload/")) {
                synchronized (this) { files.put(path.substring(8), raw); }
                send(ex, 200, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonElement parsed = raw.length == 0 ? null : JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            Call c = new Call(ex, ex.getRequestMethod(), path, query(ex.getRequestURI().getRawQuery()),
                parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject());
            route(c);
        } catch (RuntimeException e) {
            fail(ex, 500, 50000, String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    private void route(Call c) throws IOException {
        switch (c.method + " " + c.path) {
            case "GET /v1/config", "GET /v1/config/force_login" -> ok(c, config(c));
            case "GET /v1/contact" -> ok(c, obj("result", obj("contact", "service@" + c.q("pkg", "app") + ".example")));
            case "GET /v1/models" -> ok(c, obj("items", models(c)));
            case "GET /v1/bullets" -> ok(c, bullets(c, "bullets"));
            case "GET /v1/suggestions" -> ok(c, obj("items", arr(bullets(c, c.q("schemas_version", "v1")))));
            case "GET /v1/profile" -> ok(c, obj("items", arr(profile(c.q("user_id", "")))));
            case "GET /v3/keyboard/scenes" -> ok(c, scenes(c));
            case "GET /v3/keyboard/sayhi/corpus" -> ok(c, corpus(c));
            case "GET /v3/keyboard/polish/relationship" -> ok(c, relationships(c));
            case "GET /v3/keyboard/custom_scene/flow" -> ok(c, flow(c));
            case "GET /v3/keyboard/love_fortune" -> ok(c, loveFortune(c));
            case "GET /v3/keyboard/custom_scene/avatars" -> avatars(c);
            case "GET /v3/keyboard/custom_scene/list" -> { synchronized (this) { ok(c, obj("items", GSON.toJsonTree(personas))); } }
            case "POST /v3/keyboard/custom_scene/create" -> createPersona(c);
            case "POST /v3/keyboard/analysis/presign" -> presign(c);
            case "POST /v3/keyboard/analysis/generate" -> analyze(c);
            case "GET /v1/meme/search" -> searchMemes(c);
            case "POST /v1/meme/upload" -> uploadMeme(c);
            case "GET /v1/meme/history" -> memeHistory(c);
            case "GET /v1/conversations/history" -> history(c);
            case "POST /v1/conversations/messages" -> askStream(c);
            case "POST /v3/keyboard/generate/polish", "POST /v3/keyboard/generate/reply",
                 "POST /v3/keyboard/generate/sayhi" -> generateStream(c);
            case "POST /v1/chat/completions", "POST /v1/chat/auto_heart" -> completions(c);
            case "POST /v1/personas/mini" -> ok(c, miniPersona(c));
            case "POST /v1/feedback" -> feedback(c);
            case "POST /v1/chat/pick", "POST /v1/chat/reply/pick", "POST /v1/events/scene",
                 "POST /v1/conversations/bad_case" -> ok(c, obj("id", "r" + ids.incrementAndGet(),
                "received", c.body.keySet().size()));
            default -> {
                if (c.method.equals("GET") && c.path.startsWith("/files/")) image(c);
                else fail(c.ex, 404, 40400, "no such endpoint: " + c.method + " " + c.path);
            }
        }
    }

    // ---- JSON endpoints -------------------------------------------------------------------

    private JsonObject config(Call c) {
        JsonObject settings = obj("user_popular_count", 3, "service_url", c.host() + "service",
            "translateLable", c.zh() ? "翻译" : "Translate");
        return obj("config", obj("free_trial", obj("suggest", obj("quota", 5, "subscription", "vip")),
            "settings", settings, "ad_review", new JsonObject(), "in_review", new JsonObject(), "retention", false,
            "version", obj("default", obj("updateVersion", "1.4.3", "updateType", 0),
                "updateContent", c.zh() ? "1. 新增 AI 回复与润色\n2. 修复已知问题" : "1. AI reply and polish\n2. Bug fixes"), "clarity_sample", 0,
            "force_login", obj("qq", obj("2110", false))));
    }

    private JsonArray models(Call c) {
        JsonArray items = new JsonArray();
        for (String m : new String[] {"stand-in-polish", "stand-in-reply"}) {
            items.add(obj("name", m, "model", m, "icon", c.host() + "files/" + m + ".png"));
        }
        return items;
    }

    /** Suggestion groups: one per scene, each with the scene's tone as its one suggestion. */
    private JsonObject bullets(Call c, String id) {
        JsonArray items = new JsonArray();
        for (String[] s : SCENES) {
            items.add(obj("id", s[0], "name", c.zh() ? s[2] : s[3], "accept", s[4], "emoji", "✨", "is_new", false));
        }
        return obj("id", id, "name", id, "items", items);
    }

    private JsonObject profile(String userId) {
        int h = Math.abs(userId.hashCode());
        return obj("id", userId, "nickname", "user-" + userId, "avatar", "", "gender", h % 2 == 0 ? "MALE" : "FEMALE",
            "age", String.valueOf(18 + h % 30), "relationship", "friend", "intimacy", String.valueOf(h % 100),
            "location", "");
    }

    private JsonObject scenes(Call c) {
        JsonArray items = new JsonArray();
        for (int i = 0; i < SCENES.length; i++) {
            String[] s = SCENES[i];
            items.add(obj("id", s[0], "scene_type", s[1], "category", s[1], "category_name", s[1], "name",
                c.zh() ? s[2] : s[3], "description", s[4], "icon", s[5], "background_image", c.host() + "files/scene-" + s[0] + ".png",
                "popularity_value", 1000 - i * 100, "gender", "ALL", "is_paid", i == 3, "is_default", i < 2 || i == 4 || i == 5,
                "default_rank", i));
        }
        return obj("version", "1", "language", c.zh() ? "zh" : "en", "items", items);
    }

    private JsonObject corpus(Call c) {
        JsonArray items = new JsonArray();
        for (int i = 0; i < CORPUS.length; i++) {
            items.add(obj("corpus_id", CORPUS[i][0], "name", CORPUS[i][1], "description", CORPUS[i][2],
                "icon", CORPUS[i][3], "rank", i)); // the say-hi panel shows the icon as text
        }
        return obj("version", "1", "language", c.zh() ? "zh" : "en", "items", items);
    }

    private JsonObject relationships(Call c) {
        JsonArray items = new JsonArray();
        for (String[] s : SCENES) if (s[1].equals("reply")) items.add(obj("code", s[0], "name", c.zh() ? s[2] : s[3]));
        return obj("version", "1", "default_code", "friend", "items", items);
    }

    /** Today's love fortune for a birthday: scores worked out from the birthday, sex and date. */
    private JsonObject loveFortune(Call c) {
        String birthday = c.q("birthday", "");
        int seed = Math.abs((birthday + "|" + c.q("sex", "") + "|" + java.time.LocalDate.now()).hashCode());
        String[][] dims = {{"charm", "魅力值"}, {"talk", "沟通力"}, {"luck", "桃花运"}};
        JsonArray dimensions = new JsonArray();
        int total = 0;
        for (int i = 0; i < dims.length; i++) {
            int score = 60 + (seed >> (i * 5)) % 41;
            total += score;
            dimensions.add(obj("key", dims[i][0], "label", dims[i][1], "score", score));
        }
        total /= dims.length;
        String tip = total >= 80 ? "今天适合主动开口，好感度上升。" : "今天宜倾听，多回应对方的话题。";
        JsonObject dashboard = obj("type", "dashboard", "total_score", total,
            "title", obj("type", "text", "content", "今日恋爱运势"), "dimensions", dimensions,
            "content", obj("type", "text", "content", tip), "copy", false);
        String line = "今天的你" + (total >= 80 ? "闪闪发光" : "温柔可靠") + "，和TA聊聊最近的趣事吧。";
        JsonObject advice = obj("type", "markdown", "total_score", total,
            "content", obj("type", "markdown", "content", "### 恋爱建议\n" + tip + "\n\n**生日** " + birthday),
            "copy", false);
        JsonObject opener = obj("type", "markdown",
            "content", obj("type", "markdown", "content", "### 今日开场白\n> " + line), "copy", true, "copy_content", line);
        return obj("report", arr(dashboard, advice, opener));
    }

    private JsonObject flow(Call c) {
        JsonArray pages = new JsonArray();
        String[][] spec = {{"relation", "single", "你们是什么关系？", "friend,crush,colleague"},
            {"style", "multi", "你希望TA怎么说话？", "gentle,funny,direct,polite"}};
        for (int p = 0; p < spec.length; p++) {
            JsonArray options = new JsonArray();
            for (String o : spec[p][3].split(",")) options.add(obj("option_id", o, "display_text", o));
            JsonArray questions = arr(obj("question_id", spec[p][0] + "_q", "title", spec[p][2],
                "result_item_title", spec[p][0], "options", options));
            pages.add(obj("page_id", spec[p][0], "page_no", String.valueOf(p + 1), "title", spec[p][2],
                "title_highlight", "", "result_title", spec[p][0], "result_icon_url", "", "selection_type", spec[p][1],
                "subtitle", "", "min_select", 1, "max_select", spec[p][1].equals("single") ? 1 : 3,
                "questions", questions));
        }
        return obj("version", "1", "language", c.zh() ? "zh" : "en", "pages", pages);
    }

    private void avatars(Call c) throws IOException {
        String gender = c.q("gender", "").toUpperCase(Locale.ROOT);
        if (!gender.equals("MALE") && !gender.equals("FEMALE")) {
            fail(c.ex, 200, 43001, "unknown gender: " + gender);
            return;
        }
        JsonArray items = new JsonArray();
        for (int i = 1; i <= 4; i++) {
            String id = gender.toLowerCase(Locale.ROOT) + "-" + i;
            items.add(obj("avatar_id", id, "avatar_url", c.host() + "files/avatar-" + id + ".png"));
        }
        ok(c, obj("version", "1", "gender", gender, "items", items));
    }

    private void createPersona(Call c) throws IOException {
        JsonArray answers = c.body.has("answers") ? c.body.getAsJsonArray("answers") : new JsonArray();
        if (c.s("name").isBlank() || c.s("avatar_id").isBlank() || answers.isEmpty()) {
            fail(c.ex, 200, 43001, "name, avatar_id and answers are required");
            return;
        }
        JsonObject persona;
        synchronized (this) {
            if (personas.size() >= 10) {
                fail(c.ex, 200, 43050, "at most 10 custom personas");
                return;
            }
            JsonArray profileAnswers = new JsonArray();
            StringBuilder summary = new StringBuilder();
            for (JsonElement e : answers) {
                JsonObject a = e.getAsJsonObject();
                JsonArray picked = a.getAsJsonArray("option_ids");
                profileAnswers.add(obj("page_id", a.get("page_id"), "question_id", a.get("question_id"),
                    "selection_type", picked.size() > 1 ? "multi" : "single", "result_title", a.get("page_id"),
                    "result_item_title", a.get("question_id"), "option_ids", picked, "display_texts", picked));
                summary.append(a.get("page_id").getAsString()).append(": ").append(join(picked)).append("; ");
            }
            String now = OffsetDateTime.now().toString();
            JsonObject profileData = obj("schema_version", 1, "flow_version", c.s("flow_version"), "language", "zh",
                "gender", c.s("gender"), "avatar_id", c.s("avatar_id"),
                "avatar_url", c.host() + "files/avatar-" + c.s("avatar_id") + ".png", "target_info_provided", true,
                "answers", profileAnswers, "summary", obj("text", summary.toString().trim()));
            persona = obj("id", "custom-" + ids.incrementAndGet(), "name", c.s("name").trim(),
                "profile_data", profileData, "created_at", now, "updated_at", now);
            personas.add(persona);
        }
        ok(c, persona);
    }

    private void presign(Call c) throws IOException {
        String key = "analysis-" + ids.incrementAndGet() + (c.s("content_type").endsWith("png") ? ".png" : ".jpg");
        ok(c, obj("upload_url", c.host() + "upload/" + key, "object_key", key,
            "headers", obj("Content-Type", c.s("content_type")), "expires_in", 600));
    }

    /** "Reads" an uploaded screenshot: its size and brightness decide what the analysis says. */
    private void analyze(Call c) throws IOException {
        String uri = c.s("storage_uri");
        byte[] bytes;
        synchronized (this) { bytes = files.get(uri.substring(uri.lastIndexOf('/') + 1)); }
        if (bytes == null) {
            fail(c.ex, 200, 40401, "no upload at " + uri);
            return;
        }
        BufferedImage img = ImageIO.read(new ByteArrayInputStream(bytes));
        String seen = img == null ? bytes.length + " 字节的图片（无法解码）"
            : img.getWidth() + "×" + img.getHeight() + "，整体" + (brightness(img) > 128 ? "偏亮" : "偏暗");
        JsonArray replies = arr(obj("text", "我看到了，你说得对！", "explanation", "先肯定对方"),
            obj("text", "这个我们下次当面聊？", "explanation", "把话题延续到见面"));
        ok(c, obj("status", "done", "chat_analysis", "截图：" + seen + "。", "next_suggestion",
            img != null && img.getHeight() > img.getWidth() ? "聊天记录较长，先回应最后一句" : "先回应对方的情绪", "suggested_replies", replies));
    }

    private void searchMemes(Call c) throws IOException {
        String emotion = c.q("emotion", ""), text = c.q("query", "");
        List<JsonObject> all = new ArrayList<>();
        synchronized (this) { all.addAll(memes); }
        for (String e : EMOTIONS) {
            for (int i = 1; i <= 6; i++) {
                String id = e + "-" + i;
                all.add(obj("id", id, "url", c.host() + "files/meme-" + id + ".png", "thumbnail",
                    c.host() + "files/meme-" + id + ".png", "format", "png", "emotions", arr(e), "tags", arr(e, "meme")));
            }
        }
        List<JsonObject> hits = new ArrayList<>();
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject m : all) {
            String tags = m.get("emotions") + " " + m.get("tags");
            if ((emotion.isEmpty() || tags.contains(emotion)) && (text.isEmpty() || tags.contains(text))) {
                hits.add(m);
                for (JsonElement e : m.getAsJsonArray("emotions")) counts.merge(e.getAsString(), 1, Integer::sum);
            }
        }
        JsonArray aggs = new JsonArray();
        counts.forEach((k, v) -> aggs.add(obj("key", k, "count", v)));
        ok(c, obj("total", hits.size(), "took", 1, "items", page(hits, c), "aggs", obj("emotions", aggs)));
    }

    private void uploadMeme(Call c) throws IOException {
        String data = c.s("base64_image");
        byte[] bytes;
        try {
            bytes = Base64.getDecoder().decode(data.substring(data.indexOf(',') + 1));
        } catch (IllegalArgumentException e) {
            fail(c.ex, 200, 43001, "base64_image is not base64");
            return;
        }
        String id = "upload-" + ids.incrementAndGet(), format = data.startsWith("data:image/png") ? "png" : "jpeg";
        JsonObject meme = obj("id", id, "url", c.host() + "files/" + id, "thumbnail", c.host() + "files/" + id,
            "format", format, "emotions", arr(), "tags", arr("mine"));
        synchronized (this) {
            files.put(id, bytes);
            memes.add(0, meme);
        }
        ok(c, obj("id", id, "url", c.host() + "files/" + id));
    }

    /** Keeps a feedback that has a user and a text; the app's form sends both. */
    private void feedback(Call c) throws IOException {
        JsonElement content = c.body.get("content");
        if (c.s("user_id").isEmpty() || content == null || !content.isJsonObject()
                || !content.getAsJsonObject().has("content")) {
            fail(c.ex, 200, 40001, "user_id and content.content are required");
            return;
        }
        synchronized (this) { feedbacks.add(c.body); }
        ok(c, obj("id", "r" + ids.incrementAndGet()));
    }

    private void memeHistory(Call c) throws IOException {
        List<JsonObject> mine;
        synchronized (this) { mine = new ArrayList<>(memes); }
        ok(c, obj("total", mine.size(), "items", page(mine, c)));
    }

    /** A conversation's messages, newest first, 20 a page; after_id continues below that message. */
    private void history(Call c) throws IOException {
        List<JsonObject> messages;
        synchronized (this) { messages = conversations.get(c.q("session_id", "")); }
        if (messages == null) {
            fail(c.ex, 200, 40401, "no conversation " + c.q("session_id", ""));
            return;
        }
        JsonArray out = new JsonArray();
        String after = c.q("after_id", null);
        boolean take = after == null;
        synchronized (this) {
            for (int i = messages.size() - 1; i >= 0 && out.size() < 20; i--) {
                if (take) out.add(messages.get(i));
                else take = messages.get(i).get("id").getAsString().equals(after);
            }
        }
        ok(c, out);
    }

    private void completions(Call c) throws IOException {
        JsonArray messages = c.body.has("messages") ? c.body.getAsJsonArray("messages") : new JsonArray();
        String text = messages.isEmpty() ? "" : messages.get(messages.size() - 1).getAsJsonObject().get("content").getAsString();
        if (text.isBlank()) {
            fail(c.ex, 200, 40001, "messages are empty");
            return;
        }
        JsonObject result = suggestions(text, "reply".equals(c.s("action")));
        result.addProperty("persona_key", c.s("persona_key"));
        ok(c, result);
    }

    /** Three rewrites (or replies) of the text, one in each of the first scenes' tones. */
    private JsonObject suggestions(String text, boolean reply) {
        JsonArray items = new JsonArray(), styles = new JsonArray();
        for (int i = 0; i < 3; i++) {
            String tone = SCENES[i][4];
            items.add(obj("message", obj("id", "m" + i, "content", reply ? reply(text, tone) : polish(text, tone, i),
                "role", "assistant", "type", "text")));
            styles.add(obj("label", SCENES[i][2], "description", tone));
        }
        return obj("items", items, "request_id", "req-" + ids.incrementAndGet(), "type", reply ? "reply" : "polish",
            "style_options", styles);
    }

    private JsonObject miniPersona(Call c) {
        StringBuilder said = new StringBuilder();
        if (c.body.has("contents")) for (JsonElement e : c.body.getAsJsonArray("contents")) said.append(e.getAsJsonObject().get("content").getAsString());
        String text = said.toString();
        String personality = text.contains("!") || text.contains("！") ? "热情" : text.contains("?") || text.contains("？") ? "好奇" : "温和";
        return obj("nickname", c.s("nickname"), "persona_key", "p-" + Math.abs((c.s("nickname") + text).hashCode()),
            "app", "", "gender", "", "age", "", "intimacy", String.valueOf(Math.min(100, text.length())), "location", "",
            "interests", arr(), "tags", arr(personality), "personality", personality, "zodiac", "", "occupation", "");
    }

    // ---- streams --------------------------------------------------------------------------

    /** The keyboard's generation streams: events {event: start|delta|done, ...} as KeyboardSseEvent. */
    private void generateStream(Call c) throws IOException {
        String kind = c.path.substring(c.path.lastIndexOf('/') + 1), requestId = "gen-" + ids.incrementAndGet();
        String text, sceneId = c.s("scene_id"), corpusId = c.s("corpus_id");
        if (kind.equals("sayhi")) {
            String[] item = null;
            for (String[] s : CORPUS) if (s[0].equals(corpusId)) item = s;
            if (item == null) {
                fail(c.ex, 404, 40401, "no corpus " + corpusId);
                return;
            }
            text = sayHi(item);
        } else {
            String sent = c.s("text");
            if (sent.isBlank()) {
                fail(c.ex, 400, 40001, "text is empty");
                return;
            }
            String tone = "warm";
            for (String[] s : SCENES) if (s[0].equals(sceneId)) tone = s[4];
            String candidate = c.ex.getRequestHeaders().getFirst("candidate_id");
            if (candidate == null) candidate = c.q("candidate_id", "0");
            text = kind.equals("reply") ? reply(sent, tone) : polish(sent, tone, Integer.parseInt(candidate));
        }
        List<JsonObject> events = new ArrayList<>();
        events.add(obj("event", "start", "request_id", requestId, "scene_id", sceneId, "corpus_id", corpusId));
        for (String chunk : chunks(text)) events.add(obj("event", "delta", "content", chunk, "request_id", requestId));
        events.add(obj("event", "done", "finish_reason", "stop", "request_id", requestId));
        stream(c.ex, events);
    }

    /** The Ask AI stream: events {id, status: start|delta|completed, content} as SourceEvent. */
    private void askStream(Call c) throws IOException {
        String query = c.s("query");
        if (query.isEmpty() && c.body.has("user_msg")) {
            StringBuilder q = new StringBuilder();
            for (JsonElement e : c.body.getAsJsonObject("user_msg").getAsJsonArray("content")) q.append(e.getAsJsonObject().get("text").getAsString());
            query = q.toString();
        }
        if (query.isBlank()) {
            fail(c.ex, 400, 40001, "query is empty");
            return;
        }
        String q = query.trim();
        // The keyboard (user_msg) reads a message to send, not a question, as a JSON of rewrites; the screen (query) reads only streams.
        if (c.body.has("user_msg") && !(q.endsWith("?") || q.endsWith("？") || q.contains("吗"))) {
            ok(c, suggestions(q, false));
            return;
        }
        String answer = ask(query), session = "s" + ids.incrementAndGet();
        synchronized (this) {
            List<JsonObject> messages = new ArrayList<>();
            // The history holds the conversation's input; its last answer is the stream's output, which
            // the app keeps (lastSessionMessage) and shows after the history.
            messages.add(obj("id", session + "-q", "content", arr(obj("text", query, "type", "input_text"))));
            conversations.put(session, messages);
        }
        List<JsonObject> events = new ArrayList<>();
        events.add(obj("id", session, "status", "start"));
        for (String chunk : chunks(answer)) events.add(obj("id", session, "status", "delta", "content", chunk));
        events.add(obj("id", session, "status", "completed"));
        stream(c.ex, events);
    }

    private void stream(HttpExchange ex, List<JsonObject> events) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "text/event-stream; charset=utf-8");
        ex.sendResponseHeaders(200, 0);
        OutputStream out = ex.getResponseBody();
        for (JsonObject e : events) {
            String name = e.has("event") ? e.get("event").getAsString() : e.get("status").getAsString();
            out.write(("event: " + name + "\ndata: " + e + "\n\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
            try {
                Thread.sleep(15);
            } catch (InterruptedException ie) {
                Thread.currentThread().interrupt();
            }
        }
    }

    // ---- the "language model" -------------------------------------------------------------

    /** Tidies the text (fillers, spaces, end mark) and sets it in the tone; candidates vary it. */
    static String polish(String text, String tone, int candidate) {
        String t = text;
        for (String f : FILLERS) t = t.replace(f, "");
        t = t.replaceAll("\\s+", " ").replaceAll("(?<=\\p{IsHan}) (?=\\p{IsHan})", "").trim();
        if (t.isEmpty()) t = text.trim();
        boolean cjk = t.codePoints().anyMatch(cp -> Character.UnicodeScript.of(cp) == Character.UnicodeScript.HAN);
        t = Character.toUpperCase(t.charAt(0)) + t.substring(1).replaceAll("[。.!！?？~～]+$", "");
        String end = cjk ? "。" : ".";
        String out = switch (tone) {
            case "formal" -> (cjk ? "您好，" : "Hello, ") + t + end;
            case "humor" -> t + (cjk ? "，哈哈" : ", haha") + (cjk ? "！" : "!") + " 😄";
            case "concise" -> t.length() > 40 ? t.substring(0, 40) + "…" : t + end;
            default -> t + (cjk ? "呀～" : " :)");
        };
        return switch (candidate % 3) {
            case 1 -> out.replace(end, cjk ? "！" : "!");
            case 2 -> (cjk ? "其实，" : "Honestly, ") + out;
            default -> out;
        };
    }

    /** Quotes the message and answers it by its kind: a question, an exclamation or a statement. */
    static String reply(String text, String tone) {
        String t = text.trim();
        String topic = longestPart(t);
        String answer;
        if (t.endsWith("?") || t.endsWith("？") || t.contains("吗")) answer = "关于「" + topic + "」，我觉得可以，你怎么看？";
        else if (t.endsWith("!") || t.endsWith("！")) answer = "「" + topic + "」！我也这么觉得！";
        else answer = "收到，「" + topic + "」我记下了。";
        return switch (tone) {
            case "formal" -> "好的。" + answer;
            case "humor" -> answer + " 😄";
            default -> answer;
        };
    }

    static String sayHi(String[] corpus) {
        int hour = LocalTime.now().getHour();
        String greeting = hour < 11 ? "早上好" : hour < 18 ? "下午好" : "晚上好";
        return greeting + "！" + corpus[2] + "：" + switch (corpus[0]) {
            case "weekend" -> "这周末有空一起出去走走吗？";
            case "compliment" -> "你今天的状态真好！";
            default -> "今天也要开心哦。";
        };
    }

    /** Works out "a op b" sums; otherwise restates the question with its longest part as topic. */
    static String ask(String query) {
        Matcher m = Pattern.compile("(-?\\d+(?:\\.\\d+)?)\\s*([+\\-*/×÷])\\s*(-?\\d+(?:\\.\\d+)?)").matcher(query);
        if (m.find()) {
            double a = Double.parseDouble(m.group(1)), b = Double.parseDouble(m.group(3));
            double r = switch (m.group(2)) {
                case "+" -> a + b;
                case "-" -> a - b;
                case "*", "×" -> a * b;
                default -> a / b;
            };
            String v = r == Math.rint(r) && !Double.isInfinite(r) ? String.valueOf((long) r) : String.valueOf(r);
            return m.group(1) + " " + m.group(2) + " " + m.group(3) + " = " + v;
        }
        return "你问的是「" + query.trim() + "」。要点是「" + longestPart(query) + "」，共 "
            + query.trim().codePointCount(0, query.trim().length()) + " 个字。";
    }

    /** The longest clause of the text, cut to 12 characters. */
    private static String longestPart(String text) {
        String best = "";
        for (String p : text.split("[\\s,，。.!！?？、]+")) if (p.length() > best.length()) best = p;
        if (best.isEmpty()) best = text.trim();
        return best.length() > 12 ? best.substring(0, 12) + "…" : best;
    }

    private static List<String> chunks(String text) {
        List<String> out = new ArrayList<>();
        int[] cps = text.codePoints().toArray();
        for (int i = 0; i < cps.length; i += 4) out.add(new String(cps, i, Math.min(4, cps.length - i)));
        return out;
    }

    // ---- helpers --------------------------------------------------------------------------

    /** A solid square whose colour comes from the file's name (uploads are served as sent). */
    private void image(Call c) throws IOException {
        String name = c.path.substring("/files/".length());
        byte[] bytes;
        synchronized (this) { bytes = files.get(name); }
        if (bytes == null) {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
            for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            bytes = out.toByteArray();
        }
        send(c.ex, 200, "image/png", bytes);
    }

    private static int brightness(BufferedImage img) {
        long sum = 0;
        int n = 0;
        for (int x = 0; x < img.getWidth(); x += 8) {
            for (int y = 0; y < img.getHeight(); y += 8) {
                int rgb = img.getRGB(x, y);
                sum += ((rgb >> 16) & 0xff) + ((rgb >> 8) & 0xff) + (rgb & 0xff);
                n += 3;
            }
        }
        return n == 0 ? 0 : (int) (sum / n);
    }

    private static JsonArray page(List<JsonObject> all, Call c) {
        int pn = Math.max(1, Integer.parseInt(c.q("pn", "1"))), ps = Math.max(1, Integer.parseInt(c.q("ps", "20")));
        JsonArray out = new JsonArray();
        for (int i = (pn - 1) * ps; i < Math.min(all.size(), pn * ps); i++) out.add(all.get(i));
        return out;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) out.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    private static String join(JsonArray a) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsString());
        return String.join(", ", out);
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    private static JsonArray arr(Object... items) {
        JsonArray a = new JsonArray();
        for (Object i : items) a.add(GSON.toJsonTree(i));
        return a;
    }

    private static void ok(Call c, Object data) throws IOException {
        send(c.ex, 200, "application/json", obj("code", 0, "message", "ok", "data", data).toString().getBytes(StandardCharsets.UTF_8));
    }

    /** A server error: the envelope with a non-zero code, under the given HTTP status. */
    private static void fail(HttpExchange ex, int status, int code, String message) throws IOException {
        send(ex, status, "application/json", obj("code", code, "message", message).toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type + (type.startsWith("image") ? "" : "; charset=utf-8"));
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
    }
}
