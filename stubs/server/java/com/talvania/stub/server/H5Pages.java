// The app's backend stand-in (stubs/server): the H5 pages under /h5/ that H5UrlManager builds
// (statement, privacy, logoff/statement, search/detail, content/hospital/detail, doctor/detail,
// advertisement/detail, consult), as plain HTML from the data set, plus generated placeholder
// pictures under /h5/img/*.png for the logos and head images. Anything else: 404.
// Links use the app's own schemes: meb://mebToComment (reviews), meb://blackList (price quote).
package com.talvania.stub.server;

import com.talvania.stub.server.Data.Clinic;
import com.talvania.stub.server.Data.Comment;
import com.talvania.stub.server.Data.Doctor;
import com.talvania.stub.server.Data.Project;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class H5Pages {

    record Page(int status, String contentType, byte[] body) {}

    private H5Pages() {}

    /** path: below /h5/, e.g. "search/detail". */
    static Page render(Data data, String path, Map<String, String> q, String host) {
        String id = q.getOrDefault("id", "");
        switch (path) {
            case "statement":
                return html("用户服务协议", "<p>欢迎使用本应用。注册或使用本应用即表示您同意本协议。</p>"
                        + "<p>一、本应用为您提供医美机构与医生信息查询、报价咨询等服务。</p>"
                        + "<p>二、您应提供真实的手机号码并妥善保管账号，因您保管不善造成的损失由您自行承担。</p>"
                        + "<p>三、平台展示的机构、医生与价格信息仅供参考，具体以机构面诊为准。</p>"
                        + "<p>四、您可随时在「设置-注销账号」中申请注销账号。</p>");
            case "privacy":
                return html("隐私保护政策", "<p>我们重视您的个人信息保护。</p>"
                        + "<p>一、我们收集的信息：手机号码（用于登录）、您选择的城市与意向项目（用于推荐机构与报价）。</p>"
                        + "<p>二、信息的使用：仅用于向您提供查询、报价与咨询服务，不会出售给第三方。</p>"
                        + "<p>三、您的权利：您可以查看、修改个人资料，也可以注销账号，注销后我们将删除您的个人信息。</p>");
            case "logoff/statement":
                return html("注销须知", "<p>申请注销前，请确认以下事项：</p>"
                        + "<p>1. 注销后，您将无法再使用该账号登录，账号下的收藏、资料等信息将被清除且无法恢复。</p>"
                        + "<p>2. 注销后，同一手机号可重新注册，但此前的信息不会恢复。</p>"
                        + "<p>3. 如有未完成的咨询或预约，请先与机构确认后再注销。</p>");
            case "search/detail":
            case "content/hospital/detail":
                Clinic clinic = data.clinicById.get(id);
                return clinic == null ? notFound("机构不存在") : clinicPage(data, clinic, host);
            case "doctor/detail":
                Doctor doctor = data.doctorById.get(id);
                return doctor == null ? notFound("医生不存在") : doctorPage(data, doctor, host);
            case "advertisement/detail":
                String params = q.entrySet().stream().filter(e -> !e.getKey().equals("mintype"))
                        .map(e -> "<li>" + esc(e.getKey()) + "：" + esc(e.getValue()) + "</li>")
                        .collect(Collectors.joining());
                return html("活动详情", "<p>变美思路：先了解项目，再比较机构与价格，最后面诊确认方案。</p>"
                        + (params.isEmpty() ? "" : "<ul>" + params + "</ul>")
                        + "<p><a href=\"meb://blackList\">查机构报价</a></p>");
            case "consult":
                String scode = q.getOrDefault("scode", "");
                return html("在线咨询", "<p>您好，我是您的专属医美咨询师，请描述您想了解的项目。</p>"
                        + (scode.isEmpty() ? "" : "<p>推广码：" + esc(scode) + "</p>")
                        + "<form><p><textarea name=\"message\" rows=\"3\" placeholder=\"请输入您的问题\"></textarea></p>"
                        + "<p>上传照片：<input type=\"file\" name=\"picture\" accept=\"image/*\"></p>"
                        + "<p><button type=\"button\" onclick=\"document.getElementById('sent').textContent='已发送，咨询师稍后回复'\">发送</button>"
                        + " <span id=\"sent\"></span></p></form>");
            default:
                if (path.matches("img/[A-Za-z0-9_-]+\\.png")) return new Page(200, "image/png", picture(path));
                return notFound("页面不存在");
        }
    }

    private static Page clinicPage(Data data, Clinic c, String host) {
        StringBuilder b = new StringBuilder();
        b.append("<p><img src=\"").append(asset(host, c.logo)).append("\" width=\"96\" height=\"96\" alt=\"\"></p>");
        b.append("<p id=\"address\">地址：").append(esc(c.address)).append("</p>");
        b.append("<p>").append(esc(c.typeStr)).append(" · 成立于").append(c.registerYear).append("年")
                .append(c.cooperated ? " · 合作机构" : "").append(c.tags.isEmpty() ? "" : " · " + esc(c.tags)).append("</p>");
        b.append("<p>人气指数 ").append(c.popularityIndex).append(" · 好评率 ").append(c.favorableRate)
                .append("% · 搜索热度 ").append(Math.round(c.searchHeat)).append("</p>");
        b.append("<h2>开展项目</h2><ul>");
        for (Project p : data.projectsOf(c)) {
            b.append("<li>").append(esc(p.name)).append("：¥").append(Math.round(c.prices.get(p.id))).append("</li>");
        }
        b.append("</ul>");
        List<Doctor> doctors = data.doctorsOf(c);
        if (!doctors.isEmpty()) {
            b.append("<h2>医生团队</h2><ul>");
            for (Doctor d : doctors) {
                b.append("<li><a href=\"").append(link(host, "doctor/detail?id=" + d.id)).append("\">").append(esc(d.name))
                        .append("</a> ").append(esc(d.title)).append("</li>");
            }
            b.append("</ul>");
        }
        List<Comment> reviews = data.reviewsOf(c.id);
        b.append("<h2>用户评价（").append(reviews.size()).append("）</h2>");
        for (Comment r : reviews.subList(0, Math.min(3, reviews.size()))) {
            b.append("<p><a href=\"meb://mebToComment?type=1&amp;hospitalId=").append(c.id).append("&amp;id=").append(r.id)
                    .append("\">").append(esc(data.personById.get(r.userId).nickName)).append("：").append(esc(r.content))
                    .append("</a></p>");
        }
        if (!reviews.isEmpty()) {
            b.append("<p><a href=\"meb://mebToComment?type=0&amp;hospitalId=").append(c.id).append("\">查看全部评价</a></p>");
        }
        return html(c.name, b.toString());
    }

    private static Page doctorPage(Data data, Doctor d, String host) {
        Clinic c = data.clinicById.get(d.clinicId);
        String projects = d.projects.stream().map(id -> esc(data.projectById.get(id).name)).collect(Collectors.joining("、"));
        return html(d.name + " " + d.title, "<p><img src=\"" + asset(host, d.headImage) + "\" width=\"96\" height=\"96\" alt=\"\"></p>"
                + "<p>" + esc(d.title) + "</p>"
                + "<p>所在机构：<a href=\"" + link(host, "content/hospital/detail?id=" + c.id) + "\">" + esc(c.name) + "</a></p>"
                + "<p>擅长项目：" + projects + "</p><p>" + esc(d.intro) + "</p>");
    }

    private static Page html(String title, String body) {
        String page = "<!DOCTYPE html><html lang=\"zh-CN\"><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + esc(title) + "</title>"
                + "<style>body{font-family:sans-serif;margin:16px;color:#333}h1{font-size:20px}h2{font-size:16px}"
                + "a{color:#F75243}</style></head><body><h1>" + esc(title) + "</h1>" + body
                + "<p><a href=\"javascript:goBack()\">返回</a></p><script>function goBack(){"
                + "if(window.WebViewJavascriptBridge){window.WebViewJavascriptBridge.callHandler('meb_goback','',function(){});}"
                + "else{history.back();}}</script></body></html>";
        return new Page(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static Page notFound(String message) {
        Page p = html(message, "<p>" + esc(message) + "</p>");
        return new Page(404, p.contentType(), p.body());
    }

    /** A 96×96 PNG in a colour derived from the name. */
    private static byte[] picture(String name) {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xffff) / 65535f, 0.35f, 0.95f));
        g.fillRect(0, 0, 96, 96);
        g.setColor(new Color(0xF75243));
        g.fillOval(28, 28, 40, 40);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static String link(String host, String pathAndQuery) {
        return "http://" + host + "/h5/" + pathAndQuery.replace("&", "&amp;");
    }

    private static String asset(String host, String relative) {
        return esc(relative.contains("://") ? relative : "http://" + host + "/h5/" + relative);
    }

    static String esc(String s) {
        if (s == null) return "";
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
