// The app's backend stand-in (stubs/server): the JSON endpoints of com.talvania.common.api.*,
// computed from the request and the data set. Paths, query names and body keys are the app's.
//
// Choices where the app's code leaves one open:
//  - yxapp/user/sendMessage body: {"mobile": "<11 digits>"} ("phone" is accepted too). The code is
//    printed as `[backend] SMS code for <phone>: <code>` and kept until a login uses it.
//  - yxapp/user/oneClickLogin: the one-key SDK stand-in's token has the form `onekey:<11-digit phone>`;
//    anything else is refused. The body's appId must be non-empty.
//  - searchType: 1 = clinics (result.hospital), 2 = doctors (result.doctor), as the app's screens send.
//    Area: cityId (a city, or a province id), else provinceId; nationwide when both are empty or the
//    all-zero GUID. CooperationStates: comma-separated states (1 = cooperating, 0 = not); absent or
//    the app's default "0" alone means all clinics.
//  - GetAllProjects: a flat list, first-level projects (level 1, no parentId) each followed by its
//    second-level ones (level 2, parentId = the first-level id): the app's assembleData builds the tree.
//  - Comments: sourceType 4 (the API's "机构") and 42 (what the app's review screens send) mean clinic
//    reviews; other types have no data here (empty page). Pages of 5.
//  - yxapp/pushMessage/update answers result true: the app's OfferViewModel treats a null result as an error.
package com.talvania.stub.server;

import com.talvania.stub.server.Accounts.Favorite;
import com.talvania.stub.server.Accounts.User;
import com.talvania.stub.server.BackendServer.Refused;
import com.talvania.stub.server.BackendServer.Req;
import com.talvania.stub.server.Data.Area;
import com.talvania.stub.server.Data.Clinic;
import com.talvania.stub.server.Data.Comment;
import com.talvania.stub.server.Data.Doctor;
import com.talvania.stub.server.Data.Person;
import com.talvania.stub.server.Data.Project;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

final class Endpoints {

    static final String ZERO_GUID = "00000000-0000-0000-0000-000000000000";
    static final int PAGE_SIZE = 10;
    static final int COMMENT_PAGE_SIZE = 5;
    private static final Pattern PHONE = Pattern.compile("1\\d{10}");
    private static final Pattern ONE_KEY_TOKEN = Pattern.compile("onekey:(1\\d{10})");
    private static final Set<Integer> CLINIC_SOURCE_TYPES = Set.of(4, 42);

    private final Data data;
    private final Accounts accounts;

    private Endpoints(BackendServer server) {
        this.data = server.data;
        this.accounts = server.accounts;
    }

    static void register(BackendServer s) {
        Endpoints e = new Endpoints(s);
        // UserApi, MineApi
        s.post("/yxapp/user/sendMessage", false, e::sendMessage);
        s.post("/yxapp/user/login", false, e::login);
        s.post("/yxapp/user/oneClickLogin", false, e::oneClickLogin);
        s.get("/yxapp/user/getUserInfo", true, r -> r.user);
        s.post("/yxapp/user/updateUserInfo", true, e::updateUserInfo);
        s.post("/yxapp/user/logout", true, r -> { e.accounts.logout(r.token); return true; });
        // FavoriteApi
        s.post("/yxapp/favorites/addFavorites", true, e::addFavorite);
        s.post("/yxapp/favorites/deleteFavorites", true, e::deleteFavorite);
        s.get("/yxapp/favorites/isFavorites", true, e::isFavorite);
        s.get("/yxapp/favorites/getFavoritesList", true, e::favoriteList);
        // HomeApi
        s.get("/yxapp/user/getCity", false, r -> e.data.provinces);
        s.get("/api/1.0/Area/setcity", false, e::setCity);
        s.post("/castoutside/oceanengine/callback/yxapp/startup", false, e::startup);
        s.post("/yxapp/pushMessage/update", true, e::updatePushMessage);
        for (String prefix : List.of("/content", "/echo")) {
            s.get(prefix + "/1.0/Project/GetAllProjects", false, e::allProjects);
            s.get(prefix + "/1.0/Product/GetProductPriceDuration", false, e::priceDuration);
            s.get(prefix + "/1.0/Search/OutSearchByKeyWord", false, e::search); // SearchApi
        }
        // AppBaseApi
        s.get("/track/1.0/heartbeat", false, r -> true);
        s.post("/track/1.0/Track/EventTrack", false, r -> true);
        // CouponApi, GlobalApi: base URL + mall/app/ (mall/before/ for the PreRelease flavor)
        for (String prefix : List.of("/mall/app", "/mall/before")) {
            s.get(prefix + "/api/1.0/MebHospitalTopRank/Index", false, e::cityRanking);
            s.get(prefix + "/api/1.0/Comment/GetComments", false, e::comments);
            s.get(prefix + "/api/1.0/Comment/GetCommentDetail", false, e::commentDetail);
        }
    }

    // ---- account -------------------------------------------------------------------------

    private Object sendMessage(Req r) {
        String phone = phone(r.b("mobile").isEmpty() ? r.b("phone") : r.b("mobile"));
        String code = accounts.newSmsCode(phone);
        System.out.println("[backend] SMS code for " + phone + ": " + code);
        return true;
    }

    private Object login(Req r) {
        String phone = phone(r.b("mobile"));
        String code = r.b("vcode");
        if (code.isEmpty()) throw new Refused("请输入验证码");
        if (!accounts.consumeSmsCode(phone, code)) throw new Refused("验证码错误");
        User u = accounts.findOrCreate(phone);
        for (String key : List.of("intentionProject", "municipalId", "municipalName", "provincialId", "provincialName")) {
            if (!r.b(key).isEmpty()) setField(u, key, r.b(key));
        }
        return Map.of("token", accounts.newToken(u));
    }

    private Object oneClickLogin(Req r) {
        if (r.b("appId").isEmpty()) throw new Refused("一键登录失败：缺少appId");
        Matcher m = ONE_KEY_TOKEN.matcher(r.b("token"));
        if (!m.matches()) throw new Refused("一键登录失败，请使用验证码登录");
        User u = accounts.findOrCreate(m.group(1));
        if (!r.b("intentionProject").isEmpty()) u.intentionProject = r.b("intentionProject");
        return Map.of("token", accounts.newToken(u));
    }

    /** Keys as ModifyUserInfoViewModel sends them; only keys present are changed, all checked first. */
    private Object updateUserInfo(Req r) {
        User u = r.user;
        if (r.has("id") && !r.b("id").isEmpty() && !r.b("id").equals(u.id)) throw new Refused("用户信息不匹配");
        if (r.has("mobile") && !r.b("mobile").isEmpty() && !r.b("mobile").equals(u.mobile)) throw new Refused("手机号不能修改");
        if (r.has("nickname") && r.b("nickname").isEmpty()) throw new Refused("请输入昵称");
        if (r.b("nickname").length() > 20) throw new Refused("昵称不能超过20个字");
        if (r.has("gender") && !Set.of("WOMAN", "MAN").contains(r.b("gender"))) throw new Refused("性别无效");
        String birthday = r.b("birthday");
        if (!birthday.isEmpty()) {
            try {
                if (LocalDate.parse(birthday).isAfter(LocalDate.now())) throw new Refused("生日不能晚于今天");
            } catch (DateTimeParseException ex) {
                throw new Refused("生日格式不正确");
            }
        }
        for (String key : List.of("nickname", "profilePhoto", "gender", "birthday", "intentionProject",
                "municipalId", "municipalName", "provincialId", "provincialName")) {
            if (r.has(key)) setField(u, key, r.b(key));
        }
        return true;
    }

    private static void setField(User u, String key, String value) {
        switch (key) {
            case "nickname" -> u.nickname = value;
            case "profilePhoto" -> u.profilePhoto = value;
            case "gender" -> u.gender = value;
            case "birthday" -> u.birthday = value;
            case "intentionProject" -> u.intentionProject = value;
            case "municipalId" -> u.municipalId = value;
            case "municipalName" -> u.municipalName = value;
            case "provincialId" -> u.provincialId = value;
            case "provincialName" -> u.provincialName = value;
            default -> throw new IllegalArgumentException(key);
        }
    }

    private static String phone(String phone) {
        if (phone.isEmpty()) throw new Refused("请输入手机号");
        if (!PHONE.matcher(phone).matches()) throw new Refused("请输入正确的手机号");
        return phone;
    }

    // ---- favourites ----------------------------------------------------------------------

    private Clinic clinic(String id) {
        if (id.isEmpty()) throw new Refused("缺少机构id");
        Clinic c = data.clinicById.get(id);
        if (c == null) throw new Refused("机构不存在");
        return c;
    }

    private Object addFavorite(Req r) {
        Clinic c = clinic(r.b("organizationId"));
        if (accounts.findFavorite(r.user, c.id) != null) return true;
        Favorite f = accounts.addFavorite(r.user);
        f.organizationId = c.id;
        f.organizationName = or(r.b("organizationName"), c.name);
        f.organizationAddress = or(r.b("organizationAddress"), c.address);
        f.organizationPicture = or(r.b("organizationPicture"), r.asset(c.logo));
        f.organizationProject = or(r.b("organizationProject"), names(data.projectsOf(c)));
        return true;
    }

    private Object deleteFavorite(Req r) {
        Favorite f = accounts.findFavorite(r.user, clinic(r.b("organizationId")).id);
        if (f == null) throw new Refused("该机构未收藏");
        accounts.favorites(r.user).remove(f);
        return true;
    }

    private Object isFavorite(Req r) {
        return accounts.findFavorite(r.user, clinic(r.q("organizationId")).id) != null;
    }

    /** common.bean.user.PageBean<FavoriteBean>, newest first. */
    private Object favoriteList(Req r) {
        Slice<Favorite> s = Slice.of(accounts.favorites(r.user), r.qInt("page", 1), PAGE_SIZE);
        return obj("hasMore", s.hasMore, "limit", PAGE_SIZE, "page", s.page, "total", s.total,
                "totalPages", s.totalPages, "items", s.items);
    }

    // ---- home ----------------------------------------------------------------------------

    /** The logged-in user's city when it is a known one, else the default city. */
    private Object setCity(Req r) {
        Area city = r.user == null ? null : data.cityById.get(r.user.municipalId);
        return city != null ? city : data.defaultCity();
    }

    /** Reports the app's start; a device (mebdeviceid header) is recorded once. */
    private Object startup(Req r) {
        String device = r.header("mebdeviceid").isEmpty() ? r.header("androidid") : r.header("mebdeviceid");
        boolean first = device.isEmpty() || accounts.startedDevices.add(device);
        return obj("msg", first ? "启动已记录" : "已存在回调记录", "scode", r.header("scode"), "isBrushUser", false);
    }

    /** ReqUpdatePushMessageVo {intentionProject, municipalName, remarkDto}: stored per user. */
    private Object updatePushMessage(Req r) {
        if (r.b("intentionProject").isEmpty()) throw new Refused("请选择项目");
        if (r.b("municipalName").isEmpty()) throw new Refused("请选择城市");
        var stored = r.body.deepCopy();
        stored.addProperty("addTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        accounts.pushMessages.computeIfAbsent(r.user.id, k -> new ArrayList<>()).add(stored);
        System.setProperty(Accounts.PUSH_PROPERTY + r.user.mobile, stored.toString());
        System.out.println("[backend] request from user " + r.user.id + ": " + stored);
        return true;
    }

    private Object allProjects(Req r) {
        List<Object> out = new ArrayList<>();
        for (Project top : data.topProjects) {
            out.add(obj("id", top.id, "level", 1, "name", top.name));
            for (Project p : top.childs) out.add(obj("id", p.id, "level", 2, "name", p.name, "parentId", top.id));
        }
        return out;
    }

    /** OfferResult over all clinics' prices of one second-level project; 0/0 when none offers it. */
    private Object priceDuration(Req r) {
        String id = r.q("SecondProjectId");
        if (id.isEmpty()) throw new Refused("请选择项目");
        if (!data.isSecondLevel(id)) throw new Refused("项目不存在");
        var stats = data.clinics.stream().map(c -> c.prices.get(id)).filter(Objects::nonNull)
                .mapToDouble(Double::doubleValue).summaryStatistics();
        boolean none = stats.getCount() == 0;
        return obj("minPrice", none ? 0.0 : stats.getMin(), "maxPrice", none ? 0.0 : stats.getMax());
    }

    // ---- search and ranking --------------------------------------------------------------

    private Object search(Req r) {
        int type = r.qInt("searchType", 1);
        String keyword = r.q("keyWord").toLowerCase();
        Predicate<Clinic> where = inArea(r.q("cityId"), r.q("provinceId")).and(cooperation(r.q("CooperationStates")));
        Comparator<Clinic> byHeat = Comparator.comparingDouble((Clinic c) -> c.searchHeat).reversed();
        int page = r.qInt("page", 1);
        if (type == 1) {
            List<Clinic> found = data.clinics.stream().filter(where)
                    .filter(c -> matches(keyword, c.name, c.address, names(data.projectsOf(c))))
                    .sorted(byHeat).collect(Collectors.toList());
            return obj("hospital", searchPage(Slice.of(found, page, PAGE_SIZE), c -> hospitalItem(r, c)));
        }
        if (type == 2) {
            List<Doctor> found = data.doctors.stream()
                    .filter(d -> where.test(data.clinicById.get(d.clinicId)))
                    .filter(d -> {
                        Clinic c = data.clinicById.get(d.clinicId);
                        return matches(keyword, d.name, c.name, c.address, names(projects(d.projects)));
                    })
                    .sorted(Comparator.comparing(d -> data.clinicById.get(d.clinicId), byHeat))
                    .collect(Collectors.toList());
            return obj("doctor", searchPage(Slice.of(found, page, PAGE_SIZE), d -> doctorItem(r, d)));
        }
        throw new Refused("搜索类型无效");
    }

    private Predicate<Clinic> inArea(String cityId, String provinceId) {
        String id = isArea(cityId) ? cityId : provinceId;
        if (!isArea(id)) return c -> true;
        if (data.cityById.containsKey(id)) return c -> c.cityId.equals(id);
        if (data.provinceById.containsKey(id)) return c -> data.provinceOf(c).id.equals(id);
        throw new Refused("城市不存在");
    }

    private static boolean isArea(String id) {
        return !id.isEmpty() && !id.equals(ZERO_GUID);
    }

    private static Predicate<Clinic> cooperation(String states) {
        Set<String> wanted = Arrays.stream(states.split(",")).map(String::trim).filter(s -> !s.isEmpty())
                .collect(Collectors.toSet());
        if (wanted.isEmpty() || wanted.equals(Set.of("0"))) return c -> true;
        return c -> wanted.contains(c.cooperated ? "1" : "0");
    }

    private static boolean matches(String keyword, String... fields) {
        return keyword.isEmpty() || Arrays.stream(fields).anyMatch(f -> f != null && f.toLowerCase().contains(keyword));
    }

    private static <T> Map<String, Object> searchPage(Slice<T> s, Function<T, Object> item) {
        return obj("hasMore", s.hasMore, "items", s.items.stream().map(item).collect(Collectors.toList()),
                "limit", PAGE_SIZE, "mebOffset", s.end, "page", s.page, "total", s.total,
                "totalPages", s.totalPages, "xyOffset", 0);
    }

    private Object hospitalItem(Req r, Clinic c) {
        return obj("address", c.address, "city", data.cityOf(c).name, "district", c.district, "id", c.id,
                "name", c.name, "province", data.provinceOf(c).name, "logo", r.asset(c.logo),
                "setupProjects", projectRefs(data.projectsOf(c)));
    }

    private Object doctorItem(Req r, Doctor d) {
        Clinic c = data.clinicById.get(d.clinicId);
        return obj("city", data.cityOf(c).name, "district", c.district, "expertProjects", projectRefs(projects(d.projects)),
                "headImage", r.asset(d.headImage), "hospitalName", c.name, "hospitalId", c.id, "id", d.id,
                "name", d.name, "province", data.provinceOf(c).name);
    }

    /** CityOrganizationRankBean: first-level projects, and the area's clinics offering the project, best rated first. */
    private Object cityRanking(Req r) {
        String areaId = r.q("areaid");
        Predicate<Clinic> where = inArea(areaId, "");
        String projectId = r.q("projectId");
        Set<String> wanted = null; // second-level ids; null = any
        if (!projectId.isEmpty()) {
            Project p = data.projectById.get(projectId);
            if (p == null) throw new Refused("项目不存在");
            wanted = p.parent == null ? p.childs.stream().map(x -> x.id).collect(Collectors.toSet()) : Set.of(p.id);
        }
        Set<String> only = wanted;
        List<Object> hospitals = data.clinics.stream()
                .filter(where)
                .filter(c -> only == null || c.prices.keySet().stream().anyMatch(only::contains))
                .sorted(Comparator.comparingDouble((Clinic c) -> c.popularityIndex)
                        .thenComparingDouble(c -> c.favorableRate).reversed())
                .map(c -> rankItem(r, c, only, areaId))
                .collect(Collectors.toList());
        List<Object> projects = data.topProjects.stream()
                .map(p -> obj("id", p.id, "intId", p.intId, "name", p.name, "image", r.asset(p.image)))
                .collect(Collectors.toList());
        return obj("projects", projects, "hospitals", hospitals);
    }

    private Object rankItem(Req r, Clinic c, Set<String> only, String areaId) {
        List<Project> offered = data.projectsOf(c).stream().filter(p -> only == null || only.contains(p.id))
                .collect(Collectors.toList());
        double average = offered.stream().mapToDouble(p -> c.prices.get(p.id)).average().orElse(0);
        Area city = data.cityOf(c);
        return obj("address", c.address, "cooperated", c.cooperated, "distance", 0.0,
                "hospitalLevel", c.hospitalLevel, "hospitalLevelStr", c.hospitalLevelStr, "id", c.id,
                "isBeautifulDiamond", c.isBeautifulDiamond, "isChain", c.isChain, "logo", r.asset(c.logo),
                "name", c.name, "projects", names(offered), "registerYear", c.registerYear, "type", c.type,
                "typeStr", c.typeStr, "areaName", city.name, "areaId", city.id, "isCurrentCity", city.id.equals(areaId),
                "bondMoneyGrade", c.bondMoneyGrade, "popularityIndex", c.popularityIndex, "searchHeat", c.searchHeat,
                "favorableRate", c.favorableRate, "perCapitaTransactionPrice", (int) Math.round(average),
                "tags", c.tags, "requestId", "");
    }

    // ---- reviews -------------------------------------------------------------------------

    /** common.bean.PageBean<CommentBean>: reviews of clinic sourceId (newest first), or replies of review parentId. */
    private Object comments(Req r) {
        String sourceId = r.q("sourceId");
        int sourceType = r.qInt("sourceType", 4);
        String parentId = r.q("parentId");
        int page = r.qInt("page", 1);
        List<Comment> list = List.of();
        if (CLINIC_SOURCE_TYPES.contains(sourceType)) {
            Clinic c = clinic(sourceId);
            if (parentId.isEmpty()) {
                list = data.reviewsOf(c.id);
            } else {
                Comment review = data.commentById.get(parentId);
                if (review == null || review.parent != null || !review.clinicId.equals(c.id)) throw new Refused("评论不存在");
                list = Data.repliesOf(review);
            }
        }
        Slice<Comment> s = Slice.of(list, page, COMMENT_PAGE_SIZE);
        return obj("hasMore", s.hasMore, "page", s.page, "total", s.total, "commentTotal", s.total,
                "items", s.items.stream().map(c -> comment(r, c, 2)).collect(Collectors.toList()));
    }

    private Object commentDetail(Req r) {
        String id = r.q("id");
        if (id.isEmpty()) throw new Refused("缺少评论id");
        Comment c = data.commentById.get(id);
        if (c == null) throw new Refused("评论不存在");
        return comment(r, c, 3);
    }

    /** A CommentBean; a review carries its first `shownReplies` replies and its reply count. */
    private Map<String, Object> comment(Req r, Comment c, int shownReplies) {
        List<Comment> replies = Data.repliesOf(c);
        boolean isReply = c.parent != null;
        return obj("id", c.id, "content", c.content, "createTime", c.createTime, "clickLike", c.clickLike,
                "isLike", false, "user", person(r, c.userId), "toUser", isReply ? person(r, c.toUserId) : null,
                "relpyList", replies.stream().limit(shownReplies).map(x -> comment(r, x, 0)).collect(Collectors.toList()),
                "relpyNum", replies.size(), "isRelpyComment", isReply);
    }

    /** A reviewer as the app's common.bean.UserBean (its non-null fields filled). */
    private Object person(Req r, String id) {
        Person p = data.personById.get(id);
        return obj("id", p.id, "nickName", p.nickName, "headImage", r.asset(p.headImage), "userType", 1,
                "mobile", "", "createTime", "", "deptId", "", "doctorId", "", "hospitalId", "");
    }

    // ---- helpers -------------------------------------------------------------------------

    private List<Project> projects(List<String> ids) {
        return ids.stream().map(data.projectById::get).collect(Collectors.toList());
    }

    private static List<Object> projectRefs(List<Project> projects) {
        return projects.stream().map(p -> obj("isExternal", false, "name", p.name)).collect(Collectors.toList());
    }

    static String names(List<Project> projects) {
        return projects.stream().map(p -> p.name).collect(Collectors.joining(","));
    }

    private static String or(String value, String fallback) {
        return value.isEmpty() ? fallback : value;
    }

    /** A JSON object from key/value pairs, in order; null values are left out. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** One page (1-based; below 1 counts as 1) of a list. */
    record Slice<T>(List<T> items, int page, int total, int totalPages, int end, boolean hasMore) {
        static <T> Slice<T> of(List<T> all, int page, int size) {
            int p = Math.max(1, page);
            int total = all.size();
            int totalPages = (total + size - 1) / size;
            int from = Math.min(total, (p - 1) * size);
            int to = Math.min(total, from + size);
            return new Slice<>(new ArrayList<>(all.subList(from, to)), p, total, totalPages, to, p < totalPages);
        }
    }
}
