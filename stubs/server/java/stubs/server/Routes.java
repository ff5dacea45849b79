// Stand-in for the app's REST backend (https://www.catalog.example/ and the upload host): every route of LoginApi, MainApi, ProfileApi, PanelApi and the video upload.
package stubs.server;

import stubs.server.StubServer.Part;
import stubs.server.StubServer.Req;
import stubs.server.StubServer.Result;
import stubs.server.Store.*;

import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubs.server.Views.obj;
import static stubs.server.Views.page;

/** Route table and handlers. Called with the store locked. */
final class Routes {
    enum Auth { NONE, CUSTOMER, PANEL }

    interface Handler { Object handle(Ctx c); }

    record Route(Auth auth, Handler handler) {}

    /** A refused request: answered with this status and a Dialog/Error message. */
    static final class Refused extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        Refused(int status, String text) { super(text); this.status = status; }
    }

    static Refused refuse(String text) { return new Refused(422, text); }

    /** One request being handled. */
    final class Ctx {
        final Req req;
        Customer user;
        Shop shop;
        Views v;
        String text = "", type = "None";

        Ctx(Req req) { this.req = req; }

        void toast(String t) { text = t; type = "Toast"; }

        /** A form, multipart-text, query or top-level JSON field as text. */
        String str(String key) {
            String v = req.params.get(key);
            if (v == null && req.json instanceof Map<?, ?> m && m.get(key) != null) {
                Object o = m.get(key);
                v = o instanceof Double d && d == Math.rint(d) ? Long.toString(d.longValue()) : o.toString();
            }
            return v;
        }

        String text(String key) { String v = str(key); return v == null ? "" : v.trim(); }

        Integer optInt(String key) {
            String v = str(key);
            if (v == null || v.isBlank() || v.trim().equalsIgnoreCase("null")) return null;
            String n = numeric(v);
            if (n == null || !n.matches("\\d{1,9}(\\.0+)?")) throw refuse("مقدار " + key + " نامعتبر است");
            return Integer.parseInt(n.split("\\.")[0]);
        }

        int integer(String key) {
            Integer i = optInt(key);
            if (i == null) throw refuse("مقدار " + key + " ارسال نشده است");
            return i;
        }

        int page(String key) { Integer p = optInt(key); return p == null || p < 1 ? 1 : p; }

        /** Integers of a JSON list field. */
        List<Integer> ints(String key) {
            List<Integer> out = new ArrayList<>();
            if (req.json instanceof Map<?, ?> m && m.get(key) instanceof List<?> l) {
                for (Object o : l) {
                    if (o instanceof Number n) out.add(n.intValue());
                    else if (o != null && !Store.digits(o.toString()).isEmpty()) out.add(Integer.parseInt(Store.digits(o.toString())));
                }
            }
            return out;
        }

        List<Part> files(String... names) {
            List<Part> out = new ArrayList<>();
            for (String n : names) out.addAll(req.files.getOrDefault(n, List.of()));
            return out;
        }
    }

    private final Store s;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private static final Pattern UPDATE_VIEW = Pattern.compile("/api/v2/shop/update-view/([^/]+)/([^/]+)");

    Routes(Store s) {
        this.s = s;
        // LoginApi
        add("GET", "/api/v2/cities", Auth.NONE, this::cities);
        add("POST", "/api/v2/setting", Auth.NONE, c -> s.settings);
        add("POST", "/api/v2/login/customer", Auth.NONE, this::loginCustomer);
        add("POST", "/api/v2/login/customer/confirm", Auth.NONE, this::confirm);
        add("POST", "/api/v2/register/buyer", Auth.NONE, this::register);
        add("POST", "/api/v2/panel/user-categories", Auth.CUSTOMER, this::userCategories);
        // MainApi
        add("POST", "/api/v2/first-page", Auth.CUSTOMER, this::firstPage);
        add("POST", "/api/v2/product/new-products", Auth.CUSTOMER, c -> page(newProducts(), c.page("page"), c.v::product));
        add("POST", "/api/v2/bestselling-products", Auth.CUSTOMER, c -> page(bestsellingProducts(), c.page("page"), c.v::product));
        add("POST", "/api/v2/discount-products", Auth.CUSTOMER, c -> page(discountProducts(c.v), c.page("page"), c.v::product));
        add("POST", "/api/v2/product/special-products", Auth.CUSTOMER, c -> page(specialProducts(), c.page("page"), c.v::product));
        add("POST", "/api/v2/product/detail", Auth.CUSTOMER, this::productDetail);
        add("POST", "/api/v2/product/shop-details", Auth.CUSTOMER, this::shopDetails);
        add("POST", "/api/v2/product/categories", Auth.CUSTOMER, c -> obj("Items", tops(c)));
        add("POST", "/api/v2/category-banners", Auth.CUSTOMER, this::categoryBanners);
        add("POST", "/api/v2/product/category-shop-list", Auth.CUSTOMER, this::categoryShops);
        add("POST", "/api/v2/shop/update-view/{shop_id}/{type_id}", Auth.CUSTOMER, this::updateView);
        add("POST", "/api/v2/product/category-list", Auth.CUSTOMER, this::categorySpecs);
        add("POST", "/api/v2/product/search", Auth.CUSTOMER, this::search);
        add("POST", "/api/v2/product/special-brands", Auth.CUSTOMER, c -> page(specialBrands(), c.page("page"), c.v::brand));
        add("POST", "/api/v2/product/best-brands", Auth.CUSTOMER, c -> page(bestBrands(), c.page("page"), c.v::brand));
        add("POST", "/api/v2/bestselling-brands", Auth.CUSTOMER, c -> page(bestsellingBrands(), c.page("page"), c.v::brand));
        add("POST", "/api/v2/report/product", Auth.CUSTOMER, this::reportText);
        add("POST", "/api/v2/product/add-to-favorites", Auth.CUSTOMER, this::toggleProduct);
        add("POST", "/api/v2/shop/add-to-favorites", Auth.CUSTOMER, this::toggleShop);
        add("POST", "/api/v2/firebase-token", Auth.CUSTOMER, this::firebaseToken);
        add("POST", "/api/v2/notifications", Auth.CUSTOMER, c -> page(c.v.notificationsFor(c.user), c.page("page"), c.v::message));
        add("POST", "/api/v2/visited-banners", Auth.CUSTOMER, this::visitedBanner);
        add("POST", "/api/v2/read-notification", Auth.CUSTOMER, this::readNotifications);
        add("POST", "/api/v2/product/search-filter", Auth.CUSTOMER, this::searchFilter);
        add("POST", "/api/v2/product/subject-report", Auth.CUSTOMER, this::reportSubjects);
        add("GET", "/api/v2/product/subject-report", Auth.CUSTOMER, this::subjects);
        add("POST", "/api/v2/register/categories", Auth.CUSTOMER, c -> obj("categories", tops(c)));
        // ProfileApi
        add("POST", "/api/v2/get-user", Auth.CUSTOMER, c -> c.v.profile(c.user));
        add("POST", "/api/v2/panel/edit-profile", Auth.CUSTOMER, this::editProfile);
        add("POST", "/api/v2/favorites-list", Auth.CUSTOMER, this::favorites);
        // PanelApi
        add("POST", "/api/v2/login/shop", Auth.NONE, this::loginShop);
        add("POST", "/api/v2/report-product", Auth.PANEL, this::shopReports);
        add("POST", "/api/v2/panel/shop-info", Auth.PANEL, c -> obj("shop", c.v.brand(c.shop)));
        add("POST", "/api/v2/panel/edit-shop", Auth.PANEL, this::editShop);
        add("POST", "/api/v2/panel/product-list", Auth.PANEL, c -> page(shopProducts(c.shop.id), c.page("page"), c.v::product));
        add("POST", "/api/v2/panel/create-product-step-one", Auth.PANEL, c -> stepOne(c, false));
        add("POST", "/api/v2/panel/update-product-step-one", Auth.PANEL, c -> stepOne(c, true));
        add("POST", "/api/v2/panel/create-product-step-two", Auth.PANEL, c -> stepTwo(c, false));
        add("POST", "/api/v2/panel/update-product-step-two", Auth.PANEL, c -> stepTwo(c, true));
        add("POST", "/api/v2/panel/delete-product-video", Auth.PANEL, this::deleteVideo);
        add("POST", "/api/v2/panel/delete-product", Auth.PANEL, this::deleteProduct);
        add("POST", "/api/v2/shop/seller/pack-list", Auth.PANEL, c -> packList(ownProduct(c, c.integer("product_id")), c));
        add("POST", "/api/v2/shop/seller/add-pack", Auth.PANEL, c -> savePack(c, null));
        add("POST", "/api/v2/shop/seller/edit-pack", Auth.PANEL, c -> savePack(c, c.integer("pack_id")));
        add("POST", "/api/v2/seller/delete-pack", Auth.PANEL, this::deletePack);
        add("POST", "/api/v2/change-password", Auth.PANEL, this::changePassword);
        // Upload (AppUploadManager, https://www.storefront.example/...)
        add("POST", "/api/v2/panel/upload-product-video", Auth.PANEL, this::uploadVideo);
    }

    private void add(String method, String path, Auth auth, Handler h) { routes.put(method + " " + path, new Route(auth, h)); }

    Result dispatch(Req req) {
        Route route = routes.get(req.method + " " + req.path);
        Matcher m = UPDATE_VIEW.matcher(req.path);
        if (route == null && m.matches()) {
            route = routes.get(req.method + " /api/v2/shop/update-view/{shop_id}/{type_id}");
            req.params.put("shop_id", m.group(1));
            req.params.put("type_id", m.group(2));
        }
        if (route == null) {
            boolean otherMethod = routes.keySet().stream().anyMatch(k -> k.endsWith(" " + req.path)) || (m.matches() && !req.method.equals("POST"));
            return new Result(otherMethod ? 405 : 404, Map.of(), otherMethod ? "این متد پشتیبانی نمی‌شود" : "مسیر یافت نشد", "Dialog", "Error");
        }
        Ctx c = new Ctx(req);
        String token = bearer(req.header("Authorization"));
        Integer customerId = token == null ? null : s.customerTokens.get(token);
        c.user = customerId == null ? null : s.customers.get(customerId);
        Integer shopId = token == null ? null : s.panelTokens.get(token);
        if (route.auth() == Auth.CUSTOMER && c.user == null || route.auth() == Auth.PANEL && (shopId == null || !s.shops.containsKey(shopId))) {
            return new Result(401, Map.of(), "لطفا دوباره وارد شوید", "Dialog", "Error");
        }
        if (route.auth() == Auth.PANEL) c.shop = s.shops.get(shopId);
        if (route.auth() == Auth.CUSTOMER) {
            String fcm = req.header("FcmToken");
            if (fcm != null && !fcm.isBlank()) c.user.firebaseToken = fcm.trim();
        }
        c.v = new Views(s, req.base, route.auth() == Auth.PANEL ? null : c.user);
        try {
            Object data = route.handler().handle(c);
            return new Result(200, data, c.text, c.type, "Success");
        } catch (Refused r) {
            return new Result(r.status, Map.of(), r.getMessage(), "Dialog", "Error");
        }
    }

    private static String bearer(String header) {
        if (header == null) return null;
        String h = header.trim();
        if (h.regionMatches(true, 0, "Bearer", 0, 6)) h = h.substring(6).trim();
        return h.isEmpty() ? null : h;
    }

    /** Normalised numeric text ("1,200,000" or Persian digits become "1200000"), or null if it is not a number. */
    static String numeric(String text) {
        if (text == null) return null;
        StringBuilder sb = new StringBuilder();
        for (char ch : text.trim().toCharArray()) {
            if (ch == ',' || ch == '٬' || ch == '،' || ch == ' ') continue;
            if (ch == '.' || ch == '٫') sb.append('.');
            else { String d = Store.digits(String.valueOf(ch)); if (d.isEmpty()) return null; sb.append(d); }
        }
        String n = sb.toString();
        return n.matches("\\d+(\\.\\d+)?") ? n : null;
    }

    // =============================================== login ===========================================================

    private Object cities(Ctx c) {
        return obj("cities", Views.all(s.cities.values(), c.v::city), "states", Views.all(s.states.values(), c.v::province));
    }

    private String[] mobile(Ctx c) {
        String code = Store.stripZeros(Store.digits(c.text("mobile_code")));
        if (code.isEmpty() || code.equals("0")) code = "98";
        String mobile = Store.digits(c.text("mobile"));
        if (mobile.startsWith("00" + code)) mobile = mobile.substring(2 + code.length());
        mobile = Store.stripZeros(mobile);
        if (mobile.length() < 7 || mobile.length() > 13) throw refuse("شماره موبایل نامعتبر است");
        return new String[]{code, mobile};
    }

    private Object loginCustomer(Ctx c) {
        String[] m = mobile(c);
        if (s.customerByMobile(m[0], m[1]) == null) throw refuse("کاربری با این شماره ثبت نام نکرده است؛ ابتدا ثبت نام کنید");
        s.sendCode(m[0], m[1]);
        c.toast("کد تایید برای شما پیامک شد");
        return obj("mobile", m[1], "mobile_code", m[0], "expires_in", 600);
    }

    private Object confirm(Ctx c) {
        String[] m = mobile(c);
        Customer user = s.customerByMobile(m[0], m[1]);
        Code code = s.codes.get(Store.key(m[0], m[1]));
        String given = Store.digits(c.text("confirmCode"));
        if (user == null || code == null || !code.code().equals(given)) throw refuse("کد تایید اشتباه است");
        if (code.expiresAt() < System.currentTimeMillis()) throw refuse("کد تایید منقضی شده است؛ دوباره درخواست کنید");
        s.codes.remove(Store.key(m[0], m[1]));
        if (!c.text("firebase_token").isEmpty()) user.firebaseToken = c.text("firebase_token");
        String token = s.newToken("c"), refresh = s.newToken("r");
        s.customerTokens.put(token, user.id);
        c.toast("خوش آمدید");
        return obj("access_token", token, "expires_in", 31_536_000, "refresh_token", refresh, "token_type", "Bearer");
    }

    private Object register(Ctx c) {
        String[] m = mobile(c);
        if (s.customerByMobile(m[0], m[1]) != null) throw refuse("این شماره قبلا ثبت نام کرده است؛ وارد شوید");
        if (c.text("firstName").isEmpty()) throw refuse("نام را وارد کنید");
        Integer state = c.optInt("state_id"), city = c.optInt("city_id");
        checkPlace(state == null ? null : (long) state, city == null ? null : (long) city);
        Customer u = new Customer();
        u.id = Store.nextId(s.customers);
        u.mobileCode = m[0];
        u.mobile = m[1];
        u.firstName = c.text("firstName");
        u.lastName = c.text("lastName");
        u.stateCode = state == null ? null : (long) state;
        u.cityId = city == null ? null : (long) city;
        u.firebaseToken = c.text("firebase_token");
        u.createdAt = Store.now();
        s.customers.put(u.id, u);
        s.sendCode(m[0], m[1]);
        c.toast("ثبت نام انجام شد؛ کد تایید برای شما پیامک شد");
        return obj("id", u.id, "mobile", u.mobile, "mobile_code", u.mobileCode);
    }

    private void checkPlace(Long state, Long city) {
        if (state != null && !s.states.containsKey(state)) throw refuse("استان انتخاب شده نامعتبر است");
        if (city != null) {
            City ci = s.cities.get(city);
            if (ci == null || (state != null && ci.stateCode != state)) throw refuse("شهر انتخاب شده نامعتبر است");
        }
    }

    private Object userCategories(Ctx c) {
        List<Integer> chosen = new ArrayList<>();
        for (int id : c.ints("categories")) {
            Category cat = s.categories.get(id);
            if (cat == null || cat.parentId == 0) throw refuse("دسته بندی " + id + " نامعتبر است");
            if (!chosen.contains(id)) chosen.add(id);
        }
        c.user.subCategories = chosen;
        c.toast("دسته بندی های مورد علاقه ذخیره شد");
        return obj("categories", chosen);
    }

    // =============================================== catalogue =======================================================

    private List<Product> newProducts() {
        List<Product> l = new ArrayList<>(s.products.values());
        l.sort(Comparator.comparingInt((Product p) -> p.id).reversed());
        return l;
    }

    private List<Product> specialProducts() { return newProducts().stream().filter(p -> p.special).toList(); }

    private List<Product> discountProducts(Views v) {
        return newProducts().stream().filter(p -> v.packsOf(p).stream().anyMatch(Views::discounted)).toList();
    }

    private int favouriteCount(Product p) { return (int) s.customers.values().stream().filter(u -> u.favProducts.contains(p.id)).count(); }

    private List<Product> bestsellingProducts() {
        List<Product> l = new ArrayList<>(newProducts());
        l.sort(Comparator.comparingInt((Product p) -> p.orderCount).thenComparingInt(this::favouriteCount).reversed());
        return l;
    }

    private List<Product> shopProducts(int shopId) { return newProducts().stream().filter(p -> p.shopId == shopId).toList(); }

    private List<Shop> specialBrands() { return s.shops.values().stream().filter(x -> x.special).toList(); }

    private List<Shop> bestBrands() {
        List<Shop> l = new ArrayList<>(s.shops.values());
        l.sort(Comparator.comparingLong((Shop x) -> s.customers.values().stream().filter(u -> u.favShops.contains(x.id)).count())
                .thenComparingInt(x -> x.appView).reversed());
        return l;
    }

    private List<Shop> bestsellingBrands() {
        List<Shop> l = new ArrayList<>(s.shops.values());
        l.sort(Comparator.comparingInt((Shop x) -> shopProducts(x.id).stream().mapToInt(p -> p.orderCount).sum()).reversed());
        return l;
    }

    private List<Shop> newBrands() {
        List<Shop> l = new ArrayList<>(s.shops.values());
        l.sort(Comparator.comparingInt((Shop x) -> x.id).reversed());
        return l;
    }

    private List<Object> banners(Ctx c, String kind) {
        return Views.all(s.banners.values().stream().filter(b -> b.kind.equals(kind)).toList(), c.v::banner);
    }

    @SuppressWarnings("unchecked")
    private static List<Object> items(Map<String, Object> page) { return (List<Object>) page.get("Items"); }

    private Object firstPage(Ctx c) {
        Banner popup = s.banners.values().stream().filter(b -> b.kind.equals("popup")).findFirst().orElse(null);
        return obj("banners", banners(c, "banner"), "bottom_banners_arr", banners(c, "bottom"), "sliders", banners(c, "slider"),
                "best_brands", items(page(bestBrands(), 1, c.v::brand)),
                "bestselling_brands", items(page(bestsellingBrands(), 1, c.v::brand)),
                "new_brands", items(page(newBrands(), 1, c.v::brand)),
                "special_brands", items(page(specialBrands(), 1, c.v::brand)),
                "bestselling_products", items(page(bestsellingProducts(), 1, c.v::product)),
                "discount_products", items(page(discountProducts(c.v), 1, c.v::product)),
                "new_products", items(page(newProducts(), 1, c.v::product)),
                "special_products", items(page(specialProducts(), 1, c.v::product)),
                "popup", popup == null ? null : c.v.banner(popup));
    }

    private Product product(int id) {
        Product p = s.products.get(id);
        if (p == null) throw refuse("محصول یافت نشد");
        return p;
    }

    private Shop shop(int id) {
        Shop x = s.shops.get(id);
        if (x == null) throw refuse("فروشگاه یافت نشد");
        return x;
    }

    private Object productDetail(Ctx c) {
        Product p = product(c.integer("product_id"));
        List<Product> similar = newProducts().stream()
                .filter(o -> o.id != p.id && o.categories.stream().anyMatch(p.categories::contains)).limit(10).toList();
        return c.v.productDetail(p, similar);
    }

    private Object shopDetails(Ctx c) {
        Shop x = shop(c.integer("shop_id"));
        Map<String, Object> pg = page(shopProducts(x.id), c.page("page"), c.v::product);
        return obj("IsLastPage", pg.get("IsLastPage"), "shop", c.v.brand(x), "products", pg.get("Items"),
                "added_to_favorites", c.user.favShops.contains(x.id));
    }

    private List<Object> tops(Ctx c) {
        return Views.all(s.categories.values().stream().filter(x -> x.parentId == 0).toList(), c.v::topCategory);
    }

    /** The sub-category ids a category id stands for: itself, or all children of a top category. */
    private Set<Integer> categorySet(int id) {
        Category cat = s.categories.get(id);
        if (cat == null) throw refuse("دسته بندی یافت نشد");
        Set<Integer> ids = new HashSet<>(List.of(id));
        if (cat.parentId == 0) for (Category ch : s.categories.values()) if (ch.parentId == id) ids.add(ch.id);
        return ids;
    }

    private Object categoryBanners(Ctx c) {
        int id = c.integer("category_id");
        Set<Integer> match = new HashSet<>(categorySet(id));
        match.add(s.categories.get(id).parentId);
        return Views.all(s.banners.values().stream().filter(b -> b.kind.equals("category") && b.categoryId != null && match.contains(b.categoryId)).toList(), c.v::banner);
    }

    private Object categoryShops(Ctx c) {
        Set<Integer> ids = categorySet(c.integer("category_id"));
        List<Shop> l = s.shops.values().stream()
                .filter(x -> s.products.values().stream().anyMatch(p -> p.shopId == x.id && p.categories.stream().anyMatch(ids::contains))).toList();
        return page(l, c.page("page"), c.v::brand);
    }

    private Object updateView(Ctx c) {
        Shop x = shop(c.integer("shop_id"));
        int type = c.integer("type_id");
        if (type < 1 || type > 5) throw refuse("نوع بازدید نامعتبر است");
        x.appView++;
        if (type == 2) x.viewInfo++;
        if (type == 3) x.viewContact++;
        if (type == 4 || type == 5) x.viewSocial++;
        return obj("categories", List.of());
    }

    private Object categorySpecs(Ctx c) {
        Set<Integer> ids = categorySet(c.integer("category_id"));
        return obj("specifications", Views.all(c.v.groupsFor(ids), g -> c.v.specGroup(g, List.of())));
    }

    private Object search(Ctx c) {
        String q = c.text("search").toLowerCase(Locale.ROOT);
        List<Shop> shops = s.shops.values().stream().filter(x -> x.title.toLowerCase(Locale.ROOT).contains(q)).toList();
        List<Product> products = newProducts().stream().filter(p -> p.title.toLowerCase(Locale.ROOT).contains(q)
                || s.shops.get(p.shopId) != null && s.shops.get(p.shopId).title.toLowerCase(Locale.ROOT).contains(q)).toList();
        if (c.str("page_brands") != null && c.str("page_products") == null) {     // searchBrand: shops paged, products once
            int pg = c.page("page_brands");
            return obj("shops", items(page(shops, pg, c.v::brand)), "products", pg == 1 ? items(page(products, 1, c.v::product)) : List.of());
        }
        int pg = c.page("page_products");                                            // searchProduct: products paged, shops once
        return obj("shops", pg == 1 ? Views.all(shops, c.v::brand) : List.of(), "products", items(page(products, pg, c.v::product)));
    }

    private Object searchFilter(Ctx c) {
        Set<Integer> ids = categorySet(c.integer("category_id"));
        Map<Integer, Set<Integer>> wanted = new HashMap<>();                         // spec group -> accepted options
        for (int opt : c.ints("specification")) {
            SpecOption o = s.specOptions.get(opt);
            if (o == null) throw refuse("مشخصه " + opt + " نامعتبر است");
            wanted.computeIfAbsent(o.groupId, k -> new HashSet<>()).add(opt);
        }
        Set<String> brands = new HashSet<>();
        for (Object b : c.req.json instanceof Map<?, ?> m && m.get("brands") instanceof List<?> l ? l : List.of()) {
            brands.add(b instanceof Double d ? Long.toString(d.longValue()) : String.valueOf(b));
        }
        List<Product> l = new ArrayList<>(newProducts().stream()
                .filter(p -> p.categories.stream().anyMatch(ids::contains))
                .filter(p -> wanted.values().stream().allMatch(opts -> p.specOptions.stream().anyMatch(opts::contains)))
                .filter(p -> brands.isEmpty() || brands.contains(Integer.toString(p.shopId)) || s.shops.get(p.shopId) != null && brands.contains(s.shops.get(p.shopId).title))
                .toList());
        Integer cheapest = c.optInt("cheapest");
        if (cheapest != null && cheapest == 1) l.sort(Comparator.comparingLong((Product p) -> c.v.price(p).effective()).thenComparingInt(p -> -p.id));
        return page(l, c.page("page"), c.v::product);
    }

    private Object toggleProduct(Ctx c) { return toggle(c, c.user.favProducts, product(c.integer("product_id")).id); }

    private Object toggleShop(Ctx c) { return toggle(c, c.user.favShops, shop(c.integer("shop_id")).id); }

    /** Adds the id to the customer's favourites, or takes it out when it is there. */
    private Object toggle(Ctx c, Set<Integer> favourites, int id) {
        boolean added = !favourites.remove(id);
        if (added) favourites.add(id);
        c.toast(added ? "به علاقه مندی ها اضافه شد" : "از علاقه مندی ها حذف شد");
        return obj("added_to_favorites", added);
    }

    private Object firebaseToken(Ctx c) {
        if (c.text("firebase_token").isEmpty()) throw refuse("توکن ارسال نشده است");
        c.user.firebaseToken = c.text("firebase_token");
        return obj("firebase_token", c.user.firebaseToken);
    }

    private Object visitedBanner(Ctx c) {
        String type = c.text("type");
        if (!List.of("slider", "banner", "popup").contains(type)) throw refuse("نوع بنر نامعتبر است");
        Banner b = s.banners.get(c.integer("id"));
        if (b == null) throw refuse("بنر یافت نشد");
        b.clicks++;
        return obj("id", b.id, "clicks", b.clicks);
    }

    private Object readNotifications(Ctx c) {
        for (Notification n : c.v.notificationsFor(c.user)) c.user.readNotifications.add(n.id);
        return obj("notification_count", 0);
    }

    private Object subjects(Ctx c) {
        List<Object> l = new ArrayList<>();
        s.reportSubjects.forEach((id, title) -> l.add(obj("id", id, "title", title)));
        return obj("Items", l);
    }

    private Report newReport(Ctx c, Product p) {
        Report r = new Report();
        r.id = Store.nextId(s.reports);
        r.userId = c.user.id;
        r.productId = p.id;
        r.createdAt = Store.now();
        s.reports.put(r.id, r);
        return r;
    }

    private Object reportSubjects(Ctx c) {
        Product p = product(c.integer("productId"));
        List<Integer> subjects = c.ints("subjectId");
        if (subjects.isEmpty()) throw refuse("حداقل یک موضوع را انتخاب کنید");
        for (int id : subjects) if (!s.reportSubjects.containsKey(id)) throw refuse("موضوع گزارش نامعتبر است");
        Report r = newReport(c, p);
        r.subjects.addAll(new LinkedHashSet<>(subjects));
        c.toast("گزارش شما ثبت شد");
        return obj("id", r.id);
    }

    private Object reportText(Ctx c) {
        Product p = product(c.integer("product_id"));
        if (c.text("description").isEmpty()) throw refuse("متن گزارش را وارد کنید");
        Report r = newReport(c, p);
        r.description = c.text("description");
        c.toast("گزارش شما ثبت شد");
        return obj("id", r.id);
    }

    // =============================================== profile =========================================================

    private Object editProfile(Ctx c) {
        Customer u = c.user;
        String first = c.str("first_name"), last = c.str("last_name"), mobile = c.str("mobile");
        if (first != null && first.isBlank() && !c.req.contentType.startsWith("multipart/")) throw refuse("نام را وارد کنید");
        if (mobile != null && !mobile.isBlank() && !Store.stripZeros(Store.digits(mobile)).equals(u.mobile)) {
            throw refuse("شماره موبایل قابل تغییر نیست");
        }
        Integer state = c.optInt("state_id"), city = c.optInt("city_id");
        Long st = state == null ? u.stateCode : Long.valueOf(state), ci = city == null ? u.cityId : Long.valueOf(city);
        if (city == null && ci != null && st != null && s.cities.containsKey(ci) && s.cities.get(ci).stateCode != st) ci = null;   // new province drops the old city
        checkPlace(st, ci);
        Part photo = c.req.file("profile");
        if (first != null && !first.isBlank()) u.firstName = first.trim();
        if (last != null) u.lastName = last.trim();
        u.stateCode = st;
        u.cityId = ci;
        if (photo != null) u.photo = s.saveUpload("profiles", photo.filename(), photo.contentType(), photo.bytes());
        c.toast("پروفایل ذخیره شد");
        return c.v.profile(u);
    }

    private Object favorites(Ctx c) {
        List<Object> shops = new ArrayList<>(), products = new ArrayList<>();
        for (int id : c.user.favShops) if (s.shops.containsKey(id)) shops.add(c.v.brand(s.shops.get(id)));
        for (int id : c.user.favProducts) if (s.products.containsKey(id)) products.add(c.v.product(s.products.get(id)));
        return obj("shops", shops, "products", products);
    }

    // =============================================== panel ===========================================================

    private Object loginShop(Ctx c) {
        String user = c.text("username"), pass = c.str("password") == null ? "" : c.str("password");
        Shop x = s.shops.values().stream().filter(o -> o.username != null && o.username.equalsIgnoreCase(user)).findFirst().orElse(null);
        if (x == null || user.isEmpty() || !x.password.equals(pass)) throw refuse("نام کاربری یا رمز عبور اشتباه است");
        String token = s.newToken("p");
        s.panelTokens.put(token, x.id);
        c.toast("ورود به پنل فروشگاه انجام شد");
        return obj("access_token", token, "expires_in", 31_536_000, "refresh_token", s.newToken("r"), "token_type", "Bearer");
    }

    private Object shopReports(Ctx c) {
        Integer asked = c.optInt("user_id");
        if (asked != null && asked != c.shop.id) throw refuse("دسترسی به گزارش های این فروشگاه ندارید");
        List<Object> rows = new ArrayList<>();
        List<Report> mine = s.reports.values().stream()
                .filter(r -> s.products.containsKey(r.productId) && s.products.get(r.productId).shopId == c.shop.id).toList();
        for (int i = mine.size() - 1; i >= 0; i--) {
            Report r = mine.get(i);
            Product p = s.products.get(r.productId);
            List<String> titles = new ArrayList<>();
            for (int id : r.subjects) titles.add(s.reportSubjects.getOrDefault(id, ""));
            if (r.description != null) titles.add(r.description);
            for (String t : titles) {
                rows.add(obj("product_id", p.id, "product_title", p.title, "subject_title", t,
                        "product_image", p.images.isEmpty() ? null : c.v.url(p.images.get(0))));
            }
        }
        return obj("Items", rows);
    }

    private Object editShop(Ctx c) {
        Shop x = c.shop;
        if (c.str("address") != null) x.address = c.text("address");
        if (c.str("tel1") != null) x.tel1 = c.text("tel1");
        if (c.str("tel2") != null) x.tel2 = c.text("tel2");
        if (c.str("description") != null) x.description = c.text("description");
        if (c.str("telegram_contact") != null) x.telegramContact = c.text("telegram_contact");
        if (c.str("whatsapp_contact") != null) x.whatsappContact = c.text("whatsapp_contact");
        if (c.str("eitaa_contact") != null) x.eitaaContact = c.text("eitaa_contact");
        Part logo = c.req.file("image");
        if (logo != null) x.image = s.saveUpload("shops", logo.filename(), logo.contentType(), logo.bytes());
        List<Part> banners = c.files("banners[]", "banners");
        if (!banners.isEmpty()) {
            x.banners.clear();
            for (Part b : banners) x.banners.add(s.saveUpload("shops", b.filename(), b.contentType(), b.bytes()));
        }
        c.toast("اطلاعات فروشگاه ذخیره شد");
        return c.v.shopOwnerProfile(x);
    }

    private Product ownProduct(Ctx c, int id) {
        Product p = s.products.get(id);
        if (p == null || p.shopId != c.shop.id) throw refuse("محصول یافت نشد");
        return p;
    }

    private Object stepOne(Ctx c, boolean update) {
        String title = c.text("title");
        if (title.isEmpty()) throw refuse("نام محصول را وارد کنید");
        List<Integer> cats = new ArrayList<>();
        Matcher m = Pattern.compile("\\d+").matcher(Store.latin(c.text("category_id")));
        while (m.find()) {
            int id = Integer.parseInt(m.group());
            Category cat = s.categories.get(id);
            if (cat == null || cat.parentId == 0) throw refuse("دسته بندی " + id + " نامعتبر است");
            if (!cats.contains(id)) cats.add(id);
        }
        if (cats.isEmpty()) throw refuse("حداقل یک دسته بندی انتخاب کنید");
        String priceText = c.text("price").isEmpty() ? "0" : numeric(c.text("price"));
        if (priceText == null) throw refuse("قیمت نامعتبر است");
        Product p;
        if (update) {
            p = ownProduct(c, c.integer("product_id"));
        } else {
            p = new Product();
            p.id = Store.nextId(s.products);
            p.shopId = c.shop.id;
            p.createdAt = Store.now();
            s.products.put(p.id, p);
        }
        p.title = title;
        p.categories = cats;
        p.boxCount = c.text("box_count");
        p.price = (int) Math.min(Integer.MAX_VALUE, Math.round(Double.parseDouble(priceText)));
        p.description = c.text("description");
        List<Part> files = c.files("files[]", "files");
        if (update || !files.isEmpty()) p.images = new ArrayList<>();
        for (Part f : files) p.images.add(s.saveUpload("products", f.filename(), f.contentType(), f.bytes()));
        c.toast(update ? "اطلاعات محصول ویرایش شد" : "محصول ایجاد شد؛ مشخصات را تکمیل کنید");
        return obj("productId", p.id, "size1", p.size1,
                "specifications", Views.all(c.v.groupsFor(p.categories), g -> c.v.specGroup(g, p.specOptions)));
    }

    private Object stepTwo(Ctx c, boolean update) {
        Product p = ownProduct(c, c.integer("productId"));
        Map<Integer, Integer> byGroup = new LinkedHashMap<>();
        for (int id : c.ints("fildId")) {
            SpecOption o = s.specOptions.get(id);
            if (o == null || !c.v.applies(s.specGroups.get(o.groupId), p.categories)) throw refuse("مشخصه " + id + " برای این دسته بندی نامعتبر است");
            byGroup.put(o.groupId, id);
        }
        p.specOptions = new ArrayList<>(byGroup.values());
        if (c.str("size1") != null) p.size1 = c.text("size1");
        if (c.str("size2") != null) p.size2 = c.text("size2");
        if (c.str("age_size_id") != null) p.ageSizeId = c.text("age_size_id");
        if (!p.complete) {
            p.complete = true;
            notifySubscribers(p);
        }
        c.toast(update ? "محصول ویرایش شد" : "محصول با موفقیت ثبت شد");
        return obj("productId", p.id);
    }

    /** A new product in a sub-category a customer subscribed to (user-categories) gives that customer a notification. */
    private void notifySubscribers(Product p) {
        Shop x = s.shops.get(p.shopId);
        for (Customer u : s.customers.values()) {
            Optional<Integer> cat = p.categories.stream().filter(u.subCategories::contains).findFirst();
            if (cat.isEmpty()) continue;
            Notification n = new Notification();
            n.id = Store.nextId(s.notifications);
            n.userId = u.id;
            n.productId = p.id;
            n.shopId = p.shopId;
            n.title = "محصول جدید در " + s.categories.get(cat.get()).title;
            n.body = (x == null ? "" : x.title + ": ") + p.title;
            n.image = p.images.isEmpty() ? null : p.images.get(0);
            n.createdAt = Store.now();
            s.notifications.put(n.id, n);
        }
    }

    private Object deleteVideo(Ctx c) {
        Product p = ownProduct(c, c.integer("productId"));
        p.video = null;
        p.videoCover = null;
        c.toast("ویدیو حذف شد");
        return obj("productId", p.id);
    }

    private Object deleteProduct(Ctx c) {
        Product p = ownProduct(c, c.integer("productId"));
        s.products.remove(p.id);
        s.packs.values().removeIf(k -> k.productId == p.id);
        for (Customer u : s.customers.values()) u.favProducts.remove(p.id);
        c.toast("محصول حذف شد");
        return obj("productId", p.id);
    }

    private Object packList(Product p, Ctx c) { return Views.all(c.v.packsOf(p), c.v::pack); }

    private Object savePack(Ctx c, Integer packId) {
        Product p = ownProduct(c, c.integer("product_id"));
        Pack k;
        if (packId == null) {
            k = new Pack();
            k.productId = p.id;
        } else {
            k = s.packs.get(packId);
            if (k == null || k.productId != p.id) throw refuse("بسته یافت نشد");
        }
        String single = numeric(c.text("single_price"));
        if (single == null) throw refuse("قیمت واحد نامعتبر است");
        String disc = c.text("discounted_price").isEmpty() ? "" : numeric(c.text("discounted_price"));
        if (disc == null) throw refuse("قیمت با تخفیف نامعتبر است");
        String count = Store.digits(c.text("count_in_box"));
        if (count.isEmpty() || Long.parseLong(count.length() > 9 ? "1" : count) <= 0) throw refuse("تعداد در کارتن نامعتبر است");
        k.color = c.text("color");
        k.size1 = c.text("size1");
        k.size2 = c.text("size2");
        k.singlePrice = single;
        k.discountedPrice = disc;
        k.countInBox = Store.stripZeros(count);
        if (packId == null) {
            k.id = Store.nextId(s.packs);
            s.packs.put(k.id, k);
        }
        c.toast(packId == null ? "بسته اضافه شد" : "بسته ویرایش شد");
        return packList(p, c);
    }

    private Object deletePack(Ctx c) {
        Pack k = s.packs.get(c.integer("pack_id"));
        if (k == null) throw refuse("بسته یافت نشد");
        Product p = ownProduct(c, k.productId);
        s.packs.remove(k.id);
        c.toast("بسته حذف شد");
        return packList(p, c);
    }

    private Object changePassword(Ctx c) {
        String pass = c.str("new_password") == null ? "" : c.str("new_password"), again = c.str("re_password") == null ? "" : c.str("re_password");
        if (pass.isBlank()) throw refuse("رمز عبور جدید را وارد کنید");
        if (!pass.equals(again)) throw refuse("رمز عبور و تکرار آن یکسان نیستند");
        c.shop.password = pass;
        c.toast("رمز عبور تغییر کرد");
        return Map.of();
    }

    private Object uploadVideo(Ctx c) {
        Product p = ownProduct(c, c.integer("productId"));
        Part video = c.req.file("video"), cover = c.req.file("video_cover");
        if (video == null) throw refuse("فایل ویدیو ارسال نشده است");
        p.video = s.saveUpload("www.storefront.example", video.filename(), video.contentType(), video.bytes());
        if (cover != null) p.videoCover = s.saveUpload("www.storefront.example", cover.filename(), cover.contentType(), cover.bytes());
        c.toast("ویدیو آپلود شد");
        return obj("productId", p.id, "video", c.v.url(p.video), "video_cover", c.v.url(p.videoCover));
    }
}
