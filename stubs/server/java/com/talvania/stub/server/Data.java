// The app's backend stand-in (stubs/server): the made-up data set it serves, read once from the
// JSON files on the classpath (/backend/*.json) and indexed by id. Read-only after loading.
package com.talvania.stub.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class Data {

    /** A province (childs = its cities) or a city (childs empty, provincial* set). Serialised as the app's AreaEntity. */
    static final class Area {
        String id, name, sortLetters, provincialId, provincialName;
        List<Area> childs = new ArrayList<>();
    }

    /** A project; first-level ones have childs (second level). */
    static final class Project {
        String id, name, image;
        int intId;
        List<Project> childs = new ArrayList<>();
        transient Project parent;
    }

    static final class Clinic {
        String id, name, cityId, district, address, logo, typeStr, hospitalLevelStr, tags;
        boolean cooperated, isChain, isBeautifulDiamond;
        int type, hospitalLevel, registerYear, bondMoneyGrade;
        float popularityIndex, favorableRate, searchHeat;
        /** second-level project id -> price in yuan, in data order */
        Map<String, Double> prices = new LinkedHashMap<>();
    }

    static final class Doctor {
        String id, name, clinicId, title, headImage, intro;
        List<String> projects = new ArrayList<>();
    }

    /** Someone who writes reviews (not an app user). */
    static final class Person {
        String id, nickName, headImage;
    }

    /** A review of a clinic, or (in replies) a reply to one. */
    static final class Comment {
        String id, clinicId, userId, toUserId, content, createTime;
        int clickLike;
        List<Comment> replies = new ArrayList<>();
        transient Comment parent;
    }

    final List<Area> provinces;
    final List<Project> topProjects;
    final List<Clinic> clinics;
    final List<Doctor> doctors;
    final List<Comment> reviews;

    final Map<String, Area> provinceById = new LinkedHashMap<>();
    final Map<String, Area> cityById = new LinkedHashMap<>();
    final Map<String, Project> projectById = new LinkedHashMap<>();
    final Map<String, Clinic> clinicById = new LinkedHashMap<>();
    final Map<String, Doctor> doctorById = new LinkedHashMap<>();
    final Map<String, Person> personById = new LinkedHashMap<>();
    /** reviews and replies */
    final Map<String, Comment> commentById = new LinkedHashMap<>();

    Data() {
        provinces = read("areas", "provinces", new TypeToken<List<Area>>() {});
        topProjects = read("projects", "projects", new TypeToken<List<Project>>() {});
        clinics = read("clinics", "clinics", new TypeToken<List<Clinic>>() {});
        doctors = read("doctors", "doctors", new TypeToken<List<Doctor>>() {});
        List<Person> people = read("comments", "users", new TypeToken<List<Person>>() {});
        reviews = read("comments", "reviews", new TypeToken<List<Comment>>() {});

        for (Area p : provinces) {
            provinceById.put(p.id, p);
            for (Area c : p.childs) {
                c.provincialId = p.id;
                c.provincialName = p.name;
                cityById.put(c.id, c);
            }
        }
        for (Project p : topProjects) {
            projectById.put(p.id, p);
            for (Project c : p.childs) {
                c.parent = p;
                projectById.put(c.id, c);
            }
        }
        for (Clinic c : clinics) {
            check(cityById.containsKey(c.cityId), "clinic " + c.id + ": unknown city " + c.cityId);
            c.prices.keySet().forEach(p -> check(isSecondLevel(p), "clinic " + c.id + ": not a second-level project " + p));
            clinicById.put(c.id, c);
        }
        for (Doctor d : doctors) {
            check(clinicById.containsKey(d.clinicId), "doctor " + d.id + ": unknown clinic " + d.clinicId);
            doctorById.put(d.id, d);
        }
        people.forEach(p -> personById.put(p.id, p));
        for (Comment r : reviews) {
            check(clinicById.containsKey(r.clinicId), "review " + r.id + ": unknown clinic " + r.clinicId);
            commentById.put(r.id, r);
            for (Comment reply : r.replies) {
                reply.parent = r;
                reply.clinicId = r.clinicId;
                if (reply.toUserId == null) reply.toUserId = r.userId;
                commentById.put(reply.id, reply);
            }
        }
        commentById.values().forEach(c -> check(personById.containsKey(c.userId), "comment " + c.id + ": unknown user"));
    }

    boolean isSecondLevel(String projectId) {
        Project p = projectById.get(projectId);
        return p != null && p.parent != null;
    }

    Area cityOf(Clinic c) {
        return cityById.get(c.cityId);
    }

    Area provinceOf(Clinic c) {
        return provinceById.get(cityOf(c).provincialId);
    }

    /** Second-level projects a clinic offers, in data order. */
    List<Project> projectsOf(Clinic c) {
        return c.prices.keySet().stream().map(projectById::get).collect(Collectors.toList());
    }

    List<Doctor> doctorsOf(Clinic c) {
        return doctors.stream().filter(d -> d.clinicId.equals(c.id)).collect(Collectors.toList());
    }

    /** Reviews of a clinic, newest first. */
    List<Comment> reviewsOf(String clinicId) {
        return reviews.stream().filter(r -> r.clinicId.equals(clinicId))
                .sorted(Comparator.comparing((Comment r) -> r.createTime).reversed())
                .collect(Collectors.toList());
    }

    /** Replies of a review, oldest first. */
    static List<Comment> repliesOf(Comment review) {
        return review.replies.stream().sorted(Comparator.comparing(r -> r.createTime)).collect(Collectors.toList());
    }

    /** First city of the first province: the default city. */
    Area defaultCity() {
        return provinces.get(0).childs.get(0);
    }

    private static void check(boolean ok, String message) {
        if (!ok) throw new IllegalStateException("backend data: " + message);
    }

    private static <T> T read(String file, String key, TypeToken<T> type) {
        String resource = "/backend/" + file + ".json";
        try (InputStream in = Data.class.getResourceAsStream(resource)) {
            if (in == null) throw new IllegalStateException("backend data not on the classpath: " + resource);
            Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
            return BackendServer.GSON.fromJson(root.get(key), type.getType());
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + resource, e);
        }
    }
}
