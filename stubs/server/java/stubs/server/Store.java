// Stand-in for the data store of the app's REST backend (https://www.catalog.example/ and the upload host): in-memory state loaded from seed.json.
package stubs.server;

import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;

/** Everything the server knows. Not thread-safe: StubServer serialises access by locking on the instance. */
final class Store {
    static final class State { long code; String name; }
    static final class City { long id; long stateCode; String title; }
    static final class Customer {
        int id; String mobileCode, mobile, firstName = "", lastName = "", photo, firebaseToken = "", createdAt;
        Long stateCode, cityId;
        List<Integer> subCategories = new ArrayList<>();
        Set<Integer> readNotifications = new HashSet<>(), favProducts = new LinkedHashSet<>(), favShops = new LinkedHashSet<>();
    }
    static final class Shop {
        int id, userId, appView, viewInfo, viewContact, viewSocial;
        String username, password, title = "", description = "", address = "", tel1 = "", tel2 = "", telegram = "", instagram = "",
                eitaa = "", website = "", telegramContact = "", whatsappContact = "", eitaaContact = "", image, join;
        boolean special;
        List<String> banners = new ArrayList<>();
    }
    static final class Category { int id, parentId; String title, icon; }
    static final class SpecOption { int id, groupId; String title, description; }
    static final class SpecGroup { int id; String title; Set<Integer> categories = new HashSet<>(); List<SpecOption> options = new ArrayList<>(); }
    static final class Product {
        int id, shopId, orderCount; Integer price;
        String title = "", description = "", boxCount = "", size1 = "", size2 = "", ageSizeId = "1", video, videoCover, createdAt;
        boolean special, complete;
        List<Integer> categories = new ArrayList<>(), specOptions = new ArrayList<>();
        List<String> images = new ArrayList<>();
    }
    static final class Pack { int id, productId; String color = "", size1 = "", size2 = "", singlePrice = "0", discountedPrice = "", countInBox = "1"; }
    static final class Banner { int id, clicks; Integer categoryId; String kind, image, url = "", deepLink = "", title = "", description = ""; }
    static final class Notification {
        int id; Integer userId, productId, shopId; boolean video, videoCover;
        String title = "", body = "", image, openUrl, createdAt;
    }
    static final class Report { int id, userId, productId; List<Integer> subjects = new ArrayList<>(); String description, createdAt; }
    record Media(byte[] bytes, String type) {}
    record Code(String code, long expiresAt) {}

    final Path dir;
    final Map<String, Object> settings = new LinkedHashMap<>();
    final Map<Long, State> states = new LinkedHashMap<>();
    final Map<Long, City> cities = new LinkedHashMap<>();
    final Map<Integer, Customer> customers = new LinkedHashMap<>();
    final Map<Integer, Shop> shops = new LinkedHashMap<>();
    final Map<Integer, Category> categories = new LinkedHashMap<>();
    final Map<Integer, SpecGroup> specGroups = new LinkedHashMap<>();
    final Map<Integer, SpecOption> specOptions = new LinkedHashMap<>();
    final Map<Integer, String> reportSubjects = new LinkedHashMap<>();
    final Map<Integer, Product> products = new LinkedHashMap<>();
    final Map<Integer, Pack> packs = new LinkedHashMap<>();
    final Map<Integer, Banner> banners = new LinkedHashMap<>();
    final Map<Integer, Notification> notifications = new LinkedHashMap<>();
    final Map<Integer, Report> reports = new LinkedHashMap<>();
    final Map<String, Code> codes = new HashMap<>();          // "98-9121234567" -> current code
    final Map<String, String> lastCodes = new HashMap<>();    // every code ever sent, by the same key
    final Map<String, Integer> customerTokens = new HashMap<>(), panelTokens = new HashMap<>();
    final Map<String, Media> uploads = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int uploadSeq;

    private Store(Path dir) { this.dir = dir; }

    /** The folder holding seed.json and media/: system property stub.dir, else stubs/server (looked up from the working directory upwards). */
    static Path locateDir() {
        String prop = System.getProperty("stub.dir");
        if (prop != null) return Paths.get(prop).toAbsolutePath();
        for (Path p = Paths.get("").toAbsolutePath(); p != null; p = p.getParent()) {
            Path candidate = p.resolve("stubs/server");
            if (Files.isRegularFile(candidate.resolve("seed.json"))) return candidate;
        }
        return Paths.get("stubs/server").toAbsolutePath();
    }

    @SuppressWarnings("unchecked")
    static Store load(Path dir) throws IOException {
        Store s = new Store(dir);
        String text = Files.readString(dir.resolve("seed.json"), StandardCharsets.UTF_8);
        Map<String, Object> seed = (Map<String, Object>) new Moshi.Builder().build().adapter(Object.class).fromJson(text);
        s.settings.putAll((Map<String, Object>) seed.get("settings"));
        for (Map<String, Object> m : maps(seed, "states")) { State x = new State(); x.code = num(m, "code"); x.name = str(m, "pname"); s.states.put(x.code, x); }
        for (Map<String, Object> m : maps(seed, "cities")) {
            City x = new City(); x.id = num(m, "id"); x.stateCode = num(m, "state_code"); x.title = str(m, "title"); s.cities.put(x.id, x);
        }
        for (Map<String, Object> m : maps(seed, "categories")) {
            Category top = s.category(m, 0);
            for (Map<String, Object> c : maps(m, "children")) s.category(c, top.id);
        }
        for (Map<String, Object> m : maps(seed, "specifications")) {
            SpecGroup g = new SpecGroup(); g.id = (int) num(m, "id"); g.title = str(m, "title");
            for (Object c : list(m, "categories")) g.categories.add(((Number) c).intValue());
            for (Map<String, Object> o : maps(m, "options")) {
                SpecOption x = new SpecOption(); x.id = (int) num(o, "id"); x.groupId = g.id; x.title = str(o, "title"); x.description = str(o, "description");
                g.options.add(x); s.specOptions.put(x.id, x);
            }
            s.specGroups.put(g.id, g);
        }
        for (Map<String, Object> m : maps(seed, "report_subjects")) s.reportSubjects.put((int) num(m, "id"), str(m, "title"));
        for (Map<String, Object> m : maps(seed, "banners")) {
            Banner b = new Banner(); b.id = (int) num(m, "id"); b.kind = str(m, "kind"); b.image = str(m, "image"); b.url = str(m, "url");
            b.deepLink = str(m, "deep_link"); b.title = str(m, "title"); b.description = str(m, "description");
            b.categoryId = m.get("category_id") == null ? null : (int) num(m, "category_id");
            s.banners.put(b.id, b);
        }
        for (Map<String, Object> m : maps(seed, "customers")) {
            Customer c = new Customer(); c.id = (int) num(m, "id"); c.mobileCode = str(m, "mobile_code"); c.mobile = str(m, "mobile");
            c.firstName = str(m, "first_name"); c.lastName = str(m, "last_name"); c.photo = m.get("profile_photo") == null ? null : str(m, "profile_photo");
            c.stateCode = m.get("state_id") == null ? null : num(m, "state_id"); c.cityId = m.get("city_id") == null ? null : num(m, "city_id");
            for (Object id : list(m, "sub_categories")) c.subCategories.add(((Number) id).intValue());
            c.createdAt = str(m, "created_at");
            s.customers.put(c.id, c);
        }
        for (Map<String, Object> m : maps(seed, "shops")) {
            Shop x = new Shop(); x.id = (int) num(m, "id"); x.userId = (int) num(m, "user_id"); x.username = str(m, "username");
            x.password = str(m, "password"); x.title = str(m, "title"); x.description = str(m, "description"); x.address = str(m, "address");
            x.tel1 = str(m, "tel1"); x.tel2 = str(m, "tel2"); x.telegram = str(m, "telegram"); x.instagram = str(m, "instagram");
            x.eitaa = str(m, "eitaa"); x.website = str(m, "website"); x.telegramContact = str(m, "telegram_contact");
            x.whatsappContact = str(m, "whatsapp_contact"); x.eitaaContact = str(m, "eitaa_contact");
            x.image = m.get("image") == null ? null : str(m, "image"); x.join = str(m, "join"); x.special = Boolean.TRUE.equals(m.get("special"));
            for (Object b : list(m, "banners")) x.banners.add((String) b);
            x.appView = (int) num(m, "app_view"); x.viewInfo = (int) num(m, "view_from_info");
            x.viewContact = (int) num(m, "view_from_contact"); x.viewSocial = (int) num(m, "view_from_social");
            s.shops.put(x.id, x);
        }
        for (Map<String, Object> m : maps(seed, "products")) {
            Product p = new Product(); p.id = (int) num(m, "id"); p.shopId = (int) num(m, "shop_id"); p.title = str(m, "title");
            p.description = str(m, "description"); p.price = (int) num(m, "price"); p.boxCount = str(m, "box_count");
            p.size1 = str(m, "size1"); p.special = Boolean.TRUE.equals(m.get("special")); p.orderCount = (int) num(m, "order_count");
            p.createdAt = str(m, "created_at"); p.complete = true;
            for (Object c : list(m, "categories")) p.categories.add(((Number) c).intValue());
            for (Object c : list(m, "specifications")) p.specOptions.add(((Number) c).intValue());
            for (Object i : list(m, "images")) p.images.add((String) i);
            s.products.put(p.id, p);
            for (Map<String, Object> k : maps(m, "packs")) {
                Pack pk = new Pack(); pk.id = nextId(s.packs); pk.productId = p.id; pk.color = str(k, "color"); pk.size1 = str(k, "size1");
                pk.size2 = str(k, "size2"); pk.singlePrice = str(k, "single_price"); pk.discountedPrice = str(k, "discounted_price");
                pk.countInBox = str(k, "count_in_box");
                s.packs.put(pk.id, pk);
            }
        }
        for (Map<String, Object> m : maps(seed, "notifications")) {
            Notification n = new Notification(); n.id = (int) num(m, "id");
            n.userId = m.get("user_id") == null ? null : (int) num(m, "user_id");
            n.productId = m.get("product_id") == null ? null : (int) num(m, "product_id");
            n.shopId = m.get("shop_id") == null ? null : (int) num(m, "shop_id");
            n.title = str(m, "title"); n.body = str(m, "body"); n.image = m.get("image") == null ? null : str(m, "image");
            n.openUrl = m.get("openUrl") == null ? null : str(m, "openUrl"); n.createdAt = str(m, "created_at");
            s.notifications.put(n.id, n);
        }
        return s;
    }

    private Category category(Map<String, Object> m, int parentId) {
        Category c = new Category(); c.id = (int) num(m, "id"); c.parentId = parentId; c.title = str(m, "title");
        c.icon = m.get("icon") == null ? null : str(m, "icon");
        categories.put(c.id, c);
        return c;
    }

    // ---- small helpers over the parsed seed ----
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> maps(Map<String, Object> m, String key) { return (List<Map<String, Object>>) (List<?>) list(m, key); }
    @SuppressWarnings("unchecked")
    private static List<Object> list(Map<String, Object> m, String key) {
        Object v = m.get(key);
        return v == null ? List.of() : (List<Object>) v;
    }
    private static String str(Map<String, Object> m, String key) {
        Object v = m.get(key);
        if (v == null) return "";
        if (v instanceof Double d && d == Math.rint(d)) return Long.toString(d.longValue());
        return v.toString();
    }
    private static long num(Map<String, Object> m, String key) {
        Object v = m.get(key);
        return v == null ? 0 : v instanceof Number n ? n.longValue() : Long.parseLong(v.toString());
    }

    static int nextId(Map<Integer, ?> m) { return m.isEmpty() ? 1 : Collections.max(m.keySet()) + 1; }

    static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")); }

    // ---- identities ----
    static String key(String mobileCode, String mobile) { return mobileCode + "-" + mobile; }

    Customer customerByMobile(String mobileCode, String mobile) {
        for (Customer c : customers.values()) if (c.mobileCode.equals(mobileCode) && c.mobile.equals(mobile)) return c;
        return null;
    }

    /** Makes a fresh 6-digit code for this number, valid for 10 minutes, and "sends" it (prints it). */
    String sendCode(String mobileCode, String mobile) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        String k = key(mobileCode, mobile);
        codes.put(k, new Code(code, System.currentTimeMillis() + 10 * 60_000));
        lastCodes.put(k, code);
        System.out.println("SMS to " + k + ": " + code);
        System.out.flush();
        return code;
    }

    /** The last code sent to a number given as "98-9121234567", "+989121234567", "09121234567" or "9121234567". */
    String lastCode(String mobile) {
        String digits = digits(mobile == null ? "" : mobile);
        if (mobile != null && mobile.contains("-")) {
            String[] parts = mobile.split("-", 2);
            return lastCodes.get(key(digits(parts[0]), stripZeros(digits(parts[1]))));
        }
        String national = stripZeros(digits);
        String found = null;
        for (Map.Entry<String, String> e : lastCodes.entrySet()) {
            String[] parts = e.getKey().split("-", 2);
            if (parts[1].equals(national) || (parts[0] + parts[1]).equals(national)) found = e.getValue();
        }
        return found;
    }

    String newToken(String prefix) {
        byte[] b = new byte[20];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder(prefix);
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    // ---- media ----
    /** Keeps an uploaded file and returns its media name (the part of the URL after /media/). */
    String saveUpload(String folder, String filename, String contentType, byte[] bytes) {
        String ext = "";
        if (filename != null && filename.lastIndexOf('.') > 0) ext = filename.substring(filename.lastIndexOf('.')).toLowerCase(Locale.ROOT);
        if (!ext.matches("\\.[a-z0-9]{1,5}")) ext = extFor(contentType);
        String name = (folder == null ? "uploads/" : folder + "/") + "u" + (++uploadSeq) + ext;
        uploads.put(name, new Media(bytes, contentType == null || contentType.isBlank() ? typeFor(name) : contentType));
        return name;
    }

    Media media(String name) throws IOException {
        Media m = uploads.get(name);
        if (m != null) return m;
        Path root = dir.resolve("media").normalize(), file = root.resolve(name).normalize();
        if (!file.startsWith(root) || !Files.isRegularFile(file)) return null;
        return new Media(Files.readAllBytes(file), typeFor(name));
    }

    static String typeFor(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".webp")) return "image/webp";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".3gp")) return "video/3gpp";
        if (n.endsWith(".webm")) return "video/webm";
        return "application/octet-stream";
    }

    private static String extFor(String type) {
        if (type == null) return ".bin";
        return switch (type.toLowerCase(Locale.ROOT)) {
            case "image/png" -> ".png";
            case "image/jpeg", "image/jpg" -> ".jpg";
            case "image/webp" -> ".webp";
            case "video/mp4" -> ".mp4";
            default -> type.startsWith("video/") ? ".mp4" : type.startsWith("image/") ? ".jpg" : ".bin";
        };
    }

    // ---- text helpers ----
    /** The text with Persian and Arabic-Indic digits mapped to ASCII digits. */
    static String latin(String s) {
        StringBuilder sb = new StringBuilder();
        for (char ch : s.toCharArray()) {
            if (ch >= '\u06F0' && ch <= '\u06F9') sb.append((char) ('0' + ch - '\u06F0'));
            else if (ch >= '\u0660' && ch <= '\u0669') sb.append((char) ('0' + ch - '\u0660'));
            else sb.append(ch);
        }
        return sb.toString();
    }

    /** ASCII digits only, after mapping Persian and Arabic-Indic digits. */
    static String digits(String s) { return latin(s).replaceAll("[^0-9]", ""); }

    static String stripZeros(String s) {
        int i = 0;
        while (i < s.length() - 1 && s.charAt(i) == '0') i++;
        return s.substring(i);
    }
}
