// Stand-in for the app's REST backend (https://www.catalog.example/): renders stored entities in the JSON shapes of the app's models (data/model/**).
package stubs.server;

import stubs.server.Store.*;

import java.util.*;
import java.util.function.Function;

/** JSON views for one request: absolute media URLs use the address the caller reached, favourite flags the calling customer. */
final class Views {
    static final int PAGE_SIZE = 10;
    private final Store s;
    private final String base;
    private final Customer viewer;

    Views(Store s, String base, Customer viewer) { this.s = s; this.base = base; this.viewer = viewer; }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    String url(String media) {
        if (media == null || media.isEmpty()) return null;
        return media.startsWith("http://") || media.startsWith("https://") ? media : base + "media/" + media;
    }

    private String urlOrEmpty(String media) { String u = url(media); return u == null ? "" : u; }

    /** {@code Page<T>}: {"IsLastPage", "Items"}, 1-based pages of PAGE_SIZE. */
    static <T> Map<String, Object> page(List<T> all, int page, Function<T, Object> view) {
        int p = Math.max(page, 1), from = Math.min((p - 1) * PAGE_SIZE, all.size()), to = Math.min(from + PAGE_SIZE, all.size());
        List<Object> items = new ArrayList<>();
        for (T t : all.subList(from, to)) items.add(view.apply(t));
        return obj("IsLastPage", to >= all.size(), "Items", items);
    }

    static <T> List<Object> all(Collection<T> items, Function<T, Object> view) {
        List<Object> out = new ArrayList<>();
        for (T t : items) out.add(view.apply(t));
        return out;
    }

    // ---- places ----
    Object province(State st) { return obj("code", st.code, "pname", st.name); }

    Object city(City c) {
        State st = s.states.get(c.stateCode);
        return obj("id", c.id, "state", st == null ? null : st.name, "state_code", c.stateCode, "title", c.title, "pname", c.title);
    }

    // ---- categories and specifications ----
    Object subCategory(Category c) {
        return obj("id", c.id, "mainCategoryId", c.parentId, "parent_id", c.parentId, "title", c.title, "icon_image", url(c.icon));
    }

    List<Category> children(int parentId) {
        List<Category> out = new ArrayList<>();
        for (Category c : s.categories.values()) if (c.parentId == parentId) out.add(c);
        return out;
    }

    /** A top category with its sub-categories under both "children" (category screens) and "childs" (notification settings). */
    Object topCategory(Category top) {
        List<Object> kids = all(children(top.id), this::subCategory);
        return obj("id", top.id, "title", top.title, "children", kids, "childs", kids, "subTitle", "");
    }

    /** A specification group as a Category whose children are its options; {@code selected} marks the chosen ones. */
    Object specGroup(SpecGroup g, Collection<Integer> chosen) {
        List<Object> options = new ArrayList<>();
        for (SpecOption o : g.options) options.add(option(o, chosen.contains(o.id)));
        return obj("id", g.id, "title", g.title, "children", options, "subTitle", "");
    }

    private Object option(SpecOption o, boolean selected) {
        return obj("id", o.id, "mainCategoryId", 0, "parent_id", o.groupId, "title", o.title, "selected", selected ? 1 : 0,
                "pivot", obj("description", o.description == null ? "" : o.description));
    }

    // ---- banners ----
    Object banner(Banner b) {
        return obj("id", b.id, "image", urlOrEmpty(b.image), "url", b.url, "deep_link", b.deepLink, "title", b.title, "description", b.description);
    }

    Object imageBanner(int id, String media) {
        return obj("id", id, "image", urlOrEmpty(media), "url", "", "deep_link", "", "title", "", "description", "");
    }

    // ---- shops ----
    Object brand(Shop x) {
        List<Object> banners = new ArrayList<>();
        for (int i = 0; i < x.banners.size(); i++) banners.add(imageBanner(i + 1, x.banners.get(i)));
        return obj("added_to_favorites", viewer != null && viewer.favShops.contains(x.id), "id", x.id, "image", urlOrEmpty(x.image),
                "show_info", 1, "title", x.title, "user_id", x.userId, "description", x.description, "address", x.address,
                "tel1", x.tel1, "tel2", x.tel2, "telegram", x.telegram, "instagram", x.instagram, "eitaa", x.eitaa, "website", x.website,
                "name", x.title, "header", x.banners.isEmpty() ? "" : urlOrEmpty(x.banners.get(0)),
                "telegram_contact", x.telegramContact, "whatsapp_contact", x.whatsappContact, "eitaa_contact", x.eitaaContact,
                "views_count", Integer.toString(x.appView), "share_link", "https://www.storefront.example/fa/shop/" + x.id,
                "join", x.join, "banners", banners, "app_view", x.appView, "view_from_info", x.viewInfo,
                "view_from_contact", x.viewContact, "view_from_social", x.viewSocial);
    }

    // ---- products and packs ----
    List<Pack> packsOf(Product p) {
        List<Pack> out = new ArrayList<>();
        for (Pack k : s.packs.values()) if (k.productId == p.id) out.add(k);
        return out;
    }

    static double number(String text) {
        String n = Routes.numeric(text);
        return n == null ? Double.NaN : Double.parseDouble(n);
    }

    static long count(String text) {
        String d = Store.digits(text == null ? "" : text);
        long c = d.isEmpty() ? 1 : Long.parseLong(d.length() > 9 ? d.substring(0, 9) : d);
        return c <= 0 ? 1 : c;
    }

    static boolean discounted(Pack k) {
        double single = number(k.singlePrice), disc = number(k.discountedPrice);
        return !Double.isNaN(disc) && disc > 0 && disc < single;
    }

    /** Pack price of the pack a card shows (the first discounted pack, else the first pack, else price x box count). */
    record Price(long regular, Long discounted) {
        long effective() { return discounted != null ? discounted : regular; }
    }

    Price price(Product p) {
        List<Pack> ks = packsOf(p);
        Pack shown = ks.stream().filter(Views::discounted).findFirst().orElse(ks.isEmpty() ? null : ks.get(0));
        if (shown == null) return new Price((p.price == null ? 0 : p.price) * count(p.boxCount), null);
        double single = number(shown.singlePrice);
        long c = count(shown.countInBox), regular = Math.round((Double.isNaN(single) ? 0 : single) * c);
        return new Price(regular, discounted(shown) ? Math.round(number(shown.discountedPrice) * c) : null);
    }

    static String toman(long amount) { return String.format(Locale.ROOT, "%,d", amount) + " تومان"; }

    static String sizeText(String size1, String size2) {
        boolean a = size1 != null && !size1.isBlank(), b = size2 != null && !size2.isBlank();
        return a && b ? size1 + " - " + size2 : a ? size1 : b ? size2 : "";
    }

    Object pack(Pack k) {
        double single = number(k.singlePrice);
        long packPrice = Math.round((Double.isNaN(single) ? 0 : single) * count(k.countInBox));
        return obj("color", k.color, "count_in_box", k.countInBox, "id", k.id, "pack_price", Long.toString(packPrice),
                "single_price", k.singlePrice, "discounted_price", k.discountedPrice, "size1", k.size1, "size2", k.size2,
                "size", sizeText(k.size1, k.size2));
    }

    Object product(Product p) {
        Price pr = price(p);
        Shop shop = s.shops.get(p.shopId);
        List<Pack> ks = packsOf(p);
        String size = !p.size1.isBlank() ? p.size1 : ks.isEmpty() ? "" : sizeText(ks.get(0).size1, ks.get(0).size2);
        Double percent = pr.discounted() == null || pr.regular() == 0 ? null
                : Math.round((pr.regular() - pr.discounted()) * 1000.0 / pr.regular()) / 10.0;
        return obj("added_to_favorites", viewer != null && viewer.favProducts.contains(p.id), "id", p.id, "allowSell", 1,
                "discount_percent", percent, "image", p.images.isEmpty() ? "" : urlOrEmpty(p.images.get(0)),
                "link", "https://www.storefront.example/fa/product/" + p.id,
                "old_pack_price", pr.discounted() == null ? null : (int) pr.regular(), "order_count", p.orderCount,
                "pack_price", toman(pr.effective()), "pack_price_number", pr.regular(), "discounted_pack_price_number", pr.effective(),
                "pack_price2", toman(pr.regular()), "packs", all(ks, this::pack), "price", p.price, "size", size.isEmpty() ? null : size,
                "title", p.title, "shop_title", shop == null ? "" : shop.title,
                "share_link", "https://www.storefront.example/fa/product/" + p.id, "count_in_box", p.boxCount,
                "description", p.description, "video", url(p.video), "video_cover", url(p.videoCover));
    }

    boolean applies(SpecGroup g, Collection<Integer> categoryIds) {
        for (int id : categoryIds) {
            Category c = s.categories.get(id);
            if (g.categories.contains(id) || (c != null && g.categories.contains(c.parentId))) return true;
        }
        return false;
    }

    List<SpecGroup> groupsFor(Collection<Integer> categoryIds) {
        List<SpecGroup> out = new ArrayList<>();
        for (SpecGroup g : s.specGroups.values()) if (applies(g, categoryIds)) out.add(g);
        return out;
    }

    Object productDetail(Product p, List<Product> similar) {
        List<Object> specs = new ArrayList<>();
        for (SpecGroup g : s.specGroups.values()) {
            for (SpecOption o : g.options) {
                if (!p.specOptions.contains(o.id)) continue;
                specs.add(obj("id", g.id, "title", g.title, "children", List.of(option(o, true)), "subTitle", o.title));
                break;
            }
        }
        List<Object> cats = new ArrayList<>(), images = new ArrayList<>();
        for (int id : p.categories) if (s.categories.containsKey(id)) cats.add(subCategory(s.categories.get(id)));
        for (int i = 0; i < p.images.size(); i++) images.add(imageBanner(i + 1, p.images.get(i)));
        return obj("product", product(p), "shop", brand(s.shops.get(p.shopId)), "category", cats, "specifications", specs,
                "similar_product", all(similar, this::product), "product_images", images,
                "added_to_favorites", viewer != null && viewer.favProducts.contains(p.id), "packs", all(packsOf(p), this::pack));
    }

    // ---- people and messages ----
    List<Notification> notificationsFor(Customer c) {
        List<Notification> out = new ArrayList<>();
        for (Notification n : s.notifications.values()) if (n.userId == null || n.userId == c.id) out.add(n);
        out.sort(Comparator.comparingInt((Notification n) -> n.id).reversed());
        return out;
    }

    Object profile(Customer c) {
        int unread = 0;
        for (Notification n : notificationsFor(c)) if (!c.readNotifications.contains(n.id)) unread++;
        List<Object> subs = new ArrayList<>();
        for (int id : c.subCategories) if (s.categories.containsKey(id)) subs.add(subCategory(s.categories.get(id)));
        State st = c.stateCode == null ? null : s.states.get(c.stateCode);
        City ci = c.cityId == null ? null : s.cities.get(c.cityId);
        return obj("id", c.id, "alivitrine_consult", setting("alivitrine_consult"), "alivitrine_whatsapp", setting("alivitrine_whatsapp"),
                "city", ci == null ? null : city(ci), "firebase_token", c.firebaseToken, "first_name", c.firstName,
                "last_name", c.lastName, "mobile", c.mobile, "notification_count", unread, "profile_photo", urlOrEmpty(c.photo),
                "state", st == null ? null : province(st), "sub_categories", subs, "isRead", unread == 0);
    }

    /** What edit-shop answers (typed Profile in the client): the owner's profile, or one made from the shop. */
    Object shopOwnerProfile(Shop x) {
        Customer owner = s.customers.get(x.userId);
        if (owner != null) return profile(owner);
        return obj("id", x.userId, "alivitrine_consult", setting("alivitrine_consult"), "alivitrine_whatsapp", setting("alivitrine_whatsapp"),
                "firebase_token", "", "first_name", x.title, "last_name", "", "mobile", x.tel1, "notification_count", 0,
                "profile_photo", urlOrEmpty(x.image), "sub_categories", List.of(), "isRead", true);
    }

    String setting(String key) { Object v = s.settings.get(key); return v == null ? "" : v.toString(); }

    Object message(Notification n) {
        return obj("body", n.body, "id", n.id, "image", url(n.image), "openUrl", n.openUrl,
                "product_id", n.productId == null ? null : n.productId.toString(), "shop_id", n.shopId == null ? null : n.shopId.toString(),
                "created_at", n.createdAt, "title", n.title, "video", n.video, "video_cover", n.videoCover);
    }
}
