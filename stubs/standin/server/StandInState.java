/*
 * Stand-in for the app's backend server (a replacement that does the real work in memory): its
 * state and what each call does to it. The catalogue, users, SMS codes, comments, tasks, feedback,
 * config, the video feed and the orders live here, seeded from seed.json beside this class.
 * StandInServer carries the calls over HTTP.
 */
package standin.server;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Every method answers a {@link Reply} (the app's Bean: code, msg, data) or throws {@link Refused}
 * with the code and message of a refused request. Callers hold the lock on this object.
 */
final class StandInState {

    /** The answer to one call: the app reads it as com.melvitix.tools.bean.Bean. */
    static final class Reply {
        final int code;
        final String msg;
        final Object data;

        Reply(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    /** A refused request: answered with this code and message and no data. */
    static final class Refused extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A seed field the server works with but does not send: no bean of the app reads it. */
    @Retention(RetentionPolicy.RUNTIME)
    @interface Unsent {
    }

    /** Reads the seed whole; writes what the app is sent, without the {@link Unsent} fields. */
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping()
            .addSerializationExclusionStrategy(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes field) {
                    return field.getAnnotation(Unsent.class) != null;
                }

                @Override
                public boolean shouldSkipClass(Class<?> type) {
                    return false;
                }
            }).create();

    // ---- the seed's shapes; field names are the JSON keys the app reads ----

    /** The server's own settings (not sent to the app). */
    static final class Settings {
        String cover_url;
        String page_url;
        int pages_per_chapter;
        int likes_count;
        int code_ttl_seconds;
        String h5_pay_url;
        String h5_pay_referer;
        String alipay_url;
        String wechat_partner_id;
        String read_task;
        String feedback_reply;
    }

    static final class Category {
        int id;
        String name;
    }

    static final class Comic {
        String id;
        String title;
        @Unsent
        String author;
        String cover;
        @Unsent
        int category_id;
        /** 2 juvenile, 3 adult. */
        @Unsent
        int age;
        /** Completed. */
        boolean end;
        @Unsent
        int hot;
        /** Last update, yyyy-MM-dd. */
        @Unsent
        String updated;
        @Unsent
        int chapter_count;
    }

    static final class Comment {
        String id;
        String comic_id;
        String user_id;
        String nickname;
        String content;
        /** The comment this one answers; null for a top-level comment. */
        String reply_id;
        int likes;
        String time;
        transient Set<String> likedBy;
    }

    static final class Task {
        String id;
        String title;
        int reward;
    }

    static final class PayItem {
        String id;
        /** 1 gold, anything else VIP. */
        int type;
        String title;
        String price;
        @Unsent
        int days;
        @Unsent
        int gold;
    }

    static final class Counter {
        int type;
        String name;
    }

    static final class User {
        String id;
        @Unsent
        String mobile;
        @Unsent
        String nickname;
        @Unsent
        String avatar;
        @Unsent
        String gender;
        @Unsent
        String sign;
        /** VIP when above 1 and not 9 (the app's rule). */
        int isvip;
        @Unsent
        int gold;
        String access_token;
        /** The seed's plain password, hashed into passwordHash at load. */
        @Unsent
        String password;
        @Unsent
        List<String> collections;
        transient String passwordHash;
    }

    static final class Order {
        String id;
        String user_id;
        String item_id;
        String comic_id;
        int type;
        int pay_type;
        /** 0 unpaid, 1 paid. */
        int status;
    }

    private static final class Code {
        final String code;
        final long expires;

        Code(String code, long expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    private static final class Seed {
        Settings server;
        JsonObject config;
        List<Category> categories;
        List<Comic> comics;
        List<Comment> comments;
        List<Task> tasks;
        List<PayItem> pay_items;
        List<Counter> checkout_counters;
        List<String> videos;
        List<User> users;
    }

    private static final Pattern MOBILE = Pattern.compile("^1[0-9]{10}$");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private final SecureRandom random = new SecureRandom();
    private final Settings settings;
    private final JsonObject config;
    private final List<Category> categories;
    private final List<Comic> comics;
    private final List<Comment> comments;
    private final List<Task> tasks;
    private final List<PayItem> payItems;
    private final List<Counter> counters;
    private final List<String> videos;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    /** Per user id: "date|task id" of the tasks done. */
    private final Map<String, Set<String>> tasksDone = new HashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private String currentUserId;
    private String currentOrderId;
    private int nextUser;
    private int nextComment;
    private int nextOrder = 1;

    StandInState() {
        Seed seed;
        try (InputStream in = StandInState.class.getResourceAsStream("seed.json")) {
            if (in == null) {
                throw new IllegalStateException("standin/server/seed.json is not on the classpath");
            }
            seed = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException("cannot read seed.json", e);
        }
        settings = seed.server;
        config = seed.config;
        categories = seed.categories;
        comics = seed.comics;
        comments = seed.comments;
        tasks = seed.tasks;
        payItems = seed.pay_items;
        counters = seed.checkout_counters;
        videos = seed.videos;
        for (Comic comic : comics) {
            if (comic.cover == null) {
                comic.cover = String.format(settings.cover_url, comic.id);
            }
        }
        for (Comment comment : comments) {
            comment.likedBy = new HashSet<>();
            nextComment = Math.max(nextComment, Integer.parseInt(comment.id));
        }
        for (User user : seed.users) {
            if (user.password != null) {
                user.passwordHash = hash(user.password);
                user.password = null;
            }
            if (user.collections == null) {
                user.collections = new ArrayList<>();
            }
            users.put(user.id, user);
            nextUser = Math.max(nextUser, Integer.parseInt(user.id.substring(1)));
        }
    }

    // ---- helpers ----

    static Reply ok(Object data) {
        return new Reply(200, "ok", data);
    }

    static Refused refuse(int code, String msg) {
        return new Refused(code, msg);
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String hash(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Base64 of the UTF-8 JSON: the encoding the app decodes (StringUtils.decrypt). */
    private String encode(Object value) {
        return Base64.getEncoder().encodeToString(GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    private User user() {
        User user = currentUserId != null ? users.get(currentUserId) : null;
        if (user == null) {
            throw refuse(401, "please log in first");
        }
        return user;
    }

    private Comic comic(String id) {
        for (Comic comic : comics) {
            if (comic.id.equals(id)) {
                return comic;
            }
        }
        throw refuse(404, "no comic " + id);
    }

    private Comment comment(String id) {
        for (Comment comment : comments) {
            if (comment.id.equals(id)) {
                return comment;
            }
        }
        throw refuse(404, "no comment " + id);
    }

    private User userByMobile(String mobile) {
        for (User user : users.values()) {
            if (mobile.equals(user.mobile)) {
                return user;
            }
        }
        return null;
    }

    private static void checkMobile(String mobile) {
        if (mobile == null || !MOBILE.matcher(mobile).matches()) {
            throw refuse(400, "invalid mobile number");
        }
    }

    private static void checkPassword(String password) {
        if (password == null || password.length() < 6) {
            throw refuse(400, "the password needs at least 6 characters");
        }
    }

    /** Uses up the code sent to this mobile if it matches; a wrong code stays refused and unused. */
    private void takeCode(String mobile, String code) {
        Code sent = codes.get(mobile);
        if (sent == null || System.currentTimeMillis() > sent.expires || !sent.code.equals(code)) {
            throw refuse(400, "wrong or expired verification code");
        }
        codes.remove(mobile);
    }

    private String chapterId(Comic comic, int index) {
        return comic.id + "-" + index;
    }

    /** The chapter index of "comicId-index" within the comic, or 0. */
    private int chapterIndex(Comic comic, String chapterId) {
        String prefix = comic.id + "-";
        if (chapterId == null || !chapterId.startsWith(prefix)) {
            return 0;
        }
        try {
            int index = Integer.parseInt(chapterId.substring(prefix.length()));
            return index >= 1 && index <= comic.chapter_count ? index : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private Set<String> doneOf(User user) {
        return tasksDone.computeIfAbsent(user.id, k -> new HashSet<>());
    }

    private static String today(Task task) {
        return LocalDate.now() + "|" + task.id;
    }

    private Task task(String id) {
        for (Task task : tasks) {
            if (task.id.equals(id)) {
                return task;
            }
        }
        throw refuse(404, "no task " + id);
    }

    private PayItem payItem(String id) {
        for (PayItem item : payItems) {
            if (item.id.equals(id)) {
                return item;
            }
        }
        throw refuse(404, "no pay item " + id);
    }

    private Order newOrder(User user, PayItem item, int type, int payType, String comicId) {
        Order order = new Order();
        order.id = String.format("SO%s%04d", LocalDate.now().toString().replace("-", ""), nextOrder++);
        order.user_id = user.id;
        order.item_id = item.id;
        order.comic_id = comicId;
        order.type = type;
        order.pay_type = payType;
        orders.put(order.id, order);
        currentOrderId = order.id;
        return order;
    }

    // ---- catalogue ----

    Reply categories() {
        return ok(categories);
    }

    /**
     * Page {@code page} (from 1) of {@code size} comics: category 0 = all; age 0 all, 2 juvenile,
     * 3 adult; status 0 all, 1 completed, 2 ongoing; sort 2 hot, 1 new.
     */
    Reply categoryComics(int categoryId, int age, int status, int sort, int page, int size) {
        if (page < 1 || size < 1 || size > 100) {
            throw refuse(400, "page starts at 1 and size is 1 to 100");
        }
        if (categoryId != 0 && categories.stream().noneMatch(c -> c.id == categoryId)) {
            throw refuse(404, "no category " + categoryId);
        }
        if (age != 0 && age != 2 && age != 3) {
            throw refuse(400, "unknown age filter " + age);
        }
        if (status < 0 || status > 2) {
            throw refuse(400, "unknown status filter " + status);
        }
        Comparator<Comic> order;
        if (sort == 2) {
            order = Comparator.comparingInt((Comic c) -> c.hot).reversed();
        } else if (sort == 1) {
            order = Comparator.comparing((Comic c) -> c.updated).reversed();
        } else {
            throw refuse(400, "unknown sort order " + sort);
        }
        List<Comic> found = comics.stream()
                .filter(c -> categoryId == 0 || c.category_id == categoryId)
                .filter(c -> age == 0 || c.age == age)
                .filter(c -> status == 0 || c.end == (status == 1))
                .sorted(order)
                .collect(Collectors.toList());
        int from = Math.min((page - 1) * size, found.size());
        JsonObject data = new JsonObject();
        data.add("list", GSON.toJsonTree(found.subList(from, Math.min(from + size, found.size()))));
        return ok(data);
    }

    /** The "you may like" list: the hottest comics. */
    Reply likes() {
        return ok(comics.stream().sorted(Comparator.comparingInt((Comic c) -> c.hot).reversed())
                .limit(settings.likes_count).collect(Collectors.toList()));
    }

    /** One comic. */
    Reply comicDetails(String comicId) {
        return ok(comic(comicId));
    }

    /** The cover url of the comic named by {@code coverPath}. */
    Reply comicCover(String coverPath) {
        return ok(comic(coverPath).cover);
    }

    /** One chapter (its pages and neighbours), encoded as the app decodes it. */
    Reply chapterDetails(String comicId, String chapterId) {
        Comic comic = comic(comicId);
        int index = chapterIndex(comic, chapterId);
        if (index == 0) {
            throw refuse(404, "no chapter " + chapterId + " in comic " + comicId);
        }
        JsonObject details = new JsonObject();
        details.addProperty("chapter_id", chapterId);
        details.addProperty("comic_id", comic.id);
        details.addProperty("title", "Chapter " + index);
        details.addProperty("index", index);
        details.addProperty("prev_chapter_id", index > 1 ? chapterId(comic, index - 1) : null);
        details.addProperty("next_chapter_id", index < comic.chapter_count ? chapterId(comic, index + 1) : null);
        JsonArray pages = new JsonArray();
        for (int page = 1; page <= settings.pages_per_chapter; page++) {
            pages.add(String.format(settings.page_url, comic.id, chapterId, page));
        }
        details.add("pages", pages);
        return ok(encode(details));
    }

    /**
     * The chapter count of the comic {@code token} names (by its id or one of its chapter ids);
     * counting needs no {@code index}.
     */
    Reply chapterCount(String token, int index) {
        for (Comic comic : comics) {
            if (comic.id.equals(token) || chapterIndex(comic, token) != 0) {
                return ok(comic.chapter_count);
            }
        }
        throw refuse(404, "no comic or chapter " + token);
    }

    Reply collections() {
        User user = user();
        List<Comic> list = new ArrayList<>();
        for (String id : user.collections) {
            list.add(comic(id));
        }
        return ok(list);
    }

    /** Adds the comic to the signed-in user's collection; a comic already there stays once. */
    Reply addCollection(String comicId) {
        User user = user();
        Comic comic = comic(comicId);
        if (user.collections.contains(comic.id)) {
            return new Reply(200, "already in the collection", null);
        }
        user.collections.add(comic.id);
        return new Reply(200, "added to the collection", null);
    }

    Reply removeCollection(String comicId) {
        if (!user().collections.remove(comicId)) {
            throw refuse(404, "comic " + comicId + " is not in the collection");
        }
        return new Reply(200, "removed from the collection", null);
    }

    /** Page {@code page} (from 1) of {@code size} video urls, encoded; VIP users only. */
    Reply videos(int page, int size) {
        User user = user();
        if (user.isvip <= 1 || user.isvip == 9) {
            throw refuse(403, "the video feed is for VIP members");
        }
        if (page < 1 || size < 1) {
            throw refuse(400, "page and size start at 1");
        }
        int from = Math.min((page - 1) * size, videos.size());
        List<String> list = videos.subList(from, Math.min(from + size, videos.size()));
        if (list.isEmpty()) {
            return new Reply(200, "no more videos", null);
        }
        return ok(encode(list));
    }

    // ---- comments ----

    Reply likeComment(String commentId, boolean like) {
        User user = user();
        Comment comment = comment(commentId);
        if (like && comment.likedBy.add(user.id)) {
            comment.likes++;
        } else if (!like && comment.likedBy.remove(user.id)) {
            comment.likes--;
        }
        return new Reply(200, like ? "liked" : "like removed", null);
    }

    /** Posts a reply to the comment {@code commentId}, on that comment's comic. */
    Reply sendComment(String commentId, String text) {
        User user = user();
        Comment parent = comment(commentId);
        if (blank(text)) {
            throw refuse(400, "the comment is empty");
        }
        Comment comment = new Comment();
        comment.id = String.valueOf(++nextComment);
        comment.comic_id = parent.comic_id;
        comment.user_id = user.id;
        comment.nickname = user.nickname;
        comment.content = text.trim();
        comment.reply_id = parent.id;
        comment.time = LocalDateTime.now().format(TIME);
        comment.likedBy = new HashSet<>();
        comments.add(comment);
        return new Reply(200, "comment sent", null);
    }

    /** Page {@code pageNum} (from 1) of the replies to a comment, {@code pageSize} to a page. */
    Reply replyList(String commentId, int pageNum, int pageSize) {
        Comment parent = comment(commentId);
        if (pageNum < 1 || pageSize < 1) {
            throw refuse(400, "pages start at 1 and hold at least 1");
        }
        List<Comment> replies = comments.stream().filter(c -> parent.id.equals(c.reply_id)).collect(Collectors.toList());
        int from = Math.min((pageNum - 1) * pageSize, replies.size());
        JsonObject data = new JsonObject();
        data.addProperty("comment_id", parent.id);
        data.addProperty("total", replies.size());
        data.add("list", GSON.toJsonTree(replies.subList(from, Math.min(from + pageSize, replies.size()))));
        return ok(data);
    }

    /** A report about a comic: its text and optional images. */
    Reply report(String comicId, String images, String text) {
        Comic comic = comic(comicId);
        if (blank(text)) {
            throw refuse(400, "the report is empty");
        }
        JsonObject report = new JsonObject();
        report.addProperty("comic_id", comic.id);
        report.addProperty("images", images);
        report.addProperty("comment", text.trim());
        report.addProperty("user_id", currentUserId);
        report.addProperty("time", LocalDateTime.now().format(TIME));
        reports.add(report);
        return new Reply(200, "report received", null);
    }

    Reply commentDetails(String commentId) {
        Comment comment = comment(commentId);
        JsonObject data = GSON.toJsonTree(comment).getAsJsonObject();
        data.addProperty("reply_count", comments.stream().filter(c -> commentId.equals(c.reply_id)).count());
        data.addProperty("liked", currentUserId != null && comment.likedBy.contains(currentUserId));
        return ok(data);
    }

    // ---- config, tasks, feedback ----

    Reply config() {
        return ok(config);
    }

    /** The tasks with today's state for the signed-in user (none done for a guest). */
    Reply taskList() {
        User user = currentUserId != null ? users.get(currentUserId) : null;
        Set<String> done = user != null ? doneOf(user) : new HashSet<>();
        JsonArray list = new JsonArray();
        for (Task task : tasks) {
            JsonObject item = GSON.toJsonTree(task).getAsJsonObject();
            item.addProperty("done", done.contains(today(task)));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("gold", user != null ? user.gold : 0);
        data.add("list", list);
        return ok(data);
    }

    /** The signed-in user finished reading the comic {@code storyId}: today's reading task. */
    Reply finishTask(String storyId) {
        User user = user();
        Comic comic = comic(storyId);
        Task task = task(settings.read_task);
        int reward = doneOf(user).add(today(task)) ? task.reward : 0;
        user.gold += reward;
        JsonObject data = new JsonObject();
        data.addProperty("task_id", task.id);
        data.addProperty("story_id", comic.id);
        data.addProperty("reward", reward);
        data.addProperty("gold", user.gold);
        return new Reply(200, reward > 0 ? "task done" : "already done today", data);
    }

    /** Completes today's task; answers the gold credited (doubled on request). */
    Reply completeTask(String taskId, String isDouble) {
        User user = user();
        Task task = task(taskId);
        if (!doneOf(user).add(today(task))) {
            throw refuse(409, "task already done today");
        }
        int reward = "1".equals(isDouble) || "true".equalsIgnoreCase(isDouble) ? task.reward * 2 : task.reward;
        user.gold += reward;
        return ok(reward);
    }

    Reply feedback(String content, String email) {
        if (blank(content)) {
            throw refuse(400, "the feedback is empty");
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("content", content.trim());
        entry.addProperty("email", email);
        entry.addProperty("user_id", currentUserId);
        entry.addProperty("time", LocalDateTime.now().format(TIME));
        feedback.add(entry);
        return new Reply(200, settings.feedback_reply, null);
    }

    // ---- users ----

    /** The code type the app sends for a code to the new mobile of a rebind. */
    static final int REBIND_CODE = 3;

    /** Sends (here: logs) a fresh random code to the mobile; a rebind code only to a free mobile. */
    Reply sendCode(String mobile, int type) {
        checkMobile(mobile);
        if (type == REBIND_CODE && userByMobile(mobile) != null) {
            throw refuse(409, "this mobile is already bound to an account");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(mobile, new Code(code, System.currentTimeMillis() + settings.code_ttl_seconds * 1000L));
        lastCodes.put(mobile, code);
        System.out.println("[standin] SMS code for " + mobile + " (type " + type + "): " + code);
        return new Reply(200, "code sent", null);
    }

    /** Logs in with the code sent to the mobile; an unknown mobile gets a new account. */
    Reply loginByCode(String mobile, String code) {
        checkMobile(mobile);
        takeCode(mobile, code);
        return ok(startSession(mobile));
    }

    /** The user of this mobile (a new account if unknown) becomes the current user, with a new token. */
    private User startSession(String mobile) {
        User user = userByMobile(mobile);
        if (user == null) {
            user = new User();
            user.id = "u" + (++nextUser);
            user.mobile = mobile;
            user.nickname = "User " + mobile.substring(7);
            user.collections = new ArrayList<>();
            users.put(user.id, user);
        }
        user.access_token = UUID.randomUUID().toString().replace("-", "");
        currentUserId = user.id;
        return user;
    }

    Reply currentUser() {
        return ok(user());
    }

    Reply logout() {
        User user = user();
        user.access_token = null;
        currentUserId = null;
        return new Reply(200, "logged out", null);
    }

    Reply setPassword(String password) {
        User user = user();
        checkPassword(password);
        user.passwordHash = hash(password);
        return new Reply(200, "password set", null);
    }

    /** A new password for the signed-in user, proved by the code sent to the user's mobile. */
    Reply resetPassword(String code, String password) {
        User user = user();
        checkPassword(password);
        takeCode(user.mobile, code);
        user.passwordHash = hash(password);
        return new Reply(200, "password changed", null);
    }

    /** Moves the signed-in account to a new mobile, proved by its password and the new mobile's code. */
    Reply changeMobile(String mobile, String password, String code) {
        User user = user();
        checkMobile(mobile);
        if (mobile.equals(user.mobile)) {
            throw refuse(400, "this is already the account's mobile");
        }
        if (userByMobile(mobile) != null) {
            throw refuse(409, "this mobile belongs to another account");
        }
        if (user.passwordHash == null) {
            throw refuse(400, "set a password first");
        }
        if (password == null || !user.passwordHash.equals(hash(password))) {
            throw refuse(400, "wrong password");
        }
        takeCode(mobile, code);
        user.mobile = mobile;
        return new Reply(200, "mobile changed", null);
    }

    Reply deleteAccount() {
        User user = user();
        users.remove(user.id);
        tasksDone.remove(user.id);
        currentUserId = null;
        return new Reply(200, "account deleted", null);
    }

    Reply uploadAvatar(String url) {
        User user = user();
        if (blank(url)) {
            throw refuse(400, "no avatar url");
        }
        user.avatar = url;
        return new Reply(200, "avatar updated", null);
    }

    /** Sets one profile field: type 1 nickname, 2 gender (0, 1, 2), 3 signature. */
    Reply updateProfile(int type, String value) {
        User user = user();
        if (type == 1) {
            if (blank(value) || value.trim().length() > 20) {
                throw refuse(400, "the nickname needs 1 to 20 characters");
            }
            user.nickname = value.trim();
        } else if (type == 2) {
            if (!"0".equals(value) && !"1".equals(value) && !"2".equals(value)) {
                throw refuse(400, "gender is 0, 1 or 2");
            }
            user.gender = value;
        } else if (type == 3) {
            user.sign = value;
        } else {
            throw refuse(400, "unknown profile field " + type);
        }
        return new Reply(200, "profile updated", null);
    }

    // ---- orders ----

    /** The packs of a page: 1 gold, 2 VIP, 3 both. */
    Reply payList(int type) {
        if (type < 1 || type > 3) {
            throw refuse(400, "unknown pay list " + type);
        }
        return ok(payItems.stream().filter(i -> type == 3 || (type == 1) == (i.type == 1)).collect(Collectors.toList()));
    }

    /** The checkout counters, as the JSON text of their list: the same for everyone, guests too. */
    Reply orderDesk(String str) {
        return ok(GSON.toJson(counters));
    }

    /** An unpaid H5 order for the pack {@code itemId}: the page to open and its Referer. */
    Reply h5Order(int type, String itemId, String comicId) {
        User user = user();
        PayItem item = payItem(itemId);
        if (counters.stream().noneMatch(c -> c.type == type)) {
            throw refuse(400, "unsupported pay type " + type);
        }
        Order order = newOrder(user, item, type, type, comicId);
        JsonObject data = new JsonObject();
        data.addProperty("payUrl", String.format(settings.h5_pay_url, order.id));
        data.addProperty("referer", settings.h5_pay_referer);
        return ok(data);
    }

    /**
     * An unpaid order for the pack {@code itemId}; answers what the payment app needs: WeChat's
     * order JSON for pay types 2, 5, 7, the Alipay link for 6.
     */
    Reply createOrder(int type, String comicId, int payType, String itemId) {
        User user = user();
        PayItem item = payItem(itemId);
        if (payType != 2 && payType != 5 && payType != 7 && payType != 6) {
            throw refuse(400, "unsupported pay type " + payType);
        }
        Order order = newOrder(user, item, type, payType, comicId);
        if (payType == 6) {
            return ok(String.format(settings.alipay_url, order.id));
        }
        JsonObject wechat = new JsonObject();
        wechat.addProperty("partnerid", settings.wechat_partner_id);
        wechat.addProperty("prepayid", "wx" + order.id);
        wechat.addProperty("package", "Sign=WXPay");
        wechat.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
        wechat.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        wechat.addProperty("sign", hash(order.id + wechat.get("noncestr").getAsString()).substring(0, 32).toUpperCase());
        return ok(GSON.toJson(wechat));
    }

    /** The status of this client's current order (the last one created). */
    Reply orderStatus() {
        User user = user();
        Order order = currentOrderId != null ? orders.get(currentOrderId) : null;
        if (order == null || !order.user_id.equals(user.id)) {
            throw refuse(404, "no current order");
        }
        JsonObject data = new JsonObject();
        data.addProperty("orderStatus", order.status);
        return ok(data);
    }

    // ---- for tests only (called on the server object, never over HTTP) ----

    String lastCode(String mobile) {
        return lastCodes.get(mobile);
    }

    String lastOrderId() {
        return currentOrderId;
    }

    /** Marks the order paid and grants its pack: gold, or VIP (isvip 2). */
    boolean markPaid(String orderId) {
        Order order = orderId != null ? orders.get(orderId) : null;
        if (order == null) {
            return false;
        }
        if (order.status != 1) {
            order.status = 1;
            PayItem item = payItem(order.item_id);
            User user = users.get(order.user_id);
            if (user != null) {
                if (item.type == 1) {
                    user.gold += item.gold;
                } else {
                    user.isvip = 2;
                }
            }
        }
        return true;
    }

    boolean setVip(String mobile, int isvip) {
        User user = userByMobile(mobile);
        if (user == null) {
            return false;
        }
        user.isvip = isvip;
        return true;
    }
}
